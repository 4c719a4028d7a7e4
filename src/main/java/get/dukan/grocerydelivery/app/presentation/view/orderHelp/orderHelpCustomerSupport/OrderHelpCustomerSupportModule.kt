/*
 * Registers the support view model with Koin, resolving the restore-id use case, user interactor
 * and coroutine context provider from the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val orderHelpCustomerSupportModule = module {
    viewModel {
        OrderHelpCustomerSupportViewModel(
            setOrderFreshChatRestoreIdUseCase = get(),
            userInteractor = get(),
            coroutineContextProvider = get()
        )
    }
}
