/*
 * Lists the main component kinds of a home view, with an UNKNOWN entry.
 */
package com.dallevik.core.enum_

enum class HomeMainComponent {
    VERTICALS,
    HIGHLIGHTED_BANNERS,
    TRACKABLE_ORDERS,
    UNKNOWN;

    companion object
}
