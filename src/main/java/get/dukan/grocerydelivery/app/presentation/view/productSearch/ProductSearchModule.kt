package get.dukan.grocerydelivery.app.presentation.view.productSearch

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val productSearchModule = module {

  // factory builds a new view model on each request. Koin resolves each get() by type.
  factory { ProductSearchViewModel(androidApplication(), get(), get(), get(),get()) }
}
