package get.dukan.grocerydelivery.app.presentation.view.cart

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin resolves each of the ten get() calls by type, one for each CartViewModel constructor
 * parameter in order.
 */
val cartModule = module {
    viewModel { CartViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
