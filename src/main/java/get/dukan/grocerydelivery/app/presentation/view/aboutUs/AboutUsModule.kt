/*
 * Koin module that supplies AboutUsViewModel, resolving its three constructor arguments from the
 * graph by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.aboutUs

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val module: Module = module {

    viewModel { AboutUsViewModel(get(), get(), get()) }

}
