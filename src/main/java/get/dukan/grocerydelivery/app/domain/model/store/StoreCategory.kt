/*
 * Parcelable category model holding its subcategories, products and a mutable selection flag, with
 * the lists empty and the flag false by default.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreCategory(
    val id: String,
    val name: String,
    val icon: String?,
    var storeSubCategories: List<StoreSubCategory> = emptyList(),
    var products: List<Product> = emptyList(),
    var isSelected: Boolean = false
) : Parcelable
