package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
 * Gives callers the order-help repository.
 */
class GetOrderHelpOptionsUseCase(
    val repository: OrderHelpRepository
) {

}
