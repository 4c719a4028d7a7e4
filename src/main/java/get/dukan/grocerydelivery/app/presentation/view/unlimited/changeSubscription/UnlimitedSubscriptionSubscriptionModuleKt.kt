/*
 * Registers a Koin factory, so each request builds a new change-subscription view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription

import org.koin.core.module.Module
import org.koin.dsl.module

val unlimitedSubscriptionModule: Module = module {
    factory { UnlimitedChangeSubscriptionViewModel(get(), get(), get()) }
}
