/*
 * Registers every data source the repositories build on, each bound to its interface as a Koin
 * singleton. Each lambda asks Koin for its constructor arguments with get(), which picks a
 * definition by the parameter's declared type. So one shared object reaches every data source that
 * needs that type. Nothing is built when the module loads; each source is created on its first
 * request and then reused for the rest of the process.
 */
package get.dukan.grocerydelivery.app.presentation.di

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.dataSource.resources.preferences.SharedPreferencesDataSource
import com.google.firebase.database.FirebaseDatabase
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account.AccountDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account.AccountDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address.AddressDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address.AddressDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback.CashbackDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback.CashbackDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries.CountriesDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries.CountriesDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth.CustomerAuthDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth.CustomerAuthDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite.FavouriteDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite.FavouriteDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order.OrderDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order.OrderDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize.PrizeDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize.PrizeDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general.GeneralDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general.GeneralDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google.GoogleDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google.GoogleDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home.HomeDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home.HomeDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub.HubDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub.HubDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations.IntegrationsDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations.IntegrationsDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection.LanguageSelectionDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection.LanguageSelectionDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp.OrderHelpDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp.OrderHelpDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment.PaymentDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment.PaymentDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion.PromoCodeDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion.PromotionDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store.StoreDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store.StoreDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited.UnlimitedDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited.UnlimitedDataSourceImpl
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet.WalletDataSource
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet.WalletDataSourceImpl
import org.koin.dsl.module

// The bodies of app.di.DefinitionFactory cases 1 to 22, registered as singletons as
// app.callbacks.ModuleConfigurator type 1 registers them.
val dataSourcesModule = module {
    // Both arguments are resolved by their declared parameter types. MyApplication requests this
    // source right after startKoin, so it is created during launch, and the network module reads
    // APP_URL through it.
    single<PreferencesDataSource> { SharedPreferencesDataSource(get(), get()) }
    // single<CountriesDataSource> binds the object only under the interface, so a
    // get<CountriesDataSourceImpl>() would find no definition and fail with a Koin error.
    single<CountriesDataSource> { CountriesDataSourceImpl(get()) }
    // If a get() here finds no definition for the parameter type, Koin throws when this source is
    // first requested, not when the module loads. A missing binding therefore only surfaces at
    // runtime.
    single<CustomerAuthDataSource> { CustomerAuthDataSourceImpl(get()) }
    single<GoogleDataSource> { GoogleDataSourceImpl(get()) }
    single<AddressDataSource> { AddressDataSourceImpl(get()) }
    single<StoreDataSource> { StoreDataSourceImpl(get()) }
    // Bound under PromotionDataSource although the class is PromoCodeDataSourceImpl; callers must
    // ask for PromotionDataSource, the only type this definition answers to.
    single<PromotionDataSource> { PromoCodeDataSourceImpl(get()) }
    single<OrderDataSource> { OrderDataSourceImpl(get()) }
    single<FavouriteDataSource> { FavouriteDataSourceImpl(get()) }
    // Takes nothing from Koin: the default Firebase app's database.
    single<TrackingDataSource> { TrackingDataSourceImpl(FirebaseDatabase.getInstance()) }
    // As a singleton, one PaymentDataSourceImpl is shared by every repository that asks for
    // PaymentDataSource, so any state it keeps is shared too.
    single<PaymentDataSource> { PaymentDataSourceImpl(get()) }
    single<WalletDataSource> { WalletDataSourceImpl(get()) }
    single<GeneralDataSource> { GeneralDataSourceImpl(get()) }
    single<OrderHelpDataSource> { OrderHelpDataSourceImpl(get()) }
    single<PrizeDataSource> { PrizeDataSourceImpl(get()) }
    single<HubDataSource> { HubDataSourceImpl(get()) }
    single<UnlimitedDataSource> { UnlimitedDataSourceImpl(get()) }
    single<AccountDataSource> { AccountDataSourceImpl(get()) }
    single<LanguageSelectionDataSource> { LanguageSelectionDataSourceImpl(get()) }
    single<CashbackDataSource> { CashbackDataSourceImpl(get()) }
    // To replace an implementation, change only the class on the right; callers keep asking for
    // the interface and need no change.
    single<HomeDataSource> { HomeDataSourceImpl(get()) }
    single<IntegrationsDataSource> { IntegrationsDataSourceImpl(get()) }
}
