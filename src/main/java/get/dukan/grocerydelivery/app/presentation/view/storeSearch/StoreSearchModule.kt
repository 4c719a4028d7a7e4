package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeSearchModule = module {
  // getKoin() passes the Koin container itself; the other three arguments are resolved by type.
  viewModel { StoreSearchViewModel(get(), getKoin(), get(), get()) }
}
