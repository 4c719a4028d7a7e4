/*
 * Maps action strings to navigation destinations and falls back to UNKNOWN.
 */
package com.dallevik.core.enum_

enum class ActionDestination(val value: String) {
    CALL("call"),
    MY_ORDER("my_order"),
    ORDER_HELP_SCREEN("order_help_screen"),
    SUBMIT("submit"),
    FRESH_CHAT("fresh_chat"),
    UPLOAD_FILE("upload_file"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Exact, case-sensitive match on value, so null or an unlisted string such as "Call"
         * yields UNKNOWN and callers never get null.
         */
        fun fromValue(value: String?): ActionDestination {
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
