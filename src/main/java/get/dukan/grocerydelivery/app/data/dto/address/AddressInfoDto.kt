/*
 * Gson form of a saved address. The coordinates arrive as strings, and the type, name, description
 * and area may be absent.
 */
package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName

data class AddressInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("address_type") val addressType: String?,
    @SerializedName("address_name") val addressName: String?,
    @SerializedName("address_description") val description: String?,
    @SerializedName("latitude") val lat: String,
    @SerializedName("longitude") val lng: String,
    @SerializedName("area_id") val areaId: Int?,
)
