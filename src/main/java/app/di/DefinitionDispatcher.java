/*
 * Builds one object per call, chosen by an integer fixed at construction: each instance keeps its
 * index, and when Koin calls invoke with a scope, the switch picks one constructor and fetches
 * every constructor argument from that scope by its Kotlin class. Indices 0 to 27 produce domain
 * use cases, 28 a countdown view model, and any other value the main view model. The index is the
 * only state, so one instance can be invoked repeatedly, and each call returns a newly constructed
 * object. Lookups pass no qualifier and no parameters, so each dependency needs a default,
 * unqualified binding in the scope.
 */
package app.di;

import android.content.Context;

import com.dallevik.core.util.CoroutineContextProvider;

import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor;
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository;
import get.dukan.grocerydelivery.app.domain.repository.cashback.CashbackRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository;
import get.dukan.grocerydelivery.app.domain.repository.google.GoogleRepository;
import get.dukan.grocerydelivery.app.domain.repository.home.HomeRepository;
import get.dukan.grocerydelivery.app.domain.repository.integrations.IntegrationsRepository;
import get.dukan.grocerydelivery.app.domain.repository.languageSelection.LanguageSelectionRepository;
import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository;
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository;
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository;
import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository;
import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository;
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository;
import get.dukan.grocerydelivery.app.domain.usecase.address.AddAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.EditAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetAddressConfigurationsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressLabelUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.HasUserDefinedSavedAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.SaveAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.cashback.GetCashbackRedeemableUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.firebase.GetFirebaseAuthTokenUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.google.ReverseGeocodingUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.home.GetHomeUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.integration.GetExternalAppConfigurationUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.languageSelection.LanguageSelectionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferLabelsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.offers.GetOfferStoresUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.ReorderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.UploadFileOrderHelpUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpContentUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderHelpOptionsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetOrderSavedAddressesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.services.GetAllServicesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.services.SaveAllServicesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetSearchHighlightsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreMenuUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.SearchStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RedeemCodeUnlimitedUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.UpdateAnalyticsTrackingIdsUseCaseIfApplicable;
import get.dukan.grocerydelivery.app.presentation.view.auth.countdown.CountDownViewModel;
import get.dukan.grocerydelivery.app.presentation.view.main.MainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import get.dukan.grocerydelivery.app.domain.usecase.product.UpdateMaximumOrderQuantityUseCase;

/*
 * Koin definition factory: builds the use case or view model selected by the index,
 * resolving its dependencies from the given scope.
 */
public final class DefinitionDispatcher implements Function2 {
    /**
     * Picks the switch branch in invoke. It is final and set once, so a given instance always
     * builds the same kind of object. Values outside 0 to 28 are not rejected and reach the
     * default branch.
     */
    public final int definitionIndex;

    /**
     * Accepts any int without checking it. For example, index 9 yields a
     * GetCashbackRedeemableUseCase on each invoke, while 29 or -1 both yield a MainViewModel.
     */
    public DefinitionDispatcher(int index) {
        this.definitionIndex = index;
    }

    /**
     * Called with the resolving scope as the first argument. Each scope.get call turns a Java
     * class into a KClass through Reflection and passes null for both qualifier and parameters,
     * asking for the default binding of that type. If the scope has no such binding, Koin throws
     * and nothing is returned. Java evaluates constructor arguments left to right, so dependencies
     * are fetched in parameter order, and a failing later lookup happens after earlier ones were
     * already resolved.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parameters) {
        // This cast is unchecked, so anything other than a Koin Scope fails with
        // ClassCastException before the switch runs.
        Scope scope = (Scope) scopeObject;

        // Every case returns directly, so branches never fall through into one another and exactly
        // one object is built per call.
        switch (definitionIndex) {
            case 0:
                // Needs SaveAddressUseCase, the type case 12 builds from AddressRepository and
                // PreferenceRepository, so the scope must provide that use case as well as the
                // Google and address repositories.
                return new ReverseGeocodingUseCase((GoogleRepository) scope.get(Reflection.getOrCreateKotlinClass(GoogleRepository.class), null, null), (AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null), (SaveAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(SaveAddressUseCase.class), null, null));

            case 1:
                return new SearchStoreUseCase((StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null));

            case 2:
                return new LanguageSelectionUseCase((LanguageSelectionRepository) scope.get(Reflection.getOrCreateKotlinClass(LanguageSelectionRepository.class), null, null));
                
            case 3:
                // CustomerAuthRepository is also looked up by cases 13 and 22, so all three
                // branches share whatever binding the scope holds for it.
                return new UpdateDeviceTokenUseCase((UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (CustomerAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class), null, null));

            case 4:
                return new GetOrderHelpOptionsUseCase((OrderHelpRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderHelpRepository.class), null, null));

            case 5:
                // Receives GetSavedAddressUseCase, the type case 24 constructs from
                // AddressRepository, rather than an address repository of its own.
                return new GetOfferStoresUseCase((StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null), (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null));

            case 6:
                return new GetOfferLabelsUseCase((PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null));

            case 7:
                return new GetOrderHelpContentUseCase((OrderHelpRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderHelpRepository.class), null, null));

            case 8:
                return new GetOrderSavedAddressesUseCase((OrderHelpRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderHelpRepository.class), null, null));

            case 9:
                return new GetCashbackRedeemableUseCase((CashbackRepository) scope.get(Reflection.getOrCreateKotlinClass(CashbackRepository.class), null, null));

            case 10:
                // The saved address use case is resolved but not passed to the constructor.
                scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null);
                // The constructor takes no arguments, but the lookup above still runs first, so a
                // missing GetSavedAddressUseCase binding makes this branch throw even though the
                // result never receives that object.
                return new HasUserDefinedSavedAddressUseCase();

            case 11:
                return new ReorderUseCase((StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null), (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null), (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null));

            case 12:
                // Cases 0, 14 and 25 look this type up, so the reverse-geocoding, add-address and
                // edit-address use cases all depend on it being resolvable.
                return new SaveAddressUseCase((AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null), (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null));

            case 13:
                return new GetFirebaseAuthTokenUseCase((CustomerAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class), null, null), (TrackingRepository) scope.get(Reflection.getOrCreateKotlinClass(TrackingRepository.class), null, null));

            case 14:
                return new AddAddressUseCase((AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null), (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null), (SaveAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(SaveAddressUseCase.class), null, null));

            case 15:
                // The widest branch has six lookups, including SaveAllServicesUseCase (built in
                // case 16) and an Android Context. It fails unless the scope can supply a Context
                // along with the home, user and preference repositories.
                return new GetHomeUseCase((HomeRepository) scope.get(Reflection.getOrCreateKotlinClass(HomeRepository.class), null, null), (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null), (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null), (SaveAllServicesUseCase) scope.get(Reflection.getOrCreateKotlinClass(SaveAllServicesUseCase.class), null, null), (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));

            case 16:
                // Cases 16 and 17 each wrap only PreferenceRepository, and case 15 looks up the
                // type built here.
                return new SaveAllServicesUseCase((PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null));

            case 17:
                return new GetAllServicesUseCase((PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null));

            case 18:
                // No branch of this switch constructs UpdateMaximumOrderQuantityUseCase; it is
                // only looked up, so the scope has to provide it from elsewhere.
                return new GetStoreMenuUseCase((StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null), (UpdateMaximumOrderQuantityUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateMaximumOrderQuantityUseCase.class), null, null));

            case 19:
                return new GetExternalAppConfigurationUseCase((IntegrationsRepository) scope.get(Reflection.getOrCreateKotlinClass(IntegrationsRepository.class), null, null), (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null));

            case 20:
                return new GetSearchHighlightsUseCase((StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null));

            case 21:
                // Like case 15, this needs a Context from the scope in addition to its repository.
                return new UploadFileOrderHelpUseCase((OrderHelpRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderHelpRepository.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));

            case 22:
                return new UpdateAnalyticsTrackingIdsUseCaseIfApplicable((CustomerAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class), null, null), (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null));

            case 23:
                return new RedeemCodeUnlimitedUseCase((UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null));

            case 24:
                // Built from AddressRepository alone. Cases 5, 10, 11, 15, 19 and 26 and the
                // default branch all look this type up.
                return new GetSavedAddressUseCase((AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null));

            case 25:
                // Takes the same three dependencies, in the same order, as AddAddressUseCase in
                // case 14.
                return new EditAddressUseCase((AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null), (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null), (SaveAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(SaveAddressUseCase.class), null, null));

            case 26:
                return new GetSavedAddressLabelUseCase((GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null));

            case 27:
                return new GetAddressConfigurationsUseCase((AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null), (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null));

            case 28:
                // Apart from the default, this is the only branch returning a view model. It
                // shares UserInteractor and CoroutineContextProvider with the default branch.
                return new CountDownViewModel((UserInteractor) scope.get(Reflection.getOrCreateKotlinClass(UserInteractor.class), null, null), (CoroutineContextProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));

            // Reached for 29 and any other value without a case of its own, including negatives.
            // An unexpected index therefore still returns a MainViewModel rather than throwing,
            // after resolving four dependencies.
            default:
                return new MainViewModel((UserInteractor) scope.get(Reflection.getOrCreateKotlinClass(UserInteractor.class), null, null), (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null), (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null), (CoroutineContextProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, null));
        }
    }
}
