/*
 * Two-state flag read from wire strings.
 */
package com.dallevik.core.enum_

enum class EnabledStatus(val value: String) {
    ENABLED("enabled"),
    DISABLED("disabled");

    companion object {
        /**
         * Null or any unmatched string, such as "Enabled", returns DISABLED.
         */
        fun fromValue(value: String?): EnabledStatus {
            for (option in values()) {
                if (option.value == value) {
                    return option
                }
            }
            return DISABLED
        }
    }
}
