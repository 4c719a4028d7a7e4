/*
 * Maps account-screen entry strings to enum constants, with UNKNOWN as the fallback for anything
 * the app does not list.
 */
package com.dallevik.core.enum_

enum class AccountContentComponent(val value: String) {
    CARI_UNLIMITED("cari_unlimited"),
    FAVOURITES("favorites"),
    CARI_PRIZE("cari_prize"),
    SAVED_CARDS("saved_cards"),
    MANAGE_ADDRESSES("manage_addresses"),
    LANGUAGE("language"),
    ABOUT_US("about_us"),
    LOGOUT("logout"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Linear, case-sensitive scan of values(); null skips the loop. A string that matches no
         * value also returns UNKNOWN, for example "favourites", because FAVOURITES is stored as
         * "favorites".
         */
        fun fromValue(value: String?): AccountContentComponent {
            value?.let {
                for (option in values()) {
                    if (option.value == value) {
                        return option
                    }
                }
            }
            return UNKNOWN
        }
    }
}
