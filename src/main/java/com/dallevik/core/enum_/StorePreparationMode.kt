package com.dallevik.core.enum_

/**
 * Store preparation modes, default or auto, with their wire strings.
 */
enum class StorePreparationMode(val value: String) {
    DEFAULT("default"),
    AUTO("auto");

    companion object
}
