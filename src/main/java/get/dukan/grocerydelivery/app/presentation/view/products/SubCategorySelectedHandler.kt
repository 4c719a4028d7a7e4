/*
 * Reacts to a tap on a sub category by logging a select-item analytics event, with the tap
 * position as the column and the row fixed at 0. It then clears the logged products and loads that
 * sub category's products. Finally it resets paging and sets the binding flag so ProductListShower
 * scrolls the new list to the top.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.os.Bundle
import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import timber.log.Timber

class SubCategorySelectedHandler(
    val fragment: ProductsFragment
) : (StoreSubCategory, Int) -> Unit {
    override fun invoke(subCategory: StoreSubCategory, position: Int) {
        val row = 0
        // Both ids are turned into strings for the bundle and the debug log.
        val menuId = fragment.args.menuId.toString()
        val storeId = fragment.viewModel.store.storeId.toString()

        val bundle = Bundle()
        bundle.putString("item_id", subCategory.id)
        bundle.putString("item_name", subCategory.name)
        bundle.putString("item_type", "product_category")
        bundle.putInt("item_row_index", 0)
        bundle.putInt("item_column_index", position)
        bundle.putString("meta__menu_id", menuId)
        bundle.putString("meta__store_id", storeId)

        Timber.Forest.d(
            ("\n\t\t\tLogging selectSubCategoryEvent with params:\n\t\t\titem_id: ${subCategory.id}" +
                "\n\t\t\titem_name: ${subCategory.name}" +
                "\n\t\t\titem_type: \"product_category\"\n\t\t\titem_row_index: $row" +
                "\n\t\t\titem_column_index: $position" +
                "\n\t\t\tmeta__menu_id: $menuId" +
                "\n\t\t\tmeta__store_id: $storeId\n\t\t\t").trimIndent()
        )
        FirebaseLogger.logSelectItem("store_menu_product_category_list", arrayListOf(bundle))

        // Clearing the logged products lets the products of the new list be logged again.
        fragment.loggedProducts.clear()

        fragment.viewModel.getProducts(
            fragment.args.category.id,
            subCategory.id
        )
        // The new sub category starts from its first page, so the last-page flag is reset.
        fragment.binding.productsList.setIsLastPage(false)
        fragment.isBindingCreated = true                            // to scroll product-list to the top
    }
}
