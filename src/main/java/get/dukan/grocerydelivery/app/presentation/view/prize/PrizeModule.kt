package get.dukan.grocerydelivery.app.presentation.view.prize

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * holds the injection code for this section
 */
val prizeModule: Module =
    module {
        // Factory builds a new view model on each injection request.
        factory { PrizeViewModel(get(), get(), get()) }
    }
