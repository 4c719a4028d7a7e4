/*
 * Registers ManageAddressesViewModel with Koin, resolving its constructor dependencies from the
 * graph.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val module = module {

    viewModelOf(::ManageAddressesViewModel)
}
