package com.dallevik.core.enum_

/**
 * Order timing, either instant or scheduled, with lower-case wire strings.
 */
enum class OrderBookingType(val value: String) {
    INSTANT("instant"),
    SCHEDULED("scheduled");

    companion object
}
