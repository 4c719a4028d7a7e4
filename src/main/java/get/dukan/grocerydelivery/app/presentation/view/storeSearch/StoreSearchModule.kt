package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeSearchModule = module {
  // Every argument is resolved by type.
  viewModel { StoreSearchViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
