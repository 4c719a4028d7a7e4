/*
 * Maps icon keys from the server to enum constants, with UNKNOWN for anything not listed.
 */
package com.dallevik.core.enum_

enum class ResourceIcon(val value: String) {
    CALL_SUPPORT("call_support"),
    CANCEL_MY_ORDER("cancel_my_order"),
    CHANGE_ADDRESS("change_address"),
    COMPENSATION_REQUEST("compensation_request"),
    KW_FLAG("kw_flag"),
    PLUS_SIGN("plus_sign"),
    REQUEST_COMPENSATION("request_compensation"),
    SA_FLAG("sa_flag"),
    SAVED_ADDRESS("saved_address"),
    UAE_FLAG("uae_flag"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Case-sensitive linear scan; null, "KW_FLAG" in upper case, or any new key returns
         * UNKNOWN, so a UI needs a default icon for it.
         */
        fun fromValue(value: String?): ResourceIcon {
            value?.let {
                for (option in values()) {
                    if (option.value == value) {
                        return option
                    }
                }
            }
            return UNKNOWN
        }
    }
}
