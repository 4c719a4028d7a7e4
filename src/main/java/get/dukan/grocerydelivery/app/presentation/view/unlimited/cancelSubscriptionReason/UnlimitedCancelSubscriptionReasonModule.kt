/*
 * Registers a Koin factory that builds the view model from three injected dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason

import org.koin.dsl.module

val unlimitedCancelSubscriptionReasonModule = module {
    factory { UnlimitedCancelSubscriptionReasonViewModel(get(), get(), get()) }
}
