/*
 * Registers CompensationRequestStatusViewModel with Koin as a factory, so each request gets a new
 * instance with its three dependencies resolved by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequest

import org.koin.dsl.module

val compensationRequestModule = module {

    factory { CompensationRequestStatusViewModel(get(), get(), get()) }

}
