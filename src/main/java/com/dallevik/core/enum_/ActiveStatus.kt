/*
 * Two-state activity flag read from wire strings.
 */
package com.dallevik.core.enum_

enum class ActiveStatus(val value: String) {
    ACTIVE("active"),
    INACTIVE("inactive");

    companion object {
        /**
         * Has no null guard; null just matches no value, so null and unknown strings both return
         * INACTIVE instead of failing.
         */
        fun fromValue(value: String?): ActiveStatus {
            for (enum in values()) {
                if (enum.value == value) {
                    return enum
                }
            }
            return INACTIVE
        }
    }
}
