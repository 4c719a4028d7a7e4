package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import org.koin.dsl.module

val storeDetailsModule = module {
  // factory builds a new view model on every request. The view model and its use cases each
  // receive a separate StoreDetailsDataSourceImpl instance.
  factory {
    StoreDetailsViewModel(
      StoreDetailsDataSourceImpl(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get()
      ),
      StoreDetailsUseCasesImpl(
        StoreDetailsDataSourceImpl(
          get(),
          get(),
          get(),
          get(),
          get(),
          get(),
          get(),
          get(),
          get(),
          get()
        ),
        get(),
        get()
      ),
      StoreDetailsMapper(pluralsParser = get())
    )
  }
}
