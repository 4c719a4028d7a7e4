/*
 * Defines the navigation actions that lead away from the store details screen and a simple menu
 * screen, for the Jetpack Navigation component. Each nested class implements NavDirections and
 * pairs a fixed R.id action with a Bundle. The Bundle is built on demand under fixed string keys,
 * either from the class's properties or from a fixed value. Object-typed arguments are stored as
 * Parcelable or Serializable, and the choice is made by a runtime type check on every read of
 * arguments. The companion object returns most actions typed only as NavDirections. The unlimited
 * subscription action has no factory there and is built with its no-argument constructor.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.hallway.Hallway
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor prevents instances, so callers use the nested classes or the companion
 * functions.
 */
class StoreDetailsFragmentDirections private constructor() {
  /**
   * Carries the opening hours strings, stored as a string array under the key "openingHours".
   */
  data class ActionStoreDetailsFragmentToStoreOpeningHoursDialogFragment(
    val openingHours: Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.action_storeDetailsFragment_to_storeOpeningHoursDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so no bundle is shared between reads.
        val result = Bundle()
        result.putStringArray("openingHours", this.openingHours)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionStoreDetailsFragmentToStoreOpeningHoursDialogFragment) return false
      // arrays are compared by reference
      if (openingHours != other.openingHours) return false
      return true
    }

    /**
     * Hashes the array by content through Arrays.hashCode; an empty array hashes to 1, and this
     * class has no other field to mix in.
     */
    override fun hashCode(): Int {
      var result = Arrays.hashCode(openingHours)
      return result
    }

    /**
     * contentToString prints the strings themselves, for example [Mon, Tue], instead of the
     * array's identity.
     */
    override fun toString(): String =
        "ActionStoreDetailsFragmentToStoreOpeningHoursDialogFragment(openingHours=${openingHours.contentToString()})"
  }

  /**
   * Carries the cart store, the ordering flag and the menu id to product search; categoryId is not
   * a property and is written only inside the bundle.
   */
  data class ActionStoreDetailsFragmentToProductSearchFragment(
    val cartStore: CartStore,
    val isNoOrdersAllowed: Boolean,
    val menuId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_storeDetailsFragment_to_productSearchFragment

    /**
     * Suppresses the warning that casting CartStore to Parcelable or Serializable cannot succeed;
     * the isAssignableFrom checks below decide which cast actually runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // categoryId is always passed as null
        result.putString("categoryId", null)
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. A type that implements neither makes every read of arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putParcelable("cartStore", this.cartStore as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putSerializable("cartStore", this.cartStore as Serializable)
        } else {
          throw UnsupportedOperationException(CartStore::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isNoOrdersAllowed", this.isNoOrdersAllowed)
        result.putInt("menuId", this.menuId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionStoreDetailsFragmentToProductSearchFragment) return false
      if (cartStore != other.cartStore) return false
      if (isNoOrdersAllowed != other.isNoOrdersAllowed) return false
      if (menuId != other.menuId) return false
      return true
    }

    /**
     * Combines the fields in declaration order with multiplier 31. For example, cartStore hash h,
     * isNoOrdersAllowed true (hash 1231) and menuId 5 give (31*h + 1231)*31 + 5.
     */
    override fun hashCode(): Int {
      var result = cartStore.hashCode()
      result = 31 * result + isNoOrdersAllowed.hashCode()
      result = 31 * result + menuId
      return result
    }

    /**
     * categoryId is printed as a literal null because no property holds it.
     */
    override fun toString(): String =
        "ActionStoreDetailsFragmentToProductSearchFragment(categoryId=null, cartStore=$cartStore, isNoOrdersAllowed=$isNoOrdersAllowed, menuId=$menuId)"
  }

  /**
   * Carries a product id and row and column indices, together with the same cart store, flag and
   * menu id used by product search.
   */
  data class ActionSimpleMenuFragmentToProductDetailsNewFragment(
    val productId: String,
    val cartStore: CartStore,
    val isNoOrdersAllowed: Boolean,
    val menuId: Int,
    val rowIndex: Int,
    val columnIndex: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_simpleMenuFragment_to_productDetailsNewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        if (Parcelable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putParcelable("cartStore", this.cartStore as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putSerializable("cartStore", this.cartStore as Serializable)
        } else {
          throw UnsupportedOperationException(CartStore::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isNoOrdersAllowed", this.isNoOrdersAllowed)
        result.putInt("menuId", this.menuId)
        // The indices are stored unchecked, so negative or out-of-range values reach the
        // destination as given.
        result.putInt("rowIndex", this.rowIndex)
        result.putInt("columnIndex", this.columnIndex)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSimpleMenuFragmentToProductDetailsNewFragment) return false
      if (productId != other.productId) return false
      if (cartStore != other.cartStore) return false
      if (isNoOrdersAllowed != other.isNoOrdersAllowed) return false
      if (menuId != other.menuId) return false
      if (rowIndex != other.rowIndex) return false
      if (columnIndex != other.columnIndex) return false
      return true
    }

    override fun hashCode(): Int {
      var result = productId.hashCode()
      result = 31 * result + cartStore.hashCode()
      result = 31 * result + isNoOrdersAllowed.hashCode()
      result = 31 * result + menuId
      result = 31 * result + rowIndex
      result = 31 * result + columnIndex
      return result
    }

    override fun toString(): String =
        "ActionSimpleMenuFragmentToProductDetailsNewFragment(productId=$productId, cartStore=$cartStore, isNoOrdersAllowed=$isNoOrdersAllowed, menuId=$menuId, rowIndex=$rowIndex, columnIndex=$columnIndex)"
  }

  /**
   * Carries the hallway list, an optional string menu id and the store id to the hallways dialog.
   * Here menuId is a String?, unlike the Int menuId of the other actions.
   */
  data class ActionSimpleMenuFragmentToHallwaysDialogFragment(
    val allHallways: Array<Hallway>,
    val menuId: String?,
    val storeId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_simpleMenuFragment_to_hallwaysDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // No runtime check is made here: the array goes straight in as a Parcelable array, which
        // the type system accepts only when Hallway implements Parcelable.
        result.putParcelableArray("allHallways", this.allHallways)
        // A null menuId is stored as a null entry under the key, not left out of the bundle.
        result.putString("menuId", this.menuId)
        result.putString("storeId", this.storeId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSimpleMenuFragmentToHallwaysDialogFragment) return false
      // arrays are compared by reference
      if (allHallways != other.allHallways) return false
      if (menuId != other.menuId) return false
      if (storeId != other.storeId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = Arrays.hashCode(allHallways)
      // A null menuId adds 0 to the hash.
      result = 31 * result + (menuId?.hashCode() ?: 0)
      result = 31 * result + storeId.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionSimpleMenuFragmentToHallwaysDialogFragment(allHallways=${allHallways.contentToString()}, menuId=$menuId, storeId=$storeId)"
  }

  /**
   * Carries the category, cart store, grid width and optional product and subcategory ids to the
   * store products screen.
   */
  data class ActionStoreDetailsFragmentToStoreProductsFragment(
    val category: StoreCategory,
    val cartStore: CartStore,
    val productsPerRow: Int,
    val isNoOrdersAllowed: Boolean,
    val menuId: Int,
    val productId: String?,
    val subCategoryId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_storeDetailsFragment_to_storeProductsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // category is checked and stored before cartStore. If StoreCategory fails the check, the
        // exception is thrown before cartStore is examined.
        if (Parcelable::class.java.isAssignableFrom(StoreCategory::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreCategory::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(StoreCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putParcelable("cartStore", this.cartStore as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putSerializable("cartStore", this.cartStore as Serializable)
        } else {
          throw UnsupportedOperationException(CartStore::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("productsPerRow", this.productsPerRow)
        result.putBoolean("isNoOrdersAllowed", this.isNoOrdersAllowed)
        result.putInt("menuId", this.menuId)
        // productId and subCategoryId may be null and are then stored as null entries.
        result.putString("productId", this.productId)
        result.putString("subCategoryId", this.subCategoryId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionStoreDetailsFragmentToStoreProductsFragment) return false
      if (category != other.category) return false
      if (cartStore != other.cartStore) return false
      if (productsPerRow != other.productsPerRow) return false
      if (isNoOrdersAllowed != other.isNoOrdersAllowed) return false
      if (menuId != other.menuId) return false
      if (productId != other.productId) return false
      if (subCategoryId != other.subCategoryId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = category.hashCode()
      result = 31 * result + cartStore.hashCode()
      result = 31 * result + productsPerRow
      result = 31 * result + isNoOrdersAllowed.hashCode()
      result = 31 * result + menuId
      // Each null optional id adds 0, so a null productId hashes the same as one whose hashCode is
      // 0.
      result = 31 * result + (productId?.hashCode() ?: 0)
      result = 31 * result + (subCategoryId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionStoreDetailsFragmentToStoreProductsFragment(category=$category, cartStore=$cartStore, productsPerRow=$productsPerRow, isNoOrdersAllowed=$isNoOrdersAllowed, menuId=$menuId, productId=$productId, subCategoryId=$subCategoryId)"
  }

  /**
   * Not a data class and has no properties. equals returns true for any instance of this class, so
   * all instances are equal.
   */
  public class ActionStoreDetailsFragmentToUnlimitedSubscriptionFragment : NavDirections {
    public override val actionId: Int =
        R.id.action_storeDetailsFragment_to_unlimitedSubscriptionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The single argument is always the store details destination id, so the destination
        // receives the same value from every instance.
        result.putInt("entryPointScreenId", R.id.storeDetailsFragment)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionStoreDetailsFragmentToUnlimitedSubscriptionFragment) return false
      return true
    }

    /**
     * 31*0 plus the id leaves the id itself as the hash. It is the same for every instance, which
     * matches equals.
     */
    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + R.id.storeDetailsFragment
      return result
    }

    public override fun toString(): String =
        "ActionStoreDetailsFragmentToUnlimitedSubscriptionFragment(entryPointScreenId=2131363555)"
  }

  /**
   * Carries a ComplexDialogType to the dialog, using the same runtime Parcelable-or-Serializable
   * choice as the other object arguments.
   */
  data class ActionStoreDetailsFragmentToComplextDialogFragment(
    val complexDialogType: ComplexDialogType
  ) : NavDirections {
    override val actionId: Int = R.id.action_storeDetailsFragment_to_complextDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Java enums are Serializable, so an enum ComplexDialogType takes the second branch unless
        // it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
          result.putParcelable("complexDialogType", this.complexDialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
          result.putSerializable("complexDialogType", this.complexDialogType as Serializable)
        } else {
          throw UnsupportedOperationException(ComplexDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionStoreDetailsFragmentToComplextDialogFragment) return false
      if (complexDialogType != other.complexDialogType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = complexDialogType.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionStoreDetailsFragmentToComplextDialogFragment(complexDialogType=$complexDialogType)"
  }

  /**
   * All three arguments are primitives, so this getter has no type checks and cannot throw.
   */
  data class ActionStoreDetailsFragmentToStoreDetailsOptionMenuDialogFragment(
    val cartItemsCount: Int,
    val isFavouriteStore: Boolean,
    val isGuest: Boolean
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_storeDetailsFragment_to_storeDetailsOptionMenuDialogFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("cartItemsCount", this.cartItemsCount)
        result.putBoolean("isFavouriteStore", this.isFavouriteStore)
        result.putBoolean("isGuest", this.isGuest)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionStoreDetailsFragmentToStoreDetailsOptionMenuDialogFragment) return false
      if (cartItemsCount != other.cartItemsCount) return false
      if (isFavouriteStore != other.isFavouriteStore) return false
      if (isGuest != other.isGuest) return false
      return true
    }

    /**
     * For example, cartItemsCount 3, isFavouriteStore false (hash 1237) and isGuest true (hash
     * 1231) give (3*31 + 1237)*31 + 1231 = 42461.
     */
    override fun hashCode(): Int {
      var result = cartItemsCount
      result = 31 * result + isFavouriteStore.hashCode()
      result = 31 * result + isGuest.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionStoreDetailsFragmentToStoreDetailsOptionMenuDialogFragment(cartItemsCount=$cartItemsCount, isFavouriteStore=$isFavouriteStore, isGuest=$isGuest)"
  }

  /**
   * The factory functions return NavDirections, so callers see only the action id and the
   * arguments, not the concrete class.
   */
  public companion object {
    fun actionStoreDetailsFragmentToStoreOpeningHoursDialogFragment(openingHours: Array<String>): NavDirections = ActionStoreDetailsFragmentToStoreOpeningHoursDialogFragment(openingHours)
    fun actionStoreDetailsFragmentToProductSearchFragment(cartStore: CartStore, isNoOrdersAllowed: Boolean, menuId: Int): NavDirections = ActionStoreDetailsFragmentToProductSearchFragment(cartStore, isNoOrdersAllowed, menuId)
    fun actionSimpleMenuFragmentToProductDetailsNewFragment(productId: String, cartStore: CartStore, isNoOrdersAllowed: Boolean, menuId: Int, rowIndex: Int, columnIndex: Int): NavDirections = ActionSimpleMenuFragmentToProductDetailsNewFragment(productId, cartStore, isNoOrdersAllowed, menuId, rowIndex, columnIndex)
    fun actionSimpleMenuFragmentToHallwaysDialogFragment(allHallways: Array<Hallway>, menuId: String?, storeId: String): NavDirections = ActionSimpleMenuFragmentToHallwaysDialogFragment(allHallways, menuId, storeId)
    fun actionStoreDetailsFragmentToStoreProductsFragment(category: StoreCategory, cartStore: CartStore, productsPerRow: Int, isNoOrdersAllowed: Boolean, menuId: Int, productId: String?, subCategoryId: String?): NavDirections = ActionStoreDetailsFragmentToStoreProductsFragment(category, cartStore, productsPerRow, isNoOrdersAllowed, menuId, productId, subCategoryId)
    fun actionStoreDetailsFragmentToComplextDialogFragment(complexDialogType: ComplexDialogType): NavDirections = ActionStoreDetailsFragmentToComplextDialogFragment(complexDialogType)
    fun actionStoreDetailsFragmentToStoreDetailsOptionMenuDialogFragment(cartItemsCount: Int, isFavouriteStore: Boolean, isGuest: Boolean): NavDirections = ActionStoreDetailsFragmentToStoreDetailsOptionMenuDialogFragment(cartItemsCount, isFavouriteStore, isGuest)
    /**
     * Builds the same class as actionSimpleMenuFragmentToProductDetailsNewFragment using named
     * arguments, so equal inputs give equal objects from either function.
     */
    public fun createProductDetailsAction(
      productId: String,
      cartStore: CartStore,
      isNoOrdersAllowed: Boolean,
      menuId: Int,
      rowIndex: Int,
      columnIndex: Int
    ): NavDirections = ActionSimpleMenuFragmentToProductDetailsNewFragment(
        productId = productId, cartStore = cartStore, isNoOrdersAllowed = isNoOrdersAllowed,
        menuId = menuId, rowIndex = rowIndex, columnIndex = columnIndex)

    /**
     * Builds the same class as actionSimpleMenuFragmentToHallwaysDialogFragment, passing hallways
     * as allHallways. Because arrays are compared by reference, results are equal only when the
     * same array instance is passed.
     */
    public fun createHallwaysDialogAction(
      hallways: Array<Hallway>,
      menuId: String?,
      storeId: String
    ): NavDirections = ActionSimpleMenuFragmentToHallwaysDialogFragment(allHallways = hallways,
        menuId = menuId, storeId = storeId)
  }
}
