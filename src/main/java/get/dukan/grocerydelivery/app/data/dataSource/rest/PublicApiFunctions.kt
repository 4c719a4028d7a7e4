/*
 * Gathers the REST resource interfaces into a single interface type, PublicApiFunctions. It
 * declares nothing of its own and only extends the twenty-five resource interfaces listed below.
 * Code that holds one reference of this type can call the functions of every resource interface
 * through it.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest

import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account.AccountApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.address.AddressApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback.CashbackApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries.CountriesApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cpc.CpcApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.auth.CustomerAuthApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favorite.FavoriteApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.homeConfiguration.HomeConfigurationApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite.FavouriteApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.groupOrder.GroupOrderApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.order.OrderApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize.PrizeApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general.GeneralApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google.GoogleApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home.HomeApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub.HubApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations.IntegrationsApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.languageSelection.LanguageSelectionApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.orderHelp.OrderHelpApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.payment.PaymentApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion.PromotionApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.store.StoreApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.tracking.TrackingApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited.UnlimitedApi
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet.WalletApi

/**
 * An implementation of this type must supply every abstract function from all the parents. Kotlin
 * lets a function with the same signature be inherited from two parents only if the return types
 * are compatible. If more than one parent gives that function a body, this interface has to
 * override it. Check for such overlaps before adding another parent. The order of the parents does
 * not change which functions are available.
 */
interface PublicApiFunctions : CountriesApi,
    GoogleApi,
    AddressApi,
    CustomerAuthApi,
    StoreApi,
    PromotionApi,
    OrderApi,
    FavouriteApi,
    TrackingApi,
    PaymentApi,
    WalletApi,
    GeneralApi,
    OrderHelpApi,
    PrizeApi,
    HubApi,
    UnlimitedApi,
    AccountApi,
    LanguageSelectionApi, 
    CashbackApi,
    HomeApi,
    CpcApi,
    IntegrationsApi,
    GroupOrderApi,
    FavoriteApi,
    HomeConfigurationApi
