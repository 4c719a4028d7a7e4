/*
 * Pairs each app target with its string value; every screen target uses a "screen:" prefix, while
 * NONE is the plain "none".
 */
package com.dallevik.core.enum_

enum class MobileAppTarget(val value: String) {
    SCREEN_CARI_UNLIMITED("screen:cari_unlimited"),
    SCREEN_WALLET("screen:wallet"),
    SCREEN_CART("screen:cart"),
    SCREEN_ACCOUNT("screen:account"),
    SCREEN_CARI_PRIZE("screen:cari_prize"),
    NONE("none");

    companion object
}
