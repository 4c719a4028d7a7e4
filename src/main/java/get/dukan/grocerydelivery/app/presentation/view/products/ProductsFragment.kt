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
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This class is responsible to basically show products related from the selected store.
 */
class ProductsFragment : BaseFragment() {

    lateinit var binding: FragmentStoreProductsBinding

    val viewModel by viewModel<ProductsViewModel>()

    val args by navArgs<ProductsFragmentArgs>()

    private lateinit var productAdapter: ProductAdapter

    lateinit var subCategoryAdapter: ProductSubCategoryAdapter

    private lateinit var gridLayoutManager: GridLayoutManager

    private lateinit var verticalLayoutManager: LinearLayoutManager

    private var page = 1

    var isLoadingMore = false

    /**
     * Kept for the fragment's lifetime, not the view's, so recreating the view does not log the
     * same subcategories again.
     */
    private val loggedSubCategories = mutableSetOf<Any>()

    private val loggedProducts = mutableSetOf<Any>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Logs only once scrolling settles, and not during a swipe refresh. The shared
            // loggedProducts set keeps a product from being logged twice.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && binding.productsSwipeRefreshLayout.isRefreshing.not()) {
                EventLoggerAssistant.logVisibleProducts(
                    productAdapter,
                    binding.productsRecyclerView.layoutManager,
                    page,
                    args.moduleId,
                    viewModel.getStore().countryCode,
                    loggedProducts
                )
            }
        }
    }

    /**
     * Responsible for updating the cart counters
     * @param totalCartItems (Int?) provide the cart pending items
     */
    private fun updateCartBadge(totalCartItems: Int?) {
        // A null count is treated as zero, which hides both the snackbar and the toolbar badge.
        val totalCartItems = totalCartItems ?: 0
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
    private fun setupSubCategories(subcategories: List<StoreSubCategory>) {
        // The adapter survives view recreation along with the binding, so visibility logging is
        // set up only once per fragment instance.
        if (::subCategoryAdapter.isInitialized.not()) {
            subCategoryAdapter = ProductSubCategoryAdapter(
                subcategories,
                args.subCategoryId,
                SubCategorySelectedHandler(this@ProductsFragment)
            )
            binding.subCategoryRecyclerView.adapter = subCategoryAdapter
            EventLoggerAssistant.prepareLoggingVisibleSubCategories(
                binding.subCategoryRecyclerView,
                subCategoryAdapter,
                args.moduleId,
                viewModel.getStore().storeId,
                loggedSubCategories
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is kept when the fragment returns from the back stack, so the old view tree
        // is reused. isBindingCreated tells onViewCreated whether this is the first pass.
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
        // Seeds the view model and starts the cart queries only on the first pass. Repeating this
        // on later view creations would reset subcategories and launch duplicate collectors.
        if (isBindingCreated) {
            viewModel.apply {
                subcategories.l(args.storeDetail.storeSubCategories)
                category = args.category
                moduleId = args.moduleId
                viewModelScope.launch(dispatcherProvider.providerIO() + globalExceptionHandler) {
                    viewModel.getCartProductsCountLiveData(this@apply)
                }
                viewModelScope.launch(dispatcherProvider.providerIO() + globalExceptionHandler) {
                    viewModel.getCartProductsPriceLiveData(this@apply)
                }
            }
        }
        /** Setup the props for the top toolbar store details section **/
        with(binding.toolbar) {
            toolbarTitle.text = args.storeDetail.name
        }
        // Re-read from args on every view creation. A value of 2 selects the grid layout.
        page = args.page
        viewModel.subcategories.value?.let { subcategories ->
            setupSubCategories(subcategories)
        }
        // Applies the values already held so a reused view shows the cart state right away.
        viewModel.cartItemsCounter.value?.let { updateCartBadge(it) }
        viewModel.cartTotalPrice.value?.let { cartProductsPrice ->
            val store = viewModel.getStore()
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
        if (::productAdapter.isInitialized.not()) {
            // The grid choice is fixed when the adapter is built and is passed to the adapter and
            // its callbacks. Changing page later does not switch the layout.
            val isGridLayout = page == 2
            gridLayoutManager = GridLayoutManager(requireContext(), 2)
            verticalLayoutManager = LinearLayoutManager(requireActivity())
            val store = viewModel.getStore()
            productAdapter = ProductAdapter(
                isGridLayout,
                store.countryCode,
                args.isStoreOpen,
                ProductsSelectionAction(isGridLayout, this@ProductsFragment, store),
                ProductPositionCallback(isGridLayout, this@ProductsFragment),
                ProductsFragmentCallback(this@ProductsFragment, 1),
                ProductsFragmentCallback(this@ProductsFragment, 2)
            )
            binding.productsRecyclerView.apply {
                this.layoutManager = if (isGridLayout) {
                    gridLayoutManager
                } else {
                    verticalLayoutManager
                }
                adapter = productAdapter
                // With no item animator, RecyclerView plays no change or move animations when
                // items update.
                itemAnimator = null
                addOnScrollListener(scrollListener)
                setOnLoadMoreListener(object : InfiniteScrollingRecyclerView.OnLoadMoreListener {
                    override fun onLoadMore() {
                        // Paging uses the view model's paginationPage, not the fragment's page
                        // field, which only picks the layout.
                        viewModel.loadProducts(
                            page = viewModel.paginationPage,
                            storeId = args.storeDetail.id
                        )
                    }
                })
            }
        }
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. Re-registering on each onViewCreated therefore adds no duplicates.
        with(viewModel) {
            loginLiveData.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 9)))
            loadMoreSelectionLiveData.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 10)))
            /** handling the subcategories **/
            subcategories.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 11)))
            hasPendingProductUpdateLiveData.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 12)))
            /** Setup back press observer **/
            backPressClickLiveData.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 0)))
            /** Setup cart items counter observer **/
            cartItemsCounter.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 4)))
            menuPressLiveData.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 5)))
            /** Setup show product details observer **/
            showProductDetailsLiveData.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 6)))
            /** Setup cart items price **/
            cartTotalPrice.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 7)))
            /** Setup the products **/
            getProductsResultLiveData.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 8)))
            /** Show cart menu item **/
            showCartItemLiveData.observe(viewLifecycleOwner, Observer(ProductsFragmentCallback(this@ProductsFragment, 3)))
        }
        with(binding) {
            toolbar.backImg.setOnClickListener(ProductsNavClickListener(this@ProductsFragment, 1))
            toolbar.searchImg.setOnClickListener(ProductsNavClickListener(this@ProductsFragment, 0))
            toolbar.cartImg.setOnClickListener(ProductsNavClickListener(this@ProductsFragment, 2))
            cartSnakeBar.snakeBarIconImageView.setOnClickListener(ProductsNavClickListener(this@ProductsFragment, 3))
            productsSwipeRefreshLayout.setOnRefreshListener(ProductsSwipeRefreshListener(this@ProductsFragment))
            // Unlike the products listener, this one logs even during a refresh. It shares
            // loggedSubCategories with the setup call, so each subcategory is logged once.
            subCategoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        EventLoggerAssistant.logVisibleSubCategories(
                            recyclerView,
                            subCategoryAdapter,
                            args.moduleId,
                            viewModel.getStore().storeId,
                            loggedSubCategories
                        )
                    }
                }
            })
        }
    }
}
