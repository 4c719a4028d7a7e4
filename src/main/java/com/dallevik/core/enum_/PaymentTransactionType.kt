package com.dallevik.core.enum_

/**
 * Transaction kinds, with UNKNOWN also listed as a constant.
 */
enum class PaymentTransactionType(val value: String) {
    CREDIT("credit"),
    DEBIT("debit"),
    REFUND("refund"),
    DECLINED("declined"),
    UNKNOWN("unknown");

    companion object
}
