/*
 * Each handler is bound to one integer code, and both entry points, the function call and
 * onChanged, run the same switch, which casts the argument to the type that code expects. The
 * codes cover store taps with analytics, vertical selection, error dialogs, navigation, loading
 * state, paged search results, the vertical bar and highlight content. Any other code treats the
 * argument as a universal action string. Every branch touches the fragment's binding, adapters or
 * view model, so it has to run on the main thread while the fragment's view exists.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.isNetworkError
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.domain.model.store.SearchStore
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseHelper
import get.dukan.grocerydelivery.app.presentation.util.truncateText
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import timber.log.Timber

/**
 * Handles the store search screen's clicks and observed values; [type] selects which one.
 */
class StoreSearchUiHandler(
    val fragment: StoreSearchFragment,
    val type: Int
) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)


    @Suppress("UNCHECKED_CAST")
    override fun invoke(args: Any?) {
        // An argument of the wrong type for the code fails its cast with a ClassCastException
        // instead of being skipped.
        when (type) {
            0 -> {
                args as LegoContentItem.SearchStore
                (args.action)?.let {
                    fragment.handleUniversalAction(it)
                } ?: fragment.viewModel.messageEvent.postValue(
                    StoreSearchFragmentDirections.actionStoreSearchFragmentToStoreDetailsFragment(
                        storeId = args.id.toString()
                    )
                )
                // Analytics is logged whichever path was taken above, as one select_item event
                // holding a single item.
                val bundle = Bundle()
                val ecom = mutableListOf<FirebaseHelper.ItemModel>()
                ecom.add(
                    FirebaseHelper.ItemModel().apply {
                        itemId = "${args.id}"
                        name = truncateText(args.name)
                        deliveryFee = args.deliveryFee
                        // Location is written as row then column, so indexes with y=2 and x=5 give
                        // "2,5".
                        location = "${args.indexes.y},${args.indexes.x}"
                        deliveryTime = args.deliveryTime
                        // A null hasCariUnlimited counts as 0, the same as false.
                        cariUnlimited = if (args.hasCariUnlimited == true) 1 else 0
                    }
                )
                // Each item model becomes its own Bundle, and the list is stored under "items" as
                // a Parcelable array.
                bundle.putParcelableArray(
                    "items", ecom.map {
                        FirebaseHelper.toItemBundle(it)
                    }.toTypedArray()
                )
                bundle.putString("item_list_name", "Search vendor")
                bundle.putString("item_list_id", "vendor-search")
                bundle.putString("collection_type", "single_item")
                bundle.putString("item_type", "vendor")
                FirebaseHelper.logEvent(bundle, "select_item")
            }

            1 -> {
                args as Vertical
                // The old results are cleared before a different vertical is selected, so appended
                // pages for it do not mix with the previous vertical's stores. The selected one
                // tapped again searches nothing, so its results stay.
                if (fragment.viewModel.selectedVertical != args) fragment.legoComponentsAdapter.apply {
                    items.clear()
                    notifyDataSetChanged()
                }
                fragment.viewModel.selectVertical(args)
            }

            2 -> {
                args as Throwable
                // A null message becomes empty text, and if showDialog returns null, no dialog
                // appears.
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isCritical(args),
                    message = args.message.orEmpty(),
                    // A network error leaves the screen once the dialog is closed.
                    onOk = {
                        try {
                            // findNavController throws when the fragment has no NavController, for
                            // example once it is detached, so the failure is swallowed and the
                            // dialog still closes.
                            if (args.isNetworkError) fragment.findNavController().popBackStack()
                        } catch (ignored: Exception) {
                        }
                    }
                )?.show()
            }

            3 -> {
                args as NavDirections
                // navigate throws if the direction is not valid from the current destination, for
                // example when a second tap arrives after the first already navigated; the error
                // is only logged.
                try {
                    fragment.findNavController().navigate(args)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            4 -> {
                // PROCESSING on page 1 swaps the whole screen to the shimmer skeleton. On later
                // pages it only hides the skeleton and error view, so the rows already loaded stay
                // visible while the next page loads. Any other progress value shows the list.
                if (args as IBaseViewModel.Progress == IBaseViewModel.Progress.PROCESSING) {
                    if (fragment.viewModel.currentPage == 1) {
                        fragment.apply {
                            binding.loadingView.visibility = View.VISIBLE
                            binding.loadingView.startShimmer()
                            binding.errorView.visibility = View.GONE
                            binding.storesRecyclerView.visibility = View.GONE
                            binding.emptyResultContainer.visibility = View.GONE
                        }
                    } else {
                        fragment.binding.loadingView.stopShimmer()
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.errorView.visibility = View.GONE
                    }
                } else {
                    fragment.binding.storesRecyclerView.visibility = View.VISIBLE
                    fragment.binding.loadingView.visibility = View.GONE
                    fragment.binding.errorView.visibility = View.GONE
                    fragment.binding.loadingView.stopShimmer()
                }
            }

            5 -> {
                args as List<SearchStore>
                fragment.apply {
                    // The list gets this page's store count.
                    binding.storesRecyclerView.evaluateLastPage(args.size)
                    binding.dividerView.visibility =
                        if (!viewModel.verticalList.value.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // The empty state needs all three conditions: no stores, the first page, and
                    // no highlights. An empty page 2, for example, keeps the list showing.
                    if (args.isEmpty() && viewModel.currentPage == 1 &&
                        (viewModel.highlightsResult.value as List<LegoContentItem>?).isNullOrEmpty()
                    ) {
                        binding.emptyResultContainer.visibility = View.VISIBLE
                        binding.storesRecyclerView.visibility = View.GONE
                        // The no-results title is formatted with the trimmed query text.
                        binding.emptyTitle.text = String.format(
                            getString(R.string.search_stores_no_results),
                            binding.searchEditText.text.trim()
                        )
                    } else {
                        if (viewModel.currentPage == 1) {
                            // A fresh first page scrolls to the top, so new results do not open at
                            // the previous scroll offset.
                            binding.storesRecyclerView.scrollToPosition(0)
                        }
                        binding.emptyResultContainer.visibility = View.GONE
                        binding.storesRecyclerView.visibility = View.VISIBLE

                        // Posting delays impression capture until after the pending layout pass,
                        // so the visible positions include the rows appended below.
                        binding.storesRecyclerView.post(LayoutManagerRestorer(fragment))
                        // Highlights are put ahead of the stores only when the adapter is empty,
                        // so later pages of the same search do not repeat them.
                        if (legoComponentsAdapter.items.isNullOrEmpty()) {
                            (viewModel.highlightsResult.value as List<LegoContentItem>?)?.let {
                                fragment.legoComponentsAdapter.appendItems(it)
                            }

                        }
                    }
                    // This step runs on both paths, including the empty state, where it appends
                    // nothing. Each store is copied field by field, with the first three
                    // constructor values left null.
                    legoComponentsAdapter.appendItems(args.map {
                        LegoContentItem.SearchStore(
                            null,
                            null,
                            null,
                            it.id,
                            it.name,
                            it.logo,
                            it.countryCode,
                            it.averageRating,
                            it.isOpened,
                            it.allowScheduledOrders,
                            it.deliveryFee,
                            it.deliveryTime,
                            it.hasFreeDelivery,
                            it.promotionDescription,
                            it.hasCariUnlimited,
                            it.isFavourite,
                            it.products,
                            it.indexes,
                            it.showViewAllProducts,
                            it.action
                        )
                    })
                }
            }

            6 -> {
                args as List<Vertical>
                // The divider follows whether any verticals exist. The adapter's list is replaced
                // as a whole, and the step is skipped while verticalsAdapter is null.
                fragment.binding.dividerView.visibility = if (args.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.verticalsAdapter?.apply {
                    verticals.clear()
                    verticals.addAll(args)
                    notifyDataSetChanged()
                }
            }

            7 -> {
                // Unlike search pages, which are appended, highlight content is passed to update
                // as a complete list.
                fragment.legoComponentsAdapter.update(args as List<LegoContentItem>)
            }

            else -> fragment.handleUniversalAction(args as String)
        }
    }

}
