/*
 * Store domain model with fees, rating, country and delivery mode, plus two checks derived from
 * its fields.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class Store(
    val id: Int,
    val vendorId: Int,
    val name: String,
    val imageUrl: String?,
    val storeBannerUrl: String?,
    val isOpen: Boolean,
    val deliveryFees: Double,
    val deliveryTime: String,
    val minOrder: Double,
    val averageRating: Double,
    val offer: String?,
    val verticals: List<StoreVertical>,
    val totalRatings: Long?,
    val country: StoreCountry,
    val deliveryMode: String?,
    val deliveryModeDescription: String?,
    val deliveryModeDescriptionDetailed: String?
) {
    /**
     * True only if offer holds non-whitespace text; null, empty or blank means no offer.
     */
    fun hasOffer(): Boolean {
        return !offer.isNullOrBlank()
    }

    /**
     * Any deliveryMode except exactly "platform", including null, yields true; the match is
     * case-sensitive.
     */
    val isOrderDeliveryProvidedByStore: Boolean
        get() = deliveryMode != "platform"
}
