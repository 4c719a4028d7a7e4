package com.dallevik.core.enum_

/**
 * Unlike the other enums here, these values are capitalised, so any exact comparison must use
 * "Master", "Visa" or "Generic".
 */
enum class CreditCardType(val value: String) {
    MASTER_CARD("Master"),
    VISA("Visa"),
    GENERIC("Generic");

    companion object
}
