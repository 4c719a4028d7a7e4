/*
 * Supplies Koin with one factory function per use case: each instance is built with a fixed index,
 * and when Koin calls invoke with the resolving Scope, the switch on that index picks which use
 * case to construct. Every branch looks up its collaborators in that Scope through scope.get with
 * no qualifier and no parameters, passes them to the use case constructor and returns the new
 * object. Several use cases take other use cases as collaborators, so those are resolved through
 * the same graph and need their own definitions registered. The parameters argument is never read,
 * and no state changes after construction.
 */
package app.di;

import android.content.Context;

import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository;
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository;
import get.dukan.grocerydelivery.app.domain.repository.general.GeneralRepository;
import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository;
import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository;
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository;
import get.dukan.grocerydelivery.app.domain.repository.promotion.PromotionRepository;
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository;
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository;
import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository;
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.address.ValidateAddressUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.favourites.AddFavouriteStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.favourites.DeleteFavouriteStoreUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.favourites.GetMyFavouriteStoresUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.CheckoutUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.GetMyOrdersUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.order.PlaceOrderUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.GetCustomerSupportRequestStatusUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.orderHelp.SubmitCustomerSupportRequestUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.payment.GetOrderPaymentStatusUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.ClearCartUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductAmountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DecrementProductItemAmountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.DeleteProductItemUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.GetProductsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.product.IncrementProductItemAmountUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionSummaryUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.promotion.GetPromotionsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.promotion.ValidatePromotionUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetNearestStoreDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsFromRegCodeUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.store.GetStoreDetailsUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.supportPages.GetSupportPagesUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.EditProfileUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.LoginUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.LogoutUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.user.SignUpUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletHistoryUseCase;
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import get.dukan.grocerydelivery.app.domain.usecase.product.UpdateMaximumOrderQuantityUseCase;

/**
 * Koin factory definitions for the use cases; the index selects which use case is built.
 */
public final class UseCaseFactory implements Function2 {
    /**
     * Fixed selector for the branch in invoke. Indexes 0 to 28 have explicit cases, and any other
     * value, negative or larger, builds GetMyOrdersUseCase through the default branch. The field
     * is final, so one instance always produces the same kind of use case.
     */
    public final int caseIndex;

    /**
     * Stores the index as given with no range check, so an out-of-range index does not fail here
     * but selects the default branch. For example, new UseCaseFactory(29) and new
     * UseCaseFactory(-1) both end up building GetMyOrdersUseCase.
     */
    public UseCaseFactory(int index) {
        caseIndex = index;
    }

    /**
     * Koin calls this with the resolving Scope first and the definition's ParametersHolder second.
     * No branch uses the second argument, so values passed at the injection site have no effect on
     * what is built. Each call creates a new use case object. Whether its repositories are shared
     * across calls depends on how those repositories are defined in the graph, not on this code.
     */
    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        // The index decides both the returned type and which dependencies are looked up, so
        // renumbering the cases changes what every definition created with a given index returns.
        // Lookups happen inside each branch, so only the dependencies of the selected case are
        // requested.
        switch (this.caseIndex) {
            case 0:
                {
                    // The definition receives the resolving Scope and the caller's
                    // ParametersHolder. Any other first argument throws ClassCastException at this
                    // cast, before anything is resolved.
                    Scope scope = (Scope) scopeObject;
                    // Passing null as qualifier and null as parameters asks Koin for the
                    // unqualified definition of the type. getOrCreateKotlinClass converts the Java
                    // class into the KClass key that Koin's get expects. If no such definition
                    // exists, Koin's get throws and no use case is built.
                    CustomerAuthRepository customerAuthRepository = (CustomerAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class),
                            null, null);
                    return new EditProfileUseCase(customerAuthRepository);
                }
            case 1:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    // Cases 1, 2, 7 and 10 each pass only the store repository, each to a
                    // different use case.
                    return new DecrementProductAmountUseCase(storeRepository);
                }
            case 2:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    return new ClearCartUseCase(storeRepository);
                }
            case 3:
                {
                    Scope scope = (Scope) scopeObject;
                    PreferenceRepository preferenceRepository = (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class),
                            null, null);
                    // GetSavedAddressUseCase is itself a use case rather than a repository, so the
                    // graph must hold a definition for it too. The three lookups run in the order
                    // written, and if one throws, the later ones are never attempted.
                    GetSavedAddressUseCase getSavedAddressUseCase = (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class),
                            null, null);
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    // Arguments are passed by position, so their order must match the constructor:
                    // preference repository, saved-address use case, then store repository.
                    return new GetStoreDetailsFromRegCodeUseCase(preferenceRepository, getSavedAddressUseCase, storeRepository);
                }
            case 4:
                {
                    Scope scope = (Scope) scopeObject;
                    GetSavedAddressUseCase getSavedAddressUseCase = (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class),
                            null, null);
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    // The lookups above fetch the address use case first and the store repository
                    // second, but the constructor takes the store repository first. Lookup order
                    // and argument order are independent, and only the argument order has to match
                    // the constructor.
                    return new GetNearestStoreDetailsUseCase(storeRepository, getSavedAddressUseCase);
                }
            case 5:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    GetSavedAddressUseCase getSavedAddressUseCase = (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class),
                            null, null);
                    // Same two collaborators as the previous branch, in the same constructor
                    // order, but here they go to a different use case type.
                    return new GetStoreDetailsUseCase(storeRepository, getSavedAddressUseCase);
                }
            case 6:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    // UpdateMaximumOrderQuantityUseCase is resolved from the graph rather than
                    // constructed here, so this branch and case 21 both receive whatever instance
                    // the graph supplies for it.
                    UpdateMaximumOrderQuantityUseCase updateMaximumOrderQuantityUseCase = (UpdateMaximumOrderQuantityUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateMaximumOrderQuantityUseCase.class),
                            null, null);
                    return new GetProductsUseCase(storeRepository, updateMaximumOrderQuantityUseCase);
                }
            case 7:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    return new DeleteProductItemUseCase(storeRepository);
                }
            case 8:
                {
                    Scope scope = (Scope) scopeObject;
                    PreferenceRepository preferenceRepository = (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class),
                            null, null);
                    CustomerAuthRepository customerAuthRepository = (CustomerAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class),
                            null, null);
                    UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class),
                            null, null);
                    // SignUpUseCase needs four collaborators, including UpdateDeviceTokenUseCase,
                    // which must also be defined in the graph. Case 12 resolves the same use case
                    // for LoginUseCase.
                    UpdateDeviceTokenUseCase updateDeviceTokenUseCase = (UpdateDeviceTokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class),
                            null, null);
                    return new SignUpUseCase(preferenceRepository, customerAuthRepository, userRepository, updateDeviceTokenUseCase);
                }
            case 9:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class),
                            null, null);
                    // This is the only branch that asks the Scope for a Context, so building
                    // IncrementProductItemAmountUseCase requires a Context definition in the Koin
                    // graph. Without one, only this index fails, while the other indexes still
                    // resolve.
                    Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                    return new IncrementProductItemAmountUseCase(storeRepository, userRepository, context);
                }
            case 10:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    // Like case 1, this branch takes only the store repository, but it builds the
                    // item-level decrement use case instead.
                    return new DecrementProductItemAmountUseCase(storeRepository);
                }
            case 11:
                {
                    Scope scope = (Scope) scopeObject;
                    OrderRepository orderRepository = (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class),
                            null, null);
                    GetSavedAddressUseCase getSavedAddressUseCase = (GetSavedAddressUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetSavedAddressUseCase.class),
                            null, null);
                    // The checkout constructor takes the order repository first and the
                    // saved-address use case second, which matches the lookup order above.
                    return new CheckoutUseCase(orderRepository, getSavedAddressUseCase);
                }
            case 12:
                {
                    Scope scope = (Scope) scopeObject;
                    CustomerAuthRepository customerAuthRepository = (CustomerAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class),
                            null, null);
                    UpdateDeviceTokenUseCase updateDeviceTokenUseCase = (UpdateDeviceTokenUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateDeviceTokenUseCase.class),
                            null, null);
                    UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class),
                            null, null);
                    // The lookup order here is auth repository, device-token use case, then user
                    // repository, and the constructor takes them in that same order. The same
                    // three types appear in case 8, where the order differs.
                    return new LoginUseCase(customerAuthRepository, updateDeviceTokenUseCase, userRepository);
                }
            case 13:
                {
                    Scope scope = (Scope) scopeObject;
                    OrderRepository orderRepository = (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class),
                            null, null);
                    // This branch and the default branch both hand over only the order repository,
                    // while case 11 also passes the saved-address use case.
                    return new PlaceOrderUseCase(orderRepository);
                }
            case 14:
                {
                    Scope scope = (Scope) scopeObject;
                    WalletRepository walletRepository = (WalletRepository) scope.get(Reflection.getOrCreateKotlinClass(WalletRepository.class),
                            null, null);
                    PreferenceRepository preferenceRepository = (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class),
                            null, null);
                    // Cases 14 and 15 resolve the same pair, wallet repository then preference
                    // repository, and pass them in that order to two different wallet use cases.
                    return new GetWalletUseCase(walletRepository, preferenceRepository);
                }
            case 15:
                {
                    Scope scope = (Scope) scopeObject;
                    WalletRepository walletRepository = (WalletRepository) scope.get(Reflection.getOrCreateKotlinClass(WalletRepository.class),
                            null, null);
                    PreferenceRepository preferenceRepository = (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class),
                            null, null);
                    return new GetWalletHistoryUseCase(walletRepository, preferenceRepository);
                }
            case 16:
                {
                    Scope scope = (Scope) scopeObject;
                    PromotionRepository promotionRepository = (PromotionRepository) scope.get(Reflection.getOrCreateKotlinClass(PromotionRepository.class),
                            null, null);
                    return new GetPromotionsUseCase(promotionRepository);
                }
            case 17:
                {
                    Scope scope = (Scope) scopeObject;
                    PromotionRepository promotionRepository = (PromotionRepository) scope.get(Reflection.getOrCreateKotlinClass(PromotionRepository.class),
                            null, null);
                    return new ValidatePromotionUseCase(promotionRepository);
                }
            case 18:
                {
                    Scope scope = (Scope) scopeObject;
                    PromotionRepository promotionRepository = (PromotionRepository) scope.get(Reflection.getOrCreateKotlinClass(PromotionRepository.class),
                            null, null);
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    // Unlike the other two promotion branches, which take only the promotion
                    // repository, the summary also needs the store repository.
                    return new GetPromotionSummaryUseCase(promotionRepository, storeRepository);
                }
            case 19:
                {
                    Scope scope = (Scope) scopeObject;
                    AddressRepository addressRepository = (AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class),
                            null, null);
                    // Address validation needs only the address repository. The same repository
                    // type is also passed to LogoutUseCase in case 24.
                    return new ValidateAddressUseCase(addressRepository);
                }
            case 20:
                {
                    Scope scope = (Scope) scopeObject;
                    PaymentRepository paymentRepository = (PaymentRepository) scope.get(Reflection.getOrCreateKotlinClass(PaymentRepository.class),
                            null, null);
                    // ClearCartUseCase is looked up through the graph rather than built directly,
                    // so this branch depends on a ClearCartUseCase definition being registered,
                    // such as one created with index 2 of this class.
                    ClearCartUseCase clearCartUseCase = (ClearCartUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClearCartUseCase.class),
                            null, null);
                    return new GetOrderPaymentStatusUseCase(paymentRepository, clearCartUseCase);
                }
            case 21:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    UpdateMaximumOrderQuantityUseCase updateMaximumOrderQuantityUseCase = (UpdateMaximumOrderQuantityUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateMaximumOrderQuantityUseCase.class),
                            null, null);
                    // Same two collaborators as case 6, in the same order, so the product-details
                    // and product-list use cases depend on the same repository and
                    // maximum-quantity lookups.
                    return new GetProductDetailsUseCase(storeRepository, updateMaximumOrderQuantityUseCase);
                }
            case 22:
                {
                    Scope scope = (Scope) scopeObject;
                    GeneralRepository generalRepository = (GeneralRepository) scope.get(Reflection.getOrCreateKotlinClass(GeneralRepository.class),
                            null, null);
                    PreferenceRepository preferenceRepository = (PreferenceRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferenceRepository.class),
                            null, null);
                    // The general repository comes first in the constructor and the preference
                    // repository second.
                    return new GetSupportPagesUseCase(generalRepository, preferenceRepository);
                }
            case 23:
                {
                    Scope scope = (Scope) scopeObject;
                    OrderHelpRepository orderHelpRepository = (OrderHelpRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderHelpRepository.class),
                            null, null);
                    // Cases 23 and 25 each take only the order-help repository, each building a
                    // different use case from it.
                    return new SubmitCustomerSupportRequestUseCase(orderHelpRepository);
                }
            case 24:
                {
                    Scope scope = (Scope) scopeObject;
                    StoreRepository storeRepository = (StoreRepository) scope.get(Reflection.getOrCreateKotlinClass(StoreRepository.class),
                            null, null);
                    CustomerAuthRepository customerAuthRepository = (CustomerAuthRepository) scope.get(Reflection.getOrCreateKotlinClass(CustomerAuthRepository.class),
                            null, null);
                    AddressRepository addressRepository = (AddressRepository) scope.get(Reflection.getOrCreateKotlinClass(AddressRepository.class),
                            null, null);
                    UserRepository userRepository = (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class),
                            null, null);
                    // This branch resolves more repositories than any other: store, auth, address
                    // and user repositories, looked up and passed in that order. If any one of the
                    // four lacks a definition, logout cannot be built.
                    return new LogoutUseCase(storeRepository, customerAuthRepository, addressRepository, userRepository);
                }
            case 25:
                {
                    Scope scope = (Scope) scopeObject;
                    OrderHelpRepository orderHelpRepository = (OrderHelpRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderHelpRepository.class),
                            null, null);
                    return new GetCustomerSupportRequestStatusUseCase(orderHelpRepository);
                }
            case 26:
                {
                    Scope scope = (Scope) scopeObject;
                    FavouriteRepository favouriteRepository = (FavouriteRepository) scope.get(Reflection.getOrCreateKotlinClass(FavouriteRepository.class),
                            null, null);
                    // Cases 26, 27 and 28 each take only the favourite repository, each building a
                    // different favourites use case.
                    return new GetMyFavouriteStoresUseCase(favouriteRepository);
                }
            case 27:
                {
                    Scope scope = (Scope) scopeObject;
                    FavouriteRepository favouriteRepository = (FavouriteRepository) scope.get(Reflection.getOrCreateKotlinClass(FavouriteRepository.class),
                            null, null);
                    return new AddFavouriteStoreUseCase(favouriteRepository);
                }
            case 28:
                {
                    Scope scope = (Scope) scopeObject;
                    FavouriteRepository favouriteRepository = (FavouriteRepository) scope.get(Reflection.getOrCreateKotlinClass(FavouriteRepository.class),
                            null, null);
                    return new DeleteFavouriteStoreUseCase(favouriteRepository);
                }
            // This branch is reached for any index outside 0 to 28, not only for one reserved
            // value. With an index of 29, for example, no explicit case matches and a
            // GetMyOrdersUseCase is returned, so a mistyped index yields a working object of the
            // wrong kind rather than an error.
            default:
                {
                    Scope scope = (Scope) scopeObject;
                    OrderRepository orderRepository = (OrderRepository) scope.get(Reflection.getOrCreateKotlinClass(OrderRepository.class),
                            null, null);
                    return new GetMyOrdersUseCase(orderRepository);
                }
        }
    }
}
