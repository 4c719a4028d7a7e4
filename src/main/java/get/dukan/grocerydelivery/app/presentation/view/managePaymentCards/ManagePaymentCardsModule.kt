/*
 * Koin module that supplies ManagePaymentCardsViewModel, resolving its five constructor arguments
 * from the graph by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val managePaymentCardsModule = module {
    viewModel { ManagePaymentCardsViewModel(get(), get(), get(), get(), get()) }
}
