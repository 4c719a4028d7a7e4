/*
 * Registers a Koin module that builds JoinGroupOrderViewModel, filling its three constructor
 * arguments from the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import get.dukan.grocerydelivery.app.presentation.view.groupOrder.guest.JoinGroupOrderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    viewModel { JoinGroupOrderViewModel(get(), get(), get()) }
}
