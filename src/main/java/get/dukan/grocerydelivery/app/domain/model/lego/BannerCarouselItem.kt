/*
 * Banner carousel entry whose id, image and action may each be null.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class BannerCarouselItem(
    val id: String?,
    val image: String?,
    val action: String?
)
