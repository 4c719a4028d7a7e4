/*
 * Registers a Koin module so JustCleanWebViewModel is injected with its use case, user interactor
 * and coroutine context provider resolved from the graph.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.justClean

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val justCleanModule = module {
	viewModel {
		JustCleanWebViewModel(useCase = get(), userInteractor = get(), coroutineContextProvider = get())
	}
}
