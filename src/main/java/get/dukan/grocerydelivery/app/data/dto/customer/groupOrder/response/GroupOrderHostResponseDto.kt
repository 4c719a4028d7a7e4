/*
 * Carries the group order host as read from JSON and converts it, field for field, into the domain
 * GroupOrderHostResponse.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderHostResponse

data class GroupOrderHostResponseDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("delivery_address_id") val deliveryAddressId: Int,
) {
    /**
     * Every field is declared non-null, and each value is copied without any change or check.
     */
    fun toGroupOrderHostResponse() = GroupOrderHostResponse(
        id = id,
        name = name,
        address = address,
        deliveryAddressId = deliveryAddressId,
    )
}
