/*
 * Routes many fragment callbacks through one function type, with the tag choosing the behaviour.
 * Most tags take a value emitted by the products view model and update the fragment's list,
 * loading views, cart bar, dialogs or navigation. The fallback branch is instead a predicate that
 * compares product metadata with a sub category id. Each branch casts target and value to the
 * types it expects, so pairing a tag with the wrong value type fails with a ClassCastException.
 * Branches that act return Unit, and only the fallback returns a Boolean.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.hide
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory
import get.dukan.grocerydelivery.app.presentation.util.analytics.ProductsLayoutListener
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ProductsFragmentCallback(
    val target: Any,
    val tag: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        return when (tag) {
            0 -> {
                val fragment = target as ProductsFragment
                val products = value as List<Product>
                // An empty list shows the empty view and stops the shimmer without touching the
                // adapter.
                if (products.isEmpty()) {
                    fragment.binding.emptyView.visibility = View.VISIBLE
                    fragment.binding.productsList.visibility = View.GONE
                    fragment.binding.shimmer.visibility = View.GONE
                    fragment.binding.shimmer.stopShimmer()
                } else {
                    // ProductListShower runs after the adapter has applied the new list, so the
                    // list becomes visible only once its rows exist.
                    fragment.productAdapter.submitList(products, ProductListShower(fragment)::invoke)
                    // A new layout listener is added on every non-empty update, receiving the
                    // adapter, page size, menu, country and the set of products already logged.
                    fragment.binding.productsList.viewTreeObserver.addOnGlobalLayoutListener(ProductsLayoutListener(
                        fragment.productAdapter,
                        fragment.binding.productsList,
                        fragment.page,
                        fragment.args.menuId,
                        fragment.viewModel.store.countryCode,
                        fragment.loggedProducts,
                        fragment.binding.productsList.viewTreeObserver
                    ))
                    // Another render is scheduled only when the screen was opened for a specific
                    // product or sub category and no cart update is pending.
                    if ((fragment.args.productId != null || fragment.args.subCategoryId != null) &&
                        !fragment.viewModel.hasPendingCartUpdate &&
                        !fragment.viewModel.hasPendingCartUpdate
                    ) {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            fragment.renderDataState()
                        }
                    }
                }
                Unit
            }
            1 -> {
                val fragment = target as ProductsFragment
                fragment.viewModel.decrementProductAmount(value as Product)
                Unit
            }
            2 -> {
                val fragment = target as ProductsFragment
                fragment.viewModel.deleteProductFromCart(value as Product)
                Unit
            }
            3 -> {
                val fragment = target as ProductsFragment
                value as Boolean
                fragment.viewModel.navigation.value =
                    ProductsFragmentDirections.actionStoreProductsFragmentToComplextDialogFragment(
                        ComplexDialogType.MENU_CONFLICT_DIALOG
                    )
                Unit
            }
            4 -> {
                (target as ProductsFragment).updateCartBadge(value as Int?)
                Unit
            }
            5 -> {
                val fragment = target as ProductsFragment
                when (value as Boolean) {
                    // true shows the loading overlay, and false hides it.
                    true -> fragment.binding.loadingView.visibility = View.VISIBLE
                    false -> hide(fragment.binding.loadingView)
                }
                Unit
            }
            6 -> {
                val fragment = target as ProductsFragment
                // Only true starts the shimmer. false leaves the views as they are, and the list
                // branch above stops the shimmer later.
                if (value as Boolean) {
                    hide(fragment.binding.emptyView)
                    hide(fragment.binding.productsList)
                    fragment.binding.shimmer.visibility = View.VISIBLE
                    fragment.binding.shimmer.startShimmer()
                }
                Unit
            }
            7 -> {
                val fragment = target as ProductsFragment
                // A null total counts as 0.0, and a total of zero or less leaves the cart bar text
                // and progress unchanged.
                val price = (value as Double?) ?: 0.0
                if (price > 0.0) {
                    fragment.binding.cartSnakeBar.cartItemsTotalPriceTextView.text = String.format(
                        fragment.getString(R.string.cart_bottom_sheet_total_price),
                        formatPrice(fragment.viewModel.store.countryCode, price)
                    )
                    val context = fragment.context
                    // The progress bar needs both a context and a store, so it is skipped when the
                    // fragment is detached or no store is set.
                    if (context != null) {
                        val store: CartStore? = fragment.viewModel.store
                        if (store != null) {
                            fragment.binding.cartSnakeBar.deliveryProgressBar
                                .updateRemainingOrderAmount(price, store, context)
                        }
                    }
                }
                Unit
            }
            8 -> {
                val fragment = target as ProductsFragment
                // pair.second fills the cart-clearing warning text, and the whole pair goes to
                // ProductsClearCartAction together with the dialog's answer.
                val pair = value as Pair<Product?, String?>
                DialogBuilder.showYesNoDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.start_new_order),
                    String.format(fragment.getString(R.string.warning_clear_cart), pair.second),
                    { ProductsClearCartAction(fragment, pair).invoke(it) }
                )?.show()
                Unit
            }
            9 -> {
                val fragment = target as ProductsFragment
                val error = value as Throwable
                // The second argument depends on whether ErrorBehaviorHelper rates the error as
                // critical, and pressing OK runs ProductsErrorAction.
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isCritical(error),
                    message = error.message ?: "",
                    onOk = { ProductsErrorAction(error, fragment).invoke() }
                )?.show()
                Unit
            }
            10 -> {
                val fragment = target as ProductsFragment
                val directions = value as NavDirections
                // A navigation failure is logged instead of crashing the screen.
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.Forest.e(e)
                }
                Unit
            }
            11 -> {
                (target as ProductsFragment).setupSubCategories(value as List<StoreSubCategory>)
                Unit
            }
            12 -> {
                val fragment = target as ProductsFragment
                val count = value as Int
                // The total count decides whether the list has reached its last page. That flag is
                // stored on the metadata of the selected sub category, and nothing is stored if no
                // metadata matches.
                val isLastPage = fragment.binding.productsList.evaluateLastPage(count)
                val viewModel = fragment.viewModel
                viewModel.productMetaDataList.firstOrNull {
                    it.subCategoryId == viewModel.getSelectedSubCategoryId()
                }?.isLastPage = isLastPage
                Unit
            }
            // matches product metadata against the given sub category id
            else -> (value as ProductsViewModel.ProductMetaData).subCategoryId == (target as String)
        }
    }
}
