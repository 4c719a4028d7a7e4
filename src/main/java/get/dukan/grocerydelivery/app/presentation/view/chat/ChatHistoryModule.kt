/*
 * Koin module that registers the chat history and chat details view models as factories, so each
 * injection builds a new instance.
 */
package get.dukan.grocerydelivery.app.presentation.view.chat

import get.dukan.grocerydelivery.app.presentation.view.chat.details.ChatDetailsViewModel
import get.dukan.grocerydelivery.app.presentation.view.chat.historyList.ChatHistoryViewModel
import org.koin.dsl.module

val chatModule = module {

    // The params argument goes unused, and every constructor dependency is resolved with get()
    // from the Koin graph.
    factory { params ->
        ChatHistoryViewModel(get(), get(), get(), get())
    }
    factory { params ->
        ChatDetailsViewModel(get(), get(),  get(),get(), get())
    }
}
