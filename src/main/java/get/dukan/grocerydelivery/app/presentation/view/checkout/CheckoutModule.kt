/*
 * Registers CheckoutViewModel with Koin as a factory, so each request builds a new instance.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val checkoutModule = module {
    factoryOf(::CheckoutViewModel)
}
