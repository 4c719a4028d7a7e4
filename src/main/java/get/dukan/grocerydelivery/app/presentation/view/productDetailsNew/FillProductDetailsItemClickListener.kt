/*
 * Opens the fullscreen image carousel when a carousel image is tapped, posting directions with the
 * loaded product's images and the tapped index through the view model's message event.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView.ImageCarouselView

class FillProductDetailsItemClickListener(private val fragment: ProductDetailsNewFragment) : ImageCarouselView.OnItemClickListener {
    override fun onItemClicked(url: String, index: Int) {
        // Nothing is posted while no product is loaded or it has no images.
        fragment.viewModel.productEvent.value?.images.orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let {
                fragment.viewModel.messageEvent.setValue(
                    ProductDetailsNewFragmentDirections.actionProductDetailsNewFragmentToFullscreenImageCarouselFragment(
                        position = index,
                        images = it.toTypedArray(),
                    )
                )
            }
    }
}
