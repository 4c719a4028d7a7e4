/*
 * Routes each of the hub screen's observed values and listener events to one handler, chosen by
 * the integer selector, and casts the untyped argument to the type that branch expects. The
 * branches share the fragment's view binding, its two adapters, the isLoading, isPaginating and
 * loggedItems state, and its view model. Progress updates show shimmer placeholders, and the later
 * content and component results stop them and reveal the lists. Navigation failures are logged
 * instead of thrown. A selector paired with the wrong argument type fails with ClassCastException
 * at the cast.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.view.click.ClickDispatcher
import com.dallevik.core.util.DialogBuilder
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.util.dpToPx
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import kotlinx.coroutines.launch
import app.deeplink.MultiTaskRunnable
import timber.log.Timber

/** Observer and listener callbacks of [HubFragment]; [selector] picks the callback. */
class HubFragmentCallback(val fragment: HubFragment, val selector: Int) : Function1<Any?, Unit> {

    /**
     * Selectors 0 to 13 each have their own branch, and any other value, including a negative one,
     * falls into the last branch, which handles impressions for the home components list.
     */
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
        val result = p1 as Location
        val model = fragment.viewModel
        val latitude = result.latitude
        val longitude = result.longitude
        // Only store the current location when none has been saved yet
        if (model.locationRepository.locationStore.getCurrentLocation() == null) {
            // The save runs on the IO dispatcher inside viewModelScope, so it is cancelled when
            // the view model is cleared, and its failures go to exceptionHandler instead of
            // crashing the app.
            model.viewModelScope.launch(model.dispatchers.io() + model.exceptionHandler) {
                model.locationRepository.saveCurrentLocation(latitude, longitude)
            }
        }
        // The fix is logged whether or not it was saved.
        Timber.Forest.d("Location Success ${result.latitude} ${result.longitude}")
    }

            1 -> {
        val error = p1 as Throwable
        // The dialog text is the throwable's message, which can be null.
        val errorDialog = DialogBuilder.showDialog(
            fragment.requireContext(),
            message = error.message
        )
        errorDialog.show()
    }

            2 -> {
        val directions = p1 as NavDirections
        // Both a missing NavController and an action that is not valid from the current
        // destination end up in the catch below, so a bad navigation request never crashes the
        // screen.
        try {
            val controller = fragment.findNavController()
            // Do not open the address change dialog on top of itself
            if (directions.actionId == R.id.action_global_addressChangeDialogFragment) {
                val destination = controller.currentDestination
                if (destination != null && destination.id == R.id.addressChangeDialogFragment) {
                    return
                }
            }
            controller.navigate(directions)
        } catch (e: Exception) {
            Timber.Forest.e(e)
        }
    }
            3 -> {
        val uri = p1 as Uri
        try {
            // Deep-link navigation is guarded the same way as the NavDirections branch.
            fragment.findNavController().navigate(uri)
        } catch (e: Exception) {
            Timber.Forest.e(e)
        }
    }
            4 -> { val state = p1 as IBaseViewModel.Progress
        // Page 1 is a full reload and gets full-screen placeholders, while later pages only show
        // the bottom loaderMore spinner.
        if (state == IBaseViewModel.Progress.PROCESSING) {
            fragment.isLoading = true
            if (fragment.viewModel.page == 1) {
                fragment.binding.contentsRecycler.visibility = View.GONE
                fragment.binding.contentShimmer.visibility = View.VISIBLE
                // The components placeholder appears only before any hub response has arrived, so
                // reloading the content list does not blank components that are already shown.
                if (fragment.viewModel.hubResponseLiveData.value == null) {
                    fragment.binding.homeComponentsRecycler.visibility = View.GONE
                    fragment.binding.homeComponentsShimmer.visibility = View.VISIBLE
                    fragment.binding.homeComponentsShimmer.startShimmer()
                }
                fragment.binding.contentShimmer.startShimmer()
                fragment.binding.nothingFoundLayout.root.visibility = View.GONE
            } else {
                fragment.binding.loaderMore.visibility = View.VISIBLE
            }
        } else {
            // Any state other than PROCESSING clears the flag and hides loaderMore, but it leaves
            // the shimmers running; the content and components branches stop those.
            fragment.isLoading = false
            fragment.binding.loaderMore.visibility = View.GONE
        } }
            5 -> {
        val stories = p1 as List<LegoContentItem>
        // A short page sets the flag, so 12 items give true and exactly 20 give false.
        fragment.isPaginating = stories.size < 20
        if (stories.isEmpty()) {
            // An empty page after the first changes nothing on screen. An empty first page swaps
            // the shimmer for the no-stores layout, whose button gets listener selector 1.
            if (fragment.viewModel.page == 1) {
                fragment.binding.contentShimmer.stopShimmer()
                fragment.binding.contentShimmer.visibility = View.GONE
                fragment.binding.contentsRecycler.visibility = View.GONE
                fragment.binding.nothingFoundLayout.tvNoStoresTitle.text =
                    fragment.getString(R.string.no_stores_found_title)
                fragment.binding.nothingFoundLayout.tvNoStoresMessage.text =
                    fragment.getString(R.string.please_try_a_different_delivery_location)
                fragment.binding.nothingFoundLayout.ivNoStores.setImageResource(R.drawable.ic_no_stores)
                fragment.binding.nothingFoundLayout.btnGetCurrentLocation.text =
                    fragment.getString(R.string.change_location)
                fragment.binding.nothingFoundLayout.btnGetCurrentLocation.setOnClickListener(
                    HubClickListener(fragment, 1)
                )
                fragment.binding.nothingFoundLayout.root.visibility = View.VISIBLE
            }
        } else {
            fragment.binding.contentShimmer.stopShimmer()
            fragment.binding.contentShimmer.visibility = View.GONE
            fragment.binding.contentsRecycler.visibility = View.VISIBLE
            fragment.binding.nothingFoundLayout.root.visibility = View.GONE
            // The content adapter is created on the first non-empty page. setupStoresList must
            // assign hubContentAdapter, or the !! on the next line throws.
            if (fragment.hubContentAdapter == null) {
                fragment.setupStoresList()
            }
            fragment.hubContentAdapter!!.appendItems(stories)
            // Impression logging is queued on the view's message queue rather than run at once, so
            // it runs after the current frame's work on the appended items.
            fragment.binding.contentsRecycler.post(
                HubImpressionLogger(fragment)
            )
        }
        // Every content result replaces the activity's intent with an empty one, so later reads of
        // requireActivity().intent no longer see the launch extras.
        fragment.requireActivity().intent = Intent()
    }

            6 -> {
        val response = p1 as LegoResponse
        // Unlike the content adapter, this adapter is not created here, so it must already exist
        // when the first response arrives.
        fragment.legoComponentsAdapter!!.update(response.contentItems)
        val location = fragment.viewModel.selectedVertical
        fragment.binding.homeComponentsRecycler.post(
            MultiTaskRunnable(
                20,
                location,
                fragment
            )
        )
        fragment.binding.homeComponentsShimmer.stopShimmer()
        fragment.binding.homeComponentsShimmer.visibility = View.GONE
        fragment.binding.homeComponentsRecycler.visibility = View.VISIBLE
        // With no selected vertical, the content list and its shimmer are hidden, and only the
        // components list stays visible.
        if (location == null) {
            fragment.binding.contentShimmer.stopShimmer()
            fragment.binding.contentShimmer.visibility = View.GONE
            fragment.binding.contentsRecycler.visibility = View.GONE
        }

        val assistantConfig = response.configurationData
            ?.aiAssistantConfigurations
        // A response without assistant configuration leaves the assistant view exactly as it was.
        if (assistantConfig != null) {
            fragment.binding.aiAssistant.heroTitle.text  = assistantConfig.hint
            fragment.binding.aiAssistant.root.visibility =
                if (assistantConfig.enable) View.VISIBLE else View.GONE
            fragment.binding.aiAssistant.root.setOnClickListener(ClickDispatcher(29, fragment, assistantConfig))
        }
    }

            7 -> {
        fragment.updateComponents(p1 as List<LegoContentItem>)
    }

            8 -> {
        val shouldAddMargin = p1 as Boolean
        // The 16 dp top margin is only ever added here. A false flag leaves the current margin as
        // it is rather than removing it.
        if (shouldAddMargin) {
            val layoutParams = fragment.binding.contentsRecycler.layoutParams
                as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 16.dpToPx()
            fragment.binding.contentsRecycler.layoutParams = layoutParams
        }
    }

            // The banner click is logged with the user's uuid, which is null when there is no
            // user, before the string is handed to handleUniversalAction. Selector 12 does the
            // same.
            9 -> {
        val input = p1 as String
        val userId = fragment.viewModel.userInteractor.getUser()?.uuid
        EventLogger.logBannerClick(userId, input)
        fragment.handleUniversalAction(input)
    }

            // Navigation to tracking is not done here. The directions, built from the Int argument
            // and true, are passed to the view model's messageEvent.
            10 -> fragment.viewModel.messageEvent.emit(
        NavGraphMainDirections.actionGlobalTrackingFragment(p1 as Int, true)
    )

            11 -> { val vertical = p1 as Vertical
        val userId = fragment.viewModel.userInteractor.getUser()?.uuid
        EventLogger.logVerticalClick(userId, vertical.id, vertical.title, vertical.action)
        fragment.onVerticalClicked(vertical) }
            12 -> { val input = p1 as String
        val userId = fragment.viewModel.userInteractor.getUser()?.uuid
        EventLogger.logBannerClick(userId, input)
        fragment.handleUniversalAction(input) }
            // Handles impressions for the content list, and the else branch does the same for the
            // components list. Both record into the shared loggedItems.
            13 -> { val position = p1 as Int
        val activity = fragment.requireActivity()
        // No impressions are logged while a dialog covers the hub
        if (activity is MainActivity && activity.currentFragment is BaseDialogFragment) {
            return
        }
        // Nothing is logged when the position has no laid-out view holder or lies outside the
        // adapter's items.
        val holder = fragment.binding.contentsRecycler.findViewHolderForAdapterPosition(position) ?: return
        val item = fragment.hubContentAdapter!!.items.getOrNull(position) ?: return
        val viewedItems = fragment.hubContentAdapter!!.collectVisibleItems(holder, item, position)
        EventLoggerAssistant.logViewComponentsEvent(
            fragment.hubContentAdapter!!,
            position,
            viewedItems,
            fragment.loggedItems
        ) }
            else -> { val position = p1 as Int
        val activity = fragment.requireActivity()
        // No impressions are logged while a dialog covers the hub
        if (activity is MainActivity && activity.currentFragment is BaseDialogFragment) {
            return
        }
        // Lookups here use homeComponentsRecycler and legoComponentsAdapter, so positions refer to
        // the components list, not the content list.
        val holder = fragment.binding.homeComponentsRecycler.findViewHolderForAdapterPosition(position) ?: return
        val item = fragment.legoComponentsAdapter!!.items.getOrNull(position) ?: return
        val viewedItems = fragment.legoComponentsAdapter!!.collectVisibleItems(holder, item, position)
        EventLoggerAssistant.logViewComponentsEvent(
            fragment.legoComponentsAdapter!!,
            position,
            viewedItems,
            fragment.loggedItems
        ) }        }
    }
}
