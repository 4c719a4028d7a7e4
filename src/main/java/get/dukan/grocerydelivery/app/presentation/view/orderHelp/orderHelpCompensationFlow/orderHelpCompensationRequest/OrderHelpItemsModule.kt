/*
 * Registers OrderHelpItemsViewModel with Koin, resolving both constructor parameters from the
 * container.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderHelpItemsModule = module {
    viewModel { OrderHelpItemsViewModel(get(),get()) }
}
