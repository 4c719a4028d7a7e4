/*
 * Runs one of many small deferred actions chosen by an integer kind, each working on the single
 * object held in target, so one Function0 type can stand in for many no-argument lambdas. Callers
 * build a TaskDispatcher with a target and a kind and later call invoke, which casts target to the
 * type its branch expects and either performs a side effect and returns Unit or builds and returns
 * a value. The branches cover list click callbacks, Navigation host setup and state restore, Room
 * and WorkManager tasks, view-model lookups, order-help button handling, serialization
 * descriptors, and Koin scope creation and teardown. Kind 23 adds a callback to a new scope's
 * callback list, and kind 24 runs and clears that same list when a scope is closed.
 */
@file:Suppress("REDUNDANT_SAMCONVERSION", "WHEN_ENUM_CAN_BE_NULL_IN_JAVA", "WHEN_ENUM_CAN_BE_NULL_IN_JS", "WHEN_ENUM_CAN_BE_NULL_IN_WASM_JS", "UNCHECKED_CAST")

package app.dispatch

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.core.os.BundleCompat
import androidx.lifecycle.`SavedStateHandleSupport$savedStateHandlesVM$1`
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.g
import androidx.room.InvalidationTracker
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateReaderKt
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable

import callbacks.CallbackDispatcher
import helpers.StringHelpers

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dataSource.db.dao.ProductDao_Impl
import get.dukan.grocerydelivery.app.data.dataSource.db.database.ProductDatabase_Impl
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.VerticalsView
import get.dukan.grocerydelivery.app.presentation.view.home.adapter.BannerCarouselHolder
import get.dukan.grocerydelivery.app.presentation.view.home.adapter.TrackableOrdersCarouselViewHolder
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.OfferCenterViewModel
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.CashbackOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.RegularOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs.UnlimitedOffersFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.CustomerSupportProductSelectionFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen.OrderHelpManualInputFragment

import java.util.concurrent.Callable

import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.ContextAwareKt
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt

import org.koin.android.ext.android.AndroidKoinScopeExtKt
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.AndroidScopeArchetypesKt
import org.koin.androidx.scope.`ComponentActivityExtKt$createScopeForCurrentLifecycle$1`
import org.koin.androidx.scope.`ComponentActivityExtKt$registerScopeForLifecycle$1`
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponentKt
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback
import org.koin.viewmodel.GetViewModelKt

/**
 * Both values are fixed at construction. Kind selects the branch, and target must be an instance
 * of the type that branch casts to, or invoke throws ClassCastException. Any kind outside 0 to 24,
 * including negatives, falls to the last branch.
 */
class TaskDispatcher(val target: Any?, val kind: Int) : kotlin.Function0<Any?> {
    /**
     * Returns Unit for side-effect branches and the built object otherwise, so callers that need a
     * value must know which kind they created. No branch catches exceptions, so failures from
     * casts, lookups or the called code reach the caller.
     */
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Forwards the holder's current adapter position to the optional onItemClick
                // callback, and does nothing when no callback is set. The position can be
                // RecyclerView.NO_POSITION (-1) if the holder is not bound at that moment.
                val holder = target as BannerCarouselHolder
                holder.onItemClick?.invoke(holder.bindingAdapterPosition)
                return Unit
            }
            1 -> {
                // Same behaviour as kind 0, for trackable order cards.
                val holder = target as TrackableOrdersCarouselViewHolder
                holder.onItemClick?.invoke(holder.bindingAdapterPosition)
                return Unit
            }
            2 -> {
                // Builds a ViewModelProvider for the owner with the saved-state handles factory
                // and fetches the view model under a fixed key. Lookups on the same owner
                // therefore get the instance already held in that owner's store.
                val provider = ViewModelProvider.Companion.a(
                    target as ViewModelStoreOwner,
                    `SavedStateHandleSupport$savedStateHandlesVM$1`()
                )
                return provider.a.a("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class) as SavedStateHandlesVM
            }
            3 -> {
                // Creates and wires the NavController for a NavHostFragment. The fragment must be
                // attached, because a null context throws before anything is changed.
                val fragment = target as NavHostFragment
                val context = fragment.context
                if (context == null) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
                val navController: NavController = NavHostController(context)
                val controllerImpl = navController.b
                val lifecycleObserver = controllerImpl.s
                val navigatorProvider = controllerImpl.t
                // The lifecycle observer moves only when the owner changes: it is removed from the
                // previous owner's lifecycle and added to the fragment's, so the controller
                // follows one lifecycle at a time.
                if (fragment != controllerImpl.o) {
                    controllerImpl.o?.lifecycle?.removeObserver(lifecycleObserver)
                    controllerImpl.o = fragment
                    fragment.lifecycle.addObserver(lifecycleObserver)
                }
                val viewModelStore = fragment.viewModelStore
                val factory = NavControllerViewModelKt.a
                val extras = CreationExtras.Empty
                // The NavControllerViewModel is looked up in the fragment's own store. If it
                // differs from the one already held, replacing it is allowed only while
                // controllerImpl.f is empty, so this step must run before any graph is set.
                if (controllerImpl.p != ViewModelProvider(viewModelStore, factory, extras).get(NavControllerViewModel::class)) {
                    if (!controllerImpl.f.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controllerImpl.p = ViewModelProvider(viewModelStore, factory, extras).get(NavControllerViewModel::class)
                }
                navigatorProvider.addNavigator(DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager))
                // Fragment.id is 0 when the fragment has no id, and View.NO_ID is -1. In either
                // case the fixed container id from resources is used; both navigators are added
                // before the graph is inflated below.
                val containerId = fragment.id
                navigatorProvider.addNavigator(
                    FragmentNavigator(
                        fragment.requireContext(),
                        fragment.childFragmentManager,
                        if (containerId == 0 || containerId == -1) R.id.nav_host_fragment_container else containerId
                    )
                )
                // consumeRestoredStateForKey hands out a stored bundle only once, so a second call
                // for this key returns null. The restore therefore happens a single time per
                // recreation.
                val savedInstanceState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedInstanceState != null) {
                    // Setting the class loader lets nested Parcelable entries be read back from
                    // the bundle.
                    savedInstanceState.classLoader = context.classLoader
                    val backStackStates = controllerImpl.n
                    var navigatorState: Bundle? = null
                    // Each optional key follows the same pattern. An absent key leaves the field
                    // null, but a present key whose value reads back as null throws
                    // NullPointerException after SavedStateReaderKt.a is called with that key.
                    if (savedInstanceState.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = savedInstanceState.getBundle("android-support-nav:controller:navigatorState")
                        if (navigatorState == null) {
                            SavedStateReaderKt.a("android-support-nav:controller:navigatorState")
                            throw NullPointerException()
                        }
                    }
                    controllerImpl.d = navigatorState
                    var backStack: Array<Bundle>? = null
                    if (savedInstanceState.containsKey("android-support-nav:controller:backStack")) {
                        val savedBackStack = BundleCompat.c(savedInstanceState, Bundle::class.java, "android-support-nav:controller:backStack")
                        if (savedBackStack == null) {
                            SavedStateReaderKt.a("android-support-nav:controller:backStack")
                            throw NullPointerException()
                        }
                        backStack = (savedBackStack as Collection<Bundle>).toTypedArray()
                    }
                    controllerImpl.e = backStack
                    // The per-id back stack states are cleared before refilling, so none from an
                    // earlier restore survive.
                    backStackStates.clear()
                    // Both keys must be present, and the two arrays are paired by position;
                    // backStackIds needs at least as many elements as destIds. For example,
                    // destIds [5, 9] with ids ["a", ""] maps 5 to "a" and 9 to null.
                    if (savedInstanceState.containsKey("android-support-nav:controller:backStackDestIds")
                        && savedInstanceState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds = savedInstanceState.getIntArray("android-support-nav:controller:backStackDestIds")
                        if (destIds == null) {
                            SavedStateReaderKt.a("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                        val backStackIds = savedInstanceState.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (backStackIds == null) {
                            SavedStateReaderKt.a("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }
                        var index = 0
                        for (destId in destIds) {
                            // an empty id is stored for a back stack without a saved state
                            controllerImpl.m.put(destId, if (backStackIds[index] != "") backStackIds[index] else null)
                            index++
                        }
                    }
                    if (savedInstanceState.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = savedInstanceState.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (stateIds == null) {
                            SavedStateReaderKt.a("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }
                        // Each listed id is read only if its own key exists. Its saved bundles are
                        // wrapped as NavBackStackEntryState in the same order and stored under
                        // that id, and ids without a key are skipped.
                        for (stateId in stateIds) {
                            if (savedInstanceState.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                val key = StringHelpers.concat("android-support-nav:controller:backStackStates:", stateId)
                                val savedEntries = BundleCompat.c(savedInstanceState, Bundle::class.java, key)
                                if (savedEntries == null) {
                                    SavedStateReaderKt.a(key)
                                    throw NullPointerException()
                                }
                                val entryStates = ArrayDeque<NavBackStackEntryState>(savedEntries.size)
                                for (entry in savedEntries) {
                                    entryStates.add(NavBackStackEntryState(entry as Bundle))
                                }
                                backStackStates.put(stateId, entryStates)
                            }
                        }
                    }
                    // Reading the flag twice with opposite defaults tells a stored false from an
                    // absent key. Stored true gives true, stored false gives false, and an absent
                    // key reads false then true, giving null. The null becomes false below, so
                    // absent and stored false both end as false.
                    val deepLinkHandled = savedInstanceState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val restoredDeepLinkHandled: Boolean? =
                        if (!deepLinkHandled && savedInstanceState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            deepLinkHandled
                        }
                    navController.e = restoredDeepLinkHandled ?: false
                }
                // Registered under the same key whose restored state was consumed above.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", g(navController, 0))
                val savedGraphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A graph id restored from saved state sets fragment.f, and a non-zero f is
                // inflated in preference to any id in the fragment arguments.
                if (savedGraphState != null) {
                    fragment.f = savedGraphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", g(fragment, 1))
                val graphId = fragment.f
                val navInflater = navController.h
                // When f is 0, the graph id and start destination arguments come from the fragment
                // arguments; missing arguments or an id of 0 leave no graph set. Start destination
                // arguments are passed only on that path, while the restored-id path passes null.
                if (graphId != 0) {
                    controllerImpl.r((navInflater.value as NavInflater).b(graphId), null)
                } else {
                    val args = fragment.arguments
                    val graphId2 = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId2 != 0) {
                        controllerImpl.r((navInflater.value as NavInflater).b(graphId2), startDestinationArgs)
                    }
                }
                return navController
            }
            4 -> {
                // Builds a deep link from the target string placed in the builder; the builder's
                // other two values are passed as it holds them.
                val builder = NavDeepLink.Builder()
                builder.a = target as String
                return NavDeepLink(builder.a, builder.b, builder.c)
            }
            5 -> {
                val tracker = target as InvalidationTracker
                // Returns false only when tracker.a.p() is true and tracker.a.s() is false; every
                // other combination returns true.
                return if (tracker.a.p() && !tracker.a.s()) false else true
            }
            // Kinds 6 and 7 adapt a Runnable or a Callable to this function type. Kind 6 returns
            // Unit, while kind 7 returns the call's result and lets its exceptions propagate.
            6 -> {
                (target as Runnable).run()
                return Unit
            }
            7 -> return (target as Callable<*>).call()
            8 -> {
                val statement = target as SharedSQLiteStatement
                // The SQL text is taken from the statement first, and then database.a() and
                // database.b() run. The SQL is then passed to k0 on the object reached through
                // database.k().x0(), and that result is returned.
                val sql = statement.b()
                val database = statement.a
                database.a()
                database.b()
                return database.k().x0().k0(sql)
            }
            9 -> {
                val owner = target as SavedStateRegistryOwner
                // Attaches a Recreator built for the owner to that owner's lifecycle.
                owner.lifecycle.addObserver(Recreator(owner))
                return Unit
            }
            10 -> {
                // Passes the continuation to EnqueueRunnable.a and returns Unit.
                EnqueueRunnable.a(target as WorkContinuationImpl)
                return Unit
            }
            11 -> {
                val workManager = target as WorkManagerImpl
                val database = workManager.c
                val context = workManager.a
                // On API 34 and later, cancelAll is first issued on the scheduler returned by
                // JobSchedulerExtKt.a. On every version, each JobInfo in the list from
                // SystemJobScheduler.e then has its id passed to SystemJobScheduler.c; a null or
                // empty list skips the loop.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.a(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobScheduler.e(context, jobScheduler)
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (job in pendingJobs) {
                        SystemJobScheduler.c(jobScheduler, (job as JobInfo).id)
                    }
                }
                // Runs only after all job handling above. Then database.D().n() runs, and
                // Schedulers.b receives workManager.b, the database and workManager.e.
                database.D().n()
                Schedulers.b(workManager.b, database, workManager.e)
                return Unit
            }
            // Delegates to the view's exit transition builder and returns its result.
            12 -> return VerticalsView._createExitTransition(target as VerticalsView)
            13 -> {
                // Kinds 13 to 15 resolve OfferCenterViewModel against the parent fragment's store,
                // extras and Koin scope rather than the tab's own. Tabs under one parent therefore
                // get the instance held in that parent's store. requireParentFragment throws if
                // the tab is not nested in a fragment.
                val parent = (target as CashbackOffersFragment).requireParentFragment()
                val viewModelStore = parent.viewModelStore
                val extras = parent.defaultViewModelCreationExtras
                val scope = AndroidKoinScopeExtKt.a(parent)
                return GetViewModelKt.a(OfferCenterViewModel::class, viewModelStore, extras, null, scope, null) as OfferCenterViewModel
            }
            14 -> {
                // Same parent-scoped lookup as kind 13, for the regular offers tab.
                val parent = (target as RegularOffersFragment).requireParentFragment()
                val viewModelStore = parent.viewModelStore
                val extras = parent.defaultViewModelCreationExtras
                val scope = AndroidKoinScopeExtKt.a(parent)
                return GetViewModelKt.a(OfferCenterViewModel::class, viewModelStore, extras, null, scope, null) as OfferCenterViewModel
            }
            15 -> {
                // Same parent-scoped lookup as kind 13, for the unlimited offers tab.
                val parent = (target as UnlimitedOffersFragment).requireParentFragment()
                val viewModelStore = parent.viewModelStore
                val extras = parent.defaultViewModelCreationExtras
                val scope = AndroidKoinScopeExtKt.a(parent)
                return GetViewModelKt.a(OfferCenterViewModel::class, viewModelStore, extras, null, scope, null) as OfferCenterViewModel
            }
            // Re-evaluates the product selection screen's button visibility and returns Unit.
            16 -> {
                (target as CustomerSupportProductSelectionFragment).updateButtonVisibility()
                return Unit
            }
            17 -> {
                val fragment = target as OrderHelpManualInputFragment
                // Nothing happens when the content has no button. Otherwise the button event is
                // logged before its action runs, so handled clicks are logged even when the action
                // finishes the activity or shows the fallback toast.
                val button = fragment.content.button
                if (button != null) {
                    OrderHelpBaseFragment.logButtonEvent(fragment.orderHelpMetadata, button)
                    // The action is chosen by enum ordinal, so reordering the enum constants
                    // changes which branch runs. Ordinal 0 dials only if a contact number is set,
                    // 1 finishes the host activity, and any ordinal above 3 shows the
                    // not-available toast.
                    when (button.buttonAction.ordinal) {
                        0 -> {
                            val contactNumber = button.contactNumber
                            if (contactNumber != null) {
                                dialPhone(fragment.requireContext(), contactNumber)
                            }
                        }
                        1 -> fragment.requireActivity().finish()
                        2 -> {
                            val viewModel = fragment.viewModel
                            // Missing help content falls back to NoContentModel with an UNKNOWN
                            // type, so navigation still proceeds. The typed text and the selected
                            // products, copied to a List or left null, go along with it, and the
                            // sixth argument is null.
                            val content: OrderHelpContentModel = button.orderHelpContent?.content ?: NoContentModel()
                            val contentType = button.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN
                            val metaData = fragment.navArgs.orderHelpMetaData
                            val helpTopic = fragment.navArgs.customerSupportRequestType
                            val inputText = fragment.binding.inputEditText.text.toString()
                            val selectedProducts = fragment.navArgs.customerSupportRequestProducts
                            viewModel.navigateToContent(
                                content,
                                contentType,
                                metaData,
                                inputText,
                                helpTopic,
                                null,
                                selectedProducts?.toList()
                            )
                        }
                        3 -> {
                            // Builds a support request from the order id, help topic, typed text
                            // and selected products, leaves the four other fields null, and hands
                            // it to the view model.
                            val orderId = fragment.navArgs.orderHelpMetaData.orderId
                            val helpTopic = fragment.navArgs.customerSupportRequestType
                            val selectedProducts = fragment.navArgs.customerSupportRequestProducts
                            val productList = selectedProducts?.toList()
                            val inputText = fragment.binding.inputEditText.text.toString()
                            val request = OrderHelpCustomerSupportRequest(
                                orderId,
                                helpTopic,
                                null,
                                inputText,
                                null,
                                null,
                                productList,
                                null
                            )
                            fragment.viewModel.submitSupportRequest(request)
                        }
                        else ->
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.requireContext().getString(R.string.order_help_option_not_available),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
                return Unit
            }
            // Delegates to AbstractLongTimeSource.a for the target and returns its result.
            18 -> return AbstractLongTimeSource.a(target as AbstractLongTimeSource)
            19 -> {
                // Builds a descriptor named kotlinx.serialization.Polymorphic with OPEN
                // polymorphic kind, no type parameters, and a CallbackDispatcher over this
                // serializer as the builder action. It is then passed with the serializer's base
                // class to ContextAwareKt.b, whose result is returned.
                val serializer = target as PolymorphicSerializer<*>
                val typeParameters = arrayOf<SerialDescriptor>()
                val builderAction = CallbackDispatcher(serializer, 21)
                return ContextAwareKt.b(
                    SerialDescriptorsKt.c("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, typeParameters, builderAction),
                    serializer.baseClass
                )
            }
            // Returns the classifier of the first KType in the list; an empty list throws
            // IndexOutOfBoundsException.
            20 -> return ((target as ArrayList<*>)[0] as KType).classifier
            21 -> {
                val descriptor = target as SerialDescriptorImpl
                // Passes the descriptor and its k field to PluginGeneratedSerialDescriptorKt.a and
                // returns the result.
                return PluginGeneratedSerialDescriptorKt.a(descriptor, descriptor.k)
            }
            22 -> {
                // Builds an OBJECT-kind descriptor with serial name kotlin.Unit and no type
                // parameters. serializer.b is copied into the builder first, and the element count
                // is then read from builder.c.
                val serializer = target as ObjectSerializer<*>
                val typeParameters = arrayOf<SerialDescriptor>()
                if ("kotlin.Unit".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                val classKind: StructureKind = StructureKind.CLASS
                val objectKind: StructureKind = StructureKind.OBJECT
                if (objectKind == classKind) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val builder = ClassSerialDescriptorBuilder("kotlin.Unit")
                builder.b = serializer.b
                return SerialDescriptorImpl("kotlin.Unit", objectKind, builder.c.size, typeParameters.toList(), builder)
            }
            23 -> {
                // Returns the fragment's Koin scope, creating it on first use. The Koin instance
                // comes from the fragment when it is a KoinComponent, and from GlobalContext
                // otherwise.
                val fragment = target as ScopeFragment
                val isKoinComponent = fragment is KoinComponent
                val koin = if (isKoinComponent) (fragment as KoinComponent).getKoin() else GlobalContext.a()
                val scopeId = KoinScopeComponentKt.a(fragment)
                // The existing scope is looked up by the fragment's scope id. A new one is created
                // only when none is found; it is qualified by the fragment's class, gets a
                // callback on its list and a lifecycle observer, so repeated calls reuse one
                // scope.
                var fragmentScope = koin.c.c.get(scopeId) as Scope?
                if (fragmentScope == null) {
                    val archetype = AndroidScopeArchetypesKt.a
                    fragmentScope = (if (isKoinComponent) (fragment as KoinComponent).getKoin() else GlobalContext.a())
                        .b(KoinScopeComponentKt.a(fragment), TypeQualifier(fragment::class), fragment, archetype)
                    fragmentScope.h.add(`ComponentActivityExtKt$createScopeForCurrentLifecycle$1`())
                    fragment.lifecycle.addObserver(`ComponentActivityExtKt$registerScopeForLifecycle$1`(fragmentScope))
                }
                val scopeKoin = fragmentScope.e
                // When the host activity exposes a scope, that scope is inserted at the front of
                // the fragment scope's links, ahead of existing ones. Linking throws when
                // fragmentScope.c is set. Without an activity scope, only a message is logged.
                val component = fragment.activity as? AndroidScopeComponent
                val parentScope = component?.scope
                if (parentScope != null) {
                    scopeKoin.a.a("Link to parent activity scope: '" + parentScope.b + "'")
                    val links = arrayOf(parentScope)
                    if (fragmentScope.c) {
                        throw IllegalStateException("Can't add scope link to a root scope")
                    }
                    fragmentScope.f.addAll(0, links.toList())
                } else {
                    scopeKoin.a.a("Fragment '" + fragment + "' can't be linked to parent activity scope. No Parent Activity Scope found.")
                }
                return fragmentScope
            }
            24 -> {
                // Every callback in the scope's list runs once, in list order, before the list is
                // cleared, so the callback added at creation in kind 23 fires here.
                val scope = target as Scope
                val koin = scope.e
                koin.a.a("|- (-) Scope - id:'" + scope.b + "'")
                val closeCallbacks = scope.h
                for (callback in closeCallbacks) {
                    (callback as ScopeCallback).a()
                }
                closeCallbacks.clear()
                // Sets j, drops g, empties any deque held in i and then nulls i, all before the
                // scope is passed to koin.c.a.
                scope.j = true
                scope.g = null
                val parameterStack = scope.i
                if (parameterStack != null) {
                    (parameterStack.get() as ArrayDeque<*>?)?.clear()
                }
                scope.i = null
                koin.c.a(scope)
                return Unit
            }
            else -> {
                // Any kind not matched above builds a ProductDao_Impl over the target database.
                return ProductDao_Impl(target as ProductDatabase_Impl)
            }
        }
    }
}
