package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen

import org.koin.dsl.module

val orderHelpManualInputModule = module {
    // Each resolution builds a new view model; Koin resolves its constructor arguments.
    factory { OrderHelpManualInputViewModel(get(), get(), get()) }
}
