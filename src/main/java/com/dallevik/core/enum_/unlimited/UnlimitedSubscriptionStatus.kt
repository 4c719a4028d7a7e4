/*
 * Enumerates seven subscription states, each with a snake_case string code; there is no UNKNOWN
 * entry and the companion is empty.
 */
package com.dallevik.core.enum_.unlimited

enum class UnlimitedSubscriptionStatus(
    val code: String
) {
    ACTIVE(code = "active"),
    EXPIRED(code = "expired"),
    CANCELLED(code = "cancelled"),
    FROZEN(code = "frozen"),
    AWAITING_PAYMENT(code = "awaiting_payment"),
    PAYMENT_ERROR(code = "payment_error"),
    HIDDEN(code = "hidden");

    companion object
}
