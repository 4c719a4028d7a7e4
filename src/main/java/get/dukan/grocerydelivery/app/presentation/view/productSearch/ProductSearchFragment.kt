/*
 * Shows a search screen for one store's products. The text typed in the search field is debounced
 * and trimmed, then passed to ProductSearchViewModel, which fills a paged list shown by an
 * InfiniteScrollingRecyclerView. The binding is built by hand once and kept for the whole life of
 * the fragment, so a later view creation reuses it and skips the keyboard and query setup that
 * isReady guards. The view model holds the paging state (currentPage, pageSize, searchQuery,
 * productList); the fragment resets it for a new query and advances it on load-more. Cart flows
 * drive the footer bar, and each fully visible result position is reported to analytics once.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.hide
import com.google.android.material.progressindicator.LinearProgressIndicator

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.databinding.FragmentProductSearchBinding
import get.dukan.grocerydelivery.app.databinding.LayoutCartSnakeBarBinding
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseHelper
import get.dukan.grocerydelivery.app.presentation.util.truncateText
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class ProductSearchFragment : BaseFragment() {

    /**
     * Assigned only in the first onCreateView and reused afterwards, so its views outlive a
     * destroyed view hierarchy.
     */
    lateinit var binding: FragmentProductSearchBinding
    val viewModel: ProductSearchViewModel by viewModel()
    /**
     * Supplies cartStore and categoryId, which are copied into the view model in onViewCreated.
     */
    val args: ProductSearchFragmentArgs by navArgs()

    /**
     * Adapter that renders the search results into the recycler view.
     */
    var searchAdapter: ProductSearchAdapter? = null

    /** Set when the search query changes. */
    var queryChanged = false

    /** Positions already reported to analytics for the current query. */
    private val seenPositions = mutableSetOf<Int>()

    /**
     * Inflates the layout only while binding is uninitialised; on later calls it returns the root
     * it already built and sets isReady to false.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::binding.isInitialized) {
            val view = inflater.inflate(R.layout.fragment_product_search, container, false)

            // Fails fast with the resource name of the missing view instead of passing a null into
            // the binding.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val backImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.back_image_view)
                ?: missingView(R.id.back_image_view)
            val cartSnakeBar = ViewBindings.findChildViewById<View>(view, R.id.cartSnakeBar)
                ?: missingView(R.id.cartSnakeBar)
            // The cart footer is an included layout, so it gets its own binding that is nested
            // inside the main one.
            val cartSnakeBarBinding = LayoutCartSnakeBarBinding.bind(cartSnakeBar)
            val emptySearchContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptySearchContainer)
                ?: missingView(R.id.emptySearchContainer)
            // Required by the layout, not kept in the binding
            val logoImageView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.logoImageView)
                ?: missingView(R.id.logoImageView)
            val noResultsTV = ViewBindings.findChildViewById<TextView>(view, R.id.noResultsTV)
                ?: missingView(R.id.noResultsTV)
            val pagingProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.paging_progress_bar)
                ?: missingView(R.id.paging_progress_bar)
            val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.progress_bar)
                ?: missingView(R.id.progress_bar)
            val recyclerSearchProducts = ViewBindings.findChildViewById<InfiniteScrollingRecyclerView>(view, R.id.recyclerSearchProducts)
                ?: missingView(R.id.recyclerSearchProducts)
            val returnToStoreBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.returnToStoreBtn)
                ?: missingView(R.id.returnToStoreBtn)
            // Required by the layout, not kept in the binding
            val searchBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.search_bar)
                ?: missingView(R.id.search_bar)
            val searchET = ViewBindings.findChildViewById<EditText>(view, R.id.searchET)
                ?: missingView(R.id.searchET)
            val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                ?: missingView(R.id.separator)

            // The arguments are positional, so their order must match the binding's constructor;
            // the cast throws if the layout root is not a ConstraintLayout.
            binding = FragmentProductSearchBinding(
                (view as ConstraintLayout),
                backImageView,
                cartSnakeBarBinding,
                emptySearchContainer,
                logoImageView,
                noResultsTV,
                pagingProgressBar,
                progressBar,
                recyclerSearchProducts,
                returnToStoreBtn,
                searchET,
                searchBar,
                separator
            )
            // isReady tells onViewCreated whether this is the first view, so the keyboard prompt
            // and text listener are not set up again on a reused binding.
            isReady = true
        } else {
            isReady = false
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        EventLogger.logScreenView(screenName = "product_search")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindLoading runs before any load starts, so the first requests are already shown by it.
        bindLoading(viewModel)

        // The store, category and page size must be set before the adapter is built, since the
        // adapter reads viewModel.store.
        viewModel.store = args.cartStore
        viewModel.categoryId = args.categoryId
        viewModel.pageSize = 40

        // The two cart collectors run on the IO dispatcher in the view's scope, so they are
        // cancelled with the view and started again with each new view.
        viewLifecycleOwner.lifecycleScope.launch(viewModel.coroutineContextProvider.ioDispatcher + viewModel.exceptionHandler) {
            viewModel.collectCartProductsCount()
        }
        viewLifecycleOwner.lifecycleScope.launch(viewModel.coroutineContextProvider.ioDispatcher + viewModel.exceptionHandler) {
            viewModel.collectCartProductsPrice()
        }

        // Set up the adapter and paging only once
        if (searchAdapter == null) {
            // searchAdapter survives view recreation, so this block runs only once per fragment
            // and the reused RecyclerView keeps its adapter and listeners.
            searchAdapter = ProductSearchAdapter(
                products = arrayListOf(),
                cartStore = viewModel.store,
                onAddToCart = { product, position -> ProductSearchResultAction(this, 1).invoke(product, position) },
                // minus and delete share one callback: the row's delete case (options, or one left) removes it
                onRemoveFromCart = { product, _ -> ProductSearchFragmentCallback(this, if (product.hasOptions || product.cartQuantity == 1) 1 else 0)(product) },
                onProductClick = ::onProductClicked,
                onItemSelected = {},
                context = requireContext()
            )

            binding.recyclerSearchProducts.apply {
                adapter = searchAdapter
                itemAnimator = null
                addOnScrollListener(scrollListener)
                // Kept equal to viewModel.pageSize, which is also 40, so the list and the view
                // model agree on how many items fill one page.
                pageSize = 40
                Timber.d("InfiniteRecyclerView setPageSize (40)")
                visibleThreshold = 20
                Timber.d("InfiniteRecyclerView setPagingLoadingThreshold (20)")
                // Each load-more moves one page forward and repeats the current query, for example
                // from page 1 to 2; the view model then fetches that page.
                setOnLoadMoreListener(object : InfiniteScrollingRecyclerView.OnLoadMoreListener {
                    override fun onLoadMore() {
                        val nextPage = viewModel.currentPage + 1
                        viewModel.currentPage = nextPage
                        viewModel.onSearchQueryChanged(viewModel.searchQuery)
                    }
                })
            }
        }


        if (isReady) {
            // Waits 500 ms before asking for the soft keyboard, and only when the view is created
            // for the first time.
            Handler(Looper.getMainLooper()).postDelayed({
                // the screen may be gone by then (back tapped within the delay)
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }, 500)

            // Fills the footer with the cart values already held, before the observers below
            // deliver anything.
            updateCartBadge(viewModel.cartProductsCount.value)
            updateCartTotal(viewModel.cartProductsPrice.value)
            // Registered once, because isReady is true only on the first view; the text listener
            // therefore stays attached to the reused searchET.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    val mSearchQueryState = MutableStateFlow("")
                    // Every text change overwrites the state flow, and debounce(300) lets a value
                    // through only after 300 ms with no further change, so typing "milk" quickly
                    // sends only "milk".
                    binding.searchET.addTextChangedListener(onTextChanged = { text, _, _, _ ->
                        mSearchQueryState.value = text.toString()
                    })
                    // searches once typing pauses
                    mSearchQueryState.debounce(300)
                        .flowOn(Dispatchers.Default)
                        .conflate()
                        .collect { query ->

                            // A non-blank repeat of the current query keeps the list and paging.
                            if (query.isNotBlank() && query.trim() == viewModel.searchQuery) return@collect

                            // reset paging when search changes
                            val page = 1
                            // Every other emitted query resets paging to page 1 and clears the
                            // list before the query is checked.
                            viewModel.currentPage = page
                            // Clearing the list and unsetting the last-page flag lets a new query
                            // start paging from the first page.
                            viewModel.productList.clear()
                            binding.recyclerSearchProducts.setIsLastPage(false)

                            queryChanged = true

                            val searchQuery = query.trim()
                            // A blank or empty query, for example "   ", becomes "": it is stored
                            // as the query and the results and empty views are hidden, with no
                            // request sent.
                            if (searchQuery.isEmpty()) {
                                viewModel.searchQuery = searchQuery
                                binding.recyclerSearchProducts.visibility = View.GONE
                                binding.emptySearchContainer.visibility = View.GONE
                                return@collect
                            }

                            // Only a changed query clears the positions already reported and
                            // starts a new search, so analytics count each position once per
                            // query.
                            if (searchQuery != viewModel.searchQuery) {
                                seenPositions.clear()
                                viewModel.onSearchQueryChanged(searchQuery)
                            }
                        }
                }
            }
        }

        // Back runs through the activity's own back handling, not through the nav controller.
        binding.backImageView.setOnClickListener { requireActivity().onBackPressed() }

        // The footer's view-cart text goes to the cart through the global navigation action.
        binding.cartSnakeBar.viewCartText.setOnClickListener {
            findNavController().navigate(
                NavGraphMainDirections.actionGlobalCartFragment()
            )
        }
        // back to the store screen the search was opened from
        binding.returnToStoreBtn.setOnClickListener(ProductSearchClickListener(this, 0))

        // Most view model events are passed to ProductSearchFragmentCallback under a separate
        // number each; this fragment handles only the paging spinner and the cart footer itself.
        with(viewModel) {
            errorEvent.observe(viewLifecycleOwner) {
                // Only error events that are Throwables are passed on; any other value is dropped.
                if (it is Throwable) ProductSearchFragmentCallback(this@ProductSearchFragment, 3)(it)
            }

            navigation.observe(viewLifecycleOwner) {
                ProductSearchFragmentCallback(this@ProductSearchFragment, 4)(it)
            }

            cartConflictEvent.observe(viewLifecycleOwner) {
                ProductSearchFragmentCallback(this@ProductSearchFragment, 5)(it)
            }

            cartConflictMenusEvent.observe(viewLifecycleOwner) {
                ProductSearchFragmentCallback(this@ProductSearchFragment, 2)(it)
            }

            firstPageLoading.observe(viewLifecycleOwner) {
                ProductSearchFragmentCallback(this@ProductSearchFragment, 6)(it)
            }

            nextPageLoading.observe(viewLifecycleOwner) {
                showNextPageLoadingProgressbar(it)
            }

            // A page shorter than the page size marks the last page; the no-results view is
            // shown from the products below.
            searchResultCount.observe(viewLifecycleOwner) { count ->
                ProductSearchFragmentCallback(this@ProductSearchFragment, 8)(count)
            }

            addedProductsEvent.observe(viewLifecycleOwner) {
                ProductSearchFragmentCallback(this@ProductSearchFragment, 9)(it)

            }

            // Count changes refresh the badge; the total price is updated from its own LiveData.
            cartProductsCount.observe(viewLifecycleOwner) { cartCount ->
                updateCartBadge(cartCount.toInt())
            }

            cartProductsPrice.observe(viewLifecycleOwner) { cartTotal ->
                updateCartTotal(cartTotal)
            }
        }

    }

    /**
     * Null is handled like false; the recycler's isLoading is kept in step with the spinner.
     */
    private fun showNextPageLoadingProgressbar(show: Boolean?) {
        if (show == true) {
            binding.pagingProgressBar.visibility = View.VISIBLE
            binding.recyclerSearchProducts.isLoading = true

        } else {
            binding.pagingProgressBar.visibility = View.GONE
            binding.recyclerSearchProducts.isLoading = false
        }
    }

    /**
     * Opens the tapped product's details from its row.
     */
    private fun onProductClicked(product: Product) {
        // Returns without opening anything while the activity's fragment manager has one or more
        // back-stack entries.
        if (requireActivity().supportFragmentManager.backStackEntryCount >= 1) return
        // The position is the product's index in addedProductsEvent, and it is -1 when that list
        // is null or does not contain the product.
        ProductSearchResultAction(this, 0).invoke(product, viewModel.addedProductsEvent.value?.indexOf(product) ?: -1)
    }

    /**
     * Updates the cart footer with the latest item count.
     */
    fun updateCartBadge(count: Int?) {
        // Null counts as 0. For example, 3 shows the bar with the text "3", and 0 calls hide() on
        // the bar.
        val cartCount = count ?: 0
        if(cartCount > 0) {
            binding.cartSnakeBar.root.visibility = View.VISIBLE
            binding.cartSnakeBar.numberOfItemsText.text = cartCount.toString()
        } else {
            binding.cartSnakeBar.root.hide()
        }
    }

    /**
     * Only a total above 0 updates the price text and the remaining minimum-order view; for a null
     * or zero total these views are not changed.
     */
    fun updateCartTotal(total: Double?) {
        val totalPrice = total ?: 0.0
        if (totalPrice > 0) {
            binding.cartSnakeBar.totalPriceText.text = String.format(
                getString(R.string.cart_bottom_sheet_total_price),
                formatPrice(
                    currency = viewModel.storeInteractor.getCart()?.countryCode,
                    price = totalPrice
                )
            )
            // The minimum-amount view is updated only when the fragment has a context and the
            // store interactor returns a cart.
            context?.let { safeContext ->
                viewModel.storeInteractor.getCart()?.let { cart ->
                    binding.cartSnakeBar.remainingMinimumAmountView.updateRemainingOrderAmount(totalPrice, cart, safeContext)
                }
            }
        }
    }

    /**
     * Logs impressions only when scrolling stops, so items that only pass through the screen
     * during a fling are not logged. It assumes a LinearLayoutManager; any other layout manager
     * makes the cast throw.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                logVisibleItems(layoutManager)
            }
        }
    }

    /**
     * Sends a view_item_list event for the visible items, skipping items already seen.
     */
    fun logVisibleItems(layoutManager: LinearLayoutManager) {
        // Only items that are completely visible count. When nothing is, both ends are NO_POSITION
        // and the filter below removes them.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()

        // For example, if first=3, last=6 and positions {3,4} are already in seenPositions, only 5
        // and 6 remain.
        val visiblePositions = (first..last).filterNot { it == RecyclerView.NO_POSITION || seenPositions.contains(it) }
        if (visiblePositions.isEmpty()) return

        // Positions are looked up in addedProductsEvent; a position that is not in that list, or a
        // null list, gives no item.
        val productList = viewModel.addedProductsEvent.value
        val products = visiblePositions.mapNotNull { pos -> productList?.getOrNull(pos) }


        val vendorId = viewModel.store.vendorId
        val currencyCode = viewModel.store.currencyCode
        val bundle = Bundle()

        val items = products.mapIndexed { index, product ->
            FirebaseHelper.ItemModel().apply {
                // The id is turned into a string, and a missing price is sent as 0.0.
                itemId = "" + product.id
                itemName = truncateText(product.analyticsName ?: product.name)
                price = product.price?.toDouble() ?: 0.0
                itemCategory = product.categoryId
                this.vendorId = vendorId
                // The position is sent as "<position>,0", for example "5,0".
                visiblePositions.getOrNull(index)?.let { position ->
                    this.position = "$position,0"
                }
            }
        }.map { estimation ->
            FirebaseHelper.toItemBundle(estimation)
        } .toTypedArray()

        // Currency is added only when the store has a currency code; the other list parameters are
        // fixed for this screen.
        bundle.putParcelableArray("items", items)
        currencyCode?.let { bundle.putString("currency", it) }
        bundle.putString("item_type", "product")
        bundle.putString("item_list_name", "Search product")
        bundle.putString("item_list_id", "product-search")
        bundle.putString("collection_type", "single_item")
        FirebaseHelper.logEvent(bundle, "view_item_list")

        // Positions are marked as seen only after the event is sent, so the next idle scroll
        // reports only new positions until a new query clears the set.
        seenPositions.addAll(visiblePositions)
    }

}
