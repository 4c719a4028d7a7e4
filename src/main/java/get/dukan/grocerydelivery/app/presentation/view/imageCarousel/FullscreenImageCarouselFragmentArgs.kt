/*
 * Carries the carousel's image urls and start index between screens as a Bundle. toBundle writes
 * both keys and fromBundle reads them back, requiring images and defaulting position to 0.
 */
package get.dukan.grocerydelivery.app.presentation.view.imageCarousel

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of ProductDetailsNewFragmentDirections
 * .ActionProductDetailsNewFragmentToFullscreenImageCarouselFragment: the image urls and the one
 * shown first.
 */
data class FullscreenImageCarouselFragmentArgs(
  val images: Array<String>,
  val position: Int = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("images", this.images)
    result.putInt("position", this.position)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FullscreenImageCarouselFragmentArgs) return false
    // contentEquals compares the arrays element by element. Comparing references instead would
    // make args rebuilt from a Bundle unequal to the originals.
    return images.contentEquals(other.images) && position == other.position
  }

  /**
   * Combines the array's content hash with position, matching equals, so args with the same urls
   * and index hash alike.
   */
  override fun hashCode(): Int = 31 * images.contentHashCode() + position

  override fun toString(): String =
      "FullscreenImageCarouselFragmentArgs(images=${images.contentToString()}, position=$position)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FullscreenImageCarouselFragmentArgs {
      bundle.setClassLoader(FullscreenImageCarouselFragmentArgs::class.java.classLoader)
      val images = if (bundle.containsKey("images")) {
        bundle.getStringArray("images")
            ?: throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
      }
      // A missing position falls back to 0, the first image, the same default as the constructor.
      val position = if (bundle.containsKey("position")) bundle.getInt("position") else 0
      return FullscreenImageCarouselFragmentArgs(images, position)
    }
  }
}
