/*
 * Pairs a type string with its content, which is one HomeContentType variant.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class HomeContent(
    val type: String,
    val content: HomeContentType
)
