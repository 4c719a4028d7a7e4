/*
 * Holds a GroupOrderRepository passed in through its constructor.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.repository.customer.groupOrder.GroupOrderRepository

class PlaceGroupOrderUseCase(
    private val groupOrderRepository: GroupOrderRepository
) {

}
