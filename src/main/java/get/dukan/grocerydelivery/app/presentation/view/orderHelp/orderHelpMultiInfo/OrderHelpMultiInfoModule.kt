/*
 * Supplies the multi-info view model, built anew with two injected dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo

import org.koin.dsl.module

val orderHelpMultiInfoModule = module {
    factory { OrderHelpMultiInfoViewModel(get(), get()) }
}
