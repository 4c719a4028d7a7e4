/*
 * Maps one chosen option, with its quantity and unit price, into the domain model, recursing
 * through any option groups nested under it.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderProductOption

data class ReorderProductOptionDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("unit_price")
    val unitPrice: Double,
    @SerializedName("option_groups")
    val nestedOptionGroups: List<ReorderProductOptionGroupDto>?,
) {

    fun toReorderProductOption(): ReorderProductOption {
        return ReorderProductOption(
            id = id,
            name = name,
            quantity = quantity,
            unitPrice = unitPrice,
            nestedOptionGroups = nestedOptionGroups?.map { it.toReorderProductOptionGroup() }
                ?: emptyList(),
        )
    }

}
