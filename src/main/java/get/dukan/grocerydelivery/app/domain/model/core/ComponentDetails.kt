/*
 * Names a component by string, with an optional title and description.
 */
package get.dukan.grocerydelivery.app.domain.model.core

data class ComponentDetails(
    val component: String,
    val title: String?,
    val description: String?
)
