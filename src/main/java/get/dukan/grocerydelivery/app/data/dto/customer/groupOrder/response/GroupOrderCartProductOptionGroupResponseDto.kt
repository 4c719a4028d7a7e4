/*
 * Holds a named group of chosen product options in a group-order cart, read from JSON, and
 * converts it to its domain form.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderCartProductOptionGroup

data class GroupOrderCartProductOptionGroupResponseDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("options")
    val options: List<GroupOrderCartProductOptionResponseDto>,
) {
    /**
     * Maps each option in list order, and each option maps its own nested groups back here.
     */
    fun toGroupOrderCartProductOptionGroupResponse(): GroupOrderCartProductOptionGroup {
        return GroupOrderCartProductOptionGroup(id, name, options.map { it.toGroupOrderCartProductOptionResponse() })
    }
}
