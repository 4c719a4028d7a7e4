package com.dallevik.core.enum_

/**
 * Order kinds, each keyed by a lower-case wire string.
 */
enum class OrderType(val value: String) {
    SINGLE("single"),
    GROUP("group"),
    CORRECTION("correction");

    companion object
}
