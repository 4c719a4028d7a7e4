package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
<<<<<<< HEAD
 * The status of the customer's support request on one order.
=======
 * Reads a support request's status through the order-help repository.
>>>>>>> main
 */
class GetCustomerSupportRequestStatusUseCase(
    private val orderHelpRepository: OrderHelpRepository
) {
<<<<<<< HEAD
    suspend fun getCustomerSupportStatus(orderId: Int) =
        orderHelpRepository.getCustomerSupportRequestStatus(orderId)
=======
    suspend fun getCustomerSupportStatus(requestId: Int) =
        orderHelpRepository.getCustomerSupportRequestStatus(requestId)
>>>>>>> main
}
