/*
 * Models a reorder's possible results as a sealed hierarchy, so a when over it can be exhaustive.
 */
package get.dukan.grocerydelivery.app.domain.usecase.order

import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel

sealed class ReorderOperationState {
    data object Success : ReorderOperationState()
    data class CartConflict(val reorderModel: ReorderModel, val oldStoreName: String): ReorderOperationState()
    /**
     * Unlike CartConflict, the reorder model here may be null.
     */
    data class GroupOrderConflict(val reorderModel: ReorderModel?) : ReorderOperationState()
    data object Failed : ReorderOperationState()
}
