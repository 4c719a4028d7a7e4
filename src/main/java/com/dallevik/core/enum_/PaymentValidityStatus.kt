package com.dallevik.core.enum_

/**
 * Payment validity, either valid or expired, with wire strings.
 */
enum class PaymentValidityStatus(val value: String) {
    VALID("valid"),
    EXPIRED("expired");

    companion object
}
