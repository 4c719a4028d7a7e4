package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val unlimitedPaymentModule = module {
    // Koin creates this ViewModel per owner and resolves its constructor arguments from the
    // module graph.
    viewModel { UnlimitedPaymentViewModel(get(), get(), get(), get(), get(), get()) }
}
