/*
 * Registers CashbackRedeemableViewModel with Koin, resolving its three constructor arguments by
 * type.
 */
package get.dukan.grocerydelivery.app.presentation.view.cashback

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val cashbackModule = module {
    viewModel { CashbackRedeemableViewModel(get(), get(), get()) }
}
