/*
 * Describes one product variant and converts it into a ProductVariant, taking id and name from
 * info and both prices from price.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.store.ProductVariant

data class ProductVariantDto(
    @SerializedName("info")
    val info: ProductVariantInfoDto,
    @SerializedName("price")
    val price: ProductVariantPriceDto,
    @SerializedName("option_groups")
    val optionGroups: List<ProductVariantOptionGroupDto>?
) {
    /**
     * default becomes a ChoiceOption through ChoiceOption.fromValue; a null option group list
     * becomes empty, and each group is converted with toProductOptionGroup.
     */
    fun toProductVariant(): ProductVariant {
        return ProductVariant(
            id = info.id,
            default = ChoiceOption.fromValue(info.default),
            name = info.name,
            price = price.price,
            priceAfterDiscount = price.priceAfterDiscount,
            optionGroups = optionGroups?.map { it.toProductOptionGroup() } ?: emptyList()
        )
    }
}
