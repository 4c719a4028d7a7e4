/*
 * Enumerates three checkout error kinds, each paired with a string code.
 */
package com.dallevik.core.enum_.error

enum class CustomerCheckoutProductsErrorType(val code: String)  {
    GENERAL(code = "general"),
    MAX_QUANTITY(code = "max_quantity"),
    NOT_FOUND(code = "not_found");

    companion object
}
