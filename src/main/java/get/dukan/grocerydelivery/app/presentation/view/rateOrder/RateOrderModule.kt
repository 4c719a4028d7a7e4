/*
 * Creates a new RateOrderViewModel per request, resolving its three dependencies by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.rateOrder

import org.koin.dsl.module

val rateOrderModule = module {
    factory {
        RateOrderViewModel(
            get(),
            get(),
            get()
        )
    }
}
