/*
 * Shows the products of one store category as a paged list, with a strip of subcategories above it
 * and a cart badge and bottom bar kept in sync with the cart. The fragment keeps its binding,
 * adapters and layout managers across view recreation: onCreateView inflates only once, and
 * isBindingCreated marks the first pass, which seeds the view model and adds the subcategory
 * scroll listener. Each onViewCreated applies the view model's current values directly, then
 * observes its LiveData against viewLifecycleOwner and forwards each value to
 * ProductsFragmentCallback under a numeric code. When scrolling settles, visible products and
 * subcategories are logged, and the shared logged sets are passed to every logging call.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.gone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentStoreProductsBinding
import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.analytics.SubCategoriesLayoutListener
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This class is responsible to basically show products related from the selected store.
 */
class ProductsFragment : BaseFragment() {

    /**
     * Outlives the view: onCreateView returns this same binding after back navigation, so views
     * and their state are reused rather than inflated again.
     */
    lateinit var binding: FragmentStoreProductsBinding

    val viewModel by viewModel<ProductsViewModel>()

    /**
     * Supplies the store, menu id, category, focused subcategory and product ids, the
     * productsPerRow value and the no-orders flag.
     */
    val args by navArgs<ProductsFragmentArgs>()

    lateinit var productAdapter: ProductAdapter

    lateinit var subCategoryAdapter: ProductSubCategoryAdapter

    private lateinit var gridLayoutManager: GridLayoutManager

    private lateinit var verticalLayoutManager: LinearLayoutManager

    /**
     * Stays 1 until onViewCreated copies args.productsPerRow into it. The value 2 selects the
     * two-column grid, and it is also passed to product visibility logging.
     */
    var page = 1

    // True while the view and its binding are new; the product list then scrolls to the top once.
    var isBindingCreated = false

    var isLoadingMore = false

    /**
     * Held by the fragment, so it survives view recreation. The layout listener and the
     * subcategory scroll listener both receive this same set.
     */
    val loggedSubCategories = mutableSetOf<Any?>()

    /**
     * Passed to every visible-product logging call from scrollListener.
     */
    val loggedProducts = mutableSetOf<Any?>()

    /**
     * A single instance, added to the products list only inside the one-time adapter setup, so it
     * is never registered twice.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Logs only when scrolling has stopped and no swipe refresh is running.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && binding.productsSwipeRefreshLayout.isRefreshing.not()) {
                EventLoggerAssistant.logVisibleProducts(
                    productAdapter,
                    binding.productsList.layoutManager,
                    page,
                    args.menuId,
                    viewModel.store.countryCode,
                    loggedProducts
                )
            }
        }
    }

    /**
     * Responsible for updating the cart counters
     * @param totalCartItems (Int?) provide the cart pending items
     */
    fun updateCartBadge(totalCartItems: Int?) {
        // A null count is treated as 0, which hides both the bottom bar and the toolbar counter.
        val totalCartItems = totalCartItems ?: 0
        // For example, 3 shows both views with the text "3", while 0 or null hides them with
        // gone().
        if (totalCartItems > 0) {
            binding.cartSnakeBar.root.visibility = View.VISIBLE
            binding.cartSnakeBar.cartItemsCounterTextView.text = totalCartItems.toString()
            binding.toolbar.cartItemsCounterTextView.visibility = View.VISIBLE
            binding.toolbar.cartItemsCounterTextView.updateValue(totalCartItems.toString())
        } else {
            binding.cartSnakeBar.root.gone()
            binding.toolbar.cartItemsCounterTextView.gone()
        }
    }

    /**
     * Responsible for setup the subcategories adapter
     * @param subcategories (List<StoreSubCategory>)
     */
    fun setupSubCategories(subcategories: List<StoreSubCategory>) {
        // Runs only once per fragment instance. Later calls with a new subcategory list neither
        // rebuild the adapter nor add another layout listener.
        if (::subCategoryAdapter.isInitialized.not()) {
            subCategoryAdapter = ProductSubCategoryAdapter(
                subcategories,
                args.subCategoryId,
                SubCategorySelectedHandler(this@ProductsFragment)
            )
            binding.subCategoryRecyclerView.adapter = subCategoryAdapter
            // Logs the subcategories visible after layout and gets the observer it was added to,
            // along with the shared loggedSubCategories set.
            binding.subCategoryRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(SubCategoriesLayoutListener(
                binding.subCategoryRecyclerView,
                subCategoryAdapter,
                args.menuId,
                viewModel.store.storeId,
                loggedSubCategories,
                binding.subCategoryRecyclerView.viewTreeObserver
            ))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is inflated only on the first call. Later calls return the existing root and
        // clear isBindingCreated, which then gates one-time setup in onViewCreated.
        if (::binding.isInitialized.not()) {
            binding = FragmentStoreProductsBinding.inflate(inflater, container, false)
            isBindingCreated = true
        } else {
            isBindingCreated = false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        // The view model is seeded only for a new binding, so returning to this screen does not
        // reset the store, menu filter or subcategories.
        if (isBindingCreated) {
            viewModel.apply {
                store = args.cartStore
                menuFilterId = args.menuId
                // This value is set synchronously, so the setupSubCategories call below already
                // sees it during the same pass.
                subCategories.value = args.category.storeSubCategories
                getCartProductsCountLiveData()
                getCartProductsPriceLiveData()
            }
        }
        /** Setup the props for the top toolbar store details section **/
        with(binding.toolbar) {
            toolbarTitle.text = args.category.name
        }
        // For example, productsPerRow 2 gives a GridLayoutManager with two spans, and any other
        // value gives the vertical LinearLayoutManager.
        page = args.productsPerRow
        // Current values are applied right away, before the observers further down are registered.
        viewModel.subCategories.value?.let { subcategories ->
            setupSubCategories(subcategories)
        }
        viewModel.cartProductsCount.value?.let { updateCartBadge(it) }
        // The total price is formatted with the store's country code, and the same price and store
        // are passed to the delivery progress bar.
        viewModel.cartProductsPrice.value?.let { cartProductsPrice ->
            val store = viewModel.store
            binding.cartSnakeBar.cartItemsTotalPriceTextView
                .text = getString(
                R.string.cart_bottom_sheet_total_price)
                .format(formatPrice(store.countryCode, cartProductsPrice))
            binding.cartSnakeBar.deliveryProgressBar.updateRemainingOrderAmount(
                cartProductsPrice,
                store,
                requireContext()
            )
        }
        // The adapter, layout managers and listeners are set up once. Because the binding
        // persists, the RecyclerView keeps them across view recreation.
        if (::productAdapter.isInitialized.not()) {
            // The layout choice is fixed here, so a later change to page does not switch between
            // grid and list.
            val isGridLayout = page == 2
            gridLayoutManager = GridLayoutManager(requireContext(), 2)
            verticalLayoutManager = LinearLayoutManager(requireActivity())
            val store = viewModel.store
            productAdapter = ProductAdapter(
                isGridLayout,
                store.countryCode,
                args.isNoOrdersAllowed,
                ProductsSelectionAction(isGridLayout, this@ProductsFragment, store),
                ProductPositionCallback(isGridLayout, this@ProductsFragment),
                ProductsFragmentCallback(this@ProductsFragment, 1),
                ProductsFragmentCallback(this@ProductsFragment, 2)
            )
            binding.productsList.apply {
                this.layoutManager = if (isGridLayout) {
                    gridLayoutManager
                } else {
                    verticalLayoutManager
                }
                adapter = productAdapter
                // Item animations are turned off for this list.
                itemAnimator = null
                addOnScrollListener(scrollListener)
                // Asks for the next page of the current category and selected subcategory. A null
                // subcategory id is sent as an empty string.
                setOnLoadMoreListener(object : InfiniteScrollingRecyclerView.OnLoadMoreListener {
                    override fun onLoadMore() {
                        viewModel.getProducts(
                            args.category.id,
                            viewModel.getSelectedSubCategoryId().orEmpty(),
                            loadMore = true
                        )
                    }
                })
            }
        }
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and registered again on the next onViewCreated without piling up.
        with(viewModel) {
            // Only values that are a Throwable are passed on; anything else on errorEvent is
            // ignored.
            errorEvent.observe(viewLifecycleOwner) { if (it is Throwable) ProductsFragmentCallback(this@ProductsFragment, 9)(it) }
            navigation.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 10)(it) }
            /** handling the subcategories **/
            subCategories.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 11)(it) }
            totalProductsCount.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 12)(it) }
            /** Setup the products with their cart state **/
            cartProducts.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 0)(it) }
            /** Setup cart items counter observer **/
            cartProductsCount.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 4)(it) }
            isLoadingNextPage.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 5)(it) }
            isLoading.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 6)(it) }
            /** Setup cart items price **/
            cartProductsPrice.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 7)(it) }
            /** Another store's cart: ask to clear it **/
            cartConflictEvent.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 8)(it) }
            /** Catering menus can't be mixed **/
            cartConflictMenusEvent.observe(viewLifecycleOwner) { ProductsFragmentCallback(this@ProductsFragment, 3)(it) }
        }
        with(binding) {
            // Each navigation control gets its own ProductsNavClickListener code. The listeners
            // are set again on every onViewCreated, which replaces the earlier ones.
            toolbar.backImg.setOnClickListener(ProductsNavClickListener(this@ProductsFragment, 1))
            toolbar.searchImg.setOnClickListener(ProductsNavClickListener(this@ProductsFragment, 0))
            toolbar.cartImg.setOnClickListener(ProductsNavClickListener(this@ProductsFragment, 2))
            cartSnakeBar.snakeBarIconImageView.setOnClickListener(ProductsNavClickListener(this@ProductsFragment, 3))
            // Pull-to-refresh is handled by ProductsSwipeRefreshListener.
            productsSwipeRefreshLayout.setOnRefreshListener(ProductsSwipeRefreshListener(this@ProductsFragment))
            // Added only when the binding is new, because the reused RecyclerView would otherwise
            // collect one extra listener on each return to this screen.
            if (isBindingCreated) subCategoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        EventLoggerAssistant.logVisibleSubCategories(
                            recyclerView,
                            subCategoryAdapter,
                            args.menuId,
                            viewModel.store.storeId,
                            loggedSubCategories
                        )
                    }
                }
            })
        }
    }
}
