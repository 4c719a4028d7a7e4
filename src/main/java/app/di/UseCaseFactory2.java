/*
 * Builds one domain use case per call, chosen by a stored integer, and takes every constructor
 * argument from a Koin Scope. Its two-argument shape matches the scope-and-parameters function
 * that Koin calls to build a definition. When invoked, it switches on the stored index, looks up
 * each dependency by its Kotlin class, and returns the newly constructed object. The dependencies
 * are repositories, a preferences data source, other use cases or the Android Context. The index
 * is the only state and is fixed at construction, so one instance always builds the same type. The
 * second argument is never read by any branch.
 */
package app.di;

import android.content.Context;

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource;

import get.dukan.grocerydelivery.app.domain.repository.account.AccountRepository;
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository;
import get.dukan.grocerydelivery.app.domain.repository.countries.CountriesRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository;
import get.dukan.grocerydelivery.app.domain.repository.hubConfiguration.HubConfigurationRepository;
import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository;
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository;
import get.dukan.grocerydelivery.app.domain.repository.prize.PrizeRepository;
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository;
import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository;
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository;
import get.dukan.grocerydelivery.app.domain.usecase.account.GetAccountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.DeleteAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetUserAddressesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.IsFarAwayAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.contries.GetCountriesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.hub.GetHubUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.AbandonOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.CancelOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetDeliveryLogOrderUserCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetTrackableOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.RateOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.SetOrderFreshChatRestoreIdUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.DeletePaymentCardUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetSavedPaymentCardsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.InitiatePaymentSessionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.prize.GetCustomerPrizeUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetHubContentUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.CancelUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetMyUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedCancellationReasonsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.GetUnlimitedSavedCardsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.ReactivateUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.RetrySubscriptionPaymentUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.StartUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.unlimited.UpdateUnlimitedSubscriptionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.GetOTPTimeStampUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.RequestOtpUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.SaveOTPTimeStampUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import get.dukan.grocerydelivery.app.domain.usecase.product.UpdateMaximumOrderQuantityUseCase;

// Koin definitions for the use cases; caseIndex picks which one this instance builds.
public final class UseCaseFactory2 implements Function2 {
    /**
     * Read only by the switch in invoke. Values 0 through 28 select a named branch. Any other
     * value, including 29, negative numbers and anything larger, reaches the default branch, so an
     * unexpected index is not rejected and yields a GetCustomerPrizeUseCase.
     */
    public final int caseIndex;

    /**
     * No range check happens here; the index is only interpreted when invoke runs.
     */
    public UseCaseFactory2(int index) {
        this.caseIndex = index;
    }

    /**
     * Because this implements the raw Kotlin Function2, both arguments arrive as Object and each
     * branch casts the first. Anything other than a Scope first throws ClassCastException. Each
     * call constructs a new object; nothing is kept between calls.
     */
    @Override
    public final Object invoke(Object scopeArg, Object paramsArg) {
        // Constructor arguments are written in the same order as their scope.get calls, and Java
        // evaluates arguments left to right, so lookups happen in that order. If a later lookup
        // throws, the dependencies already resolved have been fetched, but no use case is
        // returned.
        switch (this.caseIndex) {
            case 0: {
                Scope scope = (Scope) scopeArg;
                // Every lookup passes a null qualifier and null parameters, so Koin resolves the
                // unqualified definition registered for that class and gives it no injection
                // parameters. Reflection.getOrCreateKotlinClass turns the Java Class into the
                // KClass key that Scope.get expects.
                return new DeleteAddressUseCase(
                        (AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null),
                        (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null)
                );
            }
            case 1: {
                Scope scope = (Scope) scopeArg;
                // OrderRepository is the only dependency here and in cases 5, 8, 9, 10, 22 and 27.
                // Whether these receive one shared instance depends on how OrderRepository is
                // declared in the Koin module, not on this code.
                return new GetOrderUseCase(
                        (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null)
                );
            }
            case 2: {
                Scope scope = (Scope) scopeArg;
                // The lookup order is CustomerAuthRepository first, then PreferencesDataSource.
                // The data source is requested directly rather than through a repository, as in
                // cases 3 and 4.
                return new RequestOtpUseCase(
                        (CustomerAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class), null, null),
                        (PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)
                );
            }
            case 3: {
                Scope scope = (Scope) scopeArg;
                // Cases 3 and 4 take exactly the same single dependency. If their index values
                // were swapped, everything here would still compile and run, and the mismatch
                // would surface only where a caller casts the returned object.
                return new GetOTPTimeStampUseCase(
                        (PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)
                );
            }
            case 4: {
                Scope scope = (Scope) scopeArg;
                return new SaveOTPTimeStampUseCase(
                        (PreferencesDataSource) scope.get(Reflection.getOrCreateKotlinClass(PreferencesDataSource.class), null, null)
                );
            }
            case 5: {
                Scope scope = (Scope) scopeArg;
                return new RateOrderUseCase(
                        (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null)
                );
            }
            case 6: {
                Scope scope = (Scope) scopeArg;
                return new GetCountriesUseCase(
                        (CountriesRepository) scope.get(Reflection.getOrCreateKotlinClass(CountriesRepository.class), null, null)
                );
            }
            case 7: {
                Scope scope = (Scope) scopeArg;
                // A use case here depends on another use case. GetSavedAddressUseCase therefore
                // needs its own definition reachable from this scope, as it does for cases 0, 12
                // and 28.
                return new IsFarAwayAddressUseCase(
                        (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null)
                );
            }
            case 8: {
                Scope scope = (Scope) scopeArg;
                return new CancelOrderUseCase(
                        (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null)
                );
            }
            case 9: {
                Scope scope = (Scope) scopeArg;
                return new AbandonOrderUseCase(
                        (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null)
                );
            }
            case 10: {
                Scope scope = (Scope) scopeArg;
                return new SetOrderFreshChatRestoreIdUseCase(
                        (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null)
                );
            }
            case 11: {
                Scope scope = (Scope) scopeArg;
                return new GetUserAddressesUseCase(
                        (AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class), null, null)
                );
            }
            case 12: {
                Scope scope = (Scope) scopeArg;
                // Worked order for index 12: HubConfigurationRepository, PreferenceRepository,
                // GetSavedAddressUseCase, UserRepository, then Context. The last lookup needs an
                // Android Context registered in Koin. If any of the five finds no definition, Koin
                // throws before GetHubUseCase is constructed.
                return new GetHubUseCase(
                        (HubConfigurationRepository) scope.get(Reflection.getOrCreateKotlinClass(HubConfigurationRepository.class), null, null),
                        (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null),
                        (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null),
                        (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)
                );
            }
            case 13: {
                Scope scope = (Scope) scopeArg;
                // Cases 13, 23 and 24 take the same pair, PaymentRepository then
                // PreferenceRepository. A change to either type's constructor contract touches all
                // three branches.
                return new InitiatePaymentSessionUseCase(
                        (PaymentRepository) scope.get(Reflection.getOrCreateKotlinClass(PaymentRepository.class), null, null),
                        (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null)
                );
            }
            case 14: {
                Scope scope = (Scope) scopeArg;
                // UnlimitedRepository is the sole dependency for cases 14, 15, 16, 17, 19, 20, 21
                // and 25, so its Koin definition must exist before any subscription-related use
                // case can be built.
                return new StartUnlimitedSubscriptionUseCase(
                        (UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null)
                );
            }
            case 15: {
                Scope scope = (Scope) scopeArg;
                return new GetMyUnlimitedSubscriptionUseCase(
                        (UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null)
                );
            }
            case 16: {
                Scope scope = (Scope) scopeArg;
                return new GetUnlimitedCancellationReasonsUseCase(
                        (UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null)
                );
            }
            case 17: {
                Scope scope = (Scope) scopeArg;
                return new CancelUnlimitedSubscriptionUseCase(
                        (UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null)
                );
            }
            case 18: {
                Scope scope = (Scope) scopeArg;
                return new GetHubContentUseCase(
                        (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null)
                );
            }
            case 19: {
                Scope scope = (Scope) scopeArg;
                return new UpdateUnlimitedSubscriptionUseCase(
                        (UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null)
                );
            }
            case 20: {
                Scope scope = (Scope) scopeArg;
                return new GetUnlimitedSavedCardsUseCase(
                        (UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null)
                );
            }
            case 21: {
                Scope scope = (Scope) scopeArg;
                return new RetrySubscriptionPaymentUseCase(
                        (UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null)
                );
            }
            case 22: {
                Scope scope = (Scope) scopeArg;
                return new GetTrackableOrderUseCase(
                        (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null)
                );
            }
            case 23: {
                Scope scope = (Scope) scopeArg;
                return new GetSavedPaymentCardsUseCase(
                        (PaymentRepository) scope.get(Reflection.getOrCreateKotlinClass(PaymentRepository.class), null, null),
                        (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null)
                );
            }
            case 24: {
                Scope scope = (Scope) scopeArg;
                return new DeletePaymentCardUseCase(
                        (PaymentRepository) scope.get(Reflection.getOrCreateKotlinClass(PaymentRepository.class), null, null),
                        (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null)
                );
            }
            case 25: {
                Scope scope = (Scope) scopeArg;
                return new ReactivateUnlimitedSubscriptionUseCase(
                        (UnlimitedRepository) scope.get(Reflection.getOrCreateKotlinClass(UnlimitedRepository.class), null, null)
                );
            }
            case 26: {
                Scope scope = (Scope) scopeArg;
                // It shares its single dependency, StoreRepository, with case 18.
                return new UpdateMaximumOrderQuantityUseCase(
                        (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null)
                );
            }
            case 27: {
                Scope scope = (Scope) scopeArg;
                return new GetDeliveryLogOrderUserCase(
                        (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class), null, null)
                );
            }
            case 28: {
                Scope scope = (Scope) scopeArg;
                // The argument list mirrors case 12, except that AccountRepository fills the first
                // slot instead of HubConfigurationRepository. The remaining four lookups
                // (GetSavedAddressUseCase, PreferenceRepository, UserRepository, Context) run in
                // the same relative order.
                return new GetAccountUseCase(
                        (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null),
                        (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class), null, null),
                        (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class), null, null),
                        (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)
                );
            }
            // This branch covers index 29 and also every value not listed above, so it is the only
            // branch an unexpected index can reach. A new use case needs an unused number placed
            // before this branch. Moving GetCustomerPrizeUseCase into an explicit case would
            // change what out-of-range indexes produce.
            default: {
                Scope scope = (Scope) scopeArg;
                return new GetCustomerPrizeUseCase(
                        (PrizeRepository) scope.get(Reflection.getOrCreateKotlinClass(PrizeRepository.class), null, null)
                );
            }
        }
    }
}
