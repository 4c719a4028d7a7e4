/*
 * Declares no navigation actions, because its companion object is empty.
 */
package get.dukan.grocerydelivery.app.presentation.view.imageCarousel

class FullscreenImageCarouselFragmentDirections private constructor() {
  companion object {
  }
}
