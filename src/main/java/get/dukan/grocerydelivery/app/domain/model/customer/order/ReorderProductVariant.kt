/*
 * Names a reordered product variant and holds the top-level groups of its option tree.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

data class ReorderProductVariant(
    val id: String,
    val name: String,
    val optionGroups: List<ReorderProductOptionGroup>
)
