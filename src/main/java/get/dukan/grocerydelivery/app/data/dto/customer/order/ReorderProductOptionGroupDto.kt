/*
 * Maps an option group, and every option in it, to the domain model.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderProductOptionGroup

data class ReorderProductOptionGroupDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("options")
    val options: List<ReorderProductOptionDto>,
) {

    fun toReorderProductOptionGroup(): ReorderProductOptionGroup {
        return ReorderProductOptionGroup(
            id = id,
            options = options.map { it.toReorderProductOption() }
        )
    }

}
