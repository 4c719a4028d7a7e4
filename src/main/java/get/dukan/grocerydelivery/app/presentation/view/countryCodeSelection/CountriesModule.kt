/*
 * Registers a Koin factory that builds a new CountriesViewModel per request.
 */
package get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection

import org.koin.core.module.Module

val module = Module().also {
    it.factory { CountriesViewModel(get(), get(), get()) }
}
