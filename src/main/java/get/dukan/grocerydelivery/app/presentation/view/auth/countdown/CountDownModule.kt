package get.dukan.grocerydelivery.app.presentation.view.auth.countdown

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

// Registers CountDownViewModel as a factory definition
val countDownModule: Module = module {
    viewModelOf(::CountDownViewModel)
}
