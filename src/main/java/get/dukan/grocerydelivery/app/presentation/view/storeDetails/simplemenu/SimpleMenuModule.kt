package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val simpleMenuModule = module {
    // The seven get() calls are resolved from Koin by each constructor parameter's type.
    viewModel { SimpleMenuViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
