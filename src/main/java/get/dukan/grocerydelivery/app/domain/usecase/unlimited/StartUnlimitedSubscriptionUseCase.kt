package get.dukan.grocerydelivery.app.domain.usecase.unlimited

import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository

/**
 * Gives its caller the unlimited repository (also as repository).
 */
class StartUnlimitedSubscriptionUseCase(
    val unlimitedRepository: UnlimitedRepository,
) {
    val repository: UnlimitedRepository get() = unlimitedRepository
}
