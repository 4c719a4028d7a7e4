package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequestPlaced

import org.koin.dsl.module

val compensationRequestPlacedModule = module {
    // a new instance is built on each request, with only session and toaster injected
    factory { CompensationRequestPlacedViewModel(userSession = get(), toaster = get()) }
}
