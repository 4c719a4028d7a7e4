/*
 * Geometry of a place, carrying only an optional LocationDto with its coordinates.
 */
package get.dukan.grocerydelivery.app.data.dto.google

data class GeometryDto(
    val location: LocationDto?,
)
