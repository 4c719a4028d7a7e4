/*
 * Builds ViewModel objects for Koin, one kind per instance, chosen by the integer id fixed when
 * the instance is created. Koin calls invoke with the current Scope and a ParametersHolder. The
 * switch on id picks a single ViewModel class, resolves each of its constructor arguments from
 * that Scope by class with no qualifier and no parameters, and returns the new object. Every
 * branch resolves a UserInteractor and a CoroutineContextProvider; the other dependencies vary by
 * screen. No state is shared between calls beyond the id, so one instance can be invoked any
 * number of times, and each call returns a fresh ViewModel.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter;

import com.dallevik.core.util.CoroutineContextProvider;

import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor;
import get.dukan.grocerydelivery.app.domain.interactor.tracking.TrackingInteractor;
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.firebase.GetFirebaseAuthTokenUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferLabelsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferStoresUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.AbandonOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.CancelOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetDeliveryLogOrderUserCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.RateOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.SetOrderFreshChatRestoreIdUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.UploadFileOrderHelpUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetCustomerSupportRequestStatusUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpContentUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpOptionsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderSavedAddressesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.SubmitCustomerSupportRequestUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetOrderPaymentStatusUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.prize.GetCustomerPrizeUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductAmountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.promotion.ValidatePromotionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetNearestStoreDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetSearchHighlightsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsFromRegCodeUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreMenuUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.SearchStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetMyUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.presentation.view.orderDetails.OrderDetailsModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderDetails.OrderDetailsViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.CustomerSupportProductSelectionModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.CustomerSupportProductSelectionViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest.CustomerSupportRequestModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest.CustomerSupportRequestStatusViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.OrderHelpCallUsModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.OrderHelpCallUsViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason.OrderHelpCancellationReasonModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason.OrderHelpCancellationReasonViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.OrderHelpOrderAddressesModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.OrderHelpOrderAddressesViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport.OrderHelpCustomerSupportModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport.OrderHelpCustomerSupportViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder.OrderHelpOrderDelayedModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder.OrderHelpOrderDelayedViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo.OrderHelpInfoModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo.OrderHelpInfoViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen.OrderHelpManualInputModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo.OrderHelpMultiInfoModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo.OrderHelpMultiInfoViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods.OrderHelpRefundMethodsModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods.OrderHelpRefundMethodsViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase.OrderHelpModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase.OrderHelpViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline.OrderHelpTimelineModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline.OrderHelpTimelineViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.OrderHelpUploadFileViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderPlaced.OrderPlacedModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderPlaced.OrderPlacedViewModel;
import get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline.OrderStatusTimelineModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline.OrderStatusTimelineViewModel;
import get.dukan.grocerydelivery.app.presentation.view.payment.PaymentModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.payment.PaymentViewModel;
import get.dukan.grocerydelivery.app.presentation.view.prize.PrizeModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.prize.PrizeViewModel;
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.ProductDetailsNewModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.ProductDetailsNewViewModel;
import get.dukan.grocerydelivery.app.presentation.view.productSearch.ProductSearchModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.productSearch.ProductSearchViewModel;
import get.dukan.grocerydelivery.app.presentation.view.products.ProductsModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.products.ProductsViewModel;
import get.dukan.grocerydelivery.app.presentation.view.promoCode.PromoCodeModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.promoCode.PromotionViewModel;
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.RateOrderModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.RateOrderViewModel;
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreDetailsModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.StoreDetailsViewModel;
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.SimpleMenuModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.SimpleMenuViewModel;
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.StoreSearchModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.StoreSearchViewModel;
import get.dukan.grocerydelivery.app.presentation.view.tracking.TrackingModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.tracking.TrackingViewModel;
import get.dukan.grocerydelivery.app.presentation.view.unlimited.UnlimitedSubscriptionModuleKt;
import get.dukan.grocerydelivery.app.presentation.view.unlimited.UnlimitedSubscriptionViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen.OrderHelpManualInputViewModel;

/**
 * Implements Kotlin's two-argument function type so an instance can serve as a Koin definition
 * body, which Koin calls with a Scope and a ParametersHolder. One class covers thirty ViewModel
 * kinds: ids 0 to 28 each select a named case, and every other int selects the default branch.
 * OfferCenterViewModel and OfferCenterModuleKt are used without imports, so they must live in this
 * same package.
 */
public final class ViewModelFactory implements Function2 {
    /**
     * Selects the branch of invoke. It is final, so a given instance always builds the same
     * ViewModel kind. Being public, other code can read which kind an instance produces, but it
     * cannot change it.
     */
    public final int id;

    /**
     * Stores the id without checking its range. For example, new ViewModelFactory(24) yields
     * RateOrderViewModel on every call. Both new ViewModelFactory(29) and new ViewModelFactory(-1)
     * reach the default branch and yield UnlimitedSubscriptionViewModel.
     */
    public ViewModelFactory(int i) {
        id = i;
    }

        /**
         * The first argument is cast to Scope and used to resolve every dependency. The second is
         * cast to ParametersHolder but is not passed on to the resolved dependencies, which all
         * get a null Function0 and so receive no parameters. If obj is not a Scope the cast throws
         * ClassCastException before anything is built. A null obj passes the cast but then throws
         * NullPointerException on the first get call.
         */
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Java evaluates constructor arguments left to right, so dependencies are resolved in
            // parameter order. If any get call fails because the Scope has no matching definition,
            // Koin throws, the ViewModel is never constructed, and objects already resolved in
            // that branch are simply dropped. Every argument is cast to a distinct type within its
            // branch, so reordering arguments against a changed constructor signature fails at
            // compile time rather than at runtime.
            switch (id) {
                // Id 0 builds OfferCenterViewModel from two offer use cases (stores and labels),
                // followed by UserInteractor and CoroutineContextProvider. This is the only branch
                // whose module and ViewModel classes come from this file's own package.
                case 0: {
                ParametersHolder holder = (ParametersHolder) obj2;
                // Reading a static field forces class initialization of OfferCenterModuleKt if it
                // has not already happened. Each branch does the same with its own module class
                // before building its ViewModel.
                Module module = OfferCenterModuleKt.offerCenterModule;
                // The null Qualifier selects the unqualified definition for each class, and the
                // null Function0 passes no parameters to it. Whether the four arguments are fresh
                // or shared instances is decided by how those types are declared in the container,
                // not by this class.
                return new OfferCenterViewModel((GetOfferStoresUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetOfferStoresUseCase.class), (Qualifier) null, (Function0) null), (GetOfferLabelsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetOfferLabelsUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 1 builds OrderDetailsViewModel. It takes UserInteractor first, then order
                // lookup, reorder and cart-clearing use cases, and finally the coroutine context
                // provider.
                case 1: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderDetailsModuleKt.orderDetailsModule;
                // ClearCartUseCase is resolved here and again in branches 20, 21, 22 and 26. Any
                // change to how that type is declared affects all five ViewModels.
                return new OrderDetailsViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (GetOrderUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetOrderUseCase.class), (Qualifier) null, (Function0) null), (ReorderUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ReorderUseCase.class), (Qualifier) null, (Function0) null), (ClearCartUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ClearCartUseCase.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 2 builds CustomerSupportProductSelectionViewModel from only UserInteractor
                // and CoroutineContextProvider, the two dependencies every branch resolves.
                case 2: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = CustomerSupportProductSelectionModuleKt.customerSupportProductSelectionModule;
                return new CustomerSupportProductSelectionViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 3 builds CustomerSupportRequestStatusViewModel. Its status use case comes
                // last, after UserInteractor and the context provider. This order differs from
                // most branches, where the screen-specific use cases come first.
                case 3: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = CustomerSupportRequestModuleKt.customerSupportRequestModule;
                return new CustomerSupportRequestStatusViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null), (GetCustomerSupportRequestStatusUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetCustomerSupportRequestStatusUseCase.class), (Qualifier) null, (Function0) null));
                }
                // Id 4 builds OrderHelpCallUsViewModel with the same two-argument shape as
                // branches 2, 8, 9, 11, 15 and 18.
                case 4: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpCallUsModuleKt.orderHelpCallUsModule;
                return new OrderHelpCallUsViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 5 builds OrderHelpCancellationReasonViewModel.
                // SubmitCustomerSupportRequestUseCase is resolved first, as it also is in branches
                // 6 (second position), 10 and 12, so those four screens all depend on one
                // submission type.
                case 5: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpCancellationReasonModuleKt.orderHelpCancellationReasonModule;
                return new OrderHelpCancellationReasonViewModel((SubmitCustomerSupportRequestUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubmitCustomerSupportRequestUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 6 builds OrderHelpOrderAddressesViewModel with four arguments. Saved
                // addresses come first and request submission second, both ahead of the shared
                // UserInteractor and context provider.
                case 6: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpOrderAddressesModuleKt.orderHelpOrderAddressesModule;
                return new OrderHelpOrderAddressesViewModel((GetOrderSavedAddressesUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetOrderSavedAddressesUseCase.class), (Qualifier) null, (Function0) null), (SubmitCustomerSupportRequestUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubmitCustomerSupportRequestUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 7 builds OrderHelpCustomerSupportViewModel. It is the only branch that
                // resolves SetOrderFreshChatRestoreIdUseCase.
                case 7: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpCustomerSupportModuleKt.orderHelpCustomerSupportModule;
                return new OrderHelpCustomerSupportViewModel((SetOrderFreshChatRestoreIdUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SetOrderFreshChatRestoreIdUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 8 builds OrderHelpOrderDelayedViewModel from UserInteractor and
                // CoroutineContextProvider only.
                case 8: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpOrderDelayedModuleKt.orderHelpOrderDelayedModule;
                return new OrderHelpOrderDelayedViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 9 builds OrderHelpInfoViewModel, again from only the two shared dependencies.
                case 9: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpInfoModuleKt.orderHelpInfoModule;
                return new OrderHelpInfoViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 10 builds OrderHelpManualInputViewModel. Its argument types and order match
                // branch 5 exactly: submit use case, UserInteractor, context provider. The
                // ViewModel class itself is imported at the end of the import list, apart from its
                // module class.
                case 10: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpManualInputModuleKt.orderHelpManualInputModule;
                return new OrderHelpManualInputViewModel((SubmitCustomerSupportRequestUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubmitCustomerSupportRequestUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 11 builds OrderHelpMultiInfoViewModel from the two shared dependencies.
                case 11: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpMultiInfoModuleKt.orderHelpMultiInfoModule;
                return new OrderHelpMultiInfoViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 12 builds OrderHelpRefundMethodsViewModel. It is the only branch that
                // resolves UploadFileOrderHelpUseCase, which sits between request submission and
                // the shared pair.
                case 12: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpRefundMethodsModuleKt.orderHelpRefundMethodsModule;
                return new OrderHelpRefundMethodsViewModel((SubmitCustomerSupportRequestUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SubmitCustomerSupportRequestUseCase.class), (Qualifier) null, (Function0) null), (UploadFileOrderHelpUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UploadFileOrderHelpUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 13 builds OrderHelpViewModel from two help use cases, options then content,
                // followed by the shared pair.
                case 13: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpModuleKt.orderHelpModule;
                return new OrderHelpViewModel((GetOrderHelpOptionsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetOrderHelpOptionsUseCase.class), (Qualifier) null, (Function0) null), (GetOrderHelpContentUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetOrderHelpContentUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 14 builds OrderHelpTimelineViewModel. It resolves GetDeliveryLogOrderUserCase
                // with the same three argument types in the same order as branch 17, so both
                // timelines draw on one delivery-log type.
                case 14: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpTimelineModuleKt.orderHelpTimelineModule;
                return new OrderHelpTimelineViewModel((GetDeliveryLogOrderUserCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetDeliveryLogOrderUserCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 15 builds OrderHelpUploadFileViewModel from only UserInteractor and
                // CoroutineContextProvider. It does not receive the upload use case that branch 12
                // resolves.
                case 15: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderHelpUploadFileModuleKt.orderHelpUploadFileModule;
                return new OrderHelpUploadFileViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 16 builds OrderPlacedViewModel with five arguments, in this order:
                // UserInteractor, payment status, StoreInteractor, order abandonment, and the
                // context provider.
                case 16: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderPlacedModuleKt.orderPlacedModule;
                return new OrderPlacedViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (GetOrderPaymentStatusUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetOrderPaymentStatusUseCase.class), (Qualifier) null, (Function0) null), (StoreInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(StoreInteractor.class), (Qualifier) null, (Function0) null), (AbandonOrderUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(AbandonOrderUseCase.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 17 builds OrderStatusTimelineViewModel, with the same dependency list as
                // branch 14.
                case 17: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = OrderStatusTimelineModuleKt.orderStatusTimelineModule;
                return new OrderStatusTimelineViewModel((GetDeliveryLogOrderUserCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetDeliveryLogOrderUserCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 18 builds PaymentViewModel from the two shared dependencies alone, in the
                // usual order of UserInteractor then CoroutineContextProvider.
                case 18: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = PaymentModuleKt.paymentModule;
                return new PaymentViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 19 builds PrizeViewModel. The customer prize use case comes first, then the
                // shared pair.
                case 19: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = PrizeModuleKt.prizeModule;
                return new PrizeViewModel((GetCustomerPrizeUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetCustomerPrizeUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 20 builds ProductDetailsNewViewModel with six arguments. It does not take
                // DeleteProductUseCase or DecrementProductAmountUseCase, which the product list
                // branches 21, 22 and 26 do take.
                case 20: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = ProductDetailsNewModuleKt.productDetailsNewModule;
                return new ProductDetailsNewViewModel((GetProductDetailsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetProductDetailsUseCase.class), (Qualifier) null, (Function0) null), (InsertProductUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(InsertProductUseCase.class), (Qualifier) null, (Function0) null), (ClearCartUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ClearCartUseCase.class), (Qualifier) null, (Function0) null), (StoreInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(StoreInteractor.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 21 builds ProductSearchViewModel. Its eight arguments match branch 22 in type
                // and order, so a change to one of those constructors usually needs the same
                // change in the other branch.
                case 21: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = ProductSearchModuleKt.productSearchModule;
                return new ProductSearchViewModel((StoreInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(StoreInteractor.class), (Qualifier) null, (Function0) null), (GetProductsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetProductsUseCase.class), (Qualifier) null, (Function0) null), (InsertProductUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(InsertProductUseCase.class), (Qualifier) null, (Function0) null), (DeleteProductUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(DeleteProductUseCase.class), (Qualifier) null, (Function0) null), (DecrementProductAmountUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(DecrementProductAmountUseCase.class), (Qualifier) null, (Function0) null), (ClearCartUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ClearCartUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 22 builds ProductsViewModel with the same eight dependencies as branch 21,
                // running from StoreInteractor through the product and cart use cases to the
                // shared pair.
                case 22: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = ProductsModuleKt.productsModule;
                return new ProductsViewModel((StoreInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(StoreInteractor.class), (Qualifier) null, (Function0) null), (GetProductsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetProductsUseCase.class), (Qualifier) null, (Function0) null), (InsertProductUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(InsertProductUseCase.class), (Qualifier) null, (Function0) null), (DeleteProductUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(DeleteProductUseCase.class), (Qualifier) null, (Function0) null), (DecrementProductAmountUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(DecrementProductAmountUseCase.class), (Qualifier) null, (Function0) null), (ClearCartUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ClearCartUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 23 builds PromotionViewModel. UserInteractor comes first, followed by the
                // list and validation promotion use cases, then the context provider.
                case 23: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = PromoCodeModuleKt.promoCodeModule;
                return new PromotionViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (GetPromotionsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetPromotionsUseCase.class), (Qualifier) null, (Function0) null), (ValidatePromotionUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ValidatePromotionUseCase.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 24 builds RateOrderViewModel. Its rating use case sits between UserInteractor
                // and CoroutineContextProvider.
                case 24: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = RateOrderModuleKt.rateOrderModule;
                return new RateOrderViewModel((UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (RateOrderUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(RateOrderUseCase.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 25 builds StoreDetailsViewModel, the largest branch with nine arguments:
                // StoreInteractor, the add and delete favourite use cases, four store lookup use
                // cases, and the shared pair. If any of the nine definitions is missing, this
                // screen cannot be built.
                case 25: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = StoreDetailsModuleKt.storeDetailsModule;
                return new StoreDetailsViewModel((StoreInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(StoreInteractor.class), (Qualifier) null, (Function0) null), (AddFavouriteStoreUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(AddFavouriteStoreUseCase.class), (Qualifier) null, (Function0) null), (DeleteFavouriteStoreUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(DeleteFavouriteStoreUseCase.class), (Qualifier) null, (Function0) null), (GetStoreDetailsFromRegCodeUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetStoreDetailsFromRegCodeUseCase.class), (Qualifier) null, (Function0) null), (GetNearestStoreDetailsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetNearestStoreDetailsUseCase.class), (Qualifier) null, (Function0) null), (GetStoreDetailsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetStoreDetailsUseCase.class), (Qualifier) null, (Function0) null), (GetStoreMenuUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetStoreMenuUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 26 builds SimpleMenuViewModel. It takes branch 22's list without
                // GetProductsUseCase, keeping the remaining seven in the same relative order.
                case 26: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = SimpleMenuModuleKt.simpleMenuModule;
                return new SimpleMenuViewModel((StoreInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(StoreInteractor.class), (Qualifier) null, (Function0) null), (InsertProductUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(InsertProductUseCase.class), (Qualifier) null, (Function0) null), (DeleteProductUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(DeleteProductUseCase.class), (Qualifier) null, (Function0) null), (DecrementProductAmountUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(DecrementProductAmountUseCase.class), (Qualifier) null, (Function0) null), (ClearCartUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(ClearCartUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 27 builds StoreSearchViewModel with seven arguments. It shares
                // AddFavouriteStoreUseCase and DeleteFavouriteStoreUseCase with branch 25.
                case 27: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = StoreSearchModuleKt.storeSearchModule;
                return new StoreSearchViewModel((SearchStoreUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(SearchStoreUseCase.class), (Qualifier) null, (Function0) null), (GetSavedAddressUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), (Qualifier) null, (Function0) null), (AddFavouriteStoreUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(AddFavouriteStoreUseCase.class), (Qualifier) null, (Function0) null), (DeleteFavouriteStoreUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(DeleteFavouriteStoreUseCase.class), (Qualifier) null, (Function0) null), (GetSearchHighlightsUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetSearchHighlightsUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Id 28 builds TrackingViewModel with six arguments. It is the only branch that
                // resolves TrackingInteractor, CancelOrderUseCase and GetFirebaseAuthTokenUseCase,
                // and it also uses the GetOrderUseCase from branch 1.
                case 28: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = TrackingModuleKt.trackingModule;
                return new TrackingViewModel((GetOrderUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetOrderUseCase.class), (Qualifier) null, (Function0) null), (TrackingInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(TrackingInteractor.class), (Qualifier) null, (Function0) null), (CancelOrderUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CancelOrderUseCase.class), (Qualifier) null, (Function0) null), (GetFirebaseAuthTokenUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetFirebaseAuthTokenUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
                // Catches every id outside 0 to 28, including negative values, so invoke never
                // falls through without returning. An instance created with an out-of-range id
                // quietly yields UnlimitedSubscriptionViewModel instead of failing.
                default: {
                ParametersHolder holder = (ParametersHolder) obj2;
                Module module = UnlimitedSubscriptionModuleKt.unlimitedSubscriptionModule;
                // Builds UnlimitedSubscriptionViewModel from the subscription use case and the
                // shared pair. Because this is the default branch, adding a new ViewModel needs a
                // new numbered case above it; reusing an unused number without one would silently
                // return this type.
                return new UnlimitedSubscriptionViewModel((GetMyUnlimitedSubscriptionUseCase) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(GetMyUnlimitedSubscriptionUseCase.class), (Qualifier) null, (Function0) null), (UserInteractor) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(UserInteractor.class), (Qualifier) null, (Function0) null), (CoroutineContextProvider) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), (Qualifier) null, (Function0) null));
                }
            }
        }
}
