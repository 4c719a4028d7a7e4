package com.dallevik.core.enum_

/**
 * Display colours for wallet transactions, keyed by lower-case strings.
 */
enum class WalletPaymentTransactionColor(val value: String) {
    GREEN("green"),
    GREY("grey"),
    RED("red"),
    PINK("pink"),
    DEFAULT("default");

    companion object
}
