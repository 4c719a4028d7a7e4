/*
 * Registers UnlimitedSubscriptionViewModel with Koin, resolving its three dependencies by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val module = module {
	viewModel { UnlimitedSubscriptionViewModel(get(), get(), get()) }
}
