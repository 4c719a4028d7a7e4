/*
 * Exposes the cashback repository's redeemable lookup for one store as a suspending invoke
 * operator, called as useCase(storeId).
 */
package get.dukan.grocerydelivery.app.domain.usecase.cashback

import get.dukan.grocerydelivery.app.domain.repository.cashback.CashbackRepository

class GetCashbackRedeemableUseCase(
    private val cashbackRepository: CashbackRepository
) {
    suspend operator fun invoke(storeId: Int) = cashbackRepository.getCashbackRedeemable(storeId)
}
