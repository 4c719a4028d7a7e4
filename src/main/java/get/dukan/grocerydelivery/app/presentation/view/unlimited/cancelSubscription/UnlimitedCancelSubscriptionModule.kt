/*
 * Registers the cancel-subscription view model with Koin, filling its three constructor parameters
 * through get().
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val unlimitedCancelSubscriptionModule = module {
    viewModel {
        UnlimitedCancelSubscriptionViewModel(get(), get(), get())
    }
}
