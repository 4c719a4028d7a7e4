/*
 * Registers the plans view model with Koin, which fills in its interactor and coroutine context
 * provider from other definitions.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val unlimitedPlansModule = module {
    viewModel {
        UnLimitedPlansViewModel(
            interactor = get(),
            coroutineContextProvider = get(),
        )
    }
}
