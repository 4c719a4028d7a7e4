package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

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
}
