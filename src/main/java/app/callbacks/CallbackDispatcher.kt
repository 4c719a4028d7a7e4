/*
 * Implements a dozen framework and library callback interfaces in one class, so a single object
 * built from a target and a numeric id can be handed to any API that expects one of them. Each
 * interface method casts mappedLeaf to the type that method needs and forwards to it. The id
 * chosen at construction must match both the interface the object is registered under and the
 * target's real type, or the cast throws ClassCastException. Methods that serve several targets
 * (onRefresh, construct, execute, handle and then on a Task) branch on dispatchId, and their else
 * branch takes every id not listed. No state is kept beyond the two constructor fields.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.huawei.hms.network.embedded.i7
import com.huawei.hms.network.embedded.v7
import com.huawei.location.lite.common.log.LogConsole
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.IDownloadSupport
import com.huawei.location.vdr.file.yn
import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.function.Callback
import com.pushwoosh.function.Result
import com.pushwoosh.k0.j
import com.pushwoosh.repository.RegistrationPrefs

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.util.RemoteConfigHelper
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.CashbackOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.RegularOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.UnlimitedOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest.OrderHelpCustomerSupportRequestStatusFragment

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream
import org.apache.commons.compress.utils.ByteUtils

/**
 * Shared callback implementation; [dispatchId] selects which behaviour applies
 * to the target object held in [mappedLeaf].
 */
class CallbackDispatcher(
    @JvmField val mappedLeaf: Any,
    @JvmField val dispatchId: Int
) : OnCompleteListener<Any?>, InputConnectionCompat.OnCommitContentListener,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?>, IDownloadSupport,
    Callback<Any?, PushwooshException>, OnSuccessListener<Any?>, TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener, EventListener.Factory, ByteUtils.ByteSupplier, v7.b {

    /** Download only when the server version is newer than the stored one. */
    override fun a(params: DownLoadFileBean): Boolean {
        // Returning true asks for the download; when yn.a() is false the stored value is never
        // read and the answer is always true.
        val fileManager = mappedLeaf as yn
        val version = params.fileAccessInfo.version
        if (yn.a()) {
            val storedVersion = fileManager.b
            LogConsole.d("VdrFileManager", "versionNumFromServer is: " + version + ", versionNumSp is: " + storedVersion)
            // A compare result of zero counts as up to date, so a server version equal to the
            // stored one returns false, just as an older one does.
            if (version.compareTo(storedVersion) <= 0) {
                return false
            }
        }
        return true
    }

    /** Stops the refresh indicator and reloads the first page of the list. */
    override fun onRefresh() {
        // Each branch turns the indicator off before starting the load. The paged branches also
        // reset the page counter to 1 and empty the stored list before calling the loader, so the
        // load starts from the first page with no earlier items held.
        when (dispatchId) {

            22 -> (mappedLeaf as CashbackOffersFragment).let { fragment ->
                val bindingRef = fragment.binding
                bindingRef.swipeRefreshLayout.isRefreshing = false
                val viewModelRef = fragment.viewModel
                viewModelRef.cashbackPage = 1
                viewModelRef.cashbackStores.clear()
                viewModelRef.loadCashbackOfferStores()
            }

            23 -> (mappedLeaf as RegularOffersFragment).let { fragment ->
                val bindingRef = fragment.binding
                bindingRef.swipeRefreshLayout.isRefreshing = false
                val viewModelRef = fragment.viewModel
                viewModelRef.regularPage = 1
                viewModelRef.regularStores.clear()
                // Regular offers reload with the view model's current categoryId, so a refresh
                // keeps the selected category.
                val categoryIdentifier = viewModelRef.categoryId
                viewModelRef.loadRegularOfferStores(categoryIdentifier)
            }

            24 -> (mappedLeaf as UnlimitedOffersFragment).let { fragment ->
                val bindingRef = fragment.binding
                bindingRef.swipeRefreshLayout.isRefreshing = false
                val viewModelRef = fragment.viewModel
                viewModelRef.unlimitedPage = 1
                viewModelRef.unlimitedStores.clear()
                viewModelRef.loadUnlimitedOfferStores()
            }

            else -> (mappedLeaf as OrderHelpCustomerSupportRequestStatusFragment).let { fragment ->
                val bindingRef = fragment.binding
                // Any id other than 22, 23 or 24 lands here; there is no page counter or list to
                // reset, so only the request status is reloaded from the fragment's args.
                bindingRef.swipeRefreshLayout.isRefreshing = false
                val viewModelRef = fragment.viewModel
                val argumentsRef = fragment.args
                viewModelRef.loadRequestStatus(argumentsRef)
            }
        }
    }

    /** Moves the bottom sheet to its next state when the drag handle is activated. */
    override fun c(host: View?): Boolean {
        // When the handle's flag c is false, nothing changes and false reports the accessibility
        // command as not performed.
        val dragHandleView = mappedLeaf as BottomSheetDragHandleView
        if (!dragHandleView.c) {
            return false
        }
        val behaviorRef = dragHandleView.a
        val isHiddenMaxCapacity = behaviorRef.b
        // Worked example: when L is 4 and b is true, c receives 3; with b false it receives 6.
        // When L is 3, c receives 4 or 6 under the same flag. Any other L value picks 3 if the
        // handle's d is true and 4 otherwise.
        val state = when (behaviorRef.L) {
            4 -> if (isHiddenMaxCapacity) 3 else 6
            3 -> if (isHiddenMaxCapacity) 4 else 6
            else -> if (dragHandleView.d) 3 else 4
        }
        behaviorRef.c(state)
        return true
    }

    /**
     * For the v7.b factory, the held v7 and the incoming client are passed to v7.a, whose result
     * is returned.
     */
    override fun create(client: i7): v7 = v7.a(mappedLeaf as v7, client)

    /**
     * Serves as the instance factory for a type. Id 16 calls a no-argument Constructor, while
     * every other id allocates an instance of the held Class through UnsafeAllocator, which yields
     * an object without running any constructor.
     */
    override fun construct(): Any? = when (dispatchId) {

        16 -> (mappedLeaf as Constructor<*>).let {
            try {
                it.newInstance()
            } catch (exception: InstantiationException) {
                throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(it) + "' with no args", exception)
            } catch (exception: InvocationTargetException) {
                // The InvocationTargetException itself is dropped and its cause is attached, so
                // the exception thrown inside the constructor shows directly under the
                // RuntimeException.
                throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(it) + "' with no args", exception.cause)
            } catch (exception: IllegalAccessException) {
                throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", exception)
            }
        }

        else -> (mappedLeaf as Class<*>).let {
            try {
                UnsafeAllocator.a.a(it)
            } catch (exception: Exception) {
                // Any failure from the allocator, checked or not, is wrapped with a message naming
                // the class and the ways to supply a creator.
                throw RuntimeException("Unable to create instance of " + it + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception)
            }
        }
    }

    @Throws(IOException::class)
    override fun getAsByte(): Int = (mappedLeaf as AbstractLZ77CompressorInputStream).s()

    /**
     * Runs as a critical section under a SynchronizationGuard and returns the section's result. Id
     * 2 and the else branch produce null, while ids 3 and 4 return whatever t() and L() return.
     */
    override fun execute(): Any? = when (dispatchId) {

        2 -> (mappedLeaf as Uploader).let { toNumber ->
            val eventStore = toNumber.i
            eventStore.s()
            null
        }

        3 -> (mappedLeaf as ClientHealthMetricsStore).t()

        4 -> (mappedLeaf as EventStore).L()

        else -> (mappedLeaf as WorkInitializer).let { formatterInstance ->
            val context = formatterInstance.b

            @Suppress("UNCHECKED_CAST")
            for (i in context.Q() as Iterable<TransportContext>) {
                val synchronizationGuard = formatterInstance.c
                synchronizationGuard.a(i, 1)
            }
            null
        }
    }

    /** Inflates the custom view for each offer center tab. */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val instance = mappedLeaf as OfferCenterDialogFragment

        // Inflating with a null root means the layout root's own layout parameters are not applied
        // to the returned view.
        val viewVal: View = LayoutInflater
            .from(instance.requireContext())
            .inflate(R.layout.tab_offer_center, null)

        val tabIconImageView = viewVal.findViewById<ImageView>(R.id.tab_icon_image_view)
        val tabTitleTextView = viewVal.findViewById<TextView>(R.id.tab_title_text_view)

        // Positions 0, 1 and 2 fill in text, icon and ids. Any other position still gets the bare
        // inflated view below, with no title or icon set.
        when (position) {

            0 -> {
                val offers = instance.getString(R.string.offers)
                tabTitleTextView.text = offers

                // The tab index is stored in tab.f and, when tab.e is non-null, as its id, so the
                // same number is recorded in both places; positions 1 and 2 follow the same
                // pattern.
                val offersTabIndex = instance.offersTabIndex
                tab.f = offersTabIndex

                val v = tab.e
                v?.id = offersTabIndex

                val requireContext = instance.requireContext()
                val colorPrimary = R.color.colorPrimary

                // Only the first tab gets the primary color and the semi-bold font here; tabs 1
                // and 2 keep whatever the layout defines.
                tabTitleTextView.setTextColor(
                    ContextCompat.getColor(requireContext, colorPrimary))

                tabTitleTextView.typeface =
                    ResourcesCompat.b(
                        instance.requireContext(),
                        R.font.font_semi_bold)

                tabIconImageView.setImageResource(R.drawable.ic_offer_center_regular)
            }

            1 -> {
                val cashback = instance.getString(R.string.cashback)
                tabTitleTextView.text = cashback

                val cashbackTabIndex = instance.cashbackTabIndex
                tab.f = cashbackTabIndex
                val v = tab.e

                v?.id = cashbackTabIndex
                tabIconImageView.setImageResource(R.drawable.ic_offer_center_cashback)
            }

            2 -> {
                val exclusives = instance.getString(R.string.exclusives)
                tabTitleTextView.text = exclusives

                val unlimitedTabIndex = instance.unlimitedTabIndex
                tab.f = unlimitedTabIndex
                val v = tab.e

                v?.id = unlimitedTabIndex
                tabIconImageView.setImageResource(R.drawable.ic_offer_center_unlimited)
            }
        }
        // The custom view is attached for every position after the branch, and then d() is called
        // on e when it is non-null.
        tab.c = viewVal
        val e2 = tab.e
        e2?.d()
    }

    override fun handle(provider: Provider<Any?>) {
        // Called once the deferred provider is available. The provider and the held target go to a
        // static helper chosen by id, and any id besides 7, 8 and 13 treats the target as an
        // AndroidAuthTokenProvider.
        when (dispatchId) {

            7 -> CrashlyticsNativeComponentDeferredProxy.b(mappedLeaf as CrashlyticsNativeComponentDeferredProxy, provider)

            8 -> RemoteConfigDeferredProxy.a(mappedLeaf as CrashlyticsRemoteConfigListener, provider)

            13 -> AndroidAppCheckTokenProvider.b(mappedLeaf as AndroidAppCheckTokenProvider, provider)

            else -> AndroidAuthTokenProvider.d(mappedLeaf as AndroidAuthTokenProvider, provider)
        }
    }

    /** Copies the fetched remote config values into the local preferences. */
    override fun onComplete(task: Task<Any?>) {
        // Values are read from the FirebaseRemoteConfig instance rather than from the task, and
        // both keys are stored in preferences under the same names they have in remote config.
        val threadSafeMapRef = mappedLeaf as FirebaseRemoteConfig

        val preferencesDataSource = RemoteConfigHelper.preferencesDataSourceLazy
        val preferencesDataSource2 =
            preferencesDataSource.value as PreferencesDataSource

        preferencesDataSource2.setString(
            "stores_listing_with_recommendations", threadSafeMapRef.getString("stores_listing_with_recommendations"))

        // A Kotlin Lazy yields the same instance on each value access once it is initialized, so
        // both writes go to one PreferencesDataSource.
        val preferencesDataSource3 =
            preferencesDataSource.value as PreferencesDataSource
        val long = threadSafeMapRef.getLong("search_places_auto_complete_radius")
        preferencesDataSource3.setLong("search_places_auto_complete_radius", long)
    }

    /**
     * Forwards a successful task value unchanged to the held callback.
     */
    override fun onSuccess(value: Any?) {
        (mappedLeaf as OnValueChangedCallback).invoke(value)
    }

    /**
     * The registration result, either a value or a PushwooshException, goes with the
     * RegistrationPrefs target to j.d.
     */
    override fun process(result: Result<Any?, PushwooshException>) {
        j.d(mappedLeaf as RegistrationPrefs, result)
    }

    /**
     * As a SuccessContinuation, it receives the fetched ConfigContainer and returns the Task from
     * ConfigFetchHandler.b; an input of another type throws ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(container: Any?): Task<Any?> =
        ConfigFetchHandler.b(mappedLeaf as ConfigFetchHandler.FetchResponse, container as ConfigContainer) as Task<Any?>

    /**
     * OkHttp asks this factory for a listener per Call; the held EventListener and that call are
     * passed to Util.a.
     */
    override fun create(call: Call): EventListener = Util.a(mappedLeaf as EventListener, call)

    /**
     * Works as a Continuation on a finished Task. Ids 9, 10 and 11 each route to their own static
     * helper, and every other id treats the target as a SuccessContinuation.
     */
    override fun then(task: Task<Any?>): Any? = when (dispatchId) {

        9 -> SessionReportingCoordinator.b(mappedLeaf as SessionReportingCoordinator, task)

        10 -> Utils.a(mappedLeaf as CountDownLatch, task)

        11 -> CrashlyticsWorker.d(mappedLeaf as Runnable, task)

        else -> CrashlyticsWorker.e(mappedLeaf as SuccessContinuation<*, *>, task)
    }
}
