/*
 * Koin factory: each injection builds a new view model from four resolved dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

import org.koin.dsl.module

val orderHelpOrderAddressesModule = module {
    factory { OrderHelpOrderAddressesViewModel(get(), get(), get(), get()) }

}
