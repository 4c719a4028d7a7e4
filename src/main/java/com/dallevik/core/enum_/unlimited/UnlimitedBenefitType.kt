/*
 * Pairs two benefit kinds with string codes; the companion is empty.
 */
package com.dallevik.core.enum_.unlimited

enum class UnlimitedBenefitType(
    val code: String
) {
    FREE_DELIVERY(code = "free_delivery"),
    UNKNOWN(code = "unknown");

    companion object
}
