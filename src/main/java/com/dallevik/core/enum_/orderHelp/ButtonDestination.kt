/*
 * Pairs each order-help button destination with its string value.
 */
package com.dallevik.core.enum_.orderHelp

enum class ButtonDestination(val value: String) {
    CALL("call"),
    MY_ORDER("my_order"),
    ORDER_HELP_SCREEN("order_help_screen"),
    UNKNOWN("unknown");

    companion object
}
