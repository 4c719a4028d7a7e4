/*
 * Turns an option group read by Gson, with its info, configuration and options, into the domain
 * ProductOptionGroup. The conversion is recursive: each option converts itself, and an option can
 * hold nested groups that convert the same way.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.ProductOptionGroup

data class ProductVariantOptionGroupDto(
    @SerializedName("info")
    val info: ProductVariantOptionGroupInfoDto,
    @SerializedName("configurations")
    val configuration: ProductVariantOptionGroupConfigurationDto,
    @SerializedName("options")
    val options: List<ProductVariantOptionGroupOptionDto>
) {

    /**
     * Arguments go by position, so their order must match the ProductOptionGroup constructor; only
     * the limitation label is transformed, through ChoiceOption.fromValue, and the other values
     * pass through unchanged.
     */
    fun toProductOptionGroup(): ProductOptionGroup {
        return ProductOptionGroup(
            info.id,
            info.name,
            info.instructions,
            configuration.maxLimit,
            configuration.minLimit,
            configuration.maxPerOption,
            configuration.choiceType,
            ChoiceOption.fromValue(configuration.showSelectionLimitationLabel),
            options.map { it.toProductOptions() }
        )
    }

}
