/*
 * Reacts to store details screen events, picking the branch from an integer id fixed at
 * construction and casting the untyped event data to the type that branch expects. Ids 0 and 1 add
 * or remove the store as a favourite: they show a toast, log analytics, broadcast the change to
 * other screens through postEventAndNavigateBack and then set the view model's favourite flag. Ids
 * 2 to 11 render details and menus, navigate, toggle shimmer placeholders, update the cart snack
 * bar, show the conflict dialog or loading, and switch the selected menu. Any other id treats the
 * data as a Throwable and shows an error dialog. Data of the wrong type for its id makes the cast
 * throw.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.hide
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.domain.model.store.StoreMenu
import get.dukan.grocerydelivery.app.presentation.util.ProgressLoadingHelper
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import get.dukan.grocerydelivery.app.presentation.view.storeSearch.StoreSearchViewModel
import timber.log.Timber

/**
 * Each instance handles a single event id, so one handler is created per observed event.
 */
class StoreDetailsEventHandler(
   val fragment: StoreDetailsFragment, val eventId: Int,
) : (Any?) -> Unit {

   /**
    * Needed because the event data arrives untyped and every branch casts it.
    */
   @Suppress("UNCHECKED_CAST")
   override fun invoke(eventData: Any?) {
      when(eventId) {
         0 -> {
            // The value is unused; the cast only fails if the data is null or not a Boolean.
            eventData as Boolean
            Toast.makeText(
               fragment.requireContext(), fragment.getString(R.string.added_to_Favourites),
               Toast.LENGTH_SHORT
            ).show()

            // Without loaded details, analytics and the account broadcast are skipped, but the
            // favourite-screen broadcast below still runs.
            val storeDetails = fragment.viewModel.storeDetails.value
            storeDetails?.let {store ->
               val storeBundle = FirebaseLogger.buildStoreItemBundle(store)
               Timber.d("Logging addToWishlist with params: $storeBundle")
               FirebaseLogger.logEvent(storeBundle, "add_to_wishlist")

               // announce the addition of this item to favourite to account screen.
               fragment.postEventAndNavigateBack(store.optFavouriteStore(),
                  "ADD_FAVOURITE_ITEM_TO_ACCOUNT_CHANNEL", false)
            }

            // announce the addition of this item to favourite to favourite screen state.
            fragment.postEventAndNavigateBack("",
               "SHOULD_REMOVE_ITEM_FROM_FAVOURITE_SCREEN_CHANNEL", false)

            // announce the addition of this item to favourite to store search screen state.
            if (fragment.args.fromSearchFragment) {
               // Created only when the loaded store has an id; otherwise nothing is posted to the
               // search channel.
               val favouriteStore = fragment.viewModel.storeDetails.value?.id?.let {
                  StoreSearchViewModel.FavouriteStore()
               }
               favouriteStore?.let { fragment.postEventAndNavigateBack(it,
                  "UPDATE_STORE_SEARCH_FAVOURITE_STATE_CHANNEL", false) }
            }

            // Set after all broadcasts, so the flag changes even if the details were null.
            fragment.viewModel.favourite = true
         }
         1 -> {
            eventData as Boolean
            // remove store from favourite
            Toast.makeText(
               fragment.requireContext(), fragment.getString(R.string.removed_from_Favourites),
               Toast.LENGTH_SHORT
            ).show()

            // Unlike case 0, both broadcasts below run even without loaded details; then the id
            // text becomes the string "null".
            val storeDetails = fragment.viewModel.storeDetails.value
            storeDetails?.let {store ->
               val storeBundle = FirebaseLogger.buildStoreItemBundle(store)
               Timber.d("Logging removeFromWishlist with params: $storeBundle")
               FirebaseLogger.logEvent(storeBundle, "remove_from_wishlist")
            }

            // announce the removal of this item from favourite to account screen state.
            fragment.postEventAndNavigateBack(fragment.viewModel.storeDetails.value?.id.toString(),
               "REMOVE_FAVOURITE_ITEM_FROM_ACCOUNT_CHANNEL", false)

            // announce the removal of this item from favourite to favourite screen state.
            fragment.postEventAndNavigateBack(fragment.viewModel.storeDetails.value?.id.toString(),
               "SHOULD_REMOVE_ITEM_FROM_FAVOURITE_SCREEN_CHANNEL", false)

            // announce the removal of this item from favourite to store search screen state.
            if (fragment.args.fromSearchFragment) {
               // Same rule as case 0: no id means no search-screen update.
               val favouriteStore = fragment.viewModel.storeDetails.value?.id?.let {
                  StoreSearchViewModel.FavouriteStore()
               }
               favouriteStore?.let { fragment.postEventAndNavigateBack(it,
                  "UPDATE_STORE_SEARCH_FAVOURITE_STATE_CHANNEL", false) }
            }

            // Cleared last, matching the order used when adding.
            fragment.viewModel.favourite = false
         }
         2 -> {
            val details: StoreDetails = eventData as StoreDetails
            // The true flag is passed on to renderStoreDetails unchanged.
            fragment.renderStoreDetails(details, true)
         }
         3 -> {
            val menu: StoreMenu = eventData as StoreMenu
            // Ends the pull-to-refresh spinner before the new menu is laid out.
            fragment.binding.storeDetailsSwipeRefreshLayout.isRefreshing = false
            fragment.setupStoreMenu(menu)
         }
         4 -> {
            val direction = eventData as NavDirections
            try {
               // Navigation failures are logged and swallowed, so a stale or repeated direction
               // does not crash the screen.
               fragment.findNavController().navigate(direction)
            }catch (ex:Exception){
               Timber.e(ex)
            }
         }
         5 -> {
            val uri = eventData as Uri
            try {
               // Deep-link navigation follows the same log-and-ignore rule as case 4.
               fragment.findNavController().navigate(uri)
            }catch (ex:Exception){
               Timber.e(ex)
            }
         }
         // The cast allows a null progress, which falls to the else branch and throws
         // NoWhenBranchMatchedException.
         6 -> {
            // handle store details progress
            val progress = eventData as IBaseViewModel.Progress?
            when(progress){
               IBaseViewModel.Progress.PROCESSING -> {
                  // Header and menu shimmers appear only on the first load, when no details are
                  // held yet; later reloads show only the content shimmer.
                  if (fragment.viewModel.storeDetails.value == null){
                     fragment.binding.shimmerHeader.visibility = View.VISIBLE
                     fragment.binding.shimmerHeader.startShimmer()
                     hide(fragment.binding.collapsingToolbar)
                     hide(fragment.binding.loadingContainer)
                     fragment.binding.shimmerMenu.startShimmer()
                     fragment.binding.shimmerMenu.visibility = View.VISIBLE
                     fragment.binding.tagsLayout.visibility = View.VISIBLE
                  }
                  fragment.binding.shimmerContent.visibility = View.VISIBLE
                  fragment.binding.shimmerContent.startShimmer()
                  hide(fragment.binding.loadingContainer)
               }
               // Restores the toolbar and stops the header and menu shimmers; the content shimmer
               // is not stopped in this branch.
               IBaseViewModel.Progress.IDLE -> {
                  fragment.binding.collapsingToolbar.visibility = View.VISIBLE
                  hide(fragment.binding.shimmerHeader)
                  fragment.binding.shimmerHeader.stopShimmer()
                  fragment.binding.shimmerMenu.stopShimmer()
                  hide(fragment.binding.shimmerMenu)
               }
               else -> throw NoWhenBranchMatchedException()
            }
         }
         7 -> {
            // A null count is treated as 0. For example, 3 shows the snack bar and sets both it
            // and the toolbar badge to "3", while 0 hides both.
            val itemCount: Int = eventData as Int? ?:0
            if (itemCount > 0) {
               fragment.binding.cartSnackBar.root.visibility = View.VISIBLE
               fragment.binding.cartSnackBar.numberOfItemsText.text = itemCount.toString()
               fragment.binding.toolBar.cartBadge.visibility = View.VISIBLE
               fragment.binding.toolBar.cartBadge.updateValue(itemCount.toString())
            } else {
               hide(fragment.binding.cartSnackBar.root)
               hide(fragment.binding.toolBar.cartBadge)
            }
         }
         8 -> {
            // A null total counts as 0.0; a total of zero or less leaves the price text and
            // remaining amount as they were.
            val total: Double = eventData as Double? ?:0.0
            if (total > 0.0) {
               fragment.binding.cartSnackBar.totalPriceText.text =
                  String.format(fragment.getString(R.string.cart_bottom_sheet_total_price),
                     formatPrice(fragment.viewModel.getCartStore()?.countryCode, total))

               // remaining order amount
               fragment.context?.let { context ->
                  val store = fragment.viewModel.getCartStore()
                  // The remaining minimum order amount is updated only when a cart store exists
                  // and the fragment still has a context.
                  store?.let {
                     fragment.binding.cartSnackBar.remainingMinimumAmountView
                        .updateRemainingOrderAmount(total, it, context)
                  }
               }
            }
         }
         9 -> {
            eventData as Boolean
            // The Boolean payload is only type-checked; any value opens the menu conflict dialog.
            fragment.viewModel.showComplexDialog(ComplexDialogType.MENU_CONFLICT_DIALOG)
         }
         10 -> {
            val loading = eventData as Boolean
            when (loading) {
               true -> {
                  fragment.showLoading()
               }
               false -> {
                  // Dismisses the shared progress dialog instance rather than one owned by this
                  // fragment.
                  ProgressLoadingHelper.getInstance().dismissDialog()
               }
            }
         }
         11 -> {
            val selectedMenuId = eventData as Int
            // When no details are loaded, no menu is selected, but visible menu items are still
            // cleared below.
            val store = fragment.viewModel.storeDetails.value
            if (store != null) {
               // The old selection is cleared before the new menu is looked up, so at most the new
               // one stays marked.
               store.selectedMenu?.isSelected = false
               val menu = store.getMenuById(selectedMenuId)
               fragment.selectMenu(menu = menu)
               // Binding, logging and persisting the choice happen only if the store reports a
               // selected menu after selectMenu.
               store.selectedMenu?.let {
                  fragment.bindMenuDetails(it)
                  EventLogger.logViewStoreDetails(store)
                  fragment.viewModel.updateSelectedMenu(store.id,selectedMenuId)
               }
            }

            fragment.visibleMenuItems.clear()
         }
         else -> {
            // The cast throws if the data for an unlisted id is not a Throwable.
            when(val e = eventData as Throwable){
               is NotFoundException -> {
                  fragment.viewModel.showComplexDialog(ComplexDialogType.STORE_UNAVAILABLE)
               }
               else -> {
                  try {
                     // The second argument is true only for non-network errors, a null message
                     // shows as empty text, and OK navigates back; a failure to build or show the
                     // dialog, such as a detached fragment in requireContext, is logged.
                     DialogBuilder.showDialog(fragment.requireContext(), !ErrorBehaviorHelper.isNetworkError(e), message = e.message ?: "", onOk = { NavigateBackAction(fragment).invoke() })?.show()
                  }catch (ex:Exception){
                     Timber.e(ex)
                  }
               }
            }
         }
      }
   }

}
