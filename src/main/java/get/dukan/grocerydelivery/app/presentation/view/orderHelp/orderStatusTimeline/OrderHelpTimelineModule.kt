/*
 * Registers OrderHelpTimelineViewModel with Koin, so the fragment's viewModel() delegate can build
 * it with its constructor dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val orderHelpTimelineModule: Module = module {
    viewModelOf(::OrderHelpTimelineViewModel)
}
