/*
 * Models a product variant that holds its prices, its option groups and a mutable selection flag.
 * It can gather each group's current picks keyed by group id.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable

import com.dallevik.core.enum_.ChoiceOption

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductVariant(
    val id: String,
    val default: ChoiceOption,
    val name: String,
    val price: Double?,
    val priceAfterDiscount: Double?,
    val optionGroups: List<ProductOptionGroup>,
    var isSelected: Boolean = false,
) : Parcelable {
    fun isDefault(): Boolean = default == ChoiceOption.YES

    fun hasOptions() = optionGroups.isNotEmpty()

    fun hasDiscount(): Boolean {
        // A null priceAfterDiscount with a non-null price still counts as a discount.
        return price != null && price != priceAfterDiscount
    }

    /**
     * Keeps optionGroups order and skips groups with nothing selected, so two groups with picks
     * give two pairs.
     */
    fun getSelectedOptionsInConjunctionWithGroupId(): List<Pair<String, List<ProductOption>>> {
        val selectedOptions = mutableListOf<Pair<String, List<ProductOption>>>()
        optionGroups
            .filter { it.hasSelectedOptions() }
            .forEach { optionGroup ->
                selectedOptions.add(
                    Pair(
                        optionGroup.id,
                        optionGroup.selectedOptions
                    )
                )
            }
        return selectedOptions
    }
}
