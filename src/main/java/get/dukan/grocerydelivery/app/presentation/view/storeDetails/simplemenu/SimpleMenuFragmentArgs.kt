/*
 * Carries the simple menu screen's navigation arguments and rebuilds them from a Bundle.
 * productsPerRow, isNoOrdersAllowed, menuId and currentStore are required and throw when absent.
 * productId, categoryId and categories fall back to null. Because categories is an array, equals
 * and hashCode are written by hand so that it is compared by content.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.ComponentUtils
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SimpleMenuFragmentArgs(
    val productsPerRow: Int,
    val isNoOrdersAllowed: Boolean,
    val menuId: Int,
    val currentStore: CartStore,
    val productId: String? = null,
    val categoryId: String? = null,
    val categories: Array<StoreCategory>? = null
) : NavArgs {
    /**
     * Generated data-class equality would compare the array by reference. contentEquals makes two
     * args with equal category arrays equal, and it is also true when both arrays are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleMenuFragmentArgs) return false
        if (productsPerRow != other.productsPerRow) return false
        if (isNoOrdersAllowed != other.isNoOrdersAllowed) return false
        if (menuId != other.menuId) return false
        if (currentStore != other.currentStore) return false
        if (productId != other.productId) return false
        if (categoryId != other.categoryId) return false
        if (!categories.contentEquals(other.categories)) return false

        return true
    }

    /**
     * This must agree with equals. Each field is folded in with the 31 multiplier, a null counts
     * as 0, and categories uses contentHashCode so that equal arrays hash alike.
     */
    override fun hashCode(): Int {
        var result = productsPerRow.hashCode()
        result = 31 * result + isNoOrdersAllowed.hashCode()
        // menuId is already an Int, and an Int's hash is the value itself, so it is added
        // directly.
        result = 31 * result + menuId
        result = 31 * result + currentStore.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (categories?.contentHashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleMenuFragmentArgs {
            return SimpleMenuFragmentArgs(
                productsPerRow = if (ComponentUtils.hasBundleKey(bundle, SimpleMenuFragmentArgs::class.java, "productsPerRow")) {
                    bundle.getInt("productsPerRow")
                } else throw IllegalArgumentException("Required argument \"productsPerRow\" is missing and does not have an android:defaultValue"),
                isNoOrdersAllowed = if (bundle.containsKey("isNoOrdersAllowed")) {
                    bundle.getBoolean("isNoOrdersAllowed")
                } else throw IllegalArgumentException("Required argument \"isNoOrdersAllowed\" is missing and does not have an android:defaultValue"),
                productId = if (bundle.containsKey("productId")) {
                    bundle.getString("productId")
                } else null,
                categoryId = if (bundle.containsKey("categoryId")) {
                    bundle.getString("categoryId")
                } else null,
                menuId = if (bundle.containsKey("menuId")) {
                    bundle.getInt("menuId")
                } else throw IllegalArgumentException("Required argument \"menuId\" is missing and does not have an android:defaultValue"),
                currentStore = if (bundle.containsKey("currentStore")) {
                    // This checks the class, not the value. If the type were neither Parcelable
                    // nor Serializable, it would throw UnsupportedOperationException even when the
                    // key exists.
                    if (Parcelable::class.java.isAssignableFrom(CartStore::class.java) || Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
                        // currentStore is non-null, so a key mapped to null throws
                        // IllegalArgumentException. A stored value of another type fails the cast
                        // with ClassCastException.
                        bundle.get("currentStore") as CartStore? ?: throw IllegalArgumentException("Argument \"currentStore\" is marked as non-null but was passed a null value.")
                    } else throw UnsupportedOperationException(CartStore::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else throw IllegalArgumentException("Required argument \"currentStore\" is missing and does not have an android:defaultValue"),
                categories = if (bundle.containsKey("categories")) {
                    // getParcelableArray returns an array of Parcelable, so each element is cast
                    // to StoreCategory and copied into a typed array. A key mapped to null leaves
                    // categories null.
                    bundle.getParcelableArray("categories")?.map { it as StoreCategory }?.toTypedArray()
                } else null
            )
        }
    }
}
