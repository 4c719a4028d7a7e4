package get.dukan.grocerydelivery.app.presentation.view.hub

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hubModule = module {

    // Koin ties each HubViewModel to its owner and resolves all six dependencies from registered
    // definitions.
    viewModel {
        HubViewModel(
            connectivityLiveData = get(),
            legoDataSourceFactory = get(),
            searchDataSourceFactory = get(),
            campaignDataSourceFactory = get(),
            toggles = get(),
            multiCart = get()
        )
    }
}
