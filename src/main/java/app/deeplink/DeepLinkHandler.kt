/*
 * Routes a deep-link action inside the main activity when called as a function of
 * (isAddressEnabled, action). It first requires a saved address and otherwise restarts the flow in
 * the location-request screen. When isAddressEnabled is true, it dismisses any open dialog, may
 * record a CPC click from the payload in shared preferences, and then switches on the action type.
 * Depending on the action, it selects a bottom-bar tab, navigates the main navigation controller,
 * or starts another activity. The owner must be a MainActivity and the payload a String or null,
 * because both are cast without checks.
 */
package app.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavOptions
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dto.cpc.CpcClickEventDto
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRequestStatusModel
import get.dukan.grocerydelivery.app.presentation.util.AnimationType
import get.dukan.grocerydelivery.app.presentation.util.DeepLinkActions
import get.dukan.grocerydelivery.app.presentation.util.navigateWithAnimation
import get.dukan.grocerydelivery.app.presentation.util.openUrl
import get.dukan.grocerydelivery.app.presentation.util.cpc.InternalLogger
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.component.WebViewPageDialogFragmentArgs
import get.dukan.grocerydelivery.app.presentation.view.hub.HubFragment
import get.dukan.grocerydelivery.app.presentation.view.hub.HubFragmentArgs
import get.dukan.grocerydelivery.app.presentation.view.integrations.IntegrationsActivity
import get.dukan.grocerydelivery.app.presentation.view.locationRequest.LocationRequestActivity
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpActivity
import java.io.Serializable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber

/**
 * Implemented as a function type so a caller can invoke it directly; invoke does not read type.
 */
class DeepLinkHandler(
    val owner: Any?,
    val payload: Serializable?,
    val type: Int = 0
) : (Boolean, DeepLinkActions) -> Unit {
    /**
     * The address check runs whatever isAddressEnabled is; when it is false and an address exists,
     * the call does nothing further.
     */
    override fun invoke(isAddressEnabled: Boolean, action: DeepLinkActions) {
        // Both casts are unchecked: a non-MainActivity owner or a non-String payload throws
        // ClassCastException before any step below.
        val activity = owner as MainActivity
        val dlContextId = payload as String?
        val startIndex = MainActivity.DEFAULT_INDEX

        // A missing saved address stops all routing, so no action is handled until one exists.
        val address = activity.viewModel.savedAddress.repository.getSavedAddress()
        if (address == null) {
            // Reuses the activity's own intent, with its extras and data, retargeted at
            // LocationRequestActivity; finishing afterwards keeps back navigation from returning
            // to this screen.
            activity.startActivity(activity.intent.setClass(activity, LocationRequestActivity::class.java))
            activity.finish()
            return
        }
        
        if (isAddressEnabled) {
            // Dismissing a top dialog first keeps the screen that is navigated to below from being
            // hidden behind it.
            val currentFragment = activity.currentFragment
            if (currentFragment is BaseDialogFragment) {
                currentFragment.dismiss()
            }

            // Record the CPC click carried by the deep link
            dlContextId?.let { contextId ->
                if (contextId.contains("context_id")) {
                        // Without an initialized logger the click is only reported to Timber and
                        // dropped; routing still continues.
                        if (InternalLogger.context == null) {
                            Timber.e("InternalLogger must be initialized before logging")
                        } else {
                            val event = CpcClickEventDto(contextId, System.currentTimeMillis())
                            // This is a read-modify-write of the "CPC_EVENTS" list: a missing list
                            // counts as empty, so two stored events become three, and the newest
                            // is appended last.
                            val storedEvents = InternalLogger.preferencesDataSource.getList(CpcClickEventDto::class.java, "CPC_EVENTS")
                            val events = (storedEvents ?: emptyList()).toMutableList()
                            events.add(event)
                            InternalLogger.preferencesDataSource.setList("CPC_EVENTS", events)
                            // Once the event is stored, asks the logger to flush its pending
                            // events, passing false.
                            InternalLogger.flushPendingEvents(false)
                        }
                }
            }

            when (action) {
                is DeepLinkActions.Home -> {

                    // Home first resets to the root destination, then picks the tab by where that
                    // leaves the controller: on orders, account or wallet it selects the home
                    // graph, otherwise homeFragment.
                    activity.navigateToRoot()
                    when(activity.navController.currentDestination?.id){
                        R.id.myOrdersFragment, R.id.accountFragment, R.id.walletFragment->{
                            activity.binding.navBottomBar.selectedItemId = R.id.home_graph
                        }
                        else->{
                            activity.binding.navBottomBar.selectedItemId = R.id.homeFragment
                        }
                    }
                }

                is DeepLinkActions.Account -> {
                    activity.navigateToRoot()
                    activity.binding.navBottomBar.selectedItemId = R.id.accountFragment
                    // Posted to the bar's message queue so the task runs after the tab switch
                    // above has been processed, with the action and 0 passed in.
                    activity.binding.navBottomBar.post(MainActivityDeepLinkTask(activity, action, 0))
                }

                is DeepLinkActions.Cart -> {
                    // Cart is pushed onto the current back stack without resetting to root.
                    activity.navController.navigateWithAnimation(R.id.cartFragment, null, AnimationType.PUSH)
                }

                is DeepLinkActions.Orders -> {
                    // An order id takes precedence over a customer support request id; with
                    // neither, the orders tab is shown.
                    val orderId = action.orderId
                    if (orderId != null) {
                        // A guest has no orders to track: the orders tab shows the sign-in placeholder.
                        if (!activity.viewModel.userInteractor.isLoggedIn()) {
                            activity.binding.navBottomBar.selectedItemId = R.id.myOrdersFragment
                            // Returning here ends the whole invocation, so no tracking screen is
                            // opened for a guest.
                            return
                        }
                        // The tracking screen is told to navigate up on back only when the link
                        // arrived while on the account or orders tab.
                        val shouldNavigateUp = activity.navController.currentDestination?.id in listOf(R.id.accountFragment, R.id.myOrdersFragment)
                        val bundle = Bundle().apply {
                            putInt("orderId", orderId)
                            putBoolean("shouldNavigateUpOnBackPress", shouldNavigateUp)
                        }
                        activity.navController.navigate(R.id.trackingFragment, bundle, null)
                    } else {
                        val supportRequestId = action.customerSupportRequestId
                        if (supportRequestId != null) {
                            val bundle = Bundle().apply {
                                putParcelable("content", CustomerSupportRequestStatusModel(supportRequestId))
                                putBoolean("isFromOrderHelp", false)
                                putBoolean("isFromPushNotification", true)
                            }
                            // Builds a pending intent that opens OrderHelpActivity on the
                            // order-help graph at the support-request status screen with these
                            // arguments, then sends it immediately.
                            val builder = NavDeepLinkBuilder(activity)
                            builder.setComponentName(OrderHelpActivity::class.java)
                            builder.setGraph(R.navigation.nav_graph_order_help)
                            builder.setDestination(R.id.orderHelpCustomerSupportRequestStatusFragment)
                            builder.setArguments(bundle)
                            builder.createPendingIntent().send()
                        } else {
                            activity.binding.navBottomBar.selectedItemId = R.id.myOrdersFragment
                        }
                    }
                }

                is DeepLinkActions.Wallet -> {
                    activity.navigateToRoot()
                    activity.binding.navBottomBar.selectedItemId = R.id.walletFragment
                }

                is DeepLinkActions.Store -> {
                    // Read before popBackStack, because popping changes the current destination.
                    val isComingFromSearchScreen = activity.navController.currentDestination?.id == R.id.storeSearchFragment
                    // Removing any existing store details screen, inclusive, and launching
                    // single-top makes the new store replace the old one instead of stacking on
                    // it.
                    activity.navController.popBackStack(R.id.storeDetailsFragment, true)
                    val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                    val bundle = Bundle().apply {
                        putString("storeId", action.storeId)
                        putString("regCode", action.regCode)
                        putString("vendorId", action.vendorId)
                        putString("productId", action.productId)
                        putString("categoryId", action.categoryId)
                        putBoolean("fromSearchFragment", isComingFromSearchScreen)
                        putString("menuPurpose", action.menuPurpose)
                        putString("menuId", action.menuId)
                        putString("subCategoryId", action.subCategoryId)


                    }
                    activity.navController.navigate(
                        R.id.storeDetailsFragment,
                        bundle,
                        navOptions
                    )
                }

                is DeepLinkActions.None -> {
                    // do nothing
                }

                is DeepLinkActions.Offers -> {
                    activity.navigateToRoot()
                    // The offer type is passed on exactly as received, with no decoding here.
                    val urlEncodedString = action.offerType
                    val bundle = Bundle().apply {
                        putString("offerLabelId",action.offerLabelId)
                        putString("offerType",urlEncodedString)

                    }
                    activity.navController.navigate(R.id.offerCenterDialogFragment, bundle, null)

                }

                is DeepLinkActions.Hub -> {
                    val title = action.title
                    val vendorId = action.vendorId
                    val hubId = action.hubId
                    // A hub link needs both ids; if either is null, nothing happens.
                    // vendorId.toInt() throws NumberFormatException on a non-numeric value.
                    if (vendorId != null && hubId != null) {
                        val hubFragmentArgs = HubFragmentArgs(verticalId = vendorId.toInt(), hubType = title ?: "generic", childVerticalId = hubId)
                        // Hub links are only opened from the home tab: other tabs switch to it,
                        // the two dialogs are popped first, an open hub changes vertical in place,
                        // home stays as is, and any other destination navigates to the home graph.
                        when (activity.navController.currentDestination?.id) {
                            R.id.myOrdersFragment, R.id.accountFragment, R.id.walletFragment->{
                                activity.binding.navBottomBar.selectedItemId = R.id.home_graph
                            }
                            R.id.allServicesDialogFragment, R.id.offerCenterDialogFragment->{
                                activity.navController.popBackStack()
                                activity.binding.navBottomBar.selectedItemId = R.id.home_graph
                            }
                            R.id.hubFragment -> {
                                // Assumes the visible fragment is the HubFragment whenever the hub
                                // destination is current.
                                val fragmentDestination = activity.currentFragment as HubFragment
                                val verticalId = vendorId
                                // The vertical is matched by id, so vendorId "12" selects the
                                // vertical whose id is 12; null verticals or no match leaves the
                                // hub unchanged.
                                val verticals = fragmentDestination.viewModel.getVerticals(null)
                                if (verticals != null) {
                                    val parsedVerticalId = verticalId.toInt()
                                    val selectedVertical = verticals.firstOrNull { it.id == parsedVerticalId }
                                    if (selectedVertical != null) {
                                        fragmentDestination.prepareForVerticalChange()
                                        val adapter = fragmentDestination.legoComponentsAdapter
                                        adapter.selectedVertical = selectedVertical
                                        // Only the row holding the verticals list is refreshed, so
                                        // the adapter redraws the new selection without rebinding
                                        // other rows.
                                        val verticalsListIndex = adapter.items.indexOfFirst { it is LegoContentItem.VerticalsList }
                                        if (verticalsListIndex != -1) {
                                            adapter.notifyItemChanged(verticalsListIndex)
                                        }
                                        fragmentDestination.onVerticalSelected(selectedVertical)
                                    }
                                }
                                return
                            }
                            R.id.homeFragment -> {}
                            else->{

                                activity.navController.navigateWithAnimation(R.id.home_graph)
                            }
                        }
                        // Posted so the tab switch or navigation above settles before the hub is
                        // opened; a null title opens the "generic" hub type.
                        activity.binding.navBottomBar.post {
                            activity.navController.navigate(
                                R.id.hubFragment,
                                hubFragmentArgs.toBundle()
                            )                        }

                    }
                }

                is DeepLinkActions.AllServices->{
                        activity.navigateToRoot()
                    activity.navController.navigate(R.id.allServicesDialogFragment, null, null)
                }
                is DeepLinkActions.WebView -> {
                    // vendorId acts as a mode flag here: "internal" opens an in-app web view,
                    // "external" hands the URL to openUrl, and any other value does nothing.
                    if(action.vendorId == "internal"){
                        // Adds an is_logged query parameter, so a page URL with no query gains
                        // "?is_logged=true" for a signed-in user and "?is_logged=false" for a
                        // guest.
                        val uri = action.title?.toHttpUrlOrNull()
                        val modifiedUrl = uri?.newBuilder()
                            ?.addQueryParameter("is_logged", if (activity.viewModel.userInteractor.isLoggedIn()) "true" else "false")
                            ?.build()
                        val directions = WebViewPageDialogFragmentArgs(modifiedUrl.toString()).toBundle()
                        activity.navController.navigate(R.id.webViewPageDialogFragment, directions, null)
                    } else if (action.vendorId == "external") {
                        if (action.title != null) {
                            openUrl(activity, action.title)
                        }
                    }
                }


                is DeepLinkActions.Favourite -> {
                    // The account tab is selected before the login check, so a guest still lands
                    // on that tab.
                    activity.navigateToRoot()
                    activity.binding.navBottomBar.selectedItemId = R.id.accountFragment
                    // Favourites belong to a signed-in customer; a guest stays on the account tab's sign-in placeholder.
                    if (activity.viewModel.userInteractor.isLoggedIn()) {
                        activity.navController.navigateWithAnimation(R.id.favouritesFragment)
                    }
                }

                is DeepLinkActions.ExternalApp -> {
                    // A partner app runs as the signed-in customer: a guest signs in first.
                    if (!activity.viewModel.userInteractor.isLoggedIn()) {
                        // Started through the activity's result launcher, with the extra telling
                        // the login flow not to notify the address sheet afterwards.
                        val intent = Intent(activity, AuthenticationActivity::class.java)
                        intent.putExtra("SHOULD_NOTIFY_ADDRESS_SHEET_AFTER_LOGIN", false)
                        activity.startActivityLauncher.launch(intent)
                    } else {
                        // The saved address is read again here; an id of null or -1 counts as
                        // having no address.
                        val currentAddress = activity.viewModel.savedAddress.repository.getSavedAddress()
                        val addressId = currentAddress?.id
                        val hasNoAddress = addressId == null || addressId == -1

                        // Only the "just_clean_new_booking" flow and the "ai_assistant" package
                        // need an address first; every other partner flow opens directly.
                        if (hasNoAddress && (action.url == "just_clean_new_booking" || action.packageName == "ai_assistant")) {
                             // Skipped while the address change dialog is already shown, so a
                             // repeated link does not stack a second copy.
                             if (!activity.isAddressChangeDialogShown()) {
                                  val directions = Bundle().apply {
                                      putBoolean("isAddressSelectionOnly", true)
                                  }
                                  
                                  activity.navController.navigate(
                                      R.id.addressChangeDialogFragment, 
                                      directions,
                                      null
                                  )
                             }
                        } else {
                            // Maps the action onto the integration screen's extras: packageName to
                            // "app", url to "flow" and title to "bookingUID".
                            val intent = Intent(activity, IntegrationsActivity::class.java)
                            intent.putExtra("app", action.packageName)
                            intent.putExtra("flow", action.url)
                            intent.putExtra("bookingUID", action.title)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }

    }


}
