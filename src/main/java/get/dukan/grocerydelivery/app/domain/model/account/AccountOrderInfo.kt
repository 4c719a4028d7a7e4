/*
 * Holds an order's id, its payable amount as text, and whether its delivery is in progress.
 */
package get.dukan.grocerydelivery.app.domain.model.account

data class AccountOrderInfo(
    val id: Int,
    val amountPayable: String,
    val isDeliveryInProgress: Boolean
)
