package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import org.koin.dsl.module

val orderHelpCancellationReasonModule = module {
    // Each request gets a new view model, with the use case resolved from Koin.
    factory {
        OrderHelpCancellationReasonViewModel(
            orderHelpServicesUseCase =
            get()
        )
    }
}
