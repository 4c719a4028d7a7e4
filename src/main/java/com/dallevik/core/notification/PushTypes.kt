/*
 * Names six push notification categories with no codes, NONE included.
 */
package com.dallevik.core.notification

enum class PushTypes {
    ORDER,
    STORE,
    WALLET,
    CS_REQUEST_STATUS,
    CARI_UNLIMITED,
    NONE;

    companion object
}
