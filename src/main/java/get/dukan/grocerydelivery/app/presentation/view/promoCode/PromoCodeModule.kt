package get.dukan.grocerydelivery.app.presentation.view.promoCode

import org.koin.dsl.module

val promoCodeModule = module {

    // Each resolution builds a new PromotionViewModel. All nine dependencies must be registered in
    // Koin, or resolution fails at runtime.
    factory {
        PromotionViewModel(
            promotionUseCase = get(),
            eventTracker = get(),
            basePreferences = get(),
            cartUseCase = get(),
            shipmentUseCase = get(),
            profileUseCase = get(),
            throwableConverter = get(),
            coroutineContextProvider = get(),
            offerUseCase = get()
        )
    }

}
