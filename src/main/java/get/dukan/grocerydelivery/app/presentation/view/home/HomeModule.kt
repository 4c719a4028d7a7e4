package get.dukan.grocerydelivery.app.presentation.view.home

import org.koin.dsl.module

val homeModule = module {
    // Factory builds a new HomeViewModel per request, resolving fourteen arguments by type.
    factory { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
