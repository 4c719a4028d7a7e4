/*
 * Wire strings for the booking kinds a menu allows; the empty companion lets extension functions
 * be declared on it.
 */
package com.dallevik.core.enum_

enum class AllowedMenuBookingType(val value: String) {
    ALL("all"),
    INSTANT_ONLY("instant_only"),
    SCHEDULED_ONLY("scheduled_only"),
    ;

    companion object
}
