/*
 * Registers UnlimitedManageSubscriptionViewModel with Koin, resolving each of its six constructor
 * arguments by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val unlimitedManageSubscriptionModule = module {
    viewModel { UnlimitedManageSubscriptionViewModel(get(), get(), get(), get(), get(), get()) }
}
