package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase

import org.koin.core.module.Module
import org.koin.dsl.module

val orderHelpModule: Module = module {

    // Creates a new OrderHelpViewModel on every resolution.
    factory { OrderHelpViewModel(get(), get(), get(), get()) }
}
