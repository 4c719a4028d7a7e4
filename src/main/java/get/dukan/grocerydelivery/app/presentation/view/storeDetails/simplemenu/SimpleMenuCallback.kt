/*
 * Routes fragment events through a selector that is fixed when the callback is built, so one class
 * serves as the cart callbacks, the category-list observer, the error, navigation and progress
 * handlers, and the clear-cart prompt. The cart branches launch view model work on the IO
 * dispatcher. The category branch creates the adapter, layout manager and menu for the current
 * layoutType the first time it runs, then on every call flattens the categories into header and
 * product rows. All branches reach the fragment's binding, adapters and navigation arguments
 * directly, so they must run while the fragment and its view exist.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.component.AppBarGridLayoutManager
import com.dallevik.core.component.AppBarLinearLayoutManager
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hide
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.Section
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory
import get.dukan.grocerydelivery.app.presentation.util.analytics.ProductsLayoutListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each branch casts param to the type it expects, so a callback built with a given selector must
 * only receive that type; a mismatch throws ClassCastException.
 */
class SimpleMenuCallback(
    val fragment: SimpleMenuFragment,
    val selector: Int
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (selector) {
            // Selectors 0 and 2 both decrement and selectors 1 and 3 both delete; the vertical
            // adapter is given 0 and 1, the grid adapter 2 and 3.
            0 -> {
                val product = param as Product
                with(fragment.viewModel) {
                    // The work runs in viewModelScope, so it is cancelled along with the view
                    // model, with exceptionHandler added to the IO dispatcher context.
                    viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                        decrementProductAmount(product)
                    }
                }
            }
            1 -> {
                val product = param as Product
                with(fragment.viewModel) {
                    viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                        deleteProductFromCart(product)
                    }
                }
            }
            2 -> {
                val product = param as Product
                with(fragment.viewModel) {
                    viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                        decrementProductAmount(product)
                    }
                }
            }
            3 -> {
                val product = param as Product
                with(fragment.viewModel) {
                    viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                        deleteProductFromCart(product)
                    }
                }
            }
            4 -> with(fragment) {
                // The cast is unchecked. An empty list hides both the menu and the products list
                // and returns before any adapter is created or filled.
                val category = param as List<StoreCategory>
                if (category.isEmpty()) {
                    binding.simpleMenuContainer.visibility = View.GONE
                    binding.productsRecyclerView.visibility = View.GONE
                    return@with
                }
                val loggedCategories = loggedCategories
                // layoutType 1 is the linear list, 2 is the grid
                when (layoutType) {
                    1 -> {
                        val currentStore = viewModel.currentStore
                        // The adapter is created only once. Later calls skip the layout manager,
                        // scroll listener, menu setup and layout listener, and only refill the
                        // items further down.
                        if (productVerticalAdapter == null) {
                            productVerticalAdapter = SimpleMenuProductsVerticalAdapter(
                                currentStore.countryCode,
                                requireContext(),
                                navArgs.isNoOrdersAllowed,
                                ProductIndexUpdater(
                                    fragment,
                                    currentStore,
                                    0
                                ),
                                ProductIndexUpdater(
                                    fragment,
                                    currentStore,
                                    1
                                ),
                                SimpleMenuCallback(fragment, 0),
                                SimpleMenuCallback(fragment, 1)
                            )

                            verticalLayoutManager = AppBarLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL)
                            val rvProducts = binding.productsRecyclerView
                            rvProducts.layoutManager =
                                verticalLayoutManager
                            rvProducts.adapter = productVerticalAdapter
                            rvProducts.addOnScrollListener(scrollListener)
                            // The same sectionsByName map object is passed here, and entries for
                            // the current categories are written into it further down in this same
                            // call.
                            setupCategoryMenu(productVerticalAdapter!!.sectionsByName)

                            // Registers a global layout listener on the list's view tree observer,
                            // and passes it that observer along with loggedCategories.
                            rvProducts.viewTreeObserver.addOnGlobalLayoutListener(ProductsLayoutListener(
                                productVerticalAdapter!!,
                                rvProducts,
                                layoutType,
                                navArgs.menuId,
                                currentStore.currencyCode,
                                loggedCategories,
                                rvProducts.viewTreeObserver
                            ))
                        }

                    }
                    2 -> {
                        val currentStore = viewModel.currentStore
                        if (productGridAdapter == null) {
                            productGridAdapter = SimpleMenuProductsGridAdapter(
                                currentStore.countryCode,
                                requireContext(),
                                navArgs.isNoOrdersAllowed,
                                ProductIndexUpdater(
                                    fragment,
                                    currentStore,
                                    2
                                ),
                                ProductIndexUpdater(
                                    fragment,
                                    currentStore,
                                    3
                                ),
                                SimpleMenuCallback(fragment, 2),
                                SimpleMenuCallback(fragment, 3)
                            )

                            // Builds a two-column grid in which header rows span both columns
                            // through the lookup below.
                            gridLayoutManager =
                                AppBarGridLayoutManager(requireContext(), 2).apply {
                                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                        // A header row (view type 10) takes the whole row.
                                        override fun getSpanSize(position: Int) =
                                            if (productGridAdapter!!.getItemViewType(position) == 10) 2 else 1
                                    }
                                }
                            val rvProducts = binding.productsRecyclerView
                            rvProducts.layoutManager =
                                gridLayoutManager
                            rvProducts.adapter = productGridAdapter
                            rvProducts.addOnScrollListener(scrollListener)
                            setupCategoryMenu(productGridAdapter!!.sectionsByName)

                            rvProducts.viewTreeObserver.addOnGlobalLayoutListener(ProductsLayoutListener(
                                productGridAdapter!!,
                                rvProducts,
                                layoutType,
                                navArgs.menuId,
                                currentStore.currencyCode,
                                loggedCategories,
                                rvProducts.viewTreeObserver
                            ))
                        }
                    }
                }
                // Shows both views again, because an earlier empty list may have hidden them.
                binding.simpleMenuContainer.visibility = View.VISIBLE
                binding.productsRecyclerView.visibility = View.VISIBLE
                // Each category becomes a header item (view type 10) followed by copies of its products (view type 20)
                if (layoutType == 1) {
                    val adapter = productVerticalAdapter!!
                    val categories = category.toMutableList()
                    val items = adapter.items
                    // Only items is cleared here. sectionsByName keeps entries from earlier calls,
                    // and entries for names seen again are overwritten.
                    items.clear()
                    var sectionStart = 0
                    // Example: categories A with two products, B with none and C with one give
                    // rows A-header(0), A, A, C-header(3), C. sectionsByName then holds A as (A,
                    // 0, 0) and C as (C, 3, 2). The index counts skipped categories too.
                    categories.forEachIndexed { index, storeCategory ->
                        if (storeCategory.products.isNotEmpty()) {
                            // The copies are taken before the first product is turned into the
                            // header. Setting viewType 20 on the copies therefore leaves the
                            // header's 10 in place, and the first product appears twice, once as
                            // header and once as a row.
                            val copies = storeCategory.products.map { it.copy() }
                            // The header row is the original first product object, changed in
                            // place, not a copy.
                            items.addAll(listOf(storeCategory.products[0]))
                            items[sectionStart].viewType = 10
                            items[sectionStart].categoryName = storeCategory.name
                            adapter.sectionsByName[storeCategory.name] =
                                Section(storeCategory.name, sectionStart, index)
                            for (product in copies) {
                                product.categoryName = storeCategory.name
                                product.viewType = 20
                                items.add(product)
                            }
                            // After each non-empty category, sectionStart becomes the current item
                            // count, which is the index where the next header will go.
                            sectionStart = if (items.isEmpty()) 0 else items.size
                        }
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    val adapter = productGridAdapter!!
                    val categories = category.toMutableList()
                    val items = adapter.items
                    items.clear()
                    var sectionStart = 0
                    categories.forEachIndexed { index, storeCategory ->
                        if (storeCategory.products.isNotEmpty()) {
                            val copies = storeCategory.products.map { it.copy() }
                            items.addAll(listOf(storeCategory.products[0]))
                            items[sectionStart].viewType = 10
                            items[sectionStart].categoryName = storeCategory.name
                            adapter.sectionsByName[storeCategory.name] =
                                Section(storeCategory.name, sectionStart, index)
                            for (product in copies) {
                                product.categoryName = storeCategory.name
                                product.viewType = 20
                                items.add(product)
                            }
                            sectionStart = if (items.isEmpty()) 0 else items.size
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

            }
            5 -> {
                // Only the string "update" triggers the refresh of the last added cart item; any
                // other string returns without doing anything.
                when (param as String) {
                    "update" -> with(fragment.viewModel) {
                        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
                            updateLastAddedCartItemAmount()
                        }
                    }
                    else -> return
                }
            }
            6 -> with(fragment) {
                // The second argument is true only when the throwable is not a network error. A
                // null message is shown as an empty string, and pressing OK runs
                // ErrorNavigationAction with the same throwable.
                DialogBuilder.showDialog(
                    requireContext(),
                    ErrorBehaviorHelper.isNetworkError(param as Throwable).not(),
                    message = (param as Throwable).message ?: "",
                    onOk = { ErrorNavigationAction(param as Throwable, fragment).invoke() }
                )?.show()
            }
            7 -> with(fragment) {
                val directions = param as NavDirections
                // Any exception from navigation is logged through Timber and swallowed, so the
                // screen stays as it is.
                try {
                    findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            8 -> with(fragment) {
                // Progress values other than PROCESSING and IDLE leave the views unchanged.
                when (param) {
                    IBaseViewModel.Progress.PROCESSING -> {
                        // While processing, the menu is hidden and the shimmer placeholder is
                        // shown, and the products list is forced visible.
                        binding.simpleMenuContainer.hide()
                        binding.shimmerStoreMenuFrameLayout.showShimmer(true)
                        binding.shimmerStoreMenuFrameLayout.visibility = View.VISIBLE
                        binding.productsRecyclerView.visibility = View.VISIBLE
                    }
                    IBaseViewModel.Progress.IDLE -> {
                        // IDLE stops and hides the shimmer but does not bring the menu container
                        // back; branch 4 does that when a non-empty list arrives.
                        binding.shimmerStoreMenuFrameLayout.hideShimmer()
                        binding.shimmerStoreMenuFrameLayout.hide()
                    }
                }
            }
            else -> with(fragment) {
                // This branch handles every selector outside 0 to 8. The pair's second value is
                // formatted into the clear-cart warning, and the answer from the dialog goes to
                // ClearCartConfirmAction together with the whole pair.
                val productVm = param as Pair<*, *>
                DialogBuilder.showYesNoDialog(
                    requireContext(),
                    getString(R.string.start_new_order),
                    String.format(getString(R.string.warning_clear_cart), productVm.second),
                    { ClearCartConfirmAction(fragment, productVm).invoke(it) }
                )?.show()
            }
        }
    }
}
