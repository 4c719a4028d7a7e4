package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import org.koin.dsl.module

val orderHelpCancellationReasonModule = module {
    // Each request gets a new view model, with its dependencies resolved from Koin.
    factory {
        OrderHelpCancellationReasonViewModel(get(), get(), get())
    }
}
