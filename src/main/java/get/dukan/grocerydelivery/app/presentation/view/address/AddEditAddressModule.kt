/*
 * Registers a Koin factory that builds a new AddEditAddressViewModel for each request.
 */
package get.dukan.grocerydelivery.app.presentation.view.address

import org.koin.dsl.module

val addEditAddressModule = module {

    factory { AddEditAddressViewModel(get(), get(), get(), get(), get(), get()) }
}
