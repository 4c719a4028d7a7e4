package com.dallevik.core.enum_

/**
 * Paid or not-paid flag paired with its wire strings.
 */
enum class PaymentStatus(val value: String) {
    PAID("paid"),
    NOT_PAID("not_paid");

    companion object
}
