/*
 * Registers OrderHelpRefundMethodsViewModel with Koin so the fragment's viewModel delegate can
 * create it.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val orderHelpRefundMethodsModule = module {
    // viewModelOf resolves each constructor parameter from the Koin container.
    viewModelOf(::OrderHelpRefundMethodsViewModel)
}
