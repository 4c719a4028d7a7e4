/*
 * Registers a Koin factory that builds a new HomeViewModel per request, resolving all fifteen
 * constructor arguments from Koin.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import org.koin.core.module.Module
import org.koin.dsl.module

public val homeModule: Module = module {
    factory {
        HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
