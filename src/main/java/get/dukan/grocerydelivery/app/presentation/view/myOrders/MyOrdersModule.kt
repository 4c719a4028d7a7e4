/*
 * Registers MyOrdersViewModel with Koin, which resolves its five constructor arguments from other
 * definitions.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module providing the MyOrdersViewModel
 */
val module = module {
    viewModel{MyOrdersViewModel(get(), get(), get(), get(), get())}
}
