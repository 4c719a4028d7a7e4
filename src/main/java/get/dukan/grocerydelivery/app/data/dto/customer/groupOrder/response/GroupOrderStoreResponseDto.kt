/*
 * Carries a store's id and name inside a group order response and copies them into the domain
 * GroupOrderStoreResponse.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderStoreResponse

data class GroupOrderStoreResponseDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
){
    fun toGroupOrderStoreResponse(): GroupOrderStoreResponse {
        return GroupOrderStoreResponse(
            id,
            name
        )
    }
}
