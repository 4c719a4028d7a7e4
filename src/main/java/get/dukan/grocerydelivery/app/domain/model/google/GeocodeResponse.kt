/*
 * Holds geocoded address parts, all nullable, plus lat and lng, which stay reassignable after
 * construction.
 */
package get.dukan.grocerydelivery.app.domain.model.google

data class GeocodeResponse(
    val countryName: String?,
    val countryCode: String?,
    val area: String?,
    val block: String?,
    val street: String?,
    var lat : Double?,
    var lng: Double?,
)
