/*
 * Lists the kinds of payment transaction, each with a lowercase label.
 */
package get.dukan.grocerydelivery.app.presentation.util

enum class PaymentTransactionType(val label: String) {
    ORDER("order"),
    WALLET("wallet"),
    REFUND("refund");
}
