/*
 * Registers a Koin factory that builds SortFilterViewModel from three injected dependencies.
 */
package get.dukan.grocerydelivery.app.presentation.view.sortFilter

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sortFilterModule = module {

    viewModel {
        SortFilterViewModel(sortFilterRepository = get(), mutantApi = get(),navigator = get())
    }
}
