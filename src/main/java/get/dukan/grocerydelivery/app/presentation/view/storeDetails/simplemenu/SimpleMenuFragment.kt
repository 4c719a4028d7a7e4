package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.component.AppBarGridLayoutManager
import com.dallevik.core.component.AppBarLinearLayoutManager
import com.dallevik.core.util.DialogBuilder
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentStoreDetailsSimpleMenuBinding
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.onNavigationResult
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows a store menu as a product list, either a vertical list or a two-column grid chosen by
 * layoutType, with a category bar that follows the scroll position and scrolls the list when a
 * category is tapped.
 */
class SimpleMenuFragment : BaseFragment() {
    private lateinit var binding: FragmentStoreDetailsSimpleMenuBinding

    private val viewModel by viewModel<SimpleMenuViewModel>()
    private lateinit var verticalLayoutManager: AppBarLinearLayoutManager
    private lateinit var productVerticalAdapter: SimpleMenuProductsVerticalAdapter
    private lateinit var gridLayoutManager: AppBarGridLayoutManager
    private lateinit var productGridAdapter: SimpleMenuProductsGridAdapter
    private lateinit var adapterCategoryMenu: StoreCategoriesAdapter
    private val navArgs by navArgs<SimpleMenuFragmentArgs>()
    private val loggedCategories = mutableSetOf<String>()

    /**
     * 2 selects the grid and 1 the vertical list. It is overwritten from navArgs in onViewCreated
     * before scrollMenu and before any observer can build adapters.
     */
    private var layoutType = 1
    var currentSectionPosition = 0

    /**
     * Logs the products that are visible once the products list stops scrolling.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.adapter?.let { adapter ->
                    EventLoggerAssistant.logVisibleProducts(
                        adapter,
                        recyclerView.layoutManager,
                        layoutType,
                        navArgs.menuId,
                        navArgs.fESTORESMALL.currencyCode,
                        loggedCategories
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreDetailsSimpleMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Intentionally does not call super.
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onStart() {
        super.onStart()

        // Hallway events are received only between onStart and onStop, while the binding exists.
        NYBus.get().register(this, "SELECT_HALLWAY_CHANNEL")
    }

    override fun onStop() {
        NYBus.get().unregister(this, "SELECT_HALLWAY_CHANNEL")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val arguments = navArgs
        model.store = arguments.fESTORESMALL
        val categories = arguments.categories?.toList()
        // The menu state is reset before the new categories are assigned and the menu is loaded.
        model.resetMenuState()
        model.availableStoreCategories.value = categories ?: emptyList()
        model.loadMenu()
        // Must be set before scrollMenu, which picks its listener by this value, and before
        // observeData, whose storeProducts observer builds the matching adapter.
        layoutType = navArgs.layoutType
        viewModel.getProductAddedToCart()
        // These listeners read the lateinit adapters only when a scroll state changes, which
        // cannot happen until setupAdapters has attached an adapter.
        scrollMenu()
        observeData()
        setupListeners()
    }

    @Subscribe(channelId = "SELECT_HALLWAY_CHANNEL")
    fun selectHallway(position: String) {
        // Non-numeric input makes toInt throw NumberFormatException.
        binding.categoryRecyclerView.scrollToPosition(position.toInt())
        // Posted so the selection is applied after the scroll request has been queued to the
        // category bar.
        binding.categoryRecyclerView.post {
            adapterCategoryMenu.selectCategory(position.toInt())
        }
    }

    private fun scrollMenuToPosition(sectionPosition: Int) {
        // The cast must match the manager installed by setupAdapters for the same layoutType.
        if (layoutType == 2) {
            (binding.productsRecyclerView.layoutManager as GridLayoutManager)
                .scrollToPositionWithOffset(sectionPosition, 0)
            return
        }
        (binding.productsRecyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(sectionPosition, 0)
    }

    private fun scrollToProduct(categoryId: String, productId: String?) {
        // The search runs on whichever adapter matches layoutType.
        val products = if (layoutType == 2) productGridAdapter.products else productVerticalAdapter.products
        // A product id takes priority. Without one, the first product of the category is the
        // target. For example, with products in categories [a, a, b], category b gives index 2.
        val position = products.indexOfFirst { product ->
            if (productId != null) product.id == productId else product.categoryId == categoryId
        }
        // An unmatched id gives -1, and the list stays where it is.
        if (position != -1) {
            scrollMenuToPosition(position)
        }
    }

    private fun setupAdapters(products: List<Product>) {
        if (layoutType == 2) {
            productGridAdapter = SimpleMenuProductsGridAdapter(products.toMutableList())
            gridLayoutManager = AppBarGridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 10 take the whole row.
                    override fun getSpanSize(position: Int): Int {
                        if (productGridAdapter.getItemViewType(position) == 10) {
                            return 2
                        }
                        return 1
                    }
                }
            }
            binding.productsRecyclerView.layoutManager = gridLayoutManager
            binding.productsRecyclerView.adapter = productGridAdapter
        } else {
            productVerticalAdapter = SimpleMenuProductsVerticalAdapter(products.toMutableList())
            verticalLayoutManager = AppBarLinearLayoutManager(requireContext())
            binding.productsRecyclerView.layoutManager = verticalLayoutManager
            binding.productsRecyclerView.adapter = productVerticalAdapter
        }
        binding.productsRecyclerView.addOnScrollListener(scrollListener)
    }

    private fun setupCategoryMenu(categoryPositions: Map<String, Int>) {
        // With no categories, the category bar is left unbuilt.
        viewModel.availableStoreCategories.value?.let { categories ->
            adapterCategoryMenu = StoreCategoriesAdapter(categories.toMutableList()) { category ->
                categoryPositions[category.id]?.let { position -> scrollMenuToPosition(position) }
            }.apply {
                storeId = navArgs.fESTORESMALL.storeId.toString()
                menuId = navArgs.menuId.toString()
            }
            // The first category starts selected, matching the top of the list.
            adapterCategoryMenu.selectCategory(0)

            binding.categoryRecyclerView.adapter = adapterCategoryMenu

            EventLoggerAssistant.prepareLoggingVisibleCategories(
                binding.categoryRecyclerView,
                adapterCategoryMenu,
                navArgs.menuId,
                navArgs.fESTORESMALL.storeId
            )
        }
    }

    /**
     * Keeps the selected category in the menu in sync with the first visible product.
     */
    private fun scrollMenu() {
        if (layoutType == 1) {
            binding.productsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (productVerticalAdapter.products.isNotEmpty()) {
                        val firstVisible = verticalLayoutManager.findFirstVisibleItemPosition()
                        val adapter = productVerticalAdapter
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out.
                        val sectionPosition = if (firstVisible == -1) {
                            null
                        } else {
                            // The section is looked up by category name, and its position doubles
                            // as the index in the category bar.
                            adapter.sections[adapter.products[firstVisible].categoryName]?.position
                        }
                        // The bar moves only when the section changes, so scrolling within one
                        // category does not repeat the scroll and selection.
                        if (sectionPosition != null && currentSectionPosition != sectionPosition) {
                            currentSectionPosition = sectionPosition
                            binding.categoryRecyclerView.scrollToPosition(sectionPosition)
                            adapterCategoryMenu.selectCategory(sectionPosition)
                        }
                    }
                }
            })
        } else {
            binding.productsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (productGridAdapter.products.isNotEmpty()) {
                        val firstVisible = gridLayoutManager.findFirstVisibleItemPosition()
                        val adapter = productGridAdapter
                        val sectionPosition = if (firstVisible == -1) {
                            null
                        } else {
                            adapter.sections[adapter.products[firstVisible].categoryName]?.position
                        }
                        if (sectionPosition != null && currentSectionPosition != sectionPosition) {
                            currentSectionPosition = sectionPosition
                            binding.categoryRecyclerView.scrollToPosition(sectionPosition)
                            adapterCategoryMenu.selectCategory(sectionPosition)
                        }
                    }
                }
            })
        }
    }

    private fun observeData() {
        viewModel.storeProducts.observe(viewLifecycleOwner) { products ->
            setupAdapters(products)
        }
        viewModel.productAddedToCart.observe(viewLifecycleOwner) {
            // Every row is rebound so cart quantities shown in the list refresh.
            binding.productsRecyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            when (progress) {
                // The shimmer replaces the menu while loading. Any other state shows the menu.
                IBaseViewModel.Progress.PROCESSING -> {
                    binding.shimmerStoreMenuFrameLayout.visibility = View.VISIBLE
                    binding.simpleMenuContainer.visibility = View.GONE
                }
                else -> {
                    binding.shimmerStoreMenuFrameLayout.visibility = View.GONE
                    binding.simpleMenuContainer.visibility = View.VISIBLE
                }
            }
        }
        viewModel.availableStoreCategories.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Each categories emission schedules the requested category or product scroll
                // after 500 ms.
                delay(500L)
                withContext(Dispatchers.Main) {
                    // Scrolls to the requested category, or to the requested product inside it.
                    val categoryId = navArgs.categoryId
                    if (categoryId != null) {
                        val productId = navArgs.productId
                        val menuId = navArgs.menuId
                        // Set whether or not the product is later found.
                        viewModel.isFindProductHandled = true

                        if (productId != null) {
                            // The product counts as available only if a category holds it with
                            // both the requested id and the requested category id.
                            val storeCategory = viewModel.availableStoreCategories.value?.firstOrNull { category ->
                                category.products.any { product ->
                                    product.id == productId && product.categoryId == categoryId
                                }
                            }

                            // If no category matches, a message is shown and the list is not
                            // scrolled.
                            if (storeCategory == null) {
                                DialogBuilder.createDialog(
                                    requireContext(),
                                    false,
                                    message = getString(R.string.unavailable_product),
                                    onPositiveClick = {}
                                ).show()
                            } else {
                                val storeCategoryId = storeCategory.id
                                // Posted so the scroll runs after the list has processed pending
                                // layout.
                                binding.productsRecyclerView.post {
                                    scrollToProduct(storeCategoryId, productId)
                                }

                                viewModel.findProductById(productId, navArgs.sectionId, menuId, 0, 0)
                            }
                        } else {
                            binding.productsRecyclerView.post {
                                scrollToProduct(categoryId, null)
                            }
                        }
                    }
                }
            }
        }
        // The category bar is rebuilt on each emission of section positions.
        viewModel.categoryPositions.observe(viewLifecycleOwner) { categoryPositions ->
            setupCategoryMenu(categoryPositions)
        }
        // Returning from the attribute screen can change the cart, so cart state is fetched again.
        onNavigationResult("popAttributeFragment") {
            viewModel.getProductAddedToCart()
        }
    }

    private fun setupListeners() {
        binding.hallwaysItem.setOnClickListener {
            viewModel.onHallwaysClicked()
        }

        binding.categoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Visible categories are logged only once the bar stops, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventLoggerAssistant.logVisibleCategories(
                        recyclerView,
                        adapterCategoryMenu,
                        navArgs.menuId,
                        navArgs.fESTORESMALL.storeId
                    )
                }
            }
        })
    }
}
