/*
 * Holds a CustomerAuthRepository given at construction and declares no methods of its own.
 */
package get.dukan.grocerydelivery.app.domain.usecase.user

import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository

class GetProfileUseCase(private val customerAuthRepository : CustomerAuthRepository) {
}
