/*
 * Parcelable sub-category carrying its product list and a mutable selection flag, unselected by
 * default.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreSubCategory(
    val id: String,
    val name: String,
    var products: ArrayList<Product>,
    var isSelected: Boolean = false
) : Parcelable
