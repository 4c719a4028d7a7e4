package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
 * Reads a support request's status through the order-help repository.
 */
class GetCustomerSupportRequestStatusUseCase(
    private val orderHelpRepository: OrderHelpRepository
) {
    suspend fun getCustomerSupportStatus(requestId: Int) =
        orderHelpRepository.getCustomerSupportRequestStatus(requestId)
}
