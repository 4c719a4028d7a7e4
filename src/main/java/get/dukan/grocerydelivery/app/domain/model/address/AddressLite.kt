/*
 * Holds a compact address record in which every field is nullable, so any of them may be absent.
 */
package get.dukan.grocerydelivery.app.domain.model.address

data class AddressLite(

    val id: Int?,
    val addressName: String?,
    val addressType: String?,
    val lat: Double?,
    val lng: Double?,
    val description: String?,
    val block: String?,
    val street: String?,
    val area: String?,
    val areaId: Int?

)
