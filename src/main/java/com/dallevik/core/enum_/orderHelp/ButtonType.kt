/*
 * Pairs each order-help button style with its string value.
 */
package com.dallevik.core.enum_.orderHelp

enum class ButtonType(val value: String) {
    PRIMARY("primary"),
    SECONDARY("secondary"),
    INACTIVE("inactive");

    companion object
}
