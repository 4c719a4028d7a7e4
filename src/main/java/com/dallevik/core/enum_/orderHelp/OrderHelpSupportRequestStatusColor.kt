/*
 * Pairs four colour constants, one of them DEFAULT, with string codes.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpSupportRequestStatusColor(
    val code: String
) {
    GREEN(code = "green"),
    PINK(code = "pink"),
    RED(code = "red"),
    DEFAULT(code = "default");

    companion object
}
