/*
 * Registers the repositories that use cases depend on, each as a Koin singleton bound to its
 * domain interface. Each repository's constructor arguments come from get(), resolved by type from
 * definitions in the other core modules. Because these are singletons, use cases that share a
 * repository share one instance. GetWalletUseCase and GetWalletHistoryUseCase, for example, both
 * receive the same WalletRepository and the same PreferenceRepository.
 */
package get.dukan.grocerydelivery.app.presentation.di

import get.dukan.grocerydelivery.app.data.repository.account.AccountRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.address.AddressRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.cashback.CashbackRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.countries.CountriesRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.customer.auth.CustomerAuthRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.customer.favourite.FavouriteRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.customer.order.OrderRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.customer.prize.PrizeRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.general.GeneralRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.google.GoogleRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.home.HomeRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.hubConfiguration.HubConfigurationRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.integrations.IntegrationsRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.languageSelection.LanguageSelectionRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.orderHelp.OrderHelpRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.payment.PaymentRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.preference.PreferenceRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.promotion.PromotionRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.store.StoreRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.tracking.TrackingRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.unlimited.UnlimitedRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.user.UserRepositoryImpl
import get.dukan.grocerydelivery.app.data.repository.wallet.WalletRepositoryImpl
import get.dukan.grocerydelivery.app.domain.repository.account.AccountRepository
import get.dukan.grocerydelivery.app.domain.repository.address.AddressRepository
import get.dukan.grocerydelivery.app.domain.repository.cashback.CashbackRepository
import get.dukan.grocerydelivery.app.domain.repository.countries.CountriesRepository
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository
import get.dukan.grocerydelivery.app.domain.repository.customer.order.OrderRepository
import get.dukan.grocerydelivery.app.domain.repository.general.GeneralRepository
import get.dukan.grocerydelivery.app.domain.repository.google.GoogleRepository
import get.dukan.grocerydelivery.app.domain.repository.home.HomeRepository
import get.dukan.grocerydelivery.app.domain.repository.hubConfiguration.HubConfigurationRepository
import get.dukan.grocerydelivery.app.domain.repository.integrations.IntegrationsRepository
import get.dukan.grocerydelivery.app.domain.repository.languageSelection.LanguageSelectionRepository
import get.dukan.grocerydelivery.app.domain.repository.orderHelp.OrderHelpRepository
import get.dukan.grocerydelivery.app.domain.repository.payment.PaymentRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.prize.PrizeRepository
import get.dukan.grocerydelivery.app.domain.repository.promotion.PromotionRepository
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.repository.tracking.TrackingRepository
import get.dukan.grocerydelivery.app.domain.repository.unlimited.UnlimitedRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository
import org.koin.dsl.module

// The bodies of app.di.KoinDefinitionFactory cases 5 to 27, registered as singletons as
// app.callbacks.ModuleConfigurator type 4 registers them.
val repositoryModule = module {
    // The only repository that takes the cart database, with the REST source and preferences.
    single<StoreRepository> { StoreRepositoryImpl(get(), get(), get()) }
    // Reads only preferences.
    single<UserRepository> { UserRepositoryImpl(get()) }
    // Supplies the getCountryCode used by GetHubUseCase and GetWalletUseCase, and by
    // GetWalletHistoryUseCase when no country is passed; all three see the same instance.
    single<PreferenceRepository> { PreferenceRepositoryImpl(get()) }
    // Two arguments, each found by its declared type; if both parameters had the same type, they
    // would receive the same singleton.
    single<AddressRepository> { AddressRepositoryImpl(get(), get()) }
    single<OrderRepository> { OrderRepositoryImpl(get()) }
    // Like the address repository, it takes two Koin-resolved arguments. Reordering them in the
    // constructor needs no change here, since get() infers each one from its parameter's type.
    single<CustomerAuthRepository> { CustomerAuthRepositoryImpl(get(), get()) }
    single<OrderHelpRepository> { OrderHelpRepositoryImpl(get()) }
    single<PaymentRepository> { PaymentRepositoryImpl(get()) }
    // Shared by both wallet use cases, so getWallet and getWalletHistory go through one
    // WalletRepositoryImpl.
    single<WalletRepository> { WalletRepositoryImpl(get()) }
    single<GoogleRepository> { GoogleRepositoryImpl(get()) }
    single<PromotionRepository> { PromotionRepositoryImpl(get()) }
    single<CountriesRepository> { CountriesRepositoryImpl(get()) }
    single<TrackingRepository> { TrackingRepositoryImpl(get()) }
    single<FavouriteRepository> { FavouriteRepositoryImpl(get()) }
    single<GeneralRepository> { GeneralRepositoryImpl(get()) }
    single<PrizeRepository> { PrizeRepositoryImpl(get()) }
    // Bound under HubConfigurationRepository, the type GetHubUseCase asks for. Its getHub receives
    // the vertical, the hub type, the country code, the address's lat and lng as text, and the
    // address id.
    single<HubConfigurationRepository> { HubConfigurationRepositoryImpl(get()) }
    single<UnlimitedRepository> { UnlimitedRepositoryImpl(get()) }
    single<AccountRepository> { AccountRepositoryImpl(get()) }
    single<LanguageSelectionRepository> { LanguageSelectionRepositoryImpl(get()) }
    single<CashbackRepository> { CashbackRepositoryImpl(get()) }
    // Any state a repository keeps lasts as long as the Koin context, which is the whole process,
    // unless the repository's own code clears it.
    single<HomeRepository> { HomeRepositoryImpl(get()) }
    // These lines may be reordered freely: Koin keys each definition by its bound type, and
    // nothing is created until it is first requested.
    single<IntegrationsRepository> { IntegrationsRepositoryImpl(get()) }
}
