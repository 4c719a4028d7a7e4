/*
 * Holds a public StoreRepository and declares no methods of its own.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository

class InsertGroupOrderProductUseCase(
    val storeRepository: StoreRepository
) {
}
