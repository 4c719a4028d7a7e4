/*
 * Holds one driver's id and coordinates, each defaulting to zero.
 */
package get.dukan.grocerydelivery.app.data.dto.tracking

data class DriverLocationDto(
    var driverId: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
)
