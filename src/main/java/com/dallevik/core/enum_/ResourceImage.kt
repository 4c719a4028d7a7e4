/*
 * Maps image keys from the server to enum constants, with UNKNOWN as the fallback.
 */
package com.dallevik.core.enum_

enum class ResourceImage(val value: String) {
    CALL_CUSTOMER_SUPPORT("call_customer_support"),
    DELIVERED_BY_STORE("delivered_by_store"),
    DELIVERY_INSTRUCTIONS("delivery_instructions"),
    NOT_ALLOWED("not_allowed"),
    NOT_RECEIVED("not_received"),
    OUT_FOR_DELIVERY("out_for_delivery"),
    SUPPORT_REQUEST_REFUND_METHOD("support_request_refund_method"),
    SUPPORT_REQUEST_STATUS("support_request_status"),
    UNKNOWN("unknown");

    companion object {
        /**
         * The same lookup as the other fromValue functions: the loop runs only for non-null input,
         * and it returns the first exact match. For example, "not_received" gives NOT_RECEIVED,
         * while "not-received" or null gives UNKNOWN.
         */
        fun fromValue(value: String?): ResourceImage {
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
