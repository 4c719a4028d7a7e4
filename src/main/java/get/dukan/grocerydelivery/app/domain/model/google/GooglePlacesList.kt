/*
 * Wraps a list of GooglePlaces predictions as one response object.
 */
package get.dukan.grocerydelivery.app.domain.model.google

data class GooglePlacesList(
    val predictions: List<GooglePlaces>
)
