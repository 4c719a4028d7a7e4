/*
 * Maps an integer id to one of two kinds of work behind a single two-argument function: building a
 * screen view model from a Koin Scope, or logging a screen view. invoke branches on the id fixed
 * at construction. Factory branches cast the first argument to Scope, resolve each dependency with
 * scope.get and return a newly constructed view model. Logger branches read only the second
 * argument and return Unit. The immutable id is the only state, so one instance can be invoked any
 * number of times, and each factory call constructs a new view model object.
 */
package app.di

import android.os.Bundle
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.util.CoroutineContextProvider
import get.dukan.grocerydelivery.app.domain.interactor.google.GoogleInteractor
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.usecase.account.GetAccountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.AddAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.DeleteAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.EditAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetAddressConfigurationsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressLabelUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.GetUserAddressesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.HasUserDefinedSavedAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.IsFarAwayAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.cashback.GetCashbackRedeemableUseCase
import get.dukan.grocerydelivery.app.domain.usecase.contries.GetCountriesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.GetMyFavouriteStoresUseCase
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.domain.usecase.home.GetHomeUseCase
import get.dukan.grocerydelivery.app.domain.usecase.hub.GetHubUseCase
import get.dukan.grocerydelivery.app.domain.usecase.integration.GetExternalAppConfigurationUseCase
import get.dukan.grocerydelivery.app.domain.usecase.languageSelection.LanguageSelectionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.CheckoutUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetMyOrdersUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetTrackableOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.PlaceOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.DeletePaymentCardUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetSavedPaymentCardsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.InitiatePaymentSessionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductItemAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductItemUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.IncrementProductItemAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionSummaryUseCase
import get.dukan.grocerydelivery.app.domain.usecase.services.GetAllServicesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetHubContentUseCase
import get.dukan.grocerydelivery.app.domain.usecase.supportPages.GetSupportPagesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.EditProfileUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.GetOTPTimeStampUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.LoginUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.LogoutUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.RequestOtpUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.SaveOTPTimeStampUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.SignUpUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.UpdateAnalyticsTrackingIdsUseCaseIfApplicable
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.view.aboutUs.AboutUsViewModel
import get.dukan.grocerydelivery.app.presentation.view.account.AccountViewModel
import get.dukan.grocerydelivery.app.presentation.view.address.AddEditAddressViewModel
import get.dukan.grocerydelivery.app.presentation.view.auth.otp.OtpViewModel
import get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen.PhoneNumberViewModel
import get.dukan.grocerydelivery.app.presentation.view.auth.signUp.SignUpViewModel
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.cart.CartViewModel
import get.dukan.grocerydelivery.app.presentation.view.cashback.CashbackRedeemableViewModel
import get.dukan.grocerydelivery.app.presentation.view.checkout.CheckoutViewModel
import get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection.CountriesViewModel
import get.dukan.grocerydelivery.app.presentation.view.editProfile.EditProfileViewModel
import get.dukan.grocerydelivery.app.presentation.view.favourites.FavouritesViewModel
import get.dukan.grocerydelivery.app.presentation.view.home.HomeViewModel
import get.dukan.grocerydelivery.app.presentation.view.hub.HubViewModel
import get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant.AiAssistantWebViewModel
import get.dukan.grocerydelivery.app.presentation.view.integrations.justClean.JustCleanWebViewModel
import get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection.LanguageDialogViewModel
import get.dukan.grocerydelivery.app.presentation.view.intro.onboarding.OnBoardingViewModel
import get.dukan.grocerydelivery.app.presentation.view.intro.splash.SplashViewModel
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.LocationRequestViewModel
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.map.MapViewModel
import get.dukan.grocerydelivery.app.presentation.view.manageAddresses.ManageAddressesViewModel
import get.dukan.grocerydelivery.app.presentation.view.managePaymentCards.ManagePaymentCardsViewModel
import get.dukan.grocerydelivery.app.presentation.view.myAddresses.MyAddressesViewModel
import get.dukan.grocerydelivery.app.presentation.view.myOrders.MyOrdersViewModel
import get.dukan.grocerydelivery.app.presentation.view.services.AllServicesViewModel
import org.koin.core.scope.Scope
import get.dukan.grocerydelivery.app.domain.usecase.product.UpdateMaximumOrderQuantityUseCase

/**
 * Koin view model factories and screen-view loggers, selected by [definitionId].
 * Factories take (Scope, ParametersHolder); loggers take (String, Bundle).
 */
class ViewModelDefinitions(val definitionId: Int) : Function2<Any?, Any?, Any> {

    /**
     * Delegates straight to the primary constructor with the same id, so an instance built this
     * way selects exactly the same branch in invoke as one built from the id alone.
     */
    constructor(fragment: BaseFragment, definitionId: Int) : this(definitionId)

    /**
     * Returns a view model for factory ids and Unit for ids 2, 14, 15 and 17, so callers must know
     * which kind an id is before casting the result. For factory ids the second argument is never
     * read, and for logger ids the first is never read. Example: id 8 with a Scope yields a
     * CartViewModel; id 2 with Bundle.EMPTY logs "customer_account" and returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        // The else branch makes this when cover every Int. Ids 0 to 28 select explicit branches.
        // Any other value, such as -1 or 29, falls through to the MyOrdersViewModel factory
        // instead of raising an error.
        when (definitionId) {
            0 -> {
                // Unchecked cast: a null or non-Scope first argument throws ClassCastException
                // here, before any dependency is resolved. The same holds in every factory branch
                // below.
                val scope = first as Scope
                // Koin's get throws if no definition for the requested type is visible from this
                // scope, so every type named in a branch must be registered for that branch to
                // produce its view model. Every factory branch passes UserInteractor somewhere and
                // CoroutineContextProvider as its last argument.
                return AllServicesViewModel(
                    scope.get<GetAllServicesUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            1 -> {
                val scope = first as Scope
                // Same three-argument shape as case 0, but the use case comes second, after
                // UserInteractor, following this constructor's own parameter order.
                return AboutUsViewModel(
                    scope.get<UserInteractor>(),
                    scope.get<GetSupportPagesUseCase>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Logger branch: nothing is cast or resolved, so the first argument may be any value,
            // including null, without failing.
            2 -> {
                // The log is written only when the second argument equals Bundle.EMPTY. A null
                // second argument, or any other Bundle that does not compare equal to it, skips
                // the log.
                if (second == Bundle.EMPTY)
                    EventLogger.logScreenView("customer_account")
                // Unit is returned on both paths because the function's declared result type is
                // non-null Any, so a logger branch still needs some value to hand back.
                return Unit
            }
            // Account factory: besides the two shared dependencies it takes LogoutUseCase and
            // GetAccountUseCase, resolved in the order the constructor lists them.
            3 -> {
                val scope = first as Scope
                return AccountViewModel(
                    scope.get<UserInteractor>(),
                    scope.get<LogoutUseCase>(),
                    scope.get<GetAccountUseCase>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Every dependency is first resolved into a local in a fixed order, and all of them,
            // including the one resolved without a local, are requested from the scope before
            // construction. A missing definition for any of them therefore stops the view model
            // from being built.
            4 -> {
                val scope = first as Scope
                val getAddressConfigurationsUseCase = scope.get<GetAddressConfigurationsUseCase>()
                val addAddressUseCase = scope.get<AddAddressUseCase>()
                val editAddressUseCase = scope.get<EditAddressUseCase>()
                val saveAddressUseCase = scope.get<SaveAddressUseCase>()
                // Resolved but not passed to the view model
                scope.get<GetSavedAddressUseCase>()
                val userInteractor = scope.get<UserInteractor>()
                val contextProvider = scope.get<CoroutineContextProvider>()
                // Receives six arguments: the four address use cases in the order they were
                // resolved, then UserInteractor and the context provider.
                return AddEditAddressViewModel(
                    getAddressConfigurationsUseCase,
                    addAddressUseCase,
                    editAddressUseCase,
                    saveAddressUseCase,
                    userInteractor,
                    contextProvider
                )
            }
            // OTP factory: it is one of the branches that also receives StoreInteractor, together
            // with cases 8, 10, 16 and 18.
            5 -> {
                val scope = first as Scope
                return OtpViewModel(
                    scope.get<RequestOtpUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<LoginUseCase>(),
                    scope.get<StoreInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Shares the RequestOtpUseCase type with case 5. Both screens get whatever instance
            // the scope's definition returns for that type, which may or may not be the same
            // object.
            6 -> {
                val scope = first as Scope
                return PhoneNumberViewModel(
                    scope.get<RequestOtpUseCase>(),
                    scope.get<SaveOTPTimeStampUseCase>(),
                    scope.get<GetOTPTimeStampUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Sign-up factory with only one screen-specific use case between the two shared
            // dependencies.
            7 -> {
                val scope = first as Scope
                return SignUpViewModel(
                    scope.get<UserInteractor>(),
                    scope.get<SignUpUseCase>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Cart factory with ten dependencies. It requests the same CheckoutUseCase type as
            // case 10 and the same ClearCartUseCase type as the fallback branch.
            8 -> {
                val scope = first as Scope
                return CartViewModel(
                    scope.get<DeleteProductItemUseCase>(),
                    scope.get<GetPromotionSummaryUseCase>(),
                    scope.get<CheckoutUseCase>(),
                    scope.get<IncrementProductItemAmountUseCase>(),
                    scope.get<DecrementProductItemAmountUseCase>(),
                    scope.get<ClearCartUseCase>(),
                    scope.get<UpdateMaximumOrderQuantityUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<StoreInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Cashback factory following the common three-argument pattern: one use case, then
            // UserInteractor, then the context provider.
            9 -> {
                val scope = first as Scope
                return CashbackRedeemableViewModel(
                    scope.get<GetCashbackRedeemableUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Checkout factory with ten dependencies, combining address, order and payment use
            // cases. It requests InitiatePaymentSessionUseCase, which case 27 also takes.
            10 -> {
                val scope = first as Scope
                return CheckoutViewModel(
                    scope.get<StoreInteractor>(),
                    scope.get<GetSavedAddressUseCase>(),
                    scope.get<SaveAddressUseCase>(),
                    scope.get<GetSavedAddressLabelUseCase>(),
                    scope.get<PlaceOrderUseCase>(),
                    scope.get<CheckoutUseCase>(),
                    scope.get<IsFarAwayAddressUseCase>(),
                    scope.get<InitiatePaymentSessionUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Country-selection factory in the common three-argument pattern.
            11 -> {
                val scope = first as Scope
                return CountriesViewModel(
                    scope.get<GetCountriesUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Edit-profile factory: UserInteractor comes first here, with the use case in the
            // middle.
            12 -> {
                val scope = first as Scope
                return EditProfileViewModel(
                    scope.get<UserInteractor>(),
                    scope.get<EditProfileUseCase>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Favourites factory: it takes two favourite-store use cases between UserInteractor
            // and the context provider.
            13 -> {
                val scope = first as Scope
                return FavouritesViewModel(
                    scope.get<UserInteractor>(),
                    scope.get<DeleteFavouriteStoreUseCase>(),
                    scope.get<GetMyFavouriteStoresUseCase>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Same condition as case 2. Only the screen name passed to EventLogger differs.
            14 -> {
                if (second == Bundle.EMPTY)
                    EventLogger.logScreenView("home")
                return Unit
            }
            // Identical to case 14: both ids log the "home" screen name under the same
            // Bundle.EMPTY condition, so either id produces the same event.
            15 -> {
                if (second == Bundle.EMPTY)
                    EventLogger.logScreenView("home")
                return Unit
            }
            // Home factory: fifteen get calls run, eight before and six after the one that has no
            // local, while the constructor receives fourteen arguments. Each named local is passed
            // in the same order it was resolved.
            16 -> {
                val scope = first as Scope
                val reverseGeocodingUseCase = scope.get<ReverseGeocodingUseCase>()
                val getUserAddressesUseCase = scope.get<GetUserAddressesUseCase>()
                val saveAddressUseCase = scope.get<SaveAddressUseCase>()
                val getSavedAddressUseCase = scope.get<GetSavedAddressUseCase>()
                val getSavedAddressLabelUseCase = scope.get<GetSavedAddressLabelUseCase>()
                val getTrackableOrderUseCase = scope.get<GetTrackableOrderUseCase>()
                val updateDeviceTokenUseCase = scope.get<UpdateDeviceTokenUseCase>()
                val isFarAwayAddressUseCase = scope.get<IsFarAwayAddressUseCase>()
                // Resolved but not passed to the view model
                scope.get<HasUserDefinedSavedAddressUseCase>()
                val storeInteractor = scope.get<StoreInteractor>()
                val getHomeUseCase = scope.get<GetHomeUseCase>()
                val updateAnalyticsTrackingIds = scope.get<UpdateAnalyticsTrackingIdsUseCaseIfApplicable>()
                // PreferenceRepository is requested only in this branch; the AI assistant branch
                // takes PreferencesDataSource instead.
                val preferenceRepository = scope.get<PreferenceRepository>()
                val userInteractor = scope.get<UserInteractor>()
                val contextProvider = scope.get<CoroutineContextProvider>()
                // The argument order must match HomeViewModel's constructor parameter by
                // parameter. The locals are listed here exactly in their resolution order.
                return HomeViewModel(
                    reverseGeocodingUseCase,
                    getUserAddressesUseCase,
                    saveAddressUseCase,
                    getSavedAddressUseCase,
                    getSavedAddressLabelUseCase,
                    getTrackableOrderUseCase,
                    updateDeviceTokenUseCase,
                    isFarAwayAddressUseCase,
                    storeInteractor,
                    getHomeUseCase,
                    updateAnalyticsTrackingIds,
                    preferenceRepository,
                    userInteractor,
                    contextProvider
                )
            }
            // Logger for the hub screen, with the same Bundle.EMPTY rule as the other logger
            // branches.
            17 -> {
                if (second == Bundle.EMPTY)
                    EventLogger.logScreenView("hub")
                return Unit
            }
            // Hub factory: its first seven dependency types are the same as the home factory's
            // first seven, in the same order. It then takes GetHubContentUseCase and GetHubUseCase
            // in place of the home-specific ones.
            18 -> {
                val scope = first as Scope
                return HubViewModel(
                    scope.get<ReverseGeocodingUseCase>(),
                    scope.get<GetUserAddressesUseCase>(),
                    scope.get<SaveAddressUseCase>(),
                    scope.get<GetSavedAddressUseCase>(),
                    scope.get<GetSavedAddressLabelUseCase>(),
                    scope.get<GetTrackableOrderUseCase>(),
                    scope.get<UpdateDeviceTokenUseCase>(),
                    scope.get<GetHubContentUseCase>(),
                    scope.get<GetHubUseCase>(),
                    scope.get<StoreInteractor>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Ids 19 and 20 both take GetExternalAppConfigurationUseCase. Only id 19 also receives
            // PreferencesDataSource, placed before UserInteractor.
            19 -> {
                val scope = first as Scope
                return AiAssistantWebViewModel(
                    scope.get<GetExternalAppConfigurationUseCase>(),
                    scope.get<PreferencesDataSource>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Web-integration factory with the same dependencies as case 19 minus
            // PreferencesDataSource.
            20 -> {
                val scope = first as Scope
                return JustCleanWebViewModel(
                    scope.get<GetExternalAppConfigurationUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Language dialog factory in the common three-argument pattern.
            21 -> {
                val scope = first as Scope
                return LanguageDialogViewModel(
                    scope.get<LanguageSelectionUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Smallest factory: only the two dependencies that every factory branch here receives.
            22 -> {
                val scope = first as Scope
                return OnBoardingViewModel(
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Splash factory: besides the two shared dependencies it requests
            // GetSavedAddressUseCase, a type also used by the address, checkout, home, hub, map
            // and manage-addresses branches.
            23 -> {
                val scope = first as Scope
                return SplashViewModel(
                    scope.get<GetSavedAddressUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Location-request factory: its only screen-specific dependency is
            // ReverseGeocodingUseCase.
            24 -> {
                val scope = first as Scope
                return LocationRequestViewModel(
                    scope.get<ReverseGeocodingUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Map factory: it is the only branch that resolves GoogleInteractor, which it passes
            // between SaveAddressUseCase and GetSavedAddressUseCase.
            25 -> {
                val scope = first as Scope
                return MapViewModel(
                    scope.get<ReverseGeocodingUseCase>(),
                    scope.get<SaveAddressUseCase>(),
                    scope.get<GoogleInteractor>(),
                    scope.get<GetSavedAddressUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Manage-addresses factory: it is the only branch that requests DeleteAddressUseCase.
            26 -> {
                val scope = first as Scope
                return ManageAddressesViewModel(
                    scope.get<SaveAddressUseCase>(),
                    scope.get<GetUserAddressesUseCase>(),
                    scope.get<DeleteAddressUseCase>(),
                    scope.get<GetSavedAddressUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // Payment-cards factory: it takes the saved-card and delete-card use cases plus the
            // same payment-session use case type as checkout.
            27 -> {
                val scope = first as Scope
                return ManagePaymentCardsViewModel(
                    scope.get<GetSavedPaymentCardsUseCase>(),
                    scope.get<DeletePaymentCardUseCase>(),
                    scope.get<InitiatePaymentSessionUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            // My-addresses factory: it takes geocoding, save and list address use cases, the same
            // types the home and hub branches use for those roles.
            28 -> {
                val scope = first as Scope
                return MyAddressesViewModel(
                    scope.get<ReverseGeocodingUseCase>(),
                    scope.get<SaveAddressUseCase>(),
                    scope.get<GetUserAddressesUseCase>(),
                    scope.get<UserInteractor>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
            else -> {
                // Reached for every definitionId outside 0 to 28, so any unexpected id yields a
                // MyOrdersViewModel built from its five dependencies. The first argument still has
                // to be a Scope, or the cast throws.
                val scope = first as Scope
                return MyOrdersViewModel(
                    scope.get<UserInteractor>(),
                    scope.get<GetMyOrdersUseCase>(),
                    scope.get<ReorderUseCase>(),
                    scope.get<ClearCartUseCase>(),
                    scope.get<CoroutineContextProvider>()
                )
            }
        }
    }
}
