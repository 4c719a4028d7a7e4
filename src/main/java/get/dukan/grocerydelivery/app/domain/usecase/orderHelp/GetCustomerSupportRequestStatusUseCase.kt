package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
 * The status of the customer's support request on one order.
 */
class GetCustomerSupportRequestStatusUseCase(
    private val orderHelpRepository: OrderHelpRepository
) {
    suspend fun getCustomerSupportStatus(orderId: Int) =
        orderHelpRepository.getCustomerSupportRequestStatus(orderId)
}
