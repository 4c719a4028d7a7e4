/*
 * Single-method callback the carousel view calls with the tapped banner; being a fun interface, it
 * accepts a Kotlin lambda.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.highlightedBannersView

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner

fun interface OnHighlightedBannerClickListener {
    fun onHighlightedBannerClicked(banner: CoreBanner)
}
