/*
 * Sends a value to one of several fragment updates, chosen by the kind code fixed at construction,
 * and casts the untyped value to the type that branch expects. Lists of stores are rendered, and a
 * removal updates the adapter and posts an event. Booleans toggle the placeholder or the loading
 * indicators, directions drive navigation, and throwables open a dialog. Each instance must get
 * values of its kind's type.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites

import android.view.View
import androidx.navigation.fragment.findNavController
import app.callbacks.ActionCallback
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import timber.log.Timber
import androidx.navigation.NavDirections

class FavouritesUiActions(
    private val fragment: FavouritesFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Appends a page: the page's size goes to the list before the stores are rendered.
            0 -> (value as List<FavouriteStore>).let {
                fragment.binding.myFavouritesRecyclerView.evaluateLastPage(it.size)
                fragment.renderStores(it)
            }

            // Replaces the list: the adapter's stores are cleared first, so rendering starts from
            // empty.
            1 -> (value as List<FavouriteStore>).let {
                fragment.apply {
                    adapter.favourites.clear()
                    renderStores(it)
                }
            }

            // The pair's first value is the adapter index to remove; its second is posted as a
            // string on the removal channel.
            2 -> (value as Pair<Int, Int>).let {
                fragment.apply {
                    adapter.apply {
                        favourites.removeAt(it.first)
                        notifyItemRemoved(it.first)
                        if (favourites.isEmpty()) showEmptyState()
                    }
                    val position = it.second.toString()
                    postEventAndNavigateBack(
                        position,
                        "REMOVE_FAVOURITE_ITEM_FROM_ACCOUNT_CHANNEL",
                        false
                    )
                }
            }

            3 -> (value as Boolean).let {
                fragment.apply {
                    binding.skipLoginPlaceHolder.root.visibility = if (it) View.VISIBLE else View.GONE
                }
            }

            4 -> (value as NavDirections).let {
                fragment.run {
                    try {
                        // Any navigation failure is only logged, so a bad direction leaves the
                        // screen as it is.
                        findNavController().navigate(it)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }

            5 -> (value as Throwable).let {
                fragment.apply {
                    DialogBuilder
                        .showDialog(
                            requireContext(),
                            !ErrorBehaviorHelper.isNetworkError(it),
                            message = it.message.toString(),
                            // A network error leaves the favourites screen
                            onOk = ActionCallback(11, it, fragment)
                        )
                        ?.show()
                }
            }

            else -> (value as Boolean).let {
                fragment.binding.run {
                    // While loading, page 1 shows the full shimmer and hides the empty layout; a
                    // later page, e.g. 2, keeps the list and shows only the load-more spinner.
                    if (it) when (fragment.viewModel.page) {
                        1 -> {
                            shimmerLayout.startShimmer()
                            shimmerLayout.visibility = View.VISIBLE
                            progressLoadMore.visibility = View.GONE
                            layoutEmpty.visibility = View.GONE
                        }

                        else -> {
                            shimmerLayout.stopShimmer()
                            shimmerLayout.visibility = View.GONE
                            progressLoadMore.visibility = View.VISIBLE
                        }
                    } else {
                        // When loading ends, both indicators are hidden, but the empty layout
                        // keeps whatever visibility it had.
                        shimmerLayout.stopShimmer()
                        shimmerLayout.visibility = View.GONE
                        progressLoadMore.visibility = View.GONE
                    }
                }
            }
        }
    }
}
