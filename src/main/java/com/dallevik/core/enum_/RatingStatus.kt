package com.dallevik.core.enum_

/**
 * Rating state of an item, keyed by wire strings.
 */
enum class RatingStatus(val value: String) {
    RATED("rated"),
    NOT_RATED("not_rated");

    companion object
}
