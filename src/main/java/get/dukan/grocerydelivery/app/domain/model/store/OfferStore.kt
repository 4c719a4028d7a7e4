/*
 * Immutable data holder for one store shown with an offer: identity, rating, open state and
 * delivery fee and time, with nullable flags and texts that may be absent.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class OfferStore(
    val id: Int,
    val name: String,
    val logo: String?,
    val countryCode: String,
    val averageRating: Double,
    val isOpened: Boolean,
    val allowScheduledOrders : Boolean,
    val deliveryFee: Double,
    val deliveryTime : String,
    val hasFreeDelivery : Boolean?,
    val promotionDescription: String?,
    val hasCariUnlimited: Boolean?,
    val action: String?,
)
