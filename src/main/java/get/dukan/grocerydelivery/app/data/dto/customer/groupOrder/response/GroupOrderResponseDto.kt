/*
 * Holds a group order parsed by Gson, including its nested store and host objects, and builds the
 * domain GroupOrderResponse from it.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderResponse

data class GroupOrderResponseDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("store")
    val store: GroupOrderStoreResponseDto,
    @SerializedName("host")
    val host: GroupOrderHostResponseDto
){
    fun toGroupOrderResponse(): GroupOrderResponse {
        // Arguments are passed by position, so their order must match GroupOrderResponse's
        // constructor. Status stays a raw string here, unlike participant status, which becomes an
        // enum.
        return GroupOrderResponse(
            id,
            name,
            status,
            link,
            store.toGroupOrderStoreResponse(),
            host.toGroupOrderHostResponse()
        )
    }
}
