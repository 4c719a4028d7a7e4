package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import javax.inject.Inject

/**
 * Built by injection; the repository is private, so callers cannot reach it here.
 */
class GetSearchHighlightsUseCase @Inject constructor(private val storeRepository: StoreRepository)
