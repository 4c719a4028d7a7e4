package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs

import com.dallevik.core.util.CoroutineContextProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val orderHelpCallUsModule: Module = module {
    // get() resolves the UserInteractor and the CoroutineContextProvider from the Koin graph.
    viewModel {
        OrderHelpCallUsViewModel(
            get(), get()
        )
    }
}
