/*
 * Registers the view model with Koin, which resolves its three constructor dependencies by type.
 */
package get.dukan.grocerydelivery.app.presentation.view.services

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val allServicesModule = module {
    viewModel { AllServicesViewModel(get(), get(), get()) }
}
