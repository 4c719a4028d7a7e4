/*
 * Offer kinds a store can show to customers, keyed by lower-case wire strings.
 */
package com.dallevik.core.enum_

enum class CustomerStoreOfferType(val value: String) {
    REGULAR("regular"),
    CASHBACK("cashback"),
    CARI_UNLIMITED("cari_unlimited");

    companion object
}
