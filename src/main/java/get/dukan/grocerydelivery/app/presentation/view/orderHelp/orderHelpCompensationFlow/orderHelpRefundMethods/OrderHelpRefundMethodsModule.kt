/*
 * Registers a Koin factory that builds a new OrderHelpRefundMethodsViewModel on each request,
 * resolving its four constructor arguments from the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpRefundMethods

import org.koin.dsl.module

val orderHelpRefundMethodsModule = module {
    factory { OrderHelpRefundMethodsViewModel(get(), get(), get(), get()) }
}
