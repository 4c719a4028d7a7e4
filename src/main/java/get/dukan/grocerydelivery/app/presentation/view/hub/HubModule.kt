/*
 * Registers a Koin module that builds HubViewModel from twelve injected collaborators.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hubModule = module {

    // Koin ties each HubViewModel to its owner and resolves all its dependencies from registered
    // definitions.
    viewModel {
        // Each get() is resolved by type from the loaded definitions when the view model is
        // created, so a missing definition fails at that point, not when the module loads.
        HubViewModel(
            reverseGeocodingUseCase = get(),
            getUserAddressesUseCase = get(),
            saveAddressUseCase = get(),
            getSavedAddressUseCase = get(),
            getSavedAddressLabelUseCase = get(),
            getTrackableOrderUseCase = get(),
            updateDeviceTokenUseCase = get(),
            getHubContentUseCase = get(),
            getHubUseCase = get(),
            storeInteractor = get(),
            userInteractor = get(),
            coroutineContextProvider = get()
        )
    }
}
