/*
 * Smoothly scrolls the sub category strip to the entry with a matching id, and does nothing when
 * that id is not in the adapter's list.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

class ScrollToSubCategoryRunnable(
    val fragment: ProductsFragment,
    val subCategoryId: String
) : Runnable {
    override fun run() {
        val index = fragment.subCategoryAdapter.subCategories.indexOfFirst {
            it.id == subCategoryId
        }
        if (index != -1) {
            fragment.binding.subCategoryRecyclerView
                .smoothScrollToPosition(index)
        }
    }
}
