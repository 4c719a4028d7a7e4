/*
 * Handles a banner tap from the home fragment. It logs a highlighted selection with isHeader set
 * to false, then hands the banner to the fragment's banner handling.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner

class BannerClickListener(private val fragment: HomeFragment) :
    (CoreBanner) -> Unit {
    override fun invoke(banner: CoreBanner) {
        fragment.viewModel.logEventHighlightedSelection(banner, isHeader = false)
        fragment.handleBannerClick(banner)
    }
}
