/*
 * Registers OrderHelpItemsViewModel with Koin, which fills both constructor arguments from the
 * container.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpItems

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderHelpItemsModule = module {
    viewModel { OrderHelpItemsViewModel(get(), get()) }
}
