/*
 * Shows one store's page: its header, banners, menu tabs and the product area for the chosen menu,
 * all driven by LiveData on StoreDetailsViewModel. onViewCreated either reuses a store the view
 * model already holds or starts a load from the navigation arguments, then binds observers so
 * renderStoreDetails and setupStoreMenu run as values arrive. renderStoreDetails fills the header
 * and picks a menu. setupStoreMenu shows either a SimpleMenuFragment or a category list, then
 * clears shouldHandleArgs so argument product and category ids are acted on once. NYBus events
 * reach the screen between onStart and onStop, but the delivery-dialog channel stays registered
 * until onDestroy.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import androidx.lifecycle.Observer
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.loadImage
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.databinding.FragmentStoreDetailsBinding
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenu
import get.dukan.grocerydelivery.app.domain.model.store.StoreMenu
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.analytics.ComplexMenuItemsLayoutListener
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.formatDecimal
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu.SimpleMenuFragment

import java.io.Serializable
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class StoreDetailsFragment : BaseFragment() {
    /**
     * Navigation arguments. storeId, regCode and vendorId choose how the store is loaded,
     * menuPurpose and menuId preselect a menu, and categoryId, productId and subCategoryId open a
     * category or product while shouldHandleArgs is true.
     */
    val args by navArgs<StoreDetailsFragmentArgs>()
    val viewModel: StoreDetailsViewModel by viewModel()
    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    lateinit var binding: FragmentStoreDetailsBinding
    /**
     * Created again in each onViewCreated; renderStoreDetails skips filling menus while it is
     * still null.
     */
    private var storeMenuAdapter: StoreMenuAdapter? = null
    /**
     * Assigned only when a menu that is not simple is set up. The scroll listener reads this field
     * when it fires, so it sees the most recently assigned adapter.
     */
    private lateinit var storeCategoryAdapter: StoreCategoryAdapter
    /**
     * Kept so renderStoreDetails can remove the previous offset listener before adding a new one;
     * without that each render would stack another listener on the app bar.
     */
    private var appBarListener: StoreDetailsAppBarListener? = null
    /**
     * The same set is passed to both ComplexMenuItemsLayoutListener and
     * EventLoggerAssistant.logVisibleComplexMenuItems, so they work on shared contents; as a
     * LinkedHashSet it holds no duplicates and keeps insertion order.
     */
    val visibleMenuItems = LinkedHashSet<Any?>()

    /**
     * Enabled from creation and added with viewLifecycleOwner in bindStoreDetailsObservers, so it
     * is dropped when the view is destroyed and added again with the next view.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            try {
                // A failure to navigate up is logged rather than crashing the back press.
                findNavController().navigateUp()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Registered in a property initializer, which is early enough for registerForActivityResult;
     * the callback is empty, so the result of any launch through it is ignored.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Subscribe(threadType = NYThread.MAIN, channelId = ["STORE_DETAILS_VIEW_CART"])
    fun openCart(event: String) {
        // The event string is unused; the destination goes into the navigation LiveData, whose
        // observer performs the move.
        viewModel.navigation.setValue(NavGraphMainDirections.actionGlobalCartFragment())
    }

    @Subscribe(threadType = NYThread.MAIN, channelId = ["STORE_DETAILS_PRODUCT_SEARCH_CHANNEL"])
    fun searchProduct(event: String) {
        // Nothing happens unless there is a selected menu with an id, a loaded storeMenu, loaded
        // store details and a cart store; each missing piece returns silently.
        val selectedMenu = viewModel.storeDetails.value?.selectedMenu
        val menuId = selectedMenu?.id ?: return
        if (viewModel.storeMenu.value != null)
            viewModel.storeDetails.value?.isNoOrdersAllowed()?.let { isClosed ->
                val cartStore = viewModel.getCartStore()
                if (cartStore != null) {
                    viewModel.navigation.setValue(
                        StoreDetailsFragmentDirections.actionStoreDetailsFragmentToProductSearchFragment(
                            cartStore,
                            isClosed,
                            menuId
                        )
                    )
                }
            }
    }

    // The option menu sends whether the store is a favourite now: the tap turns that over.
    @Subscribe(threadType = NYThread.MAIN, channelId = ["STORE_DETAILS_TOGGLE_FAVOURITE"])
    fun toggleFavourite(isFavourite: String) {
        // String.toBoolean gives true only for "true" in any letter case, so any other payload
        // leads to an add.
        if (isFavourite.toBoolean()) viewModel.removeStoreFromFavourite() else viewModel.addStoreToFavourite()
    }

    @Subscribe(threadType = NYThread.MAIN, channelId = ["UPDATE_CART"])
    fun updateCart(call: String) {
        // The payload is ignored; any message on this channel reloads cart info.
        viewModel.requestCartInfo()
    }

    override fun onStart() {
        // Registration starts in onStart and stops in onStop, so bus events are only handled while
        // the fragment is started.
        NYBus.get().register(
            this,
            "SCROLL_MENU_CHANNEL",
            "STORE_DETAILS_PRODUCT_SEARCH_CHANNEL",
            "STORE_DETAILS_VIEW_CART",
            "STORE_DETAILS_TOGGLE_FAVOURITE",
            "DELIVERY_DETAILS_CHANNEL",
            "UPDATE_CART"
        )
        super.onStart()
    }

    override fun onStop() {
        // DELIVERY_DETAILS_CHANNEL is left out here and removed in onDestroy, so dialog actions
        // still reach a stopped fragment.
        NYBus.get().unregister(
            this,
            "SCROLL_MENU_CHANNEL",
            "STORE_DETAILS_PRODUCT_SEARCH_CHANNEL",
            "STORE_DETAILS_VIEW_CART",
            "STORE_DETAILS_TOGGLE_FAVOURITE",
            "UPDATE_CART"
        )
        super.onStop()
    }

    /**
     * No threadType is given, unlike the handlers that ask for NYThread.MAIN. Only
     * STORE_UNAVAILABLE acts, popping this screen; every other dialog type is ignored.
     */
    @Subscribe(channelId = ["DELIVERY_DETAILS_CHANNEL"])
    fun onDeliveryDialogActionListener(type: ComplexDialogType) {
        when (type) {
            ComplexDialogType.STORE_UNAVAILABLE ->
                findNavController().popBackStack()

            else -> {}
        }
    }

    override fun onDestroy() {
        // Removes the last channel that onStop leaves registered.
        NYBus.get().unregister(this, "DELIVERY_DETAILS_CHANNEL")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter for each view; renderStoreDetails fills its items.
        storeMenuAdapter = StoreMenuAdapter(StoreDetailsEventHandler(this, 11), requireContext())
        binding.menuItemsRecyclerView.adapter = storeMenuAdapter
        binding.menuItemsRecyclerView.isNestedScrollingEnabled = false

        // reuse the already loaded store, otherwise load it from the arguments
        viewModel.storeDetails.value?.let { details ->
            // A value the observer below has not delivered yet is left to it, so it renders once.
            if (!viewModel.storeDetails.pending.get()) renderStoreDetails(details, false)
            // The menu is only reused when store details were already present, since it sits
            // inside that branch.
            viewModel.storeMenu.value?.let { menu ->
                if (!viewModel.storeMenu.pending.get()) setupStoreMenu(menu)
            }
        } ?: run {
            // The store id is copied into the view model only once, so it survives view recreation
            // and an id already held there wins over the arguments.
            if (viewModel.storeId == null) {
                viewModel.storeId = args.storeId
            }
            val regCode = args.regCode
            val vendorId = args.vendorId
            val storeId = viewModel.storeId
            // Load sources are tried in order: store id, then reg code, then vendor id. With all
            // three null no load starts and the screen waits for the observers.
            when {
                storeId != null -> viewModel.getStoreDetails(storeId)
                regCode != null -> viewModel.getStoreDetailsFromRegCode(regCode)
                vendorId != null -> viewModel.getNearestStoreDetails(vendorId)
            }
        }
        // Observers are bound after the reuse-or-load choice, so the pending checks above can tell
        // what is still due to be delivered.
        bindStoreDetailsObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the view again.
        EventLogger.logScreenView("store")
    }

    private fun bindStoreDetailsObservers() {
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(StoreDetailsEventHandler(this, 12)))
        viewModel.storeDetails.observe(viewLifecycleOwner) { store ->
            renderStoreDetails(store, true)
        }
        viewModel.storeMenu.observe(viewLifecycleOwner) { menu ->
            setupStoreMenu(menu)
        }
        viewModel.navigation.observe(viewLifecycleOwner, Observer(StoreDetailsEventHandler(this, 4)))
        viewModel.messageEvent.observe(viewLifecycleOwner) { }
        viewModel.getProgress().observe(viewLifecycleOwner, Observer(StoreDetailsEventHandler(this, 6)))
        viewModel.dialogEvent.observe(viewLifecycleOwner) { }
        // A handler is built per value, its second argument depending on whether the store was
        // added or removed, and invoked at once with that value.
        viewModel.favouriteEvent.observe(viewLifecycleOwner) { added -> StoreDetailsEventHandler(this, if (added) 0 else 1)(added) }
        viewModel.cartEvent.observe(viewLifecycleOwner) { }
        viewModel.cartBadgeEvent.observe(viewLifecycleOwner, Observer(StoreDetailsEventHandler(this, 7)))
        viewModel.snakeBarEvent.observe(viewLifecycleOwner, Observer(StoreDetailsEventHandler(this, 8)))
        viewModel.storeStatusEvent.observe(viewLifecycleOwner) { }
        viewModel.deepLinkEvent.observe(viewLifecycleOwner, Observer(StoreDetailsEventHandler(this, 5)))

        with(requireActivity()) {
            // Tying the callback to viewLifecycleOwner removes it with the view, so adding it
            // again on the next onViewCreated does not double it.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        }

        binding.toolbar.backImg.setOnClickListener(StoreDetailsActionClickListener(this, 2))
        binding.toolbar.cartImg.setOnClickListener(StoreDetailsActionClickListener(this, 3))
        binding.toolbar.searchImageView.setOnClickListener(StoreDetailsActionClickListener(this, 5))
        binding.toolbar.moreOptionsImageView.setOnClickListener(StoreDetailsActionClickListener(this, 0))
        binding.cartSnackBar.viewCartText.setOnClickListener(StoreDetailsActionClickListener(this, 6))
        binding.prizeCampaignBannerImageView.setOnClickListener(StoreDetailsActionClickListener(this, 7))
        binding.unlimitedBannerContainerLayout.setOnClickListener(StoreDetailsActionClickListener(this, 1))
        // Reloads the selected menu; the indicator is cleared after 1.5 s.
        binding.storeDetailsSwipeRefreshLayout.setOnRefreshListener {
            StoreDetailsRefreshListener(this).onRefresh()
            lifecycleScope.launch {
                delay(1500)
                binding.storeDetailsSwipeRefreshLayout.isRefreshing = false
            }
        }
    }


    /**
     * isUserTriggered is false when a held store is redrawn in onViewCreated and true from the
     * observer; it only gates sendEventFirebase at the end.
     */
    fun renderStoreDetails(store: StoreDetails, isUserTriggered: Boolean) {
        val placeHolderDrawableId = R.drawable.primary_placeholder
        val logoPlaceHolderDrawableId = R.drawable.ic_logo_placeholder
        binding.storeNameTV.text = store.name
        binding.storeImageV.loadImage(
            store.logoUrl,
            logoPlaceHolderDrawableId,
            logoPlaceHolderDrawableId
        )

        // The container follows hasActivePrizeCampaign, while the banner image and points text are
        // filled whenever prizeCampaigns is non-null.
        binding.prizeCampaignContainer.isVisible = store.hasActivePrizeCampaign()
        store.extra.prizeCampaigns?.let { prizeCampaign ->
            binding.prizeCampaignBannerImageView.loadImage(
                prizeCampaign.detailBanner,
                placeHolderDrawableId,
                placeHolderDrawableId
            )
            binding.pointsRatioLayout.currencyValue.text = prizeCampaign.currencyValue
            // Point value and label are only written when points exist; otherwise those views keep
            // whatever they showed before.
            prizeCampaign.points?.let { points ->
                binding.pointsRatioLayout.numberOfPoints.text = points.value
                binding.pointsRatioLayout.points.text = points.label
            }
        }
        viewModel.run { // out of delivery area response
            // Setting shouldHandleArgs here lets the next setupStoreMenu forward the argument
            // product and category ids before the out-of-area dialog is shown.
            if (store.isOutOfRange) {
                viewModel.shouldHandleArgs = true
                viewModel.showComplexDialog(ComplexDialogType.OUT_OF_DELIVERY_AREA)
            }
        }

        binding.ratingTV.text = "\u2605 " + store.averageRating.formatDecimal()
        if (store.hasActivePrizeCampaign()) {
            binding.promotionDescriptionTextView.visibility = View.VISIBLE
            binding.promotionDescriptionTextView.text = store.promotionLabel
        } else
            binding.promotionDescriptionTextView.visibility = View.GONE

        if (store.hasPromotion()) {
            binding.promotionDescriptionTextView.visibility = View.VISIBLE
            binding.promotionDescriptionTextView.text = store.promotionDescription
        } else
            binding.promotionDescriptionTextView.visibility = View.GONE

        val storeName = store.name
        with(binding.toolbar) {
            titleTextView.text = storeName
        }
        appBarListener?.let { binding.appbarLayout.removeOnOffsetChangedListener(it) }
        // Built afresh on each render after the old one is removed, so only the newest offset
        // listener stays attached.
        appBarListener = StoreDetailsAppBarListener(this).also { binding.appbarLayout.addOnOffsetChangedListener(it) }
        // Touched only when extra.unlimited is present; otherwise the banner and badge keep their
        // previous state. A null topBannerText falls back to the string resource.
        store.extra.unlimited?.run {
            binding.unlimitedBannerContainerLayout.isVisible = this.showTopBanner
            binding.unlimitedBannerTextView.text =
                this.topBannerText ?: getString(R.string.enjoy_free_delivery_and_exclusive_offers_with_cari_unlimited)
            binding.unlimitedBadgeView.isVisible = this.showLabelBadge
        }
        if (store.menus.isNotEmpty()) {
            storeMenuAdapter?.let { adapter ->
                val menus = store.menus.toMutableList()
                // Items are replaced wholesale and the whole list redrawn.
                adapter.items.clear()
                adapter.items.addAll(menus)
                adapter.notifyDataSetChanged()
            }
            // With one menu the tab list is hidden and that menu is selected directly, with no
            // argument-based preselection.
            if (store.menus.size == 1) {
                binding.menuItemsRecyclerView.isVisible = false
                selectMenu(store.menus.first())
            } else {
                binding.menuItemsRecyclerView.isVisible = true
                // Converts 30 dp to pixels with the system display density, for example density
                // 2.0 gives 60 px of top padding.
                binding.storeInfoContainer.updatePadding(
                    top = (30 * Resources.getSystem().displayMetrics.density).toInt()
                )

                binding.storeInfoContainer.requestLayout()
                // preselect the menu requested through the arguments
                if (viewModel.storeMenu.value == null && store.selectedMenu == null) {
                    // Only when no menu is loaded and none is selected. menuPurpose is tried
                    // first, then menuId, and both can select. menuId is a string, so "12" looks
                    // up menu 12 while a non-numeric value selects nothing.
                    args.menuPurpose?.let { purpose ->
                        val menu = store.getMenuByPurpose(purpose)
                        menu?.let { selectMenu(it) }
                    }
                    args.menuId?.let { menuId ->
                        menuId.toIntOrNull()?.let { id ->
                            val menu = store.getMenuById(id)
                            menu?.let { selectMenu(it) }
                        }
                    }
                }
                // Falls back to the first menu when nothing is selected.
                if (store.selectedMenu == null) {
                    selectMenu(store.menus.first())
                }
                // Posted so MenuListLogger runs later on the main thread, after the list has
                // received its new items.
                binding.menuItemsRecyclerView.post(MenuListLogger(store))
            }
        }
        if (store.hasMultipleOpeningSlots()) {
            // With several opening slots the hours are placed into an underlined HTML format
            // string and made tappable; otherwise they are shown as plain text.
            binding.openingHoursTV.text =
                Html.fromHtml(
                    String.format(
                        getString(R.string.store_opening_hours_underlined),
                        store.openingHours
                    )
                )
            binding.openingHoursTV.setOnClickListener(StoreMenuClickListener(0, this, store))
        } else {
            binding.openingHoursTV.text = store.openingHours
        }
        store.selectedMenu?.run {
            // Menu details are bound for the selected menu on every render; the analytics call
            // only runs when the observer delivered the store.
            bindMenuDetails(this)
            if (isUserTriggered) {
                viewModel.sendEventFirebase(store.id, this.id)
            }
        }

        EventLogger.logViewStoreDetails(store)

    }

    /**
     * Marks the menu selected and logs a select-item event. The column index is the menu's
     * position in the current store's menus: indexOf gives -1 when the menu is absent, and 0 is
     * used when no store is loaded. The row index is always 0.
     */
    fun selectMenu(menu: StoreDetailsMenu?) {
        menu?.isSelected = true

        // Log the menu selection
        menu?.let { selectedMenu ->
            val index = viewModel.storeDetails.value?.menus?.indexOf(selectedMenu)
            // Calling toString on a null id gives the string "null", so an unloaded store logs
            // that text.
            val storeId = viewModel.storeDetails.value?.id.toString()

            val bundle = Bundle().apply {
                putString("item_id", selectedMenu.id.toString())
                putString("item_name", selectedMenu.name)
                putString("item_type", "menu")
                putInt("item_row_index", 0)
                putInt("item_column_index", index ?: 0)
                putString("meta__type", selectedMenu.type)
                putString("meta__menu_purpose", selectedMenu.purpose)
                putString("meta__store_id", storeId)
            }

            Timber.d(
                """
                Logging selectStoreMenu with params:
                store_id: $storeId
                item_id: ${selectedMenu.id}
                item_name: ${selectedMenu.name}
                item_type: "menu"
                item_row_index: 0
                item_column_index: $index
                meta__type: ${selectedMenu.type}
                meta__menu_purpose: ${selectedMenu.purpose}
                meta__store_id: $storeId
                """.trimIndent()
            )

            FirebaseLogger.logSelectItem("store_menu_list", arrayListOf(bundle))
        }
    }

    fun setupStoreMenu(menu: StoreMenu) {
        // A missing store counts as open.
        val isNoOrdersAllowed = viewModel.storeDetails.value?.isNoOrdersAllowed() ?: false

        val selectedMenu = viewModel.storeDetails.value?.selectedMenu


        // Everything here needs the store's selected menu; without one only the common tail at the
        // end runs.
        selectedMenu?.let { menuItem ->
            if (menu.hasEmptyProductsList()) {
                binding.emptyProductsContainer.isVisible = true
                binding.menuContainer.isVisible = false
                binding.storeCategoriesRecyclerView.isVisible = false
                // return@let leaves only this block, so an empty menu still reaches the tail that
                // clears shouldHandleArgs, requests cart info and hides the shimmer.
                return@let
            }
            if (menuItem.isSimpleMenu) {
                val menuId = menuItem.id
                val numOfProductsPerRow =
                    selectedMenu.numberOfProductsPerRow

                val categories = menu.categories
                val fragment = SimpleMenuFragment()
                // Argument ids are forwarded only while shouldHandleArgs is true; otherwise the
                // child gets null for both.
                val productId = args.productId.takeIf { viewModel.shouldHandleArgs }
                val categoryId = args.categoryId.takeIf { viewModel.shouldHandleArgs }
                val cartStore = viewModel.getCartStore()

                val bundle = Bundle().apply {
                    putInt("productsPerRow", numOfProductsPerRow)
                    putBoolean("isNoOrdersAllowed", isNoOrdersAllowed)
                    putString("productId", productId)
                    putString("categoryId", categoryId)
                    putInt("menuId", menuId)
                    // CartStore is checked at runtime: stored as Parcelable if it implements it,
                    // else as Serializable, else UnsupportedOperationException is thrown while
                    // building the bundle.
                    if (Parcelable::class.java.isAssignableFrom(CartStore::class.java)) {
                        putParcelable("currentStore", cartStore as Parcelable?)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
                            throw UnsupportedOperationException(
                                CartStore::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        putSerializable("currentStore", cartStore as Serializable?)
                    }
                    // Null categories put a null array under "categories".
                    putParcelableArray("categories", categories?.toTypedArray())
                }
                fragment.arguments = bundle
                // replace drops any earlier child fragment in menuContainer, so switching menus
                // leaves one simple menu shown.
                childFragmentManager.commit {
                    replace(
                        R.id.menuContainer,
                        fragment
                    )
                }
                binding.emptyProductsContainer.isVisible = false
                binding.menuContainer.isVisible = true
                binding.storeCategoriesRecyclerView.isVisible = false
            } else {
                val menuId = menuItem.id
                val numOfProductsPerRow =
                    selectedMenu.numberOfProductsPerRow

                val categories = menu.categories?.toMutableList() ?: mutableListOf()
                storeCategoryAdapter = StoreCategoryAdapter(
                    ProductCategorySelectionHandler(
                        this,
                        numOfProductsPerRow,
                        isNoOrdersAllowed,
                        menuId
                    )
                )
                with(binding.storeCategoriesRecyclerView) {
                    adapter = storeCategoryAdapter
                }
                binding.menuContainer.isVisible = false
                binding.storeCategoriesRecyclerView.isVisible = true
                storeCategoryAdapter.categories.clear()
                storeCategoryAdapter.categories.addAll(categories)
                storeCategoryAdapter.notifyDataSetChanged()

                // The layout listener is given the view tree observer it is registered on, along
                // with the menu id, store id and the shared visibleMenuItems set.
                with(binding.storeCategoriesRecyclerView) {
                    viewTreeObserver.addOnGlobalLayoutListener(
                        ComplexMenuItemsLayoutListener(
                        this,
                        storeCategoryAdapter,
                        menuId.toString(),
                        viewModel.storeDetails.value?.id?.toString(),
                        visibleMenuItems,
                        viewTreeObserver
                    ))
                }
                // Each time scrolling comes to rest (SCROLL_STATE_IDLE) the visible categories are
                // logged; the store id is null if store details are gone.
                binding.storeCategoriesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            EventLoggerAssistant.logVisibleComplexMenuItems(
                                recyclerView,
                                storeCategoryAdapter,
                                menuId.toString(),
                                viewModel.storeDetails.value?.id?.toString(),
                                visibleMenuItems
                            )
                        }
                    }
                })
                binding.emptyProductsContainer.isVisible = false
                // Opens a category from the arguments: the first category whose id equals
                // args.categoryId is chosen, and navigation only happens when it is found and a
                // cart store exists, passing the argument product and subcategory ids along.
                if (viewModel.shouldHandleArgs) // open the category passed in the arguments
                {
                    args.categoryId?.let { categoryId ->
                        val productId = args.productId
                        val menuId = selectedMenu.id
                        val selectedCategory = menu.categories?.firstOrNull {
                            it.id == categoryId
                        }
                        selectedCategory?.let { category ->
                            val model = viewModel
                            val storeProductsArg = args.subCategoryId
                            val productsPerRow = selectedMenu.numberOfProductsPerRow
                            val cartStore = model.getCartStore()
                            if (cartStore != null) model.navigation.setValue(
                                StoreDetailsFragmentDirections.actionStoreDetailsFragmentToStoreProductsFragment(
                                    category,
                                    cartStore,
                                    productsPerRow,
                                    isNoOrdersAllowed,
                                    menuId,
                                    productId,
                                    storeProductsArg
                                )
                            )
                        }
                    }
                }
            }
        }

        // Cleared after every setup, so argument ids are acted on once; cart info is then
        // refreshed and, after 200 ms, the shimmer placeholder gives way to the content.
        viewModel.shouldHandleArgs = false
        viewModel.requestCartInfo()
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            binding.storeDetailsFrameLayout.isVisible = true
            binding.shimmerStoreMenuFrameLayout.isVisible = false
            binding.shimmerStoreMenuFrameLayout.stopShimmer()
        }
    }

    /**
     * Shows the closed or pre-order overlay and dialog, then the delivery time, minimum order and
     * delivery fee of the given menu. Both dialog paths clear shouldHandleArgs, so a
     * setupStoreMenu that runs afterwards forwards no argument ids. Closed is checked first, so a
     * store that is both closed and pre-order shows the closed state.
     */
    fun bindMenuDetails(menu: StoreDetailsMenu) {
        viewModel.storeDetails.value?.let { storeDetails ->

            if (storeDetails.isNoOrdersAllowed() == true) {
                viewModel.shouldHandleArgs = false
                viewModel.showComplexDialog(ComplexDialogType.CLOSED_STORE)
                binding.overlayTextView.visibility = View.VISIBLE
                binding.overlayTextView.text = getString(R.string.closed)
            } else {
                if (storeDetails.isPreOrdersAllowed() == true) {
                    viewModel.shouldHandleArgs = false
                    viewModel.showComplexDialog(ComplexDialogType.PRE_ORDER_ONLY)
                    binding.overlayTextView.visibility = View.VISIBLE
                    binding.overlayTextView.text = getString(R.string.pre_order_only)
                } else {
                    binding.overlayTextView.visibility = View.GONE
                }
            }
        }
        binding.deliveryTimeLayoutContainer.isVisible = menu.showDeliveryTime()
        binding.deliveryTimeTV.text = menu.deliveryTime
        // The info icon and its tap action exist only when the store does its own delivery;
        // otherwise the listener is removed so taps do nothing.
        if (menu.isOrderDeliveryProvidedByStore) {
            binding.deliveryInfoImageView.isVisible = true
            // Register on click listener
            binding.deliveryInfoContainer.setOnClickListener(StoreDetailsActionClickListener(this, 4))
        } else {
            binding.deliveryInfoImageView.isVisible = false
            binding.deliveryInfoContainer.setOnClickListener(null)
        }
        // The country code falls back to an empty string when the store has no country.
        binding.minOrderFeesTextV.text =
            formatPrice(viewModel.storeDetails.value?.country?.countryCode ?: "", menu.minimumOrderAmount)
        binding.openingHoursLayoutContainer.isVisible = menu.showOpeningHours()
        binding.deliveryTimeTV.text = menu.deliveryTime
        viewModel.storeDetails.value?.run {
            country?.let { country ->
                val deliveryFee = menu.deliveryFee
                val oldDeliveryFee = menu.deliveryFeeWithoutBenefit
                val countryCode = country.countryCode

                // The old fee is hidden first and shown struck through only when it differs from
                // the current fee. For example a fee of 0.0 against 5.0 without benefit shows 5.0
                // crossed out and the current fee as the "free" string uppercased with
                // Locale.ROOT.
                binding.oldDeliveryFeeTextView.isVisible = false
                if (deliveryFee != oldDeliveryFee) {
                    binding.oldDeliveryFeeTextView.isVisible = true
                    binding.oldDeliveryFeeTextView.text = formatPrice(countryCode, oldDeliveryFee)
                    binding.oldDeliveryFeeTextView.paintFlags =
                        binding.oldDeliveryFeeTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                if (deliveryFee == 0.0) {
                    binding.deliveryFeeTextView.text = getString(R.string.free).uppercase(Locale.ROOT)
                } else {
                    binding.deliveryFeeTextView.text = formatPrice(countryCode, deliveryFee)
                }
            }
        }
    }

    /**
     * Only the exact string "EXPANDED" expands the app bar; any other value collapses it.
     */
    @Subscribe(channelId = ["SCROLL_MENU_CHANNEL"])
    fun expandMenu(storeMenuStatus: String) {
        val shouldExpand = storeMenuStatus == "EXPANDED"
        binding.appbarLayout.setExpanded(shouldExpand)
    }

}
