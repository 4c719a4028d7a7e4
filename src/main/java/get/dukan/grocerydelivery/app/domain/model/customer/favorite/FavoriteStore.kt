/*
 * Immutable record of a favorite store: ids, name, nullable analytics name, logo and banner
 * strings, rating and delivery-time text.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.favorite

data class FavoriteStore(
    val id: Int,
    val vendorId: Int,
    val name: String,
    val analyticsName: String?,
    val logo: String?,
    val banner: String?,
    val averageRatings: Double,
    val orderDeliveryTime: String
)
