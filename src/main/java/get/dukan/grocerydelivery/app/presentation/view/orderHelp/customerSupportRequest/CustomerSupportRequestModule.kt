/*
 * Registers CustomerSupportRequestStatusViewModel with Koin, which supplies its three constructor
 * parameters from other registered definitions.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val customerSupportRequestModule = module {
    viewModelOf(::CustomerSupportRequestStatusViewModel)
}
