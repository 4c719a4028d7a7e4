/*
 * Latitude and longitude pair; both can be null, so callers must check them first.
 */
package get.dukan.grocerydelivery.app.data.dto.google

data class LocationDto(
    val lat: Double?,
    val lng: Double?,
)
