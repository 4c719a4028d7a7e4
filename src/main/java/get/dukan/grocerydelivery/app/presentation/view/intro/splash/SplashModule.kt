/*
 * Registers SplashViewModel with Koin, resolving its three constructor arguments from the graph.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.splash

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val splashModule = module {

    viewModel { SplashViewModel(get(), get(), get()) }

}
