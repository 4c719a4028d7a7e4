/*
 * Nullable address parts plus coordinates; lat and lang are var, so reassignable.
 */
package get.dukan.grocerydelivery.app.domain.model.google

data class ReverseGeoCoding(
    val countryName: String?,
    val countryCode: String?,
    val area: String?,
    val block: String?,
    val street: String?,
    var lat: Double?,
    var lang: Double?
)
