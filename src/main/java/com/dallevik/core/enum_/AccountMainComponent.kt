/*
 * Lists the main component kinds of an account view, with an UNKNOWN entry.
 */
package com.dallevik.core.enum_

enum class AccountMainComponent {
    PROFILE,
    HIGHLIGHTED_BANNERS,
    MY_ORDERS,
    MY_FAVOURITES,
    UNKNOWN;

    companion object
}
