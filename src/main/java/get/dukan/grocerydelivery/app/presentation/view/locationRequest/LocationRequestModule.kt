package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.map.MapViewModel

/**
 * Koin resolves each constructor argument from definitions registered in other modules.
 */
val locationRequestModule = module {
    viewModel {
        LocationRequestViewModel(
            reverseGeocodingUseCase = get(),
            userInteractor = get(),
            coroutineContextProvider = get()
        )
    }
    // The map of the first-run location and of the address screens
    viewModel { MapViewModel(get(), get(), get(), get(), get(), get()) }
}
