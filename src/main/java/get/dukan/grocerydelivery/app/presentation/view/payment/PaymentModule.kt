package get.dukan.grocerydelivery.app.presentation.view.payment

import org.koin.core.module.Module

val paymentModule =
    Module().apply {
        factory { PaymentViewModel(get(), get()) }
    }
