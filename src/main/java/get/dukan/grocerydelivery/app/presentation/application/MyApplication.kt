/*
 * Boots the app process in onCreate, in a fixed order. The shared app instance and the analytics
 * handle are set first, then Koin starts with the core and screen modules. Next the server address
 * is seeded through Koin's preferences source, and InternalLogger gets its context and work
 * manager last. The seeding step needs Koin already running, because it fetches
 * PreferencesDataSource from the global Koin context. The analytics handle lives in the companion
 * object, so Kotlin and Java code can reach it without a context, but only after onCreate has run.
 */
package get.dukan.grocerydelivery.app.presentation.application

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.AppInstance
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import get.dukan.grocerydelivery.app.presentation.di.DEFAULT_APP_URL
import get.dukan.grocerydelivery.app.presentation.di.appInstanceModule
import get.dukan.grocerydelivery.app.presentation.di.dataSourcesModule
import get.dukan.grocerydelivery.app.presentation.di.databaseModule
import get.dukan.grocerydelivery.app.presentation.di.interactorModule
import get.dukan.grocerydelivery.app.presentation.di.mappersModule
import get.dukan.grocerydelivery.app.presentation.di.networkModule
import get.dukan.grocerydelivery.app.presentation.di.repositoryModule
import get.dukan.grocerydelivery.app.presentation.di.useCaseModule
import get.dukan.grocerydelivery.app.presentation.util.cpc.InternalLogger
import get.dukan.grocerydelivery.app.presentation.view.intro.splash.splashModule
import get.dukan.grocerydelivery.app.presentation.view.intro.onboarding.onBoardingModule
import get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen.phoneNumberModule
import get.dukan.grocerydelivery.app.presentation.view.auth.countdown.countDownModule
import get.dukan.grocerydelivery.app.presentation.view.auth.otp.module as otpModule
import get.dukan.grocerydelivery.app.presentation.view.auth.signUp.signUpModule
import get.dukan.grocerydelivery.app.presentation.view.countryCodeSelection.module as countriesModule
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.locationRequestModule
import get.dukan.grocerydelivery.app.presentation.view.myAddresses.module as myAddressesModule
import get.dukan.grocerydelivery.app.presentation.view.manageAddresses.module as manageAddressesModule
import get.dukan.grocerydelivery.app.presentation.view.address.addEditAddressModule
import get.dukan.grocerydelivery.app.presentation.view.main.koinModule as mainModule
import get.dukan.grocerydelivery.app.presentation.view.services.allServicesModule
import get.dukan.grocerydelivery.app.presentation.view.home.homeModule
import get.dukan.grocerydelivery.app.presentation.view.hub.hubModule
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.storeSearchModule
import get.dukan.grocerydelivery.app.presentation.view.favourites.favouritesModule
import get.dukan.grocerydelivery.app.presentation.view.managePaymentCards.managePaymentCardsModule
import get.dukan.grocerydelivery.app.presentation.view.prize.prizeModule
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.offerCenterModule
import get.dukan.grocerydelivery.app.presentation.view.wallet.walletModule
import get.dukan.grocerydelivery.app.presentation.view.tracking.trackingModule
import get.dukan.grocerydelivery.app.presentation.view.myOrders.module as myOrdersModule
import get.dukan.grocerydelivery.app.presentation.view.orderDetails.orderDetailsModule
import get.dukan.grocerydelivery.app.presentation.view.rateOrder.rateOrderModule
import get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline.orderStatusTimelineModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase.orderHelpModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.orderHelpCallUsModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest.customerSupportRequestModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen.orderHelpManualInputModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods.orderHelpRefundMethodsModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo.orderHelpMultiInfoModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo.orderHelpInfoModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport.orderHelpCustomerSupportModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline.orderHelpTimelineModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.customerSupportProductSelectionModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder.orderHelpOrderDelayedModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason.orderHelpCancellationReasonModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.orderHelpOrderAddressesModule
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.uploadFileScreen.orderHelpUploadFileModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import get.dukan.grocerydelivery.app.presentation.view.payment.paymentModule
import get.dukan.grocerydelivery.app.presentation.view.promoCode.promoCodeModule
import get.dukan.grocerydelivery.app.presentation.view.orderPlaced.orderPlacedModule
import get.dukan.grocerydelivery.app.presentation.view.cashback.cashbackModule
import get.dukan.grocerydelivery.app.presentation.view.account.accountModule
import get.dukan.grocerydelivery.app.presentation.view.editProfile.editProfileModule
import get.dukan.grocerydelivery.app.presentation.view.aboutUs.module as aboutUsModule
import get.dukan.grocerydelivery.app.presentation.view.intro.languageSelection.dialogModule as languageDialogModule
import get.dukan.grocerydelivery.app.presentation.view.integrations.integrationsWebModule
import get.dukan.grocerydelivery.app.presentation.view.integrations.aiAssistant.aiAssistantModule
import get.dukan.grocerydelivery.app.presentation.view.integrations.justClean.justCleanModule
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.storeDetailsModule
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.simpleMenuModule
import get.dukan.grocerydelivery.app.presentation.view.products.productsModule
import get.dukan.grocerydelivery.app.presentation.view.productSearch.productSearchModule
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.module as productDetailsNewModule
import get.dukan.grocerydelivery.app.presentation.view.cart.cartModule
import get.dukan.grocerydelivery.app.presentation.view.checkout.checkoutModule
import get.dukan.grocerydelivery.app.presentation.view.unlimited.module as unlimitedSubscriptionModule
import get.dukan.grocerydelivery.app.presentation.view.unlimited.plans.unlimitedPlansModule
import get.dukan.grocerydelivery.app.presentation.view.unlimited.payment.unlimitedPaymentModule
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscription.unlimitedCancelSubscriptionModule
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason.unlimitedCancelSubscriptionReasonModule
import get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelledSubscription.module as unlimitedCancelledSubscriptionModule
import get.dukan.grocerydelivery.app.presentation.view.unlimited.changeSubscription.unlimitedSubscriptionModule as unlimitedChangeSubscriptionModule
import get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription.unlimitedManageSubscriptionModule

/**
 * The app's start: keeps the analytics instance, starts Koin with the core modules and the modules
 * of the screens, gives the click-report logger its context and work manager, and stores the
 * server's address under APP_URL when none is stored yet.
 */
class MyApplication : Application(), Configuration.Provider {

    /**
     * WorkManager reads this when it initializes on demand from an Application that implements
     * Configuration.Provider. The getter builds a new default Configuration on each read, with no
     * custom worker factory or executor.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Set before Koin starts, so any definition created later that reads AppInstance finds
        // this application already stored.
        AppInstance.instance.set(AppInstance(this))
        // Fills the companion's analytics field; until this line runs, reading firebaseAnalytics
        // throws a NullPointerException through its !! operator.
        analytics = FirebaseAnalytics.getInstance(this)

        // startKoin installs one global Koin context for the process, and a second call while it
        // runs throws. Application.onCreate runs once per process, so it is called only once.
        startKoin {
            // Registers this Application as the Context returned inside definitions by
            // get<Context>() and androidContext(), such as the ones the network module asks for.
            androidContext(this@MyApplication)
            // Definitions are only declared here, and a single is built on its first request, so
            // this order does not decide when objects are created. A new screen's module must be
            // added to this list, or nothing declared in it can be resolved.
            modules(
                networkModule,
                dataSourcesModule,
                repositoryModule,
                useCaseModule,
                interactorModule,
                databaseModule,
                appInstanceModule,
                mappersModule,
                splashModule,
                onBoardingModule,
                phoneNumberModule,
                otpModule,
                signUpModule,
                countDownModule,
                countriesModule,
                locationRequestModule,
                myAddressesModule,
                manageAddressesModule,
                addEditAddressModule,
                mainModule,
                allServicesModule,
                homeModule,
                hubModule,
                storeSearchModule,
                promoCodeModule,
                paymentModule,
                managePaymentCardsModule,
                walletModule,
                favouritesModule,
                prizeModule,
                trackingModule,
                myOrdersModule,
                orderDetailsModule,
                rateOrderModule,
                orderStatusTimelineModule,
                orderHelpModule,
                orderHelpCallUsModule,
                customerSupportRequestModule,
                orderHelpManualInputModule,
                orderHelpRefundMethodsModule,
                orderHelpMultiInfoModule,
                orderHelpInfoModule,
                orderHelpCustomerSupportModule,
                orderHelpTimelineModule,
                customerSupportProductSelectionModule,
                orderHelpOrderDelayedModule,
                orderHelpCancellationReasonModule,
                orderHelpOrderAddressesModule,
                orderHelpUploadFileModule,
                offerCenterModule,
                accountModule,
                editProfileModule,
                aboutUsModule,
                languageDialogModule,
                integrationsWebModule,
                aiAssistantModule,
                justCleanModule,
                orderPlacedModule,
                cashbackModule,
                cartModule,
                checkoutModule,
                unlimitedSubscriptionModule,
                unlimitedPlansModule,
                unlimitedPaymentModule,
                unlimitedCancelSubscriptionModule,
                unlimitedCancelSubscriptionReasonModule,
                unlimitedCancelledSubscriptionModule,
                unlimitedChangeSubscriptionModule,
                unlimitedManageSubscriptionModule,
                storeDetailsModule,
                simpleMenuModule,
                productsModule,
                productSearchModule,
                productDetailsNewModule
            )
        }

        // Requests PreferencesDataSource from the global context, creating its singleton if
        // nothing has yet. This must come after startKoin, because GlobalContext.get() throws
        // while no Koin context is started.
        val preferences = GlobalContext.get().get<PreferencesDataSource>()
        // Seeds APP_URL only when it is absent, so a stored address survives restarts. On a first
        // launch the key is null and DEFAULT_APP_URL is written; a later launch with another
        // stored address keeps that one. The network module builds Retrofit's base URL from this
        // key.
        if (preferences.getString("APP_URL") == null) {
            preferences.setString("APP_URL", DEFAULT_APP_URL)
        }

        // InternalLogger keeps the Application itself as its context, so the stored context lives
        // as long as the process.
        InternalLogger.context = this
        // WorkManager.getInstance(this) may initialize WorkManager on demand, using
        // workManagerConfiguration above. The cast needs the returned object to be a
        // WorkManagerImpl, or onCreate fails with a ClassCastException.
        InternalLogger.workManager = WorkManager.getInstance(this) as WorkManagerImpl

    }

    /**
     * Static access to the analytics handle for Kotlin and Java callers; every accessor here is
     * backed by the one analytics field that onCreate sets.
     */
    companion object {
        @JvmField
        var analytics: FirebaseAnalytics? = null

        /**
         * A non-null view of analytics; it throws a NullPointerException when read before onCreate
         * has set the field.
         */
        val firebaseAnalytics: FirebaseAnalytics
            @JvmName("firebaseAnalytics") get() = analytics!!

        @JvmStatic
        fun getFirebaseAnalytics(): FirebaseAnalytics = firebaseAnalytics
    }
}
