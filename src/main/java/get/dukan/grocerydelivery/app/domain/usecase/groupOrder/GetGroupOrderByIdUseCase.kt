/*
 * Holds a GroupOrderRepository but declares no methods, so it does no work of its own.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository

class GetGroupOrderByIdUseCase(
    private val groupOrderRepository: GroupOrderRepository
) {
}
