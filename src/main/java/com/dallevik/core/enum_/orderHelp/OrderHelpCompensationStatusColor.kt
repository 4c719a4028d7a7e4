/*
 * Pairs each compensation status colour with its string value.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpCompensationStatusColor(val value: String) {
    GREEN("green"),
    PINK("pink"),
    RED("red"),
    DEFAULT("default");

    companion object
}
