/*
 * Dispatches one fragment event per instance: the constructor's caseId picks the branch of invoke
 * that runs, and param is cast to the type that branch expects. An instance must therefore only
 * receive values of that type, or a ClassCastException follows. Branches forward to the fragment's
 * viewModel, show dialogs, navigate, or update views in fragment.binding. The results-list branch
 * hands follow-up work to ProductSearchPostAction and ProductSearchResetAction.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.setGone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import timber.log.Timber

/**
 * Shared callback for the fragment's observers and adapter actions; [caseId] selects the handler.
 */
class ProductSearchFragmentCallback(
  private val fragment: ProductSearchFragment,
  private val caseId: Int
) : Function1<Any?, Unit> {
  override fun invoke(param: Any?) {
    when (caseId) {
      0 -> fragment.viewModel.run { decrementProductFromCart(param as Product) }
      1 -> fragment.viewModel.run { deleteProductFromCart(param as Product) }
      // param is ignored here; the menu-conflict dialog is requested by writing a direction into
      // the viewModel's navigation value instead of navigating directly.
      2 -> fragment.viewModel.navigation.value = ProductSearchFragmentDirections.ActionProductSearchFragmentToComplextDialogFragment(ComplexDialogType.MENU_CONFLICT_DIALOG)
      // A null message is shown as an empty string, and pressing OK runs ProductSearchErrorAction
      // with the same error.
      3 -> param.let {
        val error = it as Throwable
        DialogBuilder.showDialog(
          fragment.requireContext(),
          !ErrorBehaviorHelper.isNetworkError(error),
          message = error.message ?: "",
          onOk = { ProductSearchErrorAction(error, fragment).invoke() }
        )?.show()
      }
      4 -> (param as NavDirections).let {
        // Any navigation failure, such as an action that is not valid from the current
        // destination, is logged and swallowed so the screen keeps running.
        try {
          fragment.findNavController().navigate(it)
        } catch (e: Exception) {
          Timber.e(e)
        }
      }

      5 -> param.let {
        it as Pair<*, *>
        // Only the pair's second element goes into the warning text; the whole pair is handed to
        // ProductSearchClearCartAction when the dialog is confirmed.
        DialogBuilder.showYesNoDialog(
          fragment.requireContext(),
          fragment.getString(R.string.start_new_order),
          String.format(fragment.getString(R.string.warning_clear_cart), it.second),
          { dialog -> ProductSearchClearCartAction(fragment, it).invoke(dialog) }
        )?.show()
      }

      6 -> if (param as Boolean) fragment.binding.progressBar.show() else fragment.binding.progressBar.hide()
      7 -> if (param as Boolean) {
        fragment.binding.pagingProgressBar.visibility = View.VISIBLE
      } else {
        fragment.binding.pagingProgressBar.setGone()
      }
      8 -> fragment.binding.recyclerSearchProducts.evaluateLastPage(param as Int)
      9 -> (param as List<Product?>).let {
        // An empty first page means no results, so the list is hidden and the trimmed query is
        // shown in the message; an empty later page falls through to submitList instead.
        if (it.isEmpty() && fragment.viewModel.currentPage == 1) {
          fragment.binding.emptySearchContainer.visibility = View.VISIBLE
          fragment.binding.recyclerSearchProducts.visibility = View.GONE
          fragment.binding.noResultsTV.text = String.format(
            fragment.getString(R.string.search_products_no_results),
            fragment.binding.searchET.text.trim()
          )
        } else {
          // Only for the first page, logging of the visible rows is posted to the RecyclerView, so
          // it runs later on the UI thread rather than inside this call.
          if (fragment.viewModel.currentPage == 1) {
            fragment.binding.recyclerSearchProducts.post(ProductSearchPostAction(fragment, 1))
          }
          // The list is copied into a new instance, so later changes to the observed list do not
          // reach what the adapter holds.
          fragment.searchAdapter?.submitList(it.toMutableList().toList(),
            ProductSearchResetAction(fragment)
          )
        }
      }

      // Case 10 and every caseId above it pass nullable cart values: an Int badge count here and a
      // Double total in the else branch.
      10 -> (param as Int?).let { fragment.updateCartBadge(it) }
      else -> (param as Double?).let { fragment.updateCartTotal(it) }
    }
  }
}
