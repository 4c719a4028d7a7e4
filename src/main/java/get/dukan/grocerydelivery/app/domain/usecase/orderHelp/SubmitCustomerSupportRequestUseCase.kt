package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
 * Sends a support request; callers may also reach the order-help repository through it.
 */
class SubmitCustomerSupportRequestUseCase(
    val orderHelpRepository: OrderHelpRepository
) {
    suspend fun execute(request: OrderHelpCustomerSupportRequest) =
        orderHelpRepository.submitCustomerSupportRequest(request)
}
