/*
 * Sends a support request for an order to OrderHelpRepository. It also exposes that same
 * repository under a second name for callers that read it directly.
 */
package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
 * Submits a customer support request through the order-help repository.
 */
class SubmitCustomerSupportRequestUseCase(
    val orderHelpRepository: OrderHelpRepository
) {
    val repository: OrderHelpRepository get() = orderHelpRepository

    /**
     * Returns whatever the repository's submit call returns, unchanged.
     */
    suspend fun execute(request: OrderHelpCustomerSupportRequest) =
        orderHelpRepository.submitCustomerSupportRequest(request)
}
