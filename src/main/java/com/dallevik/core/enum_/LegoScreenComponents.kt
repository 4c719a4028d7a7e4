/*
 * Lists the component types a composed screen can contain, each paired with its wire string. The
 * constants cover home-page banners and vendor swimlanes, their generic counterparts, and account
 * and order sections. This enum has no fromValue lookup, and the empty companion exists only so
 * extension functions can attach to it.
 */
package com.dallevik.core.enum_

enum class LegoScreenComponents(val value: String) {
    BILLBOARD_BANNER("billboard_banner"),
    VERTICALS_MOSAIC("verticals_mosaic"),
    TRACKABLE_ORDERS("trackable_orders"),
    BANNER_CAROUSEL("banner_carousel"),
    BANNER("banner"),
    VENDOR("vendor"),
    WIDE_VENDOR_SWIMLANE("wide_vendor_swimlane"),
    /**
     * The name and the value differ here: GENERIC_SWIMLANE carries "generic_vendor_swimlane", not
     * "generic_swimlane".
     */
    GENERIC_SWIMLANE("generic_vendor_swimlane"),
    HERO_VENDOR_SWIMLANE("hero_vendor_swimlane"),
    MATRIX_VENDOR_SWIMLANE("matrix_vendor_swimlane"),
    VENDOR_NOT_FOUND_BANNER("vendor_not_found_banner"),
    VERTICALS_LIST("verticals_list"),
    GENERIC_WIDE_VENDOR_SWIMLANE("generic_wide_vendor_swimlane"),
    GENERIC_NORMAL_VENDOR_SWIMLANE("generic_normal_vendor_swimlane"),
    GENERIC_HERO_VENDOR_SWIMLANE("generic_hero_vendor_swimlane"),
    GENERIC_MATRIX_VENDOR_SWIMLANE("generic_matrix_vendor_swimlane"),
    GENERIC_VENDOR_NOT_FOUND_BANNER("generic_vendor_not_found_banner"),
    PLATFORM_VENDOR("platform_vendor"),
    DINE_IN_VENDOR("dine_in_vendor"),
    PROFILE_SECTION("profile_section"),
    MY_ORDERS_SWIMLANE("my_orders_swimlane"),
    MY_FAVOURITES_SWIMLANE("my_favourites_swimlane"),
    MY_ACCOUNT_CARI_PRIZE("my_account_cari_prize"),
    MY_ACCOUNT_CARI_UNLIMITED("my_account_cari_unlimited"),
    MY_ACCOUNT_GENERIC_ENTRY("my_account_generic_entry"),
    SEARCH_STORE("search_store"),
    VERSION_LABEL("version_label"),
    /**
     * UNKNOWN gives any lookup built on the companion a constant to return for unlisted strings.
     */
    UNKNOWN("unknown");

    companion object
}
