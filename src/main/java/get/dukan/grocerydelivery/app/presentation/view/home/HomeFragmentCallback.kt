/*
 * Turns results from the home view model into UI work on HomeFragment: each instance is bound to
 * one ActionType and, when invoked, casts the response to the type that action expects and acts on
 * it. The casts are unchecked, so a response of the wrong type throws ClassCastException. The
 * callback reaches into the fragment's viewModel, binding, balloon, adapter and viewedItems, so it
 * must run while the fragment's view exists. Tooltip handling feeds back into itself: the
 * balloon's dismiss listener builds a second instance with LOCATION_TOOL_TIP_DISMISS_ACTION and
 * invokes it.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.adjust.sdk.Adjust
import com.adjust.sdk.OnGoogleAdIdReadListener
import com.adjust.sdk.OnIsEnabledListener
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.hideView
import com.pushwoosh.Pushwoosh
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.OnBalloonDismissListener
import com.skydoves.balloon.showAlignBottom

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.domain.model.lego.LegoResponse
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLoggerAssistant
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity

import kotlin.math.roundToInt

import timber.log.Timber

class HomeFragmentCallback(
    private val fragment: HomeFragment,
    private val actionType: ActionType
    ) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when(actionType) {
            ActionType.LEGO_DATA ->  {
                val data = response as LegoResponse
                fragment.viewModel.showAppRatingIfAvailable()
                // Device identifiers are gathered only while the interactor reports them unsent;
                // the lego response is shown afterwards in every case, without waiting for the
                // asynchronous Adjust lookup.
                if (!fragment.viewModel.userInteractor.areDeviceIdsSent()) {
                    var pushwooshId: String? = null
                    var adjustId: String? = null
                    // The Pushwoosh hardware id is used only when server communication is allowed
                    // and the id is not blank; otherwise pushwooshId stays null.
                    if (Pushwoosh.getInstance().isServerCommunicationAllowed) {
                        val hwid = Pushwoosh.getInstance().hwid
                        if (!hwid.isBlank()) {
                            pushwooshId = hwid
                        }
                    }
                    if (fragment.viewModel.preferenceRepository.isAdjustEnabled()) {
                        // The anonymous object implements both Adjust listeners, so after reading
                        // the enabled flag it passes itself to getGoogleAdId and receives the ad
                        // id in onGoogleAdIdRead; a disabled Adjust reports with a null ad id
                        // instead.
                        Adjust.isEnabled(fragment.requireContext(), object: OnIsEnabledListener, OnGoogleAdIdReadListener{
                            override fun onIsEnabledRead(isEnabled: Boolean) {
                                if (isEnabled) {
                                    Adjust.getGoogleAdId(fragment.requireContext(), this)
                                } else {
                                    fragment.viewModel.updateAnalyticsIds(pushwooshId, null)
                                }
                            }

                            override fun onGoogleAdIdRead(adId: String?) {
                                adjustId = adId
                                fragment.viewModel.updateAnalyticsIds(pushwooshId, adjustId)
                            }
                        })
                    } else {
                        fragment.viewModel.updateAnalyticsIds(pushwooshId, null)
                    }

                }
                fragment.showLegoResponse(data)
            }
            ActionType.LOG_BANNER_URL -> {
                val url = response as String
                // Without a user the uuid is null and is passed to the logger as null;
                // handleUniversalAction runs after logging either way.
                fragment.viewModel.userInteractor.getUser()?.uuid.let { userId ->
                    EventLogger.logBannerClick(userId, url)
                }
                fragment.handleUniversalAction(url)
            }
            ActionType.SHOW_ERROR -> {
                val error = response as Throwable
                // An error without a message opens a dialog with an empty message; if showDialog
                // returns null, nothing is shown.
                DialogBuilder.showDialog(fragment.requireContext(), message = error.message.orEmpty())?.show()
            }
            ActionType.NAVIGATE -> {
                val action = response as NavDirections
                // Any exception from finding the controller or navigating, such as an action not
                // valid from the current destination, is logged instead of crashing.
                try {
                    val controller = fragment.findNavController()
                    // Do not open the address change dialog again while it is already shown
                    if (action.actionId == R.id.action_global_addressChangeDialogFragment) {
                        val destination = controller.currentDestination
                        if (destination != null && destination.id == R.id.addressChangeDialogFragment) {
                            return
                        }
                    }
                    controller.navigate(action)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            ActionType.STATE_CHANGE -> {
                // Only PROCESSING changes the UI: the list and empty layout are hidden and the
                // shimmer placeholder starts; other states leave the views unchanged.
                when(response as IBaseViewModel.Progress) {
                    IBaseViewModel.Progress.PROCESSING -> {
                        fragment.binding.let {
                            it.homeRecyclerView.hideView()
                            it.emptyStoresLayout.root.hideView()
                            it.homerShimmerLayout.visibility = View.VISIBLE
                            it.homerShimmerLayout.startShimmer()
                        }
                    }
                    else -> {}
                }
            }
            ActionType.UPDATE_LEGO_COMPONENT -> {
                val items = response as List<TrackableOrder>
                fragment.updateLegoItems(items)
            }
            ActionType.REQUEST_POST_NOTIFICATION_PERMISSION -> {
                val requestPermissions = response as Boolean
                if (requestPermissions) {
                    fragment.requireActivity()
                }
            }
            ActionType.SHOW_TOOL_TIP -> {
                if (response as Boolean) {
                    val location = fragment.getString(R.string.location_tooltip_message)
                    val currentBalloon = fragment.balloon
                    // A new balloon is built when none is stored or when the stored one is not
                    // showing.
                    if (currentBalloon?.isShowing != true) {
                        val context = fragment.requireContext()
                        val builder = Balloon.Builder(context)
                        builder.layoutRes = R.layout.layout_custom_balloon_tooltip
                        builder.setWidth(BalloonSizeSpec.WRAP)
                        builder.setHeight(BalloonSizeSpec.WRAP)
                        builder.dismissWhenClicked = false
                        builder.dismissWhenTouchOutside = false
                        // The balloon closes itself after 20,000 ms unless dismissed earlier;
                        // clicks on it and touches outside it do not close it.
                        builder.autoDismissDuration = 20_000L
                        builder.setMarginHorizontal(50)
                        builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                        // The arrow size is 10 dp converted to pixels with the system display
                        // density and rounded, so at density 2.0 it is 20 px; the corner radius
                        // below stays a float, 8 dp giving 16f at that density.
                        builder.arrowSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics).roundToInt()
                        builder.arrowPosition = 0.2f
                        builder.setPadding(10)
                        builder.cornerRadius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f,
                            Resources.getSystem().displayMetrics)
                        builder.backgroundColor = ContextCompat.getColor(context, R.color.action_primary_80)
                        builder.balloonAnimation = BalloonAnimation.ELASTIC
                        // With the view lifecycle owner set, the library dismisses the balloon
                        // when the fragment's view is destroyed.
                        builder.lifecycleOwner = fragment.viewLifecycleOwner
                        val balloon = builder.build()
                        // The balloon is stored on the fragment before it is shown, so
                        // HomeClickListener's CLOSE_TOOL_TIP and a later SHOW_TOOL_TIP with false
                        // can dismiss it.
                        fragment.balloon = balloon
                        val binding = fragment.binding
                        val triggerView = binding.toolbar.addressTextView
                        // Shown below the toolbar's address text; the title and close button are
                        // then looked up in the custom layout, and either step is skipped if its
                        // view is absent.
                        triggerView.showAlignBottom(balloon)
                        fragment.balloon?.let {
                            it.getContentView().findViewById<TextView>(R.id.tooltip_title_text_view)?.text = location
                        }
                        fragment.balloon?.let {
                            it.getContentView().findViewById<ImageView>(R.id.close_image_view)
                                ?.setOnClickListener(HomeClickListener(fragment, HomeClickListener.ClickType.CLOSE_TOOL_TIP))
                        }
                        // Any dismissal, whether by the close button, the timeout or SHOW_TOOL_TIP
                        // with false, runs LOCATION_TOOL_TIP_DISMISS_ACTION and so calls
                        // navigateToMain.
                        fragment.balloon?.setOnBalloonDismissListener(OnBalloonDismissListener {
                            HomeFragmentCallback(fragment, ActionType.LOCATION_TOOL_TIP_DISMISS_ACTION).invoke(null)
                        })
                    }
                } else {
                    fragment.balloon?.dismiss()
                }
            }
            ActionType.UI_UPDATE_LOCATION_BANNER -> {
                (response as Boolean)
                // The subtitle is set from the saved address label whatever the Boolean holds; a
                // non-Boolean response throws at the cast.
                fragment.binding.toolbar.toolbarSubTitle.text = fragment.viewModel.getSavedAddressLabelUseCase.getLabel()
            }
            ActionType.LOCATION_TOOL_TIP_DISMISS_ACTION -> {
                fragment.balloon?.dismiss()
                fragment.viewModel.navigateToMain()
            }
            ActionType.NAV_TO_ANALYTICS -> {
                val index = response as Int
                val currentActivity = fragment.requireActivity()
                // No impression is logged while MainActivity's current fragment is a
                // BaseDialogFragment.
                if (currentActivity is MainActivity) {
                    val currentFragment = currentActivity.currentFragment
                    if (currentFragment is BaseDialogFragment) {
                        return
                    }
                }
                val component = fragment.binding.homeRecyclerView
                // Get viewHolder and data item from index
                val holder = component.findViewHolderForAdapterPosition(index)
                if (holder != null) {
                    val dataItem = fragment.legoComponentsAdapter.items.getOrNull(index) ?: return
                    val bundles = LegoComponentsAdapter.collectAnalyticsBundles(holder, dataItem, index)
                    EventLoggerAssistant.logViewComponentEvent(fragment.legoComponentsAdapter, index, bundles, fragment.viewedItems)
                }
            }
            ActionType.NAV_TO_TRACKING -> {
                val orderId = response as Int
                fragment.viewModel.messageEvent.setValue(
                    NavGraphMainDirections.actionGlobalTrackingFragment(orderId, false)
                )
            }
        }
    }

    /**
     * Selects the branch invoke runs and so the response type required: LegoResponse, a String
     * url, Throwable, NavDirections, Progress, a list of TrackableOrder, Boolean, or an Int index
     * or order id.
     */
    enum class ActionType {
        LEGO_DATA,
        LOG_BANNER_URL,
        SHOW_ERROR,
        NAVIGATE,
        STATE_CHANGE,
        UPDATE_LEGO_COMPONENT,
        REQUEST_POST_NOTIFICATION_PERMISSION,
        SHOW_TOOL_TIP,
        UI_UPDATE_LOCATION_BANNER,
        LOCATION_TOOL_TIP_DISMISS_ACTION,
        NAV_TO_ANALYTICS,
        NAV_TO_TRACKING
    }
}
