/*
 * Registers SignUpViewModel with Koin, and Koin resolves its three constructor dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.signUp

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val signUpModule = module {
  viewModel { SignUpViewModel(get(), get(), get()) }
}
