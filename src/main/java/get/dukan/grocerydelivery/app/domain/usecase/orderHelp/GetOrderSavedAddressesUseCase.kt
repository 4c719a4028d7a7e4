package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
 * Holds the order-help repository; callers reach it through repository.
 */
class GetOrderSavedAddressesUseCase(
    private val orderHelpRepository: OrderHelpRepository
) {
    val repository: OrderHelpRepository get() = orderHelpRepository
}
