/*
 * Pairs each home content component kind with its string value, including an "unknown" entry.
 */
package com.dallevik.core.enum_

enum class HomeContentComponent(val value: String) {
    STORE("store"),
    BANNER("banner"),
    HORIZONTAL_STORE_LIST("horizontal_store_list"),
    STORES_SWIMLANE("stores_swimlane"),
    UNKNOWN("unknown");

    companion object
}
