package com.dallevik.core.enum_

/**
 * Vertical categories, each keyed by a lower-case wire string.
 */
enum class VerticalType(val value: String) {
    PARENT("parent"),
    CHILD("child"),
    INDEPENDENT("independent"),
    PREMIUM("premium"),
    DEFAULT("default");

    companion object
}
