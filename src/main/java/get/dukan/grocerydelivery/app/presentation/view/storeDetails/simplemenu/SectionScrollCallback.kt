/*
 * Reacts to a category being chosen by looking its name up in the sections map, scrolling the
 * fragment's menu to that section's absolute position, marking its menu entry as selected and
 * posting an expanded or collapsed event on the scroll-menu channel. It then adds a layout
 * listener to the products list, built with the adapter that matches the fragment's layoutType.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import get.dukan.grocerydelivery.app.domain.model.Section
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.util.analytics.ProductsLayoutListener

class SectionScrollCallback(
    val sections: Map<String, Section>,
    val fragment: SimpleMenuFragment
) : Function2<StoreCategory, String, Unit>{

    /**
     * categoryName is the category name used as the sections key. An unknown name skips scrolling and menu
     * selection, but the visible products are still logged.
     */
    override fun invoke(category: StoreCategory, categoryName: String) {
        with(fragment) {
            sections[categoryName]?.let { section ->
                scrollMenuToPosition(section.absolutePosition)
                adapterCategoryMenu.selectCategory(section.position)
                // Only the section at position 0 posts EXPANDED; every later section posts
                // COLLAPSED.
                if (section.position == 0)
                    postEventAndNavigateBack("EXPANDED", "SCROLL_MENU_CHANNEL", false)
                else
                    postEventAndNavigateBack("COLLAPSED", "SCROLL_MENU_CHANNEL", false)
            }
            val rvProducts = binding.productsRecyclerView
            rvProducts.viewTreeObserver.addOnGlobalLayoutListener(ProductsLayoutListener(
                when (layoutType) {
                    // layoutType 1 picks the vertical adapter and any other value picks the grid
                    // one; the !! throws if the chosen adapter has not been created yet.
                    1 -> productVerticalAdapter!!
                    else -> productGridAdapter!!
                }, rvProducts, layoutType, navArgs.menuId,
                navArgs.currentStore.currencyCode,
                loggedCategories,
                rvProducts.viewTreeObserver
            ))
        }
    }

}
