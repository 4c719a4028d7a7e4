/*
 * Registers a Koin module whose viewModel factory builds AiAssistantWebViewModel, resolving all
 * four of its constructor dependencies from the Koin graph.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val aiAssistantModule = module {
    viewModel {
        AiAssistantWebViewModel(
            useCase = get(),
            preferencesDataSource = get(),
            userInteractor = get(),
            coroutineContextProvider = get()
        )
    }
}
