/*
 * Registers MyAddressesViewModel with Koin, which the fragment's viewModel() delegate resolves.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val module: Module = module {
    viewModelOf(::MyAddressesViewModel)
}
