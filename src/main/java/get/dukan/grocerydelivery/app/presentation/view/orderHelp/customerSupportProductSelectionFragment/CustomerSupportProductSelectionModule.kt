/*
 * Registers the selection screen's view model with Koin, which fills both constructor dependencies
 * from its graph.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module providing [CustomerSupportProductSelectionViewModel].
 */
val customerSupportProductSelectionModule = module {
  viewModel { CustomerSupportProductSelectionViewModel(get(), get()) }
}
