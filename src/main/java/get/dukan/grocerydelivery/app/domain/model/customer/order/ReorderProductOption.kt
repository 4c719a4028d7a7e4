/*
 * Holds one reorder option; its nested groups let options contain further option groups
 * recursively.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

data class ReorderProductOption(
    val id: String,
    val name: String,
    val quantity: Int,
    val unitPrice: Double,
    val nestedOptionGroups: List<ReorderProductOptionGroup>
)
