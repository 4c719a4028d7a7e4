/*
 * Registers ProductDetailsNewViewModel with Koin, which resolves each of its six constructor
 * parameters through get().
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Product details module
 */
@JvmField
val module: Module = module {
    viewModel {
        ProductDetailsNewViewModel(get(), get(), get(), get(), get(), get())
    }
}
