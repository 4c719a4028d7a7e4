/*
 * Registers a Koin factory for OrderHelpContactViewModel that resolves all three constructor
 * arguments from the container.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpContact

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderHelpContactModule = module {
    viewModel {
        OrderHelpContactViewModel(
            restoreRepository = get(),
            repository = get(),
            resources = get()
        )
    }
}
