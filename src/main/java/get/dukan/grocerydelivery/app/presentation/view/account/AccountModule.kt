/*
 * Registers AccountViewModel with Koin, resolving all four constructor arguments by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.account

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountModule = module { viewModel { AccountViewModel(get(), get(), get(), get()) } }
