/*
 * Supplies callbacks for Kotlin code that expects a one-argument function; the int chosen at
 * construction decides what invoke does with its argument. Value 0 adjusts a Firebase Remote
 * Config settings builder. Values 1 to 5 fill a Koin module with root-scope definitions for data
 * sources, interactors, networking objects, repositories and use cases. Values 6 to 26 render an
 * Android Bundle as a braced string, 27 and 28 take an ItemLineInfo, and every other value unwraps
 * a Context by one level. The only state is that final int, so the caller must pass the argument
 * type its case casts to and must cast the Object result back to what that case returns.
 */
package app.callbacks;

import app.analytics.BundleEntryFormatter;
import app.di.DefinitionDispatcher;
import app.di.DefinitionFactory;
import app.di.KoinDefinitionFactory;
import app.di.UseCaseFactory;
import app.di.UseCaseFactory2;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource;
import com.dallevik.core.data.rest.interceptors.AuthInterceptor;
import com.dallevik.core.data.rest.interceptors.PublicInterceptor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account.AccountDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address.AddressDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback.CashbackDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries.CountriesDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth.CustomerAuthDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite.FavouriteDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order.OrderDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize.PrizeDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general.GeneralDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google.GoogleDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home.HomeDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub.HubDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations.IntegrationsDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection.LanguageSelectionDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp.OrderHelpDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment.PaymentDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion.PromotionDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store.StoreDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited.UnlimitedDataSource;
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet.WalletDataSource;
import get.dukan.grocerydelivery.app.domain.interactor.google.GoogleInteractor;
import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor;
import get.dukan.grocerydelivery.app.domain.interactor.tracking.TrackingInteractor;
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor;
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo;
import get.dukan.grocerydelivery.app.domain.repository.account.AccountRepository;
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository;
import get.dukan.grocerydelivery.app.domain.repository.cashback.CashbackRepository;
import get.dukan.grocerydelivery.app.domain.repository.countries.CountriesRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository;
import get.dukan.grocerydelivery.app.domain.repository.general.GeneralRepository;
import get.dukan.grocerydelivery.app.domain.repository.google.GoogleRepository;
import get.dukan.grocerydelivery.app.domain.repository.home.HomeRepository;
import get.dukan.grocerydelivery.app.domain.repository.hubConfiguration.HubConfigurationRepository;
import get.dukan.grocerydelivery.app.domain.repository.integrations.IntegrationsRepository;
import get.dukan.grocerydelivery.app.domain.repository.languageSelection.LanguageSelectionRepository;
import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository;
import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository;
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository;
import get.dukan.grocerydelivery.app.domain.repository.prize.PrizeRepository;
import get.dukan.grocerydelivery.app.domain.repository.promotion.PromotionRepository;
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository;
import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository;
import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository;
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository;
import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository;
import get.dukan.grocerydelivery.app.domain.usecase.account.GetAccountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.AddAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.DeleteAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.EditAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetAddressConfigurationsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressLabelUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetUserAddressesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.HasUserDefinedSavedAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.IsFarAwayAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.ValidateAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.cashback.GetCashbackRedeemableUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.contries.GetCountriesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.favourites.GetMyFavouriteStoresUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.firebase.GetFirebaseAuthTokenUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.home.GetHomeUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.hub.GetHubUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.integration.GetExternalAppConfigurationUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.languageSelection.LanguageSelectionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferLabelsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferStoresUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.AbandonOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.CancelOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.CheckoutUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetDeliveryLogOrderUserCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetMyOrdersUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetTrackableOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.PlaceOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.RateOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.SetOrderFreshChatRestoreIdUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.UploadFileOrderHelpUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetCustomerSupportRequestStatusUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpContentUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpOptionsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderSavedAddressesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.SubmitCustomerSupportRequestUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.DeletePaymentCardUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetOrderPaymentStatusUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetSavedPaymentCardsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.InitiatePaymentSessionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.prize.GetCustomerPrizeUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductAmountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductItemAmountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductItemUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.IncrementProductItemAmountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.InsertProductUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionSummaryUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.promotion.ValidatePromotionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.services.GetAllServicesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.services.SaveAllServicesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetHubContentUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetNearestStoreDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetSearchHighlightsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsFromRegCodeUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreMenuUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.SearchStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.supportPages.GetSupportPagesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.CancelUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetMyUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedCancellationReasonsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedSavedCardsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.ReactivateUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RedeemCodeUnlimitedUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RetrySubscriptionPaymentUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.StartUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.UpdateUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.EditProfileUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.GetOTPTimeStampUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.LoginUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.LogoutUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.RequestOtpUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.SaveOTPTimeStampUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.SignUpUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.UpdateAnalyticsTrackingIdsUseCaseIfApplicable;
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletHistoryUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletUseCase;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import get.dukan.grocerydelivery.app.domain.usecase.product.UpdateMaximumOrderQuantityUseCase;

// Single callback class whose behaviour is chosen by type: remote config settings,
// Koin module declarations, bundle formatting and context unwrapping.
public final class ModuleConfigurator implements Function1 {
   /**
    * Selects the branch taken by invoke and is fixed for the life of the instance. An instance
    * built with 3 therefore registers the networking definitions on every call, and one built with
    * 40 unwraps a Context on every call. Values 0 to 28 have their own cases, and every other
    * value, negatives included, reaches the default branch.
    */
   public final int type;

   /**
    * Stores the selector without checking it. An out-of-range value is not rejected here; it
    * routes to the Context-unwrapping default, which throws a ClassCastException when the argument
    * is neither a Context nor null.
    */
   public ModuleConfigurator(int type) {
      this.type = type;
   }

   // Declares every use case of the use case module as a factory.
   private final Object registerUseCases(Object o) {
      // The argument must be a Koin Module, and the cast throws ClassCastException for anything
      // else. A null argument passes the cast but throws a NullPointerException at the first
      // indexPrimaryType call. Every definition below goes into this one module, so invoking the
      // method twice on the same module adds each use case class again under the key it already
      // has.
      org.koin.core.module.Module module = (org.koin.core.module.Module)o;
      // Four provider classes feed this method: UseCaseFactory, UseCaseFactory2,
      // DefinitionDispatcher and KoinDefinitionFactory. Each is built with an int index and given
      // to BeanDefinition as the definition, the function Koin calls to create an instance. In
      // this method UseCaseFactory receives each index from 0 to 29 once, UseCaseFactory2 does the
      // same, and DefinitionDispatcher receives each index from 0 to 27 once. The object an index
      // produces is decided inside those classes, and nothing here checks that an index matches
      // the class literal it is paired with.
      UseCaseFactory factory = new UseCaseFactory(8);
      // All registrations in this method share one Kind value. Kind.Factory marks a definition as
      // producing a new instance for each resolution, which matches the FactoryInstanceFactory
      // wrapper each entry gets. A use case requested twice therefore comes back as two distinct
      // objects.
      Kind kind = Kind.Factory;
      // The last BeanDefinition argument lists the secondary types under which the definition can
      // also be found. It is empty for every entry, so each use case resolves only by its own
      // class and not by any supertype or interface it implements. The variable is reassigned
      // before each registration, and every one of those calls returns an empty list.
      List list = CollectionsKt.emptyList();
      // The arguments, in order, are these. The root scope qualifier places the definition in
      // Koin's root scope, where it resolves without opening a scope. The KClass, which
      // Reflection.getOrCreateKotlinClass builds from the Java class, becomes the primary type. A
      // null qualifier means no name tells two definitions of one class apart. The provider, the
      // kind and the secondary types follow.
      BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SignUpUseCase.class), null, factory, kind, list);
      // indexPrimaryType stores the instance factory in the module under a key made from the
      // primary type, the qualifier and the scope qualifier. Every entry here has a null qualifier
      // and the root scope, so the key depends on the class alone, and two entries for one class
      // would land on one key. FactoryInstanceFactory calls the provider on every request instead
      // of caching the first result.
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      // Reassigning factory does not change the definition just registered. That BeanDefinition
      // keeps its own reference to the UseCaseFactory built with 8, and the new object built with
      // 0 goes only into the next definition. The same holds for every later reassignment of
      // factory, factory2, dispatcher and factory1.
      factory = new UseCaseFactory(0);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EditProfileUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(12);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(24);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LogoutUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      // UseCaseFactory2 is a different class from UseCaseFactory, so it needs its own variable.
      // The four provider classes are interleaved with no numeric order between them, so the
      // position of an entry does not tell which index comes next. Registration order does not
      // affect resolution, because each entry is found by its own key.
      UseCaseFactory2 factory2 = new UseCaseFactory2(6);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetCountriesUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(18);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetHubContentUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      // DefinitionDispatcher starts with index 0 for the reverse geocoding use case. Its next uses
      // jump to 12, 24 and 26, and a later ascending block fills in most of the remaining values.
      DefinitionDispatcher dispatcher = new DefinitionDispatcher(0);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReverseGeocodingUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(12);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SaveAddressUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(24);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(26);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetSavedAddressLabelUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      // UseCaseFactory comes back here with 19, between two runs of the dispatcher. Its other
      // indices from 1 upward are registered in one ascending block further down, which skips 8,
      // 12, 19 and 24 because those were used above; 0 went to the edit-profile use case at the
      // top.
      factory = new UseCaseFactory(19);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ValidateAddressUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      // UseCaseFactory2 continues with 0, 11 and 22 for two address use cases and the
      // trackable-order use case. Together with 6 and 18 above, these are the values that its
      // later ascending block from 1 to 29 leaves out.
      factory2 = new UseCaseFactory2(0);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeleteAddressUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(11);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetUserAddressesUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(22);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetTrackableOrderUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      // The dispatcher gets indices 3, 14, 25 and 27 in this group. Its ascending block near the
      // end runs from 1 to 23 and leaves out 3, 12 and 14, because those appear in the earlier
      // groups; 24 to 27 are also taken before that block.
      dispatcher = new DefinitionDispatcher(3);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(14);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AddAddressUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(25);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EditAddressUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(27);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetAddressConfigurationsUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      // KoinDefinitionFactory is also used by the networking and repository cases of invoke, which
      // take its indices 0 to 27. The two product use cases here take 28 and 29, so across the
      // whole class each KoinDefinitionFactory index from 0 to 29 backs exactly one definition.
      KoinDefinitionFactory factory1 = new KoinDefinitionFactory(28);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InsertProductUseCase.class), null, factory1, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory1 = new KoinDefinitionFactory(29);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeleteProductUseCase.class), null, factory1, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(1);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DecrementProductAmountUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(2);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ClearCartUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(3);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetStoreDetailsFromRegCodeUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(4);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetNearestStoreDetailsUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(5);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetStoreDetailsUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(6);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetProductsUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(7);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeleteProductItemUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(9);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IncrementProductItemAmountUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(10);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DecrementProductItemAmountUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(11);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CheckoutUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(13);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaceOrderUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(14);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetWalletUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(15);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetWalletHistoryUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(16);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetPromotionsUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(17);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ValidatePromotionUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(18);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetPromotionSummaryUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(20);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetOrderPaymentStatusUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(21);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetProductDetailsUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(22);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetSupportPagesUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(23);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubmitCustomerSupportRequestUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(25);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetCustomerSupportRequestStatusUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(26);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetMyFavouriteStoresUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(27);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AddFavouriteStoreUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(28);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeleteFavouriteStoreUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory = new UseCaseFactory(29);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetMyOrdersUseCase.class), null, factory, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(1);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetOrderUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(2);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RequestOtpUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(3);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetOTPTimeStampUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(4);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SaveOTPTimeStampUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(5);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RateOrderUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(7);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IsFarAwayAddressUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(8);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CancelOrderUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(9);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AbandonOrderUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(10);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SetOrderFreshChatRestoreIdUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(12);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetHubUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(13);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InitiatePaymentSessionUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(14);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StartUnlimitedSubscriptionUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(15);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetMyUnlimitedSubscriptionUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(16);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetUnlimitedCancellationReasonsUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(17);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CancelUnlimitedSubscriptionUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(19);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateUnlimitedSubscriptionUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(20);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetUnlimitedSavedCardsUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(21);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RetrySubscriptionPaymentUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(23);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetSavedPaymentCardsUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(24);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeletePaymentCardUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(25);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReactivateUnlimitedSubscriptionUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(26);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateMaximumOrderQuantityUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(27);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetDeliveryLogOrderUserCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(28);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetAccountUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      factory2 = new UseCaseFactory2(29);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetCustomerPrizeUseCase.class), null, factory2, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(1);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchStoreUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(2);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageSelectionUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(4);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetOrderHelpOptionsUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(5);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetOfferStoresUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(6);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetOfferLabelsUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(7);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetOrderHelpContentUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(8);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetOrderSavedAddressesUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(9);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetCashbackRedeemableUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(10);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HasUserDefinedSavedAddressUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(11);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReorderUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(13);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetFirebaseAuthTokenUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(15);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetHomeUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(16);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SaveAllServicesUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(17);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetAllServicesUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(18);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetStoreMenuUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(19);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetExternalAppConfigurationUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(20);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetSearchHighlightsUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(21);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UploadFileOrderHelpUseCase.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(22);
      list = CollectionsKt.emptyList();
      definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateAnalyticsTrackingIdsUseCaseIfApplicable.class), null, dispatcher, kind, list);
      module.indexPrimaryType(new FactoryInstanceFactory(definition));
      dispatcher = new DefinitionDispatcher(23);
      list = CollectionsKt.emptyList();
      // This last use case is added in one statement, wrapped in a FactoryInstanceFactory like the
      // ones above. It keeps Kind.Factory and DefinitionDispatcher index 23, which completes the
      // run of 0 to 27.
      module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RedeemCodeUnlimitedUseCase.class), null, dispatcher, kind, list)));
      // Gives the caller Kotlin's Unit, the result a Module-configuring function returns. invoke
      // passes this value straight back from case 5.
      return Unit.INSTANCE;
   }

   /**
    * Implements the Function1 contract. The parameter and result are untyped Objects, so the
    * switch on type decides both how the argument is cast and what is returned. Cases 0 to 5
    * return Unit, cases 6 to 26 return a String, cases 27 and 28 return Unit, and any other value
    * returns a Context or null.
    */
   @Override
   public final Object invoke(Object o) {
      // Every case returns directly, so no case falls through into the next one. The braces give
      // each case its own block, which is why locals such as module, factory and bundle can be
      // declared again in several cases.
      switch(this.type) {
      // Case 0 receives the builder from which the Remote Config settings are assembled and
      // changes it in place. Nothing is built here: the settings object is produced by whoever
      // owns the builder after this call returns, and a null argument fails with a
      // NullPointerException on the setter.
      case 0: {
         FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder)o;
         // The minimum fetch interval is given in seconds, and 21600 seconds is 360 minutes, or 6
         // hours. After a successful fetch, Remote Config serves its cached values for fetches
         // made within that window instead of contacting the backend. A value changed on the
         // server just after a device fetched can therefore take up to 6 hours to reach that
         // device.
         builder.setMinimumFetchIntervalInSeconds(21600L);
         return Unit.INSTANCE;
      }
      // Case 1 registers the data sources as singletons in the root scope. They are keyed by their
      // own classes with no secondary types, so a consumer has to ask for the exact data source
      // class to receive one.
      case 1: {
         // Cases 1 to 4 follow the pattern of registerUseCases: cast the argument to a Module,
         // then for each class build a provider, a BeanDefinition and an instance factory, and
         // index it. They differ from the use case method in their kind and wrapper, which make
         // every entry here a singleton.
         org.koin.core.module.Module module = (org.koin.core.module.Module)o;
         // DefinitionFactory supplies the providers for cases 1 to 3. This case gives it each
         // index from 1 to 22 once. It starts with 11 for the preferences data source and ends
         // with the low indices 1, 2, 4 and 5, which come after 22.
         DefinitionFactory factory = new DefinitionFactory(11);
         // Kind.Singleton tells Koin the definition yields one shared instance. It pairs with the
         // SingleInstanceFactory wrapper below, which creates the object on the first request and
         // returns that same object on every later request.
         Kind kind = Kind.Singleton;
         List list = CollectionsKt.emptyList();
         BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, factory, kind, list);
         // As a singleton, the preferences data source built on first request is the instance
         // every dependant receives. Any state held inside that object is shared by all of them
         // for as long as the Koin container lives.
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(3);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountriesDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(6);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CustomerAuthDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(7);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GoogleDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(8);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AddressDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(9);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StoreDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(10);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(12);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(13);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FavouriteDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(14);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TrackingDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(15);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(16);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WalletDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(17);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GeneralDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(18);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderHelpDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(19);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrizeDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(20);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HubDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(21);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UnlimitedDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(22);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         // After index 22 the sequence goes back to 1, 2, 4 and 5, the gaps left by the earlier
         // entries; 3 went to the countries data source near the top. Position in the list does
         // not change the outcome, because each registration has its own key.
         factory = new DefinitionFactory(1);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageSelectionDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(2);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CashbackDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(4);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(5);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IntegrationsDataSource.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         return Unit.INSTANCE;
      }
      // Case 2 registers four interactors as singletons. It uses DefinitionFactory indices 24 to
      // 27 in ascending order, one per class.
      case 2: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)o;
         // Koin resolves dependencies only when an instance is first requested. Any definitions an
         // interactor's provider looks up must therefore be loaded, from whichever module holds
         // them, before that first request; they do not need to exist when this registration runs.
         DefinitionFactory factory = new DefinitionFactory(24);
         Kind kind = Kind.Singleton;
         List list = CollectionsKt.emptyList();
         BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserInteractor.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(25);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TrackingInteractor.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(26);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GoogleInteractor.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(27);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StoreInteractor.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         return Unit.INSTANCE;
      }
      // Case 3 registers the HTTP pieces. HttpLoggingInterceptor, AuthInterceptor,
      // PublicInterceptor, Gson, GsonConverterFactory and PublicApiFunctions are registered as
      // singletons, and an OkHttpClient.Builder definition is added as a factory at the end.
      case 3: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)o;
         // DefinitionFactory indices 28 and 29 back the first two entries. The case then switches
         // to KoinDefinitionFactory for the rest, starting from index 0.
         DefinitionFactory factory = new DefinitionFactory(28);
         Kind kind = Kind.Singleton;
         List list = CollectionsKt.emptyList();
         // One HttpLoggingInterceptor is shared by every consumer that resolves it. Its logging
         // level is whatever the provider sets, because nothing in this case configures it.
         BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory = new DefinitionFactory(29);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, factory, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         KoinDefinitionFactory factory1 = new KoinDefinitionFactory(0);
         list = CollectionsKt.emptyList();
         // PublicInterceptor is the first entry backed by KoinDefinitionFactory and takes index 0.
         // The remaining entries of this case follow with 1 to 4 in ascending order.
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PublicInterceptor.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(1);
         list = CollectionsKt.emptyList();
         // Gson is a singleton, so every dependant that resolves Gson from this container receives
         // the same object. Any settings its provider applies therefore hold for all of them.
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Gson.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(2);
         list = CollectionsKt.emptyList();
         // GsonConverterFactory is the Retrofit converter factory that turns bodies into objects
         // and back through Gson. As a singleton, one converter factory instance is shared by
         // every consumer that resolves it.
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(3);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PublicApiFunctions.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         // KoinDefinitionFactory index 4 backs the OkHttpClient.Builder entry. A separate local,
         // factoryKind, holds Kind.Factory, and kind stays Kind.Singleton. The entries above
         // already hold their own Kind values inside their BeanDefinitions either way.
         factory1 = new KoinDefinitionFactory(4);
         Kind factoryKind = Kind.Factory;
         // Because the builder is a factory definition, each resolution receives a new
         // OkHttpClient.Builder. Interceptors or timeouts set on one builder do not appear on a
         // builder that another component resolves.
         list = CollectionsKt.emptyList();
         // The builder definition is added in a FactoryInstanceFactory, not the
         // inline SingleInstanceFactory wrapping used for the singletons above. It keeps
         // factoryKind, which is Kind.Factory.
         module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, factory1, factoryKind, list)));
         return Unit.INSTANCE;
      }
      // Case 4 registers the repositories as singletons backed by KoinDefinitionFactory. It uses
      // each index from 5 to 27 once, in a shuffled order that starts at 15. Case 3 takes 0 to 4
      // and the use case method takes 28 and 29, so no two definitions in this class share an
      // index of this provider.
      case 4: {
         org.koin.core.module.Module module = (org.koin.core.module.Module)o;
         KoinDefinitionFactory factory1 = new KoinDefinitionFactory(15);
         Kind kind = Kind.Singleton;
         List list = CollectionsKt.emptyList();
         // The store repository is registered first. As in the other cases, order only decides
         // when an entry enters the module's map, not which instance a lookup returns.
         BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StoreRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(7);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(11);
         list = CollectionsKt.emptyList();
         // PreferenceRepository here and PreferencesDataSource in case 1 are separate
         // registrations with separate keys, and each is a singleton of its own class.
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(12);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AddressRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(13);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(14);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(16);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OrderHelpRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(17);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(18);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WalletRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(19);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GoogleRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(20);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(21);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountriesRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(22);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(23);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FavouriteRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(24);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GeneralRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(25);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PrizeRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(26);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HubConfigurationRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(27);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         // The closing group returns to the low indices 5, 6, 8, 9 and 10, which the run from 11
         // to 27 skipped; 7 went to the user repository near the top.
         factory1 = new KoinDefinitionFactory(5);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(6);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageSelectionRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(8);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CashbackRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(9);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         factory1 = new KoinDefinitionFactory(10);
         list = CollectionsKt.emptyList();
         definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IntegrationsRepository.class), null, factory1, kind, list);
         module.indexPrimaryType(new SingleInstanceFactory(definition));
         return Unit.INSTANCE;
      }
      // Case 5 passes its argument unchanged to registerUseCases, so it also expects a Module and
      // returns Unit. The ninety use case registrations sit in that method rather than inline in
      // invoke.
      case 5:
         return registerUseCases(o);
      // Cases 6 to 26 render a bundle's keys between braces, each with its own entry formatter.
      case 6: {
         // The argument must be an android.os.Bundle. A null argument passes the cast and then
         // throws a NullPointerException on keySet.
         Bundle bundle = (Bundle)o;
         // joinToString receives, in order, the keys as an Iterable, the separator, an empty
         // prefix, an empty postfix, a limit of -1 meaning no limit, the truncation text, and the
         // transform. With no limit the truncation text is never appended. Each key is passed to
         // the formatter, which was built with the same bundle. For keys a and b the result is the
         // open brace, the text for a, a comma and space, the text for b, and the close brace. An
         // empty bundle gives {}.
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(5, bundle)) + "}";
      }
      case 7: {
         Bundle bundle = (Bundle)o;
         // Case 7 has the same shape as case 6; only the formatter index differs. Case values and
         // formatter indices do not line up: case 7 uses 2, case 8 uses 4, case 9 uses 3 and case
         // 10 uses 0, so the pairing has to be read case by case.
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(2, bundle)) + "}";
      }
      case 8: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(4, bundle)) + "}";
      }
      case 9: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(3, bundle)) + "}";
      }
      case 10: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(0, bundle)) + "}";
      }
      case 11: {
         Bundle bundle = (Bundle)o;
         // Case 11 passes 11, and case 16 later passes 16. These are the only two bundle cases
         // where the case value and the formatter index are the same.
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(11, bundle)) + "}";
      }
      case 12: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(10, bundle)) + "}";
      }
      case 13: {
         Bundle bundle = (Bundle)o;
         // Across cases 6 to 26 the formatter receives each index from 0 to 20 exactly once. No
         // two bundle cases build an identical formatter.
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(18, bundle)) + "}";
      }
      case 14: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(8, bundle)) + "}";
      }
      case 15: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(19, bundle)) + "}";
      }
      case 16: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(16, bundle)) + "}";
      }
      case 17: {
         Bundle bundle = (Bundle)o;
         // Each call builds a new formatter around the bundle it was given, so a formatter from
         // one call is never reused for another bundle.
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(1, bundle)) + "}";
      }
      case 18: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(17, bundle)) + "}";
      }
      case 19: {
         Bundle bundle = (Bundle)o;
         // Case 19 passes 20, the largest formatter index in the run; the smallest, 0, belongs to
         // case 10.
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(20, bundle)) + "}";
      }
      case 20: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(15, bundle)) + "}";
      }
      case 21: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(9, bundle)) + "}";
      }
      case 22: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(12, bundle)) + "}";
      }
      case 23: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(6, bundle)) + "}";
      }
      case 24: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(7, bundle)) + "}";
      }
      case 25: {
         Bundle bundle = (Bundle)o;
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(14, bundle)) + "}";
      }
      case 26: {
         Bundle bundle = (Bundle)o;
         // Case 26 ends the bundle run with index 13. Like every case from 6 to 26, it hands back
         // a String as the Object result, not Unit.
         return "{" + CollectionsKt.joinToString((Iterable)bundle.keySet(), ", ", "", "", -1, "...", new BundleEntryFormatter(13, bundle)) + "}";
      }
      case 27: {
         ItemLineInfo info = (ItemLineInfo)o;
         return Unit.INSTANCE;
      }
      case 28: {
         ItemLineInfo info = (ItemLineInfo)o;
         return Unit.INSTANCE;
      }
      // Every type outside 0 to 28 reaches this branch, negative values included.
      default: {
         // A null argument passes this cast. Because instanceof is false for null, the method then
         // returns null instead of throwing.
         Context context = (Context)o;
         // Only one layer is removed: a ContextWrapper gives back its base context, and any other
         // Context gives null. Activities, services and the Application are ContextWrappers, so
         // passing an Activity returns its base context. A caller can repeat the call to walk a
         // chain of wrappers until null comes back. A wrapper built around null also returns null
         // from getBaseContext, so a null result alone does not show that the input was not a
         // wrapper.
         return context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null;
      }
      }
   }
}
