/*
 * Holds one chosen option with its quantity and any nested option groups, read from JSON, and
 * converts it to the domain model.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderCartProductOption

data class GroupOrderCartProductOptionResponseDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("option_groups")
    val nestedOptionGroups: List<GroupOrderCartProductOptionGroupResponseDto>?,
) {
    /**
     * A null option_groups becomes an empty list, so the domain option always gets a list. Present
     * groups recurse through toGroupOrderCartProductOptionGroupResponse until an option has no
     * groups.
     */
    fun toGroupOrderCartProductOptionResponse(): GroupOrderCartProductOption {
        return GroupOrderCartProductOption(
            id = id,
            name = name,
            quantity = quantity,
            nestedOptionGroups = nestedOptionGroups?.map { it.toGroupOrderCartProductOptionGroupResponse() } ?: listOf()
        )
    }
}
