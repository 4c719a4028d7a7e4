/*
 * Registers the cancelled-subscription view model with Koin, resolving both constructor arguments
 * from the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val module = module {
    viewModel { UnlimitedCancelledSubscriptionViewModel(get(), get()) }
}
