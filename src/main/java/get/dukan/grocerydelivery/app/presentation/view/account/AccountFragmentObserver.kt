/*
 * Routes values from the account screen's observed streams to the matching fragment reaction,
 * chosen by the integer type fixed at construction. One class serves as the callback for many
 * sources, so each branch casts its untyped argument to what that source delivers, and a
 * mismatched pairing throws ClassCastException. Branches cover logout confirmation, content
 * display, navigation by directions or URI, component view logging, error display, progress state,
 * post-logout refresh and bottom-bar switching. Types 4, 6, 7 and any unlisted type go to
 * handleUniversalAction.
 */
package get.dukan.grocerydelivery.app.presentation.view.account

import android.app.Dialog
import android.net.Uri

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.freshchat.consumer.sdk.Freshchat
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.hide

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsAdapter
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implementing a Kotlin function type lets an instance be passed wherever a (Any?) -> Unit
 * callback is expected.
 */
class AccountFragmentObserver(private val fragment: AccountFragment, private val type: Int) :
  (Any?) -> Unit {
  override fun invoke(it: Any?) {
   when (type) {
      0 -> {
        // The dialog is dismissed, then the chat SDK user is reset on the application context,
        // then the view model's logout starts, which later posts logoutEvent.
        val alertDialog = it as Dialog
        alertDialog.dismiss()
        Freshchat.resetUser(fragment.requireActivity().applicationContext)
        fragment.viewModel.logout()
      }
      1 -> fragment.run {
        @Suppress("UNCHECKED_CAST")
        val items = it as List<LegoContentItem>?
        if (items != null) {
          // A null list leaves the adapter's contents unchanged, but the logging task and the
          // deferred-component check still run.
          legoComponentsAdapter.update(items)
        }
        // post queues the task on the view's message queue, so it runs after the pending layout
        // pass has created view holders.
        binding.legoRecyclerView.post(AccountEventLogTask(this, 0))
        // Once the list has laid out, a component deferred by a deep link is opened.
        lifecycleScope.launch(Dispatchers.Main) {
          // The 200 ms wait is fixed rather than tied to layout completion; if the fragment's
          // lifecycle scope is cancelled first, the pending component is not shown.
          delay(200)
          pendingComponent?.let { showComponentOrDefer(it) }
        }
      }

      2 -> fragment.run {
        val navDirection = it as NavDirections
        try {
          // navigate throws when the action cannot be resolved from the current destination; the
          // exception is logged instead of crashing.
          findNavController().navigate(navDirection)
        } catch (ex: Exception) {
          Timber.Forest.e(ex)
        }
      }

      3 -> fragment.run {
        val position = it as Int
        // Logging happens only for a position whose view holder is currently bound and whose index
        // is within the adapter's items; other positions are skipped silently.
        binding.legoRecyclerView.findViewHolderForAdapterPosition(position)?.apply {
          legoComponentsAdapter.items.getOrNull(position)?.let {
            EventLoggerAssistant.logViewComponentEvent(
              legoComponentsAdapter,
              position,
              LegoComponentsAdapter.collectAnalyticsBundles(this, it, position),
              favouriteStoreIds
            )
          }
        }
      }

      4 -> fragment.handleUniversalAction(it as String)
      5 -> fragment.run {
        val uri = it as Uri
        try {
          // Same handling for deep-link URIs: an unresolvable URI is logged rather than thrown.
          findNavController().navigate(uri)
        } catch (ex: Exception) {
          Timber.Forest.e(ex)
        }
      }

      6 -> fragment.handleUniversalAction(it as String)

      7 -> fragment.handleUniversalAction(it as String)

      8 -> fragment.run {
        val throwable: Throwable = it as Throwable
        try {
          // showDialog may return null, in which case no dialog appears, but the refresh layout is
          // still hidden and the error view shown.
          DialogBuilder.showDialog(
            context = requireContext(),
            isCancelable = true,
            message = throwable.message.orEmpty()
          )?.show()
          binding.swipeToRefreshLayout.isVisible = false
          with(binding.errorLayout) {
            this.errorView.isVisible = true
          }
        } catch (ex: Exception) {
          Timber.Forest.e(ex)
        }
      }

      9 -> fragment.binding.run {
        // Null or any other progress value leaves the views as they are.
        when (it as IBaseViewModel.Progress?) {
          IBaseViewModel.Progress.PROCESSING -> {
            errorLayout.errorView.hide()
            swipeRefreshLayout.isVisible = true
            recyclerView.hide()
            loadingView.isVisible = true
            loadingView.startLoading()
          }
          IBaseViewModel.Progress.IDLE -> {
            recyclerView.isVisible = true
            loadingView.hide()
            loadingView.stopLoading()
          }
          else -> {}
        }
      }

      10 -> fragment.run {
        // Both refresh channels are posted with an empty payload and a false flag before
        // onLoggedOut runs.
        postEventAndNavigateBack("", "REFRESH_HOME_CHANNEL", false)
        postEventAndNavigateBack("", "REFRESH_MY_ORDERS_CHANNEL", false)
        onLoggedOut()
      }

      11 -> fragment.run {
        val activity = requireActivity()
        // Only a MainActivity host is switched; any other activity leaves the bottom bar
        // unchanged.
        if (activity is MainActivity) {
          activity.binding.navBottomBar.selectedItemId = R.id.myOrdersFragment
        }
      }

      else -> fragment.handleUniversalAction(it as String)
    }
  }
}
