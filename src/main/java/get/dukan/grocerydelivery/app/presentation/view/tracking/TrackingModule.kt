/*
 * Registers a Koin factory that builds a fresh TrackingViewModel on each injection.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import org.koin.dsl.module

val trackingModule = module {
    factory {
        TrackingViewModel(get(), get(), get(), get(), get(), get())
    }
}
