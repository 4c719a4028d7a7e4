/*
 * A titled list of Store values, usable wherever a HomeContentType is expected.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class StoresCarousel(
    val title: String,
    val stores: List<Store>
) : HomeContentType()
