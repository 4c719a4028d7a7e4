/*
 * Offer label whose mutable selection flag starts as false and takes part in equals and hashCode.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class OfferLabel(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false,
)
