/*
 * Shows one store menu as a product list, either a vertical list or a grid chosen by
 * productsPerRow, next to a category strip that follows the scroll. onViewCreated gives the view
 * model the store and the categories from the navigation arguments, starts a cart observer, and
 * then wires the scroll sync, the LiveData observers and the listeners, in that order. The
 * categories observer fills the product list, and setupCategoryMenu builds the category adapter;
 * the scroll code later reads both. An event bus channel, registered only between onStart and
 * onStop, lets posted events select a category by index. A delayed task then scrolls to the
 * category or product named in the arguments and may open that product's details.
 */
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
import get.dukan.grocerydelivery.app.presentation.util.analytics.CategoriesLayoutListener
import get.dukan.grocerydelivery.app.domain.model.Section
import androidx.navigation.NavDirections
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimpleMenuFragment : BaseFragment() {
    lateinit var binding: FragmentStoreDetailsSimpleMenuBinding

    val viewModel by viewModel<SimpleMenuViewModel>()
    lateinit var verticalLayoutManager: AppBarLinearLayoutManager
    var productVerticalAdapter: SimpleMenuProductsVerticalAdapter? = null
    lateinit var gridLayoutManager: AppBarGridLayoutManager
    var productGridAdapter: SimpleMenuProductsGridAdapter? = null
    lateinit var adapterCategoryMenu: StoreCategoriesAdapter
    val navArgs by navArgs<SimpleMenuFragmentArgs>()
    /**
     * The same set instance is handed to every visible-products log call, so it lasts across
     * scroll stops for the fragment's whole lifetime.
     */
    val loggedCategories = mutableSetOf<Any?>()

    /**
     * Overwritten from productsPerRow in onViewCreated. A value of 2 selects the grid path in
     * scrollMenuToPosition and scrollToProduct, while scrollMenu takes the vertical path only for
     * 1.
     */
    var layoutType = 1
    /**
     * Starts at 0 to match the selectCategory(0) in setupCategoryMenu. Because of this, the scroll
     * sync only moves the strip when the first visible product belongs to a different section.
     */
    var currentSectionPosition = 0

    /**
     * Logs the products that are visible once the products list stops scrolling.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Logging only on SCROLL_STATE_IDLE means a drag or fling is logged once, when it
            // comes to rest, not at each state change. With no adapter attached, nothing is
            // logged.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.adapter?.let { adapter ->
                    EventLoggerAssistant.logVisibleProducts(
                        adapter,
                        recyclerView.layoutManager,
                        layoutType,
                        navArgs.menuId,
                        navArgs.currentStore.currencyCode,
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
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStoreDetailsSimpleMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Intentionally does not call super.
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onStart() {
        super.onStart()

        // Pairing register here with unregister in onStop means selectHallway only runs while the
        // fragment is started, when its binding exists.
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
        model.currentStore = arguments.currentStore
        val categories = arguments.categories?.toList()
        // Must be set before scrollMenu, which picks its listener by this value, and before
        // observeData, whose categories observer builds the matching adapter.
        layoutType = navArgs.productsPerRow
        // The categories are shown with the cart's quantities, which follow every cart change.
        model.productsInCartEvent.value = (categories ?: emptyList()).toMutableList()
        // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { ProductsInCartObserver(model).run() }
        scrollMenu()
        observeData()
        setupListeners()
    }

    @Subscribe(channelId = ["SELECT_HALLWAY_CHANNEL"])
    fun selectHallway(position: String) {
        binding.categoryRecyclerView.scrollToPosition(position.toInt())
        // The selection is posted so that it runs after the scroll has been laid out.
        binding.categoryRecyclerView.post {
            adapterCategoryMenu.selectCategory(position.toInt())
        }
    }

    /**
     * The argument is used as an adapter item index, not a category index. Offset 0 puts that item
     * at the top of the list. The cast throws if layoutType does not match the attached layout
     * manager.
     */
    fun scrollMenuToPosition(sectionPosition: Int) {
        if (layoutType == 2) {
            (binding.productsRecyclerView.layoutManager as GridLayoutManager)
                .scrollToPositionWithOffset(sectionPosition, 0)
            return
        }
        (binding.productsRecyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(sectionPosition, 0)
    }

    /**
     * Requires the adapter for the current layout to exist, because of the !!. With productId set,
     * only the id is compared. Otherwise the first product of the category wins: for items [A(c1),
     * B(c2), C(c2)] and categoryId c2, the position is 1. No match leaves the list where it is.
     */
    private fun scrollToProduct(categoryId: String, productId: String?) {
        val products = if (layoutType == 2) productGridAdapter!!.items else productVerticalAdapter!!.items
        val position = products.indexOfFirst { product ->
            if (productId != null) product.id == productId else product.categoryId == categoryId
        }
        if (position != -1) {
            scrollMenuToPosition(position)
        }
    }

    fun setupCategoryMenu(sections: Map<String, Section>) {
        // If the view model holds no categories, nothing is built and adapterCategoryMenu stays
        // uninitialized. Each call replaces the adapter and adds one more global layout listener.
        viewModel.productsInCartEvent.value?.let { categories ->
            adapterCategoryMenu = StoreCategoriesAdapter(categories.toMutableList(), SectionScrollCallback(sections, this)).apply {
                storeId = navArgs.currentStore.storeId.toString()
                menuId = navArgs.menuId.toString()
            }
            adapterCategoryMenu.selectCategory(0)

            binding.categoryRecyclerView.adapter = adapterCategoryMenu

            // The listener is given the same view tree observer it is registered on.
            binding.categoryRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(CategoriesLayoutListener(
                binding.categoryRecyclerView,
                adapterCategoryMenu,
                navArgs.menuId,
                navArgs.currentStore.storeId,
                binding.categoryRecyclerView.viewTreeObserver
            ))
        }
    }

    /**
     * Keeps the selected category in the menu in sync with the first visible product.
     */
    private fun scrollMenu() {
        // Runs on each scroll state change (dragging, settling, idle), not on each scrolled pixel.
        // Example: the first visible item has categoryName "Dairy", whose section position is 3,
        // and currentSectionPosition is 0; the strip scrolls to 3 and selects it. A name missing
        // from sectionsByName changes nothing. verticalLayoutManager must be set before the first
        // scroll.
        if (layoutType == 1) {
            binding.productsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (productVerticalAdapter?.items?.isNotEmpty() == true) {
                        val firstVisible = verticalLayoutManager.findFirstVisibleItemPosition()
                        val adapter = productVerticalAdapter!!
                        val sectionPosition = if (firstVisible == RecyclerView.NO_POSITION) {
                            null
                        } else {
                            adapter.sectionsByName[adapter.items[firstVisible].categoryName]?.position
                        }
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
                    if (productGridAdapter?.items?.isNotEmpty() == true) {
                        val firstVisible = gridLayoutManager.findFirstVisibleItemPosition()
                        val adapter = productGridAdapter!!
                        val sectionPosition = if (firstVisible == RecyclerView.NO_POSITION) {
                            null
                        } else {
                            adapter.sectionsByName[adapter.items[firstVisible].categoryName]?.position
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
        // The categories with their cart quantities build (once) and refill the product list.
        viewModel.productsInCartEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer(SimpleMenuCallback(this, 4)))
        // Both the navigation event and a message that is a NavDirections go to the same callback
        // kind (7). Other message values and any error that is not a Throwable are dropped.
        viewModel.navigation.observe(viewLifecycleOwner, androidx.lifecycle.Observer(SimpleMenuCallback(this, 7)))
        viewModel.messageEvent.observe(viewLifecycleOwner) { if (it is NavDirections) SimpleMenuCallback(this, 7)(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { if (it is Throwable) SimpleMenuCallback(this, 6)(it) }
        viewModel.progressLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer(SimpleMenuCallback(this, 8)))
        viewModel.cartConflictEvent.observe(viewLifecycleOwner, androidx.lifecycle.Observer(SimpleMenuCallback(this, 9)))
        // The categories are read once, now. If none are set, no automatic scroll or product
        // opening happens. This coroutine follows the fragment's lifecycle, not the view's.
        viewModel.productsInCartEvent.value?.let { categories ->
            lifecycleScope.launch {
                // The requested category or product is scrolled to after 500 ms.
                delay(500L)
                withContext(Dispatchers.Main) {
                    // Scrolls to the requested category, or to the requested product inside it.
                    val categoryId = navArgs.categoryId
                    if (categoryId != null) {
                        val productId = navArgs.productId
                        val menuId = navArgs.menuId
                        if (productId != null) {
                            // Only a category holding a product that matches both the requested id
                            // and categoryId counts as a hit.
                            val storeCategory = categories.firstOrNull { category ->
                                category.products.any { product ->
                                    product.id == productId && product.categoryId == categoryId
                                }
                            }

                            if (storeCategory == null) {
                                DialogBuilder.showDialog(
                                    requireContext(),
                                    false,
                                    message = getString(R.string.unavailable_product)
                                )?.show()
                            } else {
                                val storeCategoryId = storeCategory.id
                                // Posting defers the scroll until the product list has handled
                                // pending layout. Since productId is non-null, scrollToProduct
                                // matches by product id alone.
                                binding.productsRecyclerView.post {
                                    scrollToProduct(storeCategoryId, productId)
                                }

                                // The details screen is requested right away, without waiting for
                                // the posted scroll.
                                viewModel.navigateToProductDetails(productId, navArgs.isNoOrdersAllowed, menuId, 0, 0)
                            }
                        } else {
                            // With no productId, the list is scrolled to the first product of the
                            // requested category.
                            binding.productsRecyclerView.post {
                                scrollToProduct(categoryId, null)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        // Taps on the hallways item are handled by CategorySelectClickListener, which receives
        // this fragment.
        binding.hallwaysItem.setOnClickListener(CategorySelectClickListener(this))

        binding.categoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Visible categories are logged once per scroll stop. By then adapterCategoryMenu
                // must have been built.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventLoggerAssistant.logVisibleCategories(
                        recyclerView,
                        adapterCategoryMenu,
                        navArgs.menuId,
                        navArgs.currentStore.storeId
                    )
                }
            }
        })
    }
}
