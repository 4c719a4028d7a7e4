/*
 * Holds the injected store repository and saved-address use case as public properties, so callers
 * reach both directly.
 */
package get.dukan.grocerydelivery.app.domain.usecase.offers

import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import javax.inject.Inject

class GetOfferStoresUseCase @Inject constructor(
    val storeRepository: StoreRepository,
    val savedAddressUseCase: GetSavedAddressUseCase
)
