/*
 * Holds the display values for one store; the last two label flags are var and default to true, so
 * callers can turn them off after the object is built.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.storeInfo

data class BasicStoreInfo(
    val name: String?,
    val logo: String?,
    val countryCode: String,
    val averageRating: Double,
    val isPreOrderOnly: Boolean,
    val isNoOrdersAllowed: Boolean,
    val deliveryFee: Double,
    val deliveryTime: String,
    val promotionDescription: String?,
    val hasCariUnlimited: Boolean,
    val showFavouriteIcon: Boolean = false,
    val isFavourite: Boolean = false,
    val isOpened: Boolean,
    var shouldShowStoreStatusLabel: Boolean = true,
    var showOfferLabel: Boolean = true
)
