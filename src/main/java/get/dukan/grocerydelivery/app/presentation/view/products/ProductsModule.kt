/*
 * Registers ProductsViewModel with Koin, resolving its eight constructor arguments by type from
 * the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productsModule = module {
    viewModel { ProductsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
