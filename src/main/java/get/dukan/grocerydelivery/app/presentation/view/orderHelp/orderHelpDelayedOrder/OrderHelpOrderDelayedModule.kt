/*
 * Registers a Koin view model factory that resolves both constructor dependencies from the
 * container.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val orderHelpOrderDelayedModule = module {
    viewModel { OrderHelpOrderDelayedViewModel(get(), get()) }
}
