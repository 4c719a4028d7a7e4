/*
 * Registers a Koin module whose viewModel factory builds FavouritesViewModel, resolving its
 * interactor, both use cases and coroutine context provider.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val favouritesModule = module {
    viewModel {
        FavouritesViewModel(
            userInteractor = get(),
            deleteFavouriteStoreUseCase = get(),
            getMyFavouriteStoresUseCase = get(),
            coroutineContextProvider = get()
        )
    }
}
