package com.dallevik.core.enum_

/**
 * Payment methods with no wire value, identified only by name, including UNKNWON as spelled.
 */
enum class PaymentTypes {
    CASH,
    CREDIT_CARD,
    KNET,
    WALLET,
    MADA,
    APPLE_PAY,
    BANK_ACCOUNT,
    UAE_CC,
    PROMOTION,
    NO_PAYMENT_METHOD,
    UNKNWON;

    companion object
}
