/*
 * Gson maps a reorder product variant's id, name and option groups from JSON, and this model can
 * be turned into the domain ReorderProductVariant.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderProductVariant

data class ReorderProductVariantDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("option_groups") val optionGroups: List<ReorderProductOptionGroupDto>,
) {
    /**
     * The id and name are passed through unchanged, and each option group is converted by its own
     * toReorderProductOptionGroup, keeping the list order.
     */
    fun toReorderProductVariant() = ReorderProductVariant(
        id,
        name,
        optionGroups.map(ReorderProductOptionGroupDto::toReorderProductOptionGroup),
    )
}
