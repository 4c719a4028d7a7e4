/*
 * Koin factory that builds a new OrderDetailsViewModel per request, resolving its dependencies by
 * type.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails

import org.koin.dsl.module

val orderDetailsModule = module {

    factory { OrderDetailsViewModel(get(), get(), get(), get(), get()) }

}
