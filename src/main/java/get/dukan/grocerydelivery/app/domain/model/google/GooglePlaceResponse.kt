/*
 * Wraps a list of place predictions; the list itself cannot be null.
 */
package get.dukan.grocerydelivery.app.domain.model.google

data class GooglePlaceResponse(
    val predictions: List<GooglePlaces>
)
