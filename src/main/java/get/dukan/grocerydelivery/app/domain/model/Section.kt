/*
 * Names a list section by its absolute and its relative position.
 */
package get.dukan.grocerydelivery.app.domain.model

data class Section(
    val name: String,
    val absolutePosition: Int,
    val position: Int,
)
