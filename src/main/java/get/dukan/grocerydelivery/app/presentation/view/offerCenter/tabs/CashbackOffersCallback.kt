/*
 * Routes values from the Cashback offers fragment's observers into UI work, with the branch fixed
 * by the handler number given at construction: 0 takes a tapped store, 1 a navigation target, 2 a
 * loading flag, and any other number a list of stores. Every branch reaches into the receiver
 * fragment's viewModel and binding, so the fragment's views must already exist when a value
 * arrives. The loading and list branches both read viewModel.currentPage, so page 1 is treated
 * apart from later pages.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.mindorks.nybus.NYBus
import get.dukan.grocerydelivery.app.domain.model.store.OfferStore
import get.dukan.grocerydelivery.app.presentation.view.offerCenter.adapter.OfferStoreAdapter
import timber.log.Timber

// One callback class for several fragment observers; handler picks which one this instance runs.
internal final class CashbackOffersCallback(
    val receiver: CashbackOffersFragment,
    val handler: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (handler) {
            0 -> {
                // The cast throws if value is null or not an OfferStore, so handler 0 must only be
                // wired to a source of stores.
                var store: OfferStore = value as OfferStore
                // The store goes to NYBus with the selected-store channel name before either
                // branch below, so this happens for every handler-0 value.
                NYBus.a().b(store, "OFFERS_STORE_SELECTED_CHANNEL")
                if (store.action != null) {
                    this.receiver.handleUniversalAction(store.action!!)
                } else {
                    val viewModel = this.receiver.viewModel
                    val storeId = store.id
                    viewModel.openStore(storeId)
                }
            }
            2 -> {
                var it: Boolean = value as Boolean
                if (it) {
                    this.receiver.binding.swipeRefreshLayout.setEnabled(false)
                    // On page 1 the shimmer stands in for the whole list, while on later pages
                    // only the bottom loadMoreProgress shows; e.g. loading with currentPage 3
                    // hides the shimmer and shows loadMoreProgress.
                    if (this.receiver.viewModel.currentPage == 1) {
                        this.receiver.binding.shimmerLayout.setVisibility(0)
                        this.receiver.binding.shimmerLayout.b()
                        this.receiver.binding.loadMoreProgress.setVisibility(View.GONE)
                    } else {
                        this.receiver.binding.shimmerLayout.c()
                        this.receiver.binding.shimmerLayout.setVisibility(View.GONE)
                        this.receiver.binding.loadMoreProgress.setVisibility(0)
                    }
                } else {
                    // When loading ends, pull-to-refresh is enabled again and both indicators are
                    // hidden, whatever the page.
                    this.receiver.binding.swipeRefreshLayout.setEnabled(true)
                    this.receiver.binding.shimmerLayout.setVisibility(View.GONE)
                    this.receiver.binding.shimmerLayout.c()
                    this.receiver.binding.loadMoreProgress.setVisibility(View.GONE)
                }
            }
            1 -> {
                var it: NavDirections = value as NavDirections
                // A navigation failure is logged with Timber and swallowed, so the screen stays as
                // it is.
                try {
                    this.receiver.findNavController().navigate(it)
                } catch (th: Exception) {
                    Timber.e(th)
                }
            }
            else -> {
                // The cast checks only that value is a List; element types are not checked here.
                var stores: List<OfferStore?> = value as List<OfferStore?>
                this.receiver.binding.storesList.q(this.receiver.viewModel.lastPage)
                // The empty view shows only when page 1 comes back empty; an empty later page
                // keeps storesList visible.
                if (stores.isEmpty() && this.receiver.viewModel.currentPage == 1) {
                    this.receiver.binding.emptyLayout.emptyView.setVisibility(0)
                    this.receiver.binding.storesList.setVisibility(View.GONE)
                } else {
                    this.receiver.binding.emptyLayout.emptyView.setVisibility(View.GONE)
                    this.receiver.binding.storesList.setVisibility(0)
                }
                OfferStoreAdapter.submitList(this.receiver.adapter, stores)
            }
        }
    }
}
