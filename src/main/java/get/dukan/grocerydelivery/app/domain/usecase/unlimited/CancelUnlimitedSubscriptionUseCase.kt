/*
 * Wraps an unlimited repository, exposing it directly and as repository, and forwards subscription
 * cancellation to it.
 */
package get.dukan.grocerydelivery.app.domain.usecase.unlimited

import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository

/**
 * Gives its caller the unlimited repository (also as repository).
 */
class CancelUnlimitedSubscriptionUseCase(
    val unlimitedRepository: UnlimitedRepository,
) {
    val repository: UnlimitedRepository get() = unlimitedRepository
    /**
     * Passes all four arguments to cancelSubscription in order and returns its result as is.
     */
    suspend fun execute(unlimitedId: Int, cancellationReasonId: Int, subscriptionCode: String, cancellationReason: String) =
        unlimitedRepository.cancelSubscription(unlimitedId, cancellationReasonId, subscriptionCode, cancellationReason)
}
