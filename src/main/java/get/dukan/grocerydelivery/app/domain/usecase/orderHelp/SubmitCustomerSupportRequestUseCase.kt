package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
 * Holds the order-help repository and declares no operations of its own.
 */
class SubmitCustomerSupportRequestUseCase(
    private val orderHelpRepository: OrderHelpRepository
) {

}
