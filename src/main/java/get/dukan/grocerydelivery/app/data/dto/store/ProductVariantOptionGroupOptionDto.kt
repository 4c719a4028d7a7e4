/*
 * Converts one option read by Gson into a domain ProductOption, carrying its id, name, optional
 * price and any nested option groups.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.ProductOption

data class ProductVariantOptionGroupOptionDto(
    @SerializedName("info")
    val info: ProductVariantOptionGroupOptionInfDto,
    @SerializedName("price")
    val price: ProductVariantOptionGroupOptionPriceDto?,
    @SerializedName("option_groups")
    val optionGroups: List<ProductVariantOptionGroupDto>?
){

    /**
     * A missing price stays null, while missing nested groups become an empty list, so the result
     * never holds a null group list.
     */
    fun toProductOptions(): ProductOption {
        return ProductOption(
            info.id,
            info.name,
            price?.price,
            optionGroups?.map {
                // Calls back into ProductVariantOptionGroupDto, so the nesting depth follows the
                // data.
                it.toProductOptionGroup()
            } ?: emptyList()
        )
    }

}
