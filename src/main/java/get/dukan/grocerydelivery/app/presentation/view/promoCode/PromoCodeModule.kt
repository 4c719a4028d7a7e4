/*
 * A Koin module that provides PromotionViewModel and resolves all four of its constructor
 * dependencies from the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.promoCode

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val promoCodeModule = module {

    viewModel { PromotionViewModel(get(), get(), get(), get()) }
}
