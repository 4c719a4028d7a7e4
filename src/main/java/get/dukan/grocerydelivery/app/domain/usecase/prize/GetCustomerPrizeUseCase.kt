package get.dukan.grocerydelivery.app.domain.usecase.prize

import get.dukan.grocerydelivery.app.domain.repository.prize.PrizeRepository

/**
 * Gives its caller the prize repository and declares no operations of its own.
 */
class GetCustomerPrizeUseCase(
    val repository: PrizeRepository
) {

}
