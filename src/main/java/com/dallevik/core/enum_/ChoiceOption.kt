/*
 * Yes/no flag read from wire strings.
 */
package com.dallevik.core.enum_

enum class ChoiceOption(val value: String) {
    YES("yes"),
    NO("no");

    companion object {
        /**
         * Matching is exact, so null or "Yes" with a capital letter falls through and returns NO.
         */
        fun fromValue(value: String?): ChoiceOption {
            for (option in values()) {
                if (option.value == value) {
                    return option
                }
            }
            return NO
        }
    }
}
