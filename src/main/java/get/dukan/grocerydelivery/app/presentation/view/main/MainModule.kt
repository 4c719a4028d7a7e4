/*
 * This is a Koin factory for MainViewModel: each request builds a new instance and resolves all
 * four dependencies from the graph.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import org.koin.dsl.module

val koinModule = module {
    factory{
        MainViewModel(
            userInteractor = get(),
            savedAddress = get(),
            preference = get(),
            coroutineContext = get()
        )
    }
}
