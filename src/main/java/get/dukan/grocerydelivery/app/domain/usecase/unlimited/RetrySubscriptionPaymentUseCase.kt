package get.dukan.grocerydelivery.app.domain.usecase.unlimited

import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository

/**
 * Keeps the UnlimitedRepository private and declares no members of its own.
 */
class RetrySubscriptionPaymentUseCase(
    private val unlimitedRepository: UnlimitedRepository,
) {
}
