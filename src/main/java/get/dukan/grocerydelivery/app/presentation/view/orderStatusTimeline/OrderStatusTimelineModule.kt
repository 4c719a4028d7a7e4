/*
 * Registers a Koin factory that builds a new timeline view model, with its three dependencies, on
 * each request.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline

import org.koin.dsl.module

val orderStatusTimelineModule = module{
    factory { OrderStatusTimelineViewModel(get(),get(),get()) }
}
