/*
 * Groups reorder options under an id; together with ReorderProductOption it forms a recursive
 * option tree.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

data class ReorderProductOptionGroup(
    val id: String,
    val options: List<ReorderProductOption>
)
