/*
 * Parses a product option group from JSON and converts it, along with its nested options, into the
 * domain ProductOptionGroup. The selection-limitation label arrives as a string and is turned into
 * a ChoiceOption by comparing it with each enum entry's value. Each element of the option list is
 * mapped through ProductOptionsDto.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.dallevik.core.enum_.ChoiceOption
import get.dukan.grocerydelivery.app.domain.model.store.ProductOptionGroup
import com.google.gson.annotations.SerializedName

data class ProductOptionGroupDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("instructions")
    val instructions: String?,
    @SerializedName("limit_max")
    val maxLimit: Int,
    @SerializedName("limit_min")
    val minLimit: Int,
    @SerializedName("max_per_option")
    val maxPerOption: Int,
    @SerializedName("choice_type")
    val choiceType: String,
    @SerializedName("show_selection_limitation_label")
    val showSelectionLimitationLabel: String,
    @SerializedName("options")
    val options: List<ProductOptionsDto>
) {
    fun toProductOptionGroup(): ProductOptionGroup {
        // First option whose value matches the label, NO when none does
        var option = ChoiceOption.NO
        // The comparison uses ==, so a label that differs only in case or surrounding spaces
        // matches no entry.
        for (item in ChoiceOption.values()) {
            if (item.value == showSelectionLimitationLabel) {
                option = item
                break
            }
        }
        // The arguments are positional, so their order must follow the ProductOptionGroup
        // constructor; the options keep their JSON order.
        return ProductOptionGroup(
            id,
            name,
            instructions,
            maxLimit,
            minLimit,
            maxPerOption,
            choiceType,
            option,
            options.map { it.toProductOptions() }
        )

    }
}
