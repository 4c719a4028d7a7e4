/*
 * Order details with an id, the payable amount as text, a delivery-in-progress flag and a status
 * id.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class OrderSwimlaneItemInfo(
    val id: Int,
    val amountPayable: String,
    val isDeliveryInProgress: Boolean,
    val statusId: Int
)
