package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

/**
<<<<<<< HEAD
 * Gives callers the order-help repository.
=======
 * Holds the order-help repository; callers reach it through repository.
>>>>>>> main
 */
class GetOrderHelpContentUseCase(
    val repository: OrderHelpRepository
) {
    val repository: OrderHelpRepository get() = orderHelpRepository
}
