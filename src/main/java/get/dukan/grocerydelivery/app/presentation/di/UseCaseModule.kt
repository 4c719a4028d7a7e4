/*
 * Declares the Koin module that makes the imported use cases injectable. Loading the module only
 * records the definitions. A use case is built when some class asks for it, so the order of the
 * lines does not matter. A missing dependency surfaces as a resolution error on that first
 * request, not at startup. The module keeps no state of its own. Consumers reach these objects
 * only through Koin injection.
 */
package get.dukan.grocerydelivery.app.presentation.di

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
import get.dukan.grocerydelivery.app.domain.usecase.address.ValidateAddressUseCase
import get.dukan.grocerydelivery.app.domain.usecase.cashback.GetCashbackRedeemableUseCase
import get.dukan.grocerydelivery.app.domain.usecase.contries.GetCountriesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.favourites.GetMyFavouriteStoresUseCase
import get.dukan.grocerydelivery.app.domain.usecase.firebase.GetFirebaseAuthTokenUseCase
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase
import get.dukan.grocerydelivery.app.domain.usecase.home.GetHomeUseCase
import get.dukan.grocerydelivery.app.domain.usecase.hub.GetHubUseCase
import get.dukan.grocerydelivery.app.domain.usecase.integration.GetExternalAppConfigurationUseCase
import get.dukan.grocerydelivery.app.domain.usecase.languageSelection.LanguageSelectionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferLabelsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferStoresUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.AbandonOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.CancelOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.CheckoutUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetDeliveryLogOrderUserCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetMyOrdersUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.GetTrackableOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.PlaceOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.RateOrderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.SetOrderFreshChatRestoreIdUseCase
import get.dukan.grocerydelivery.app.domain.usecase.order.UploadFileOrderHelpUseCase
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetCustomerSupportRequestStatusUseCase
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpContentUseCase
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpOptionsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderSavedAddressesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.SubmitCustomerSupportRequestUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.DeletePaymentCardUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetOrderPaymentStatusUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetSavedPaymentCardsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.payment.InitiatePaymentSessionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.prize.GetCustomerPrizeUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductItemAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductItemUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductDetailsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.IncrementProductItemAmountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionSummaryUseCase
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.promotion.ValidatePromotionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.services.GetAllServicesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.services.SaveAllServicesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetHubContentUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetSearchHighlightsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreMenuUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsFromRegCodeUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.GetNearestStoreDetailsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.store.SearchStoreUseCase
import get.dukan.grocerydelivery.app.domain.usecase.supportPages.GetSupportPagesUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.CancelUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetMyUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedCancellationReasonsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedSavedCardsUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.ReactivateUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RedeemCodeUnlimitedUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RetrySubscriptionPaymentUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.StartUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.UpdateUnlimitedSubscriptionUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.EditProfileUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.GetOTPTimeStampUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.LoginUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.LogoutUseCase
import get.dukan.grocerydelivery.app.domain.usecase.account.GetAccountUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.RequestOtpUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.SaveOTPTimeStampUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.SignUpUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.UpdateAnalyticsTrackingIdsUseCaseIfApplicable
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletHistoryUseCase
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import get.dukan.grocerydelivery.app.domain.usecase.product.UpdateMaximumOrderQuantityUseCase

// The use cases of app.di.UseCaseFactory, UseCaseFactory2, DefinitionDispatcher and
// KoinDefinitionFactory cases 28 and 29, each a factory (a new instance for every request) as
// app.callbacks.ModuleConfigurator type 5 registers them. Each is built from its constructor with
// the arguments those bodies resolve by type.
val useCaseModule = module {
    // Use cases from the user and account packages. factoryOf binds only the concrete class, so a
    // consumer must ask for SignUpUseCase and the others by that exact type. Asking for an
    // interface or supertype finds no definition unless a bind is added.
    factoryOf(::SignUpUseCase)
    factoryOf(::EditProfileUseCase)
    factoryOf(::LoginUseCase)
    factoryOf(::LogoutUseCase)
    factoryOf(::GetAccountUseCase)
    // Because these are factories and not singletons, any field a use case keeps lives only as
    // long as the object that received it. Two screens requesting GetCountriesUseCase get two
    // separate instances.
    factoryOf(::GetCountriesUseCase)
    factoryOf(::GetHubContentUseCase)
    // Every constructor parameter of these address use cases is looked up in the container. A
    // parameter type that no loaded module declares makes resolution fail when the use case is
    // requested, not when this module loads.
    factoryOf(::ReverseGeocodingUseCase)
    factoryOf(::SaveAddressUseCase)
    factoryOf(::GetSavedAddressUseCase)
    factoryOf(::GetSavedAddressLabelUseCase)
    factoryOf(::ValidateAddressUseCase)
    factoryOf(::DeleteAddressUseCase)
    factoryOf(::GetUserAddressesUseCase)
    factoryOf(::GetTrackableOrderUseCase)
    factoryOf(::UpdateDeviceTokenUseCase)
    factoryOf(::AddAddressUseCase)
    factoryOf(::EditAddressUseCase)
    factoryOf(::GetAddressConfigurationsUseCase)
    // The cart-editing use cases (insert, delete, decrement, clear, item increment and decrement)
    // are separate definitions. Each request yields a fresh object, so they share no instance
    // fields. Anything they have in common comes from the objects Koin hands their constructors.
    factoryOf(::InsertProductUseCase)
    factoryOf(::DeleteProductUseCase)
    factoryOf(::DecrementProductAmountUseCase)
    factoryOf(::ClearCartUseCase)
    factoryOf(::GetStoreDetailsUseCase)
    factoryOf(::GetProductsUseCase)
    factoryOf(::DeleteProductItemUseCase)
    factoryOf(::IncrementProductItemAmountUseCase)
    factoryOf(::DecrementProductItemAmountUseCase)
    // With no qualifier, each class here has one definition keyed by its type. A second variant of
    // CheckoutUseCase or PlaceOrderUseCase would need a named qualifier both here and at the
    // injection site.
    factoryOf(::CheckoutUseCase)
    factoryOf(::PlaceOrderUseCase)
    // Definition order inside the block is free because Koin looks up dependencies at request
    // time. GetWalletUseCase may depend on a type declared further down or in another module, as
    // long as that module is loaded before the request.
    factoryOf(::GetWalletUseCase)
    factoryOf(::GetWalletHistoryUseCase)
    factoryOf(::GetPromotionsUseCase)
    factoryOf(::ValidatePromotionUseCase)
    factoryOf(::GetPromotionSummaryUseCase)
    factoryOf(::GetOrderPaymentStatusUseCase)
    factoryOf(::GetProductDetailsUseCase)
    factoryOf(::GetSupportPagesUseCase)
    factoryOf(::SubmitCustomerSupportRequestUseCase)
    factoryOf(::GetCustomerSupportRequestStatusUseCase)
    factoryOf(::GetMyFavouriteStoresUseCase)
    factoryOf(::AddFavouriteStoreUseCase)
    factoryOf(::DeleteFavouriteStoreUseCase)
    // A class that injects GetMyOrdersUseCase or GetOrderUseCase keeps that same instance for its
    // own lifetime. A later injection elsewhere gets a new one.
    factoryOf(::GetMyOrdersUseCase)
    factoryOf(::GetOrderUseCase)
    // RequestOtpUseCase, GetOTPTimeStampUseCase and SaveOTPTimeStampUseCase are independent
    // instances. A timestamp one saves reaches the others only through a dependency they share,
    // since a factory never returns an earlier object.
    factoryOf(::RequestOtpUseCase)
    factoryOf(::GetOTPTimeStampUseCase)
    factoryOf(::SaveOTPTimeStampUseCase)
    factoryOf(::RateOrderUseCase)
    factoryOf(::IsFarAwayAddressUseCase)
    factoryOf(::CancelOrderUseCase)
    factoryOf(::AbandonOrderUseCase)
    factoryOf(::SetOrderFreshChatRestoreIdUseCase)
    // GetHomeUseCase and GetHubUseCase are created only when requested. An exception from their
    // constructors therefore shows up as an instance creation error at the injection site of the
    // screen that asks for them.
    factoryOf(::GetHomeUseCase)
    factoryOf(::GetHubUseCase)
    factoryOf(::InitiatePaymentSessionUseCase)
    // The unlimited subscription use cases, including saved card handling, follow the same
    // per-request rule. Removing one of these lines leaves its class importable but makes any
    // injection of it fail with no definition found.
    factoryOf(::StartUnlimitedSubscriptionUseCase)
    factoryOf(::GetMyUnlimitedSubscriptionUseCase)
    factoryOf(::GetUnlimitedCancellationReasonsUseCase)
    factoryOf(::CancelUnlimitedSubscriptionUseCase)
    factoryOf(::UpdateUnlimitedSubscriptionUseCase)
    factoryOf(::GetUnlimitedSavedCardsUseCase)
    factoryOf(::RetrySubscriptionPaymentUseCase)
    factoryOf(::GetSavedPaymentCardsUseCase)
    factoryOf(::DeletePaymentCardUseCase)
    factoryOf(::ReactivateUnlimitedSubscriptionUseCase)
    factoryOf(::UpdateMaximumOrderQuantityUseCase)
    factoryOf(::GetDeliveryLogOrderUserCase)
    factoryOf(::GetCustomerPrizeUseCase)
    // Each line needs the referenced constructor to be unambiguous. A class with more than one
    // constructor cannot be passed as ::Name to factoryOf and needs a factory block instead.
    factoryOf(::SearchStoreUseCase)
    factoryOf(::LanguageSelectionUseCase)
    factoryOf(::GetOrderHelpOptionsUseCase)
    factoryOf(::GetOfferStoresUseCase)
    factoryOf(::GetOfferLabelsUseCase)
    factoryOf(::GetOrderHelpContentUseCase)
    factoryOf(::GetOrderSavedAddressesUseCase)
    factoryOf(::GetCashbackRedeemableUseCase)
    factoryOf(::HasUserDefinedSavedAddressUseCase)
    factoryOf(::ReorderUseCase)
    // GetFirebaseAuthTokenUseCase and the services pair are plain factories too.
    // SaveAllServicesUseCase and GetAllServicesUseCase are unrelated instances even when injected
    // into the same class.
    factoryOf(::GetFirebaseAuthTokenUseCase)
    factoryOf(::SaveAllServicesUseCase)
    factoryOf(::GetAllServicesUseCase)
    factoryOf(::GetStoreMenuUseCase)
    factoryOf(::GetStoreDetailsFromRegCodeUseCase)
    factoryOf(::GetNearestStoreDetailsUseCase)
    factoryOf(::GetExternalAppConfigurationUseCase)
    factoryOf(::GetSearchHighlightsUseCase)
    factoryOf(::UploadFileOrderHelpUseCase)
    // A new use case is added by importing it and adding one factoryOf line here. Its
    // constructor's parameter types must already be declared in a loaded module.
    factoryOf(::UpdateAnalyticsTrackingIdsUseCaseIfApplicable)
    factoryOf(::RedeemCodeUnlimitedUseCase)
}
