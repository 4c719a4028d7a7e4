/*
 * Parcelable product option that may hold nested option groups; quantity and isSelected are
 * mutable vars defaulting to 0 and false.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOption(
    val id: String,
    val name: String,
    val price: Double?,
    val optionGroups: List<ProductOptionGroup>,
    var quantity: Int = 0,
    var isSelected: Boolean = false
) : Parcelable {
    fun hasNestedOptionGroups(): Boolean {
        return optionGroups.isNotEmpty()
    }

    /**
     * A null price and an exact 0.0 both count as free, while a price of 0.5 does not.
     */
    fun isFree(): Boolean {
        return price == null || price == 0.0
    }
}
