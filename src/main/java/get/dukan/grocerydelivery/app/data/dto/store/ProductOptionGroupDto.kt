package get.dukan.grocerydelivery.app.data.dto.store

import com.dallevik.core.enum_.ChoiceOption
import get.dukan.grocerydelivery.app.domain.model.store.ProductOptionGroup
import k7.b_2

data class ProductOptionGroupDto(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("instructions")
    val instructions: String?,
    @b_2("limit_max")
    val maxLimit: Int,
    @b_2("limit_min")
    val minLimit: Int,
    @b_2("max_per_option")
    val maxPerOption: Int,
    @b_2("choice_type")
    val choiceType: String,
    @b_2("show_selection_limitation_label")
    val showSelectionLimitationLabel: String,
    @b_2("options")
    val options: List<ProductOptionsDto>
) {
    fun toProductOptionGroup(): ProductOptionGroup {
        // First option whose value matches the label, NO when none does
        var option = ChoiceOption.NO
        for (item in ChoiceOption.values()) {
            // The comparison is exact and case-sensitive, so a label differing only in case or
            // spacing falls back to NO.
            if (item.value == showSelectionLimitationLabel) {
                option = item
                break
            }
        }
        // Arguments are positional: the matched option replaces the raw label string, and the
        // order must match ProductOptionGroup's constructor.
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
