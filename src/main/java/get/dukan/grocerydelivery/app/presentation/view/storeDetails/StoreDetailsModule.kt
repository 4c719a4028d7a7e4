/*
 * Registers StoreDetailsViewModel with Koin, resolving each of its nine constructor arguments by
 * type from the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeDetailsModule = module {
  viewModel {
    StoreDetailsViewModel(
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get(),
      get()
    )
  }
}
