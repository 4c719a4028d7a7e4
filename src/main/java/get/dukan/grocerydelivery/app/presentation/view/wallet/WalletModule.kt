/*
 * Koin module that builds a new WalletViewModel on each request and resolves its four
 * dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import org.koin.dsl.module

val walletModule = module {
  factory {
    WalletViewModel(
      get(),
      get(),
        get(),
        get()
    )
  }
}
