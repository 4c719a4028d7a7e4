/*
 * Saved address data class, not Parcelable, with a mutable selection flag.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

data class OrderSavedAddress(
    val id: String,
    val addressName: String,
    val addressDescription: String,
    var isSelected: Boolean = false
)
