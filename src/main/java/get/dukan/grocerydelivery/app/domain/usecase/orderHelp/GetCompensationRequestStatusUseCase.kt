/*
 * Keeps an OrderHelpRepository, passed to the constructor, as a private property and adds no
 * members.
 */
package get.dukan.grocerydelivery.app.domain.usecase.orderHelp

import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository

class GetCompensationRequestStatusUseCase(private val repository: OrderHelpRepository) {
}
