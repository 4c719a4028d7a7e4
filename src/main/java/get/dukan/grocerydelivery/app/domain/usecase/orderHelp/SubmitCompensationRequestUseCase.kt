package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

// Submit Compensation Request Use Case
class SubmitCompensationRequestUseCase(private val repository: OrderHelpRepository) {
}
