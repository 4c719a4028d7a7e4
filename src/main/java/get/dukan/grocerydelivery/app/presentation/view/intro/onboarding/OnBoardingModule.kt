/*
 * Koin module that supplies OnBoardingViewModel, resolving both constructor dependencies from the
 * container.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.onboarding

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val onBoardingModule = module {
    viewModel { OnBoardingViewModel(get(), get()) }
}
