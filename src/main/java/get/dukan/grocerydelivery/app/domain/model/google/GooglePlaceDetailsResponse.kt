/*
 * Holds the nullable coordinates from a place details lookup.
 */
package get.dukan.grocerydelivery.app.domain.model.google

data class GooglePlaceDetailsResponse(
    val lat : Double?,
    val lng : Double?
)
