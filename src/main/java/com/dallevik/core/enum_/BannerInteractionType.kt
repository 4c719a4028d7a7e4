/*
 * Pairs each banner interaction kind with its lowercase, underscore-separated string in value.
 */
package com.dallevik.core.enum_

enum class BannerInteractionType(val value: String) {
    INFO("info"),
    EXTERNAL_LINK("external_link"),
    INTERNAL_LINK("internal_link"),
    VERTICAL("vertical"),
    STORE("store"),
    VENDOR("vendor");

    companion object
}
