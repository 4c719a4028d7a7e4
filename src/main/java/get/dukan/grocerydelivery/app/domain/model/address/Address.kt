/*
 * Parcelable address that Android components can pass around, holding ids, type, coordinates and
 * structured parts, with a display name derived from the name or the type.
 */
package get.dukan.grocerydelivery.app.domain.model.address

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Address (
    var id: Int? = null,
    var addressType: String? = null,
    var addressName: String? = null,
    var description: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    val fields: List<AddressStructureConfiguration>? = listOf(),
    val countryName: String? = null,
    val countryCode: String? = null,
    val block: String? = null,
    val area: String? = null,
    val street: String? = null,
    val areaId: Int? = null
) : Parcelable {
    // Falls back to the address type with its first letter upper-cased
    val name: String
        get() {
            // A name of only spaces counts as missing, so a null name with type "home" gives
            // "Home", and if both are null the result is "".
            if (!addressName.isNullOrBlank()) return addressName.toString()
            return addressType?.replaceFirstChar { it.uppercaseChar() } ?: ""
        }
}
