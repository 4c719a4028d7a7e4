/*
 * Describes one place prediction: the name and main text are required, while the id and secondary
 * text may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.google

data class GooglePlaces(
    val placeName: String,
    val placeId: String?,
    val mainPlaceText : String,
    val secondaryPlaceText : String?
)
