/*
 * Models a Parcelable store product whose selected variant and option choices drive its displayed
 * prices. Reading selectedVariant, whether directly or through the id, name, option map or price
 * methods, can mark the default variant selected, so these getters change shared variant state.
 * Price totals walk the selected variant's chosen options and one nested level of sub-options.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    val id: String,
    val name: String,
    val analyticsName: String?,
    val images: List<String>?,
    val price: Double?,
    val priceAfterDiscount: Double?,
    val description: String?,
    val categoryId: String?,
    val subCategoryId: String?,
    val openProductDetails: Boolean,
    val showPriceOnSelection: Boolean,
    val hasVariants: Boolean,
    val hasOptions: Boolean,
    val variants: List<ProductVariant>,
    val variantGroupName: String?,
    var availabilityStatus: ProductAvailabilityStatus,
    var maximumOrderQuantity: Int,
    var categoryName: String? = null,
    var subCategoryName: String? = null,
    var isAddedToCart: Boolean = false,
    var cartQuantity: Int = 0,
    var viewType: Int = 0,
    var menuId: Int,
    var rowIndex: Int = 0,
    var columnIndex: Int = 0,
) : Parcelable {

    // Falls back to the default variant (and marks it selected) when none is selected yet
    val selectedVariant: ProductVariant
        get() = variants.firstOrNull { it.isSelected } ?: getAndSelectDefaultVariant()

    val selectedVariantId: String
        get() {
            return selectedVariant.id
        }

    val selectedVariantName: String
        get() {
            return selectedVariant.name
        }

    /**
     * Single-entry ordered map keyed by the selected variant's id, holding that variant's selected
     * options grouped by group id.
     */
    val selectedVariantAndOptions: Map<String, List<Pair<String, List<ProductOption>>>>
        get() {
            return linkedMapOf(selectedVariant.id to selectedVariant.getSelectedOptionsInConjunctionWithGroupId())
        }

    /**
     * True when price is set and differs from priceAfterDiscount, including when
     * priceAfterDiscount is null; a null price always means no discount.
     */
    fun hasDiscount(): Boolean {
        if(price != null) {
            return price != priceAfterDiscount
        }
        return false
    }

    fun hasSelectedVariant(): Boolean {
        return variants.any { it.isSelected }
    }

    /**
     * Throws NoSuchElementException when no variant reports isDefault, which includes an empty
     * variants list.
     */
    private fun getAndSelectDefaultVariant() =
        variants.first { it.isDefault() }.also { it.isSelected = true }

    /**
     * Resets top-level options of every variant, not just the selected one; nested sub-options
     * keep their quantity and selection.
     */
    fun clearOptionsSelection() {
        variants.forEach { variant ->
            variant.optionGroups.forEach { group ->
                group.options.forEach {
                    it.quantity = 0
                    it.isSelected = false
                }
            }
        }
    }

    /**
     * Inside run, price resolves to the variant's own member if it declares one, otherwise to the
     * product's. Example: base 5.0, option 1.5 × 2 and sub-option 0.5 × 1 give 8.5.
     */
    fun getCumulativePrice(): Double = selectedVariant.run {
        var cumulativePrice = (price ?: 0.0)

        optionGroups.forEach { group ->
            group.options.filter { it.isSelected }.forEach { option ->
                cumulativePrice += (option.price ?: 0.0) * option.quantity

                option.optionGroups.forEach { optionGroup ->
                    optionGroup.options.filter { it.isSelected }.forEach { subOption ->
                        cumulativePrice += (subOption.price ?: 0.0) * subOption.quantity
                    }
                }
            }
        }
        cumulativePrice
    }

    /**
     * Only the base differs from getCumulativePrice; selected options and sub-options are still
     * added at their full price.
     */
    fun getCumulativePriceAfterDiscount(): Double = selectedVariant.run {
        var cumulativePriceAfterDiscount = (priceAfterDiscount ?: 0.0)

        optionGroups.forEach { group ->
            group.options.filter { it.isSelected }.forEach { option ->
                cumulativePriceAfterDiscount += (option.price ?: 0.0) * option.quantity

                option.optionGroups.forEach { optionGroup ->
                    optionGroup.options.filter { it.isSelected }.forEach { subOption ->
                        cumulativePriceAfterDiscount += (subOption.price ?: 0.0) * subOption.quantity
                    }
                }
            }
        }

        cumulativePriceAfterDiscount
    }

    fun shouldOpenProductDetails(): Boolean = openProductDetails

    fun shouldShowPriceOnSelection(): Boolean = showPriceOnSelection

}
