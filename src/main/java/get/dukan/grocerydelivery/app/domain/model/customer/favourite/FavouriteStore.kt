package get.dukan.grocerydelivery.app.domain.model.customer.favourite

/**
 * A store in the customer's favourites list, as the favourites screen and swimlane show it.
 */
data class FavouriteStore(
    val id: Int,
    val vendorId: Int,
    val name: String?,
    val analyticsName: String?,
    val logo: String?,
    val banner: String?,
    val averageRating: Double,
    val currencyCode: String? = null,
    val orderDeliveryTime: String,
    val action: String? = null
) {
    val averageRatings: Double get() = averageRating
}
