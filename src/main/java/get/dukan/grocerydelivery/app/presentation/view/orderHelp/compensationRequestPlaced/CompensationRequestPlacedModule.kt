package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequestPlaced

import org.koin.dsl.module

val compensationRequestPlacedModule = module {
    // a new instance is built on each request, with only repository and resources injected
    factory { CompensationRequestPlacedViewModel(repository = get(), resources = get()) }
}
