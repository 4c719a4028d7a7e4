/*
 * Pairs a Payment with an integer order id in one immutable value.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

data class TopUpModel(
    val payment: Payment,
    val orderId: Int
)
