/*
 * Registers a Koin factory, so each injection builds a new OrderHelpInfoViewModel from two
 * resolved dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo

import org.koin.dsl.module

val orderHelpInfoModule = module {
    factory {
        OrderHelpInfoViewModel(get(), get())
    }
}
