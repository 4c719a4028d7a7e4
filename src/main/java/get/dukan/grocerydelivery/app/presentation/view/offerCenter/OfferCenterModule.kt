/*
 * Registers OfferCenterViewModel with Koin, which builds it from constructor dependencies that
 * Koin resolves.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val offerCenterModule = module {

    viewModelOf(::OfferCenterViewModel)
}
