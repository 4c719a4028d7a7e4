/*
 * Registers a Koin factory that builds StoreRatingViewModel with its repository, API and navigator
 * injected.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeRating

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeRatingModule = module {

    viewModel {
        StoreRatingViewModel(storeRepository = get(), mutantApi = get(),navigator = get())
    }
}
