/*
 * Shows the account tab as a list of content items drawn by LegoComponentsAdapter, fed from
 * AccountViewModel's LiveData fields. onViewCreated reuses items the view model already holds, or
 * calls loadMyAccountData, and its observers then drive the adapter, the shimmer and navigation.
 * Bus subscribers, registered in onCreate and unregistered in onDestroy, edit the loaded items in
 * place for favourite, profile and refresh events. A navigation target requested before the items
 * arrive is kept in pendingComponent and retried 200 ms after each list update.
 */
package get.dukan.grocerydelivery.app.presentation.view.account

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.enum_.AccountContentComponent
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.pushwoosh.inapp.InAppManager
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentAccountBinding
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AccountFragment : BaseFragment() {

    lateinit var binding: FragmentAccountBinding

    lateinit var legoComponentsAdapter: LegoComponentsAdapter

    val viewModel: AccountViewModel by viewModel()

    /**
     * Passed to EventLoggerAssistant.logVisibleLegoComponents whenever scrolling stops, and
     * emptied at the start of every fetch in loadMyAccountData.
     */
    val favouriteStoreIds = mutableSetOf<Any?>()
    /**
     * Set by showComponentOrDefer while contentItemsEvent has no value. It is cleared once the
     * items have been checked, whether or not a matching entry was found.
     */
    var pendingComponent: AccountContentComponent? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created. The result callback does nothing.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    @Subscribe(channelId = ["ADD_FAVOURITE_ITEM_TO_ACCOUNT_CHANNEL"])
    fun addFavouriteItem(favouriteStore: FavouriteStore) {
        // Changes the first MyFavouritesSwimlane's stores in place. Nothing is posted to LiveData
        // and the adapter is not notified, so the change shows only when the list rebinds. If no
        // items are loaded yet, the event is dropped.
        viewModel.contentItemsEvent.value?.let { list ->
            (list.filterIsInstance<LegoContentItem.MyFavouritesSwimlane>().firstOrNull())?.let {
                (it.stores as MutableList<FavouriteStore>).add(favouriteStore)
            }
        }
    }


    @Subscribe(channelId = ["REMOVE_FAVOURITE_ITEM_FROM_ACCOUNT_CHANNEL"])
    fun removeFavouriteItemById(storeId: String) {
        // The bus delivers the id as a String, and toInt throws NumberFormatException on
        // non-numeric text. For example, "42" removes the first store whose id is 42.
        val id = storeId.toInt()
        viewModel.contentItemsEvent.value?.let { list ->
            (list.filterIsInstance<LegoContentItem.MyFavouritesSwimlane>().firstOrNull())?.let { swimlane ->
                val index = swimlane.stores.indexOfFirst { it.id == id }
                // indexOfFirst returns -1 when no store matches, so an unknown id leaves the list
                // unchanged.
                if (index >= 0) {
                    (swimlane.stores as MutableList<FavouriteStore>).removeAt(index)
                }
            }
        }
    }

    /**
     * Navigation does not happen here; a NavDirections value is set on messageEvent, and the
     * observer attached to it in onViewCreated receives it. Components without a branch fall to
     * else and are ignored.
     */
    fun navigateToComponent(component: AccountContentComponent) {
        when (component) {
            AccountContentComponent.CARI_UNLIMITED -> {
                viewModel.messageEvent.value = AccountFragmentDirections
                    .actionAccountFragmentToUnlimitedSubscriptionFragment()
            }

            AccountContentComponent.MANAGE_ADDRESSES -> {
                viewModel.messageEvent.value = AccountFragmentDirections
                    .actionAccountFragmentToManageAddressesFragment()
            }

            AccountContentComponent.CARI_PRIZE -> {
                viewModel.messageEvent.value =
                    ActionOnlyNavDirections(R.id.action_accountFragment_to_prizeFragment)
            }

            AccountContentComponent.SAVED_CARDS -> {
                viewModel.messageEvent.value =
                    ActionOnlyNavDirections(R.id.action_accountFragment_to_managePaymentCardsFragment)
            }

            AccountContentComponent.LANGUAGE -> {
                viewModel.messageEvent.value =
                    ActionOnlyNavDirections(R.id.action_accountFragment_to_languageDialogFragment2)
            }

            AccountContentComponent.ABOUT_US -> {
                viewModel.messageEvent.value =
                    ActionOnlyNavDirections(R.id.action_accountFragment_to_aboutUsFragment)
            }

            else -> Unit
        }
    }

    // Navigates only once the content is loaded; until then the component is remembered.
    fun showComponentOrDefer(component: AccountContentComponent) {
        val items = viewModel.contentItemsEvent.value
        if (items != null) {
            // A component counts as resolved only if an entry of one of the three listed types
            // carries it. Example: requesting SAVED_CARDS when no generic entry holds SAVED_CARDS
            // navigates nowhere.
            val resolved = items.any { item ->
                when (item) {
                    is LegoContentItem.MyAccountCariUnlimited -> {
                        item.component == component
                    }
                    is LegoContentItem.MyAccountGenericEntry -> {
                        item.component == component
                    }
                    is LegoContentItem.MyAccountCariPrized -> {
                        item.component == component
                    }
                    else -> false
                }
            }

            if (resolved) {
                navigateToComponent(component)
            }
            // The target is cleared even when unresolved, so a component missing from the list is
            // dropped rather than retried on every later load.
            pendingComponent = null
        } else {
            pendingComponent = component
        }
    }

    /** The bus channels this screen handles, registered at create and unregistered at destroy. */
    private val busChannels = arrayOf(
        "REMOVE_FAVOURITE_ITEM_FROM_ACCOUNT_CHANNEL",
        "ADD_FAVOURITE_ITEM_TO_ACCOUNT_CHANNEL",
        "EDIT_PROFILE_CHANNEL",
        "REFRESH_ACCOUNT_CHANNEL",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same channel array is passed to unregister in onDestroy. Because registration
        // follows the fragment's lifetime rather than the view's, subscribers can run while no
        // view exists; that is why they touch only viewModel and never binding.
        NYBus.get().register(this, *busChannels)

        // The push-state event happens only while viewModel.hasLoaded is false, so a fragment
        // rebuilt over an already loaded view model does not post it again.
        if (!viewModel.hasLoaded) {
            val activity = requireActivity()
            // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU). Older
            // versions fall back to the app-level notifications switch.
            val hasPushPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.POST_NOTIFICATIONS",
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                NotificationManagerCompat.from(activity).areNotificationsEnabled()
            }

            if (hasPushPermissions) {
                // Exactly one of the two in-app events is posted per check.
                InAppManager.getInstance().postEvent("mobile_customer_enable_push")
                Timber.d("pushwoosh enable push event logged")
            } else {
                InAppManager.getInstance().postEvent("mobile_customer_disable_push")
                Timber.d("pushwoosh disable push event logged")
            }
        }
    }

    @Subscribe(channelId = ["EDIT_PROFILE_CHANNEL"])
    fun onEditProfile(@Suppress("UNUSED_PARAMETER") ignored: String) {
        // Returns early when getUser gives null, leaving the profile section as it was. Otherwise
        // only the first ProfileSection's userInfo is replaced in place.
        val userInfo = viewModel.userInteractor.getUser() ?: return
        viewModel.contentItemsEvent.value?.let { list ->
            (list.firstOrNull { it is LegoContentItem.ProfileSection } as? LegoContentItem.ProfileSection)?.let { section ->
                section.userInfo = userInfo
            }
        }
    }

    @Subscribe(channelId = ["REFRESH_ACCOUNT_CHANNEL"])
    fun onRefreshScreen(@Suppress("UNUSED_PARAMETER") ignored: String) {
        // Uses postValue rather than setValue, so this may be called from a non-main thread.
        viewModel.isUserLoggedIn.postValue(viewModel.userInteractor.isLoggedIn())
        loadMyAccountData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is assigned inside apply before root is returned. Every later use of the
        // lateinit binding depends on this having run.
        return FragmentAccountBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from a child screen logs the view again.
        EventLogger.logScreenView("customer_account")
    }

    override fun onDestroy() {
        NYBus.get().unregister(this, *busChannels)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The account entries' callbacks are the decompiled AccountActionCallback /
        // AccountUniversalActionCallback / AccountFragmentObserver branches.
        legoComponentsAdapter = LegoComponentsAdapter(
            onBannerClick = AccountFragmentObserver(this, 4),
            onItemsViewed = { position, _, _ -> AccountFragmentObserver(this, 3).invoke(position) },
            onStoreClick = { store, position -> AccountStoreSelectedCallback(this).invoke(store, store.action, store.id) },
            onStoreFavouriteClick = { _, _, _ -> },
            onLoginClick = { AccountActionCallback(this, 6).invoke() },
            onEditProfileClick = { AccountActionCallback(this, 0).invoke() },
            onOrderClick = AccountFragmentObserver(this, 7),
            onViewAllOrdersClick = { AccountActionCallback(this, 4).invoke() },
            onDiscoverMoreStoresClick = { AccountActionCallback(this, 2).invoke() },
            onFavouriteStoreClick = AccountFragmentObserver(this, 6),
            onViewAllFavouritesClick = { AccountActionCallback(this, 3).invoke() },
            onLogoutClick = { AccountActionCallback(this, 1).invoke() },
            onCariUnlimitedClick = { navigateToComponent(AccountContentComponent.CARI_UNLIMITED) },
            onAccountEntryClick = { action, component -> AccountUniversalActionCallback(this, 0).invoke(action, component) },
            onItemClicked = { position, item, bundles -> AccountEventLogCallback(0).invoke(position, item, bundles) },
        )

        binding.legoRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.legoRecyclerView.adapter = legoComponentsAdapter
        binding.legoRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visible components are logged only when scrolling settles, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventLoggerAssistant.logVisibleLegoComponents(
                        binding.legoRecyclerView,
                        legoComponentsAdapter,
                        favouriteStoreIds,
                    )
                }
            }
        })

        // When the view is recreated over a view model that already holds items, those items are
        // shown without refetching. post waits for the RecyclerView's message queue, then the
        // coroutine waits 200 ms before retrying any pending target. Running in
        // viewLifecycleOwner's scope cancels this if the view is destroyed first.
        viewModel.contentItemsEvent.value?.let {
            legoComponentsAdapter.update(it)
            binding.legoRecyclerView.post {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(200)
                    pendingComponent?.let { component -> showComponentOrDefer(component) }
                }
            }
        } ?: run {
            loadMyAccountData()
        }

        binding.swipeToRefreshLayout.setOnRefreshListener {
            binding.apply {
                // Hides the list and the empty state so that only the shimmer is visible while
                // data reloads.
                accountShimmerFrameLayout.showShimmer(false)
                legoRecyclerView.isVisible = false
                emptyStateContainer.root.isVisible = false
            }

            // Empties the adapter so stale items do not reappear before the new response arrives.
            legoComponentsAdapter.update(emptyList())

            loadMyAccountData()
        }

        binding.emptyStateContainer.reloadButton.setOnClickListener(AccountClickListener(this))

        // Any non-null selectedLanguage in the result pops back to home, whatever its value.
        setFragmentResultListener("offers_dialog_dismissed") { _, bundle ->
            bundle.getString("selectedLanguage")?.let {
                navigateToHome()
            }
        }

        viewModel.messageEvent.observe(viewLifecycleOwner, AccountFragmentObserver(this, 2)::invoke)
        viewModel.errorEvent.observe(viewLifecycleOwner, AccountFragmentObserver(this, 8)::invoke)
        // PROCESSING shows the shimmer. Every other state hides it and stops the swipe-to-refresh
        // spinner.
        viewModel.progressLiveData.observe(viewLifecycleOwner, ::handleProgressUi)
        // logoutEvent starts false; only the posted true has logged out.
        viewModel.logoutEvent.observe(viewLifecycleOwner) { if (it == true) AccountFragmentObserver(this, 10).invoke(it) }
        // Null values are ignored, so only a real list reaches handleSuccess.
        viewModel.contentItemsEvent.observe(viewLifecycleOwner) { handleSuccess(it ?: return@observe) }
        viewModel.actionEvent.observe(viewLifecycleOwner, AccountFragmentObserver(this, 11)::invoke)
    }

    private fun handleProgressUi(progress: IBaseViewModel.Progress) {
        when (progress) {
            IBaseViewModel.Progress.PROCESSING -> binding.accountShimmerFrameLayout.showShimmer(true)
            else -> {
                binding.accountShimmerFrameLayout.hideShimmer()
                binding.swipeToRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun handleSuccess(items: List<LegoContentItem>) {
        legoComponentsAdapter.update(items)
        // Shows the list again after a swipe refresh has hidden it.
        binding.legoRecyclerView.isVisible = true
        // Give the list time to lay out before resolving a deferred navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(200)
            // Only retries when a component was deferred; otherwise the coroutine just ends after
            // the delay.
            pendingComponent?.let { showComponentOrDefer(it) }
        }
    }

    fun navigateToHome() {
        try {
           // With inclusive false, homeFragment stays on the back stack as the top destination.
           // findNavController throws IllegalStateException when no NavController is found; that
           // exception, like any other here, is logged and swallowed.
           findNavController().popBackStack(R.id.homeFragment, false)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    // After logout the tab shows the guest's account.
    fun onLoggedOut() {
        loadMyAccountData()
    }

    fun loadMyAccountData() {
        // Clearing here, before the fetch, means the scroll logger's set is reset on login,
        // logout, refresh and reload alike.
        favouriteStoreIds.clear()
        viewModel.getMyAccountData()
        // The login state is posted with each fetch so observers of isUserLoggedIn follow the
        // current session.
        viewModel.isUserLoggedIn.postValue(viewModel.userInteractor.isLoggedIn())
    }
}
