/*
 * Registers IntegrationsWebViewModel with Koin, built with no dependencies, so the integrations
 * fragment can get it through its viewModel delegate.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val integrationsWebModule = module {
    viewModel {
        IntegrationsWebViewModel()
    }
}
