package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import get.dukan.grocerydelivery.app.presentation.view.component.imageCarouselView.ImageCarouselView

class FillProductDetailsItemClickListener(private val fragment: ProductDetailsNewFragment) : ImageCarouselView.OnItemClickListener {
    override fun onItemClicked(url: String, index: Int) {
        // Opens the carousel with the full image list, starting at the clicked index. An empty
        // list opens nothing.
        fragment.binding.productImageContainer.images
            .takeIf { it.isNotEmpty() }
            ?.let {
                fragment.viewModel.messageEvent.k(
                    ProductDetailsNewFragmentDirections.actionProductDetailsNewFragmentToFullscreenImageCarouselFragment(
                        startIndex = index,
                        images = it.toTypedArray(),
                    )
                )
            }
    }
}
