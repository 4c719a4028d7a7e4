/*
 * Maps a cart product's chosen variant, an id and a name read by Gson, into the domain
 * GroupOrderCartProductVariant by copying both fields unchanged.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderCartProductVariant

data class GroupOrderCartProductVariantResponseDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
) {
    fun toGroupOrderCartProductVariantResponse(): GroupOrderCartProductVariant = GroupOrderCartProductVariant(
        id = id,
        name = name,
    )
}
