package get.dukan.grocerydelivery.app.presentation.view.productSearch

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productSearchModule = module {

  // Koin resolves each get() by type.
  viewModel { ProductSearchViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
