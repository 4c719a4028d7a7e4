package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val simpleMenuModule = module {
    // The six get() calls are resolved from Koin by each constructor parameter's type, and the
    // Application is passed last.
    viewModel { SimpleMenuViewModel(get(), get(), get(), get(), get(), get(), androidApplication()) }
}
