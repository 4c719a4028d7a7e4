/*
 * Applies values observed on the tracking screen to its fragment, with the integer action fixed at
 * construction choosing the behaviour. Action 0 renders a whole order onto the fragment's views, 1
 * stops tracking and emits an order-details navigation, 2 shows an error dialog, 3 performs a
 * navigation, and any other value moves the driver marker on the map. The class implements a
 * one-argument function type, so an instance can be passed wherever such a callback is expected.
 * It reads and writes shared state on the fragment (order, showingStore, contact numbers, tracked,
 * driverLocationReceived) and on its map fragment (locations, markers, update counter), so it
 * needs the fragment's view binding to exist whenever it is called.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowMetrics
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.gone
import com.dallevik.core.util.loadImage
import com.dallevik.core.util.order.OrderStatusHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dto.tracking.DriverLocationDto
import get.dukan.grocerydelivery.app.domain.model.customer.order.BookingType
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.presentation.util.FreshChatHelper
import get.dukan.grocerydelivery.app.presentation.util.LatLngInterpolator
import get.dukan.grocerydelivery.app.presentation.util.animateMovement
import get.dukan.grocerydelivery.app.presentation.util.formatDate
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import timber.log.Timber

/**
 * Observer callbacks of [TrackingFragment]; [action] selects which observed value is handled.
 */
class TrackingActionHandler(val fragment: TrackingFragment, val action: Int) : (Any?) -> Unit {

    /**
     * Text colors the order time view had before the awaiting-payment color was applied; null
     * until that first happens, and only then used to restore the normal look once a newAt time
     * arrives.
     */
    private var orderTimeDefaultColors: ColorStateList? = null

    /**
     * Stores the order on the fragment and sets up visibility and bottom-sheet sizing. It then
     * either leaves the screen for status 150 or any status OrderStatusHelper treats as final, or
     * fills every section of the sheet and map. The banner, ETA, peek-height and layout-listener
     * steps run before that choice, so they also run for orders that are about to navigate away.
     */
    private fun fillOrderDetails(order: Order) {
        val placeHolderImg = R.drawable.ic_logo_placeholder
        val driverPlaceholderImg = R.drawable.img_driver_placeholder
        fragment.order = order
        val actionOrder = order.actionOrder
        fragment.binding.storeUnavailableBanner.visibility =
            if (actionOrder?.canShowStoreUnavailableBanner == true) View.VISIBLE else View.GONE
        val etaTitle = order.info.etaTitle
        val eta = order.info.eta
        // The ETA container is only ever made visible here, never hidden, so once shown it stays
        // visible for later orders that have no ETA.
        if (!etaTitle.isNullOrBlank() && !eta.isNullOrBlank()) {
            fragment.binding.etaTitle.text = etaTitle
            fragment.binding.eta.text = eta
            fragment.binding.etaContainer.visibility = View.VISIBLE
        }
        FreshChatHelper.restore(
            fragment.requireActivity().applicationContext, fragment.viewModel.userInteractor.getUser(), order.freshChatData?.restoreId
        )
        // Usable display height in pixels: on API 30 and above it is the window bounds minus
        // system bar insets, for example 2400 - 80 - 48 = 2272, and on older versions it is the
        // default display's heightPixels. The layout listener below captures this value.
        val displayHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = fragment.requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            DisplayMetrics().also { fragment.requireActivity().windowManager.defaultDisplay.getMetrics(it) }.heightPixels
        }
        // Sets a first peek height from dimension resources straight away; the layout listener may
        // replace it once the header's real width is known.
        if (order.info.statusId == 140) {
            fragment.binding.trackingDisabledContainer.visibility = View.GONE
            fragment.binding.trackingEnabledContainer.visibility = View.VISIBLE
            BottomSheetBehavior.from(fragment.binding.bottomSheet.container).setPeekHeight(fragment.requireContext().resources.getDimension(R.dimen.tracking_enabled_bottom_sheet_peek_height).toInt())
        } else {
            fragment.binding.trackingDisabledContainer.visibility = View.VISIBLE
            fragment.binding.trackingEnabledContainer.visibility = View.GONE
            BottomSheetBehavior.from(fragment.binding.bottomSheet.container).setPeekHeight(fragment.requireContext().resources.getDimension(R.dimen.tracking_disabled_bottom_sheet_peek_height).toInt())
        }
        actionOrder?.let {
            fragment.binding.deliveryTimeline.visibility = if (it.canShowDeliveryTimeline) View.VISIBLE else View.GONE
        }
        // A new one-shot listener is registered on every call and removes itself on its first
        // callback, so the sizing below runs once per received order, after layout gives the
        // header a width.
        fragment.binding.headerContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    fragment.binding.headerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val screenWidth = fragment.binding.headerContainer.width
                    // Header height derived from its width with integer arithmetic before
                    // conversion to float; a width of 1080 gives 16 * 1080 / 9 = 1920.
                    val newHeight = ((16 * screenWidth) / 9).toFloat()
                    val oldHeight = fragment.binding.headerContainer.height.toFloat()
                    // When the header already has that height nothing is changed, and the peek
                    // heights set before the listener remain in effect.
                    if (newHeight != oldHeight) {
                        fragment.binding.headerContainer.layoutParams = fragment.binding.headerContainer.layoutParams.also { it.height = newHeight.toInt() }
                        // A quarter of the new header height plus 80, scaled by screen density;
                        // with newHeight 1920 and density 3 this is (480 + 80) * 3 = 1680.
                        val mapPeekHeight = (((newHeight / 4).toInt() + 80) * fragment.resources.displayMetrics.density).toInt()
                        val halfHeight = (displayHeight / 2)
                        if (order.info.statusId == 140) {
                            fragment.binding.trackingDisabledContainer.visibility = View.GONE
                            fragment.binding.trackingEnabledContainer.visibility = View.VISIBLE
                            BottomSheetBehavior.from(fragment.binding.bottomSheet.container).setPeekHeight(
                                when {
                                    mapPeekHeight >= halfHeight -> halfHeight
                                    mapPeekHeight >= fragment.resources.getDimension(R.dimen.tracking_enabled_bottom_sheet_peek_height) -> mapPeekHeight
                                    else -> fragment.resources.getDimension(R.dimen.tracking_enabled_bottom_sheet_peek_height).toInt()
                                }
                            )
                            // The expanded sheet stops at the new header height. The return skips
                            // the disabled-tracking sizing that follows.
                            BottomSheetBehavior.from(fragment.binding.bottomSheet.container).setExpandedOffset(newHeight.toInt())
                            return
                        }
                        fragment.binding.trackingDisabledContainer.visibility = View.VISIBLE
                        fragment.binding.trackingEnabledContainer.visibility = View.GONE
                        val binding = fragment.binding
                        val halfScreenHeight = displayHeight / 2
                        // The header height is read after the new layout params are assigned but
                        // before the next layout pass, so it is still the height measured in this
                        // pass.
                        if (halfScreenHeight > binding.headerContainer.height + fragment.resources.getDimension(R.dimen.tracking_disabled_bottom_sheet_initial_offset)) {
                            // Adding and then subtracting the header height leaves just the
                            // initial-offset dimension as the peek height.
                            val incrementalPeekHeight = ((binding.headerContainer.height + fragment.resources.getDimension(R.dimen.tracking_disabled_bottom_sheet_initial_offset)) - binding.headerContainer.height)
                            BottomSheetBehavior.from(binding.bottomSheet.container).setPeekHeight(incrementalPeekHeight.toInt())
                            BottomSheetBehavior.from(binding.bottomSheet.container).setExpandedOffset(binding.headerContainer.height + binding.trackingEnabledContainer.height - fragment.resources.getDimension(R.dimen.tracking_disabled_bottom_sheet_initial_offset).toInt())
                        } else {
                            // When the header plus offset would take half the screen or more, the
                            // sheet peeks at half the display height and expands to the top.
                            BottomSheetBehavior.from(binding.bottomSheet.container).setPeekHeight(halfScreenHeight)
                            BottomSheetBehavior.from(binding.bottomSheet.container).setExpandedOffset(0)
                        }
                    }
                }
            }
        )
        // The help button can be hidden again further down for group participants who are not the
        // host.
        fragment.binding.orderHelp.helpButton.visibility = if (order.canShowOrderHelp()) View.VISIBLE else View.GONE
        // A non-null participants list switches to the group header; nothing here switches back to
        // the single-order header.
        if (order.participants != null) {
            fragment.binding.bottomSheet.singleOrderHeader.visibility = View.GONE
            fragment.binding.bottomSheet.groupOrderHeader.visibility = View.VISIBLE
        }
        // Status 150 and every other final status take the same path: stop tracking, emit
        // order-details directions carrying args.updateRating, post the order id on the
        // order-details channel, and pop this destination off the back stack.
        if (order.info.statusId == 150) {
            with(fragment.viewModel) {
                val directions = TrackingFragmentDirections.actionTrackingFragmentToOrderDetailsFragment(
                    order.id, fragment.args.updateRating
                )
                stopTracking()
                sharedFlow.emit(directions)
            }
            fragment.postEventAndNavigateBack(order.id.toString(), "TRACKING_ORDER_DETAILS_CHANNEL", false)
            fragment.findNavController().popBackStack(R.id.trackingFragment, true)
        } else if (OrderStatusHelper.isFinalStatus(order.info.statusId ?: 0)) { // Navigate to order details if it's another final status.
            with(fragment.viewModel) {
                val directions = TrackingFragmentDirections.actionTrackingFragmentToOrderDetailsFragment(
                    order.id, fragment.args.updateRating
                )
                stopTracking()
                sharedFlow.emit(directions)
            }
            fragment.postEventAndNavigateBack(order.id.toString(), "TRACKING_ORDER_DETAILS_CHANNEL", false)
            fragment.findNavController().popBackStack(R.id.trackingFragment, true)
        } else {
            // Orders delivered by the store hide the courier step and show store-delivery notices.
            // Statuses above 110 and up to 130 get a generic working text that names the store;
            // the others use the status name and description from the order.
            if (order.isOrderDeliveryProvidedByStore()) {
                fragment.binding.courierStep.visibility = View.GONE
                fragment.binding.preparingLabel.text = fragment.getString(R.string.preparing_and_delivery)
                fragment.binding.storeDeliveryNotice.visibility = View.VISIBLE
                fragment.binding.bottomSheet.storeDeliveryInfo.visibility = View.VISIBLE
                fragment.binding.bottomSheet.deliveryModeDescription.text = order.deliveryModeDescriptionDetailed
                order.info.statusId?.let {
                    if (it > 110 && it <= 130) {
                        fragment.binding.statusTitle.text = fragment.getString(R.string.working_on_your_order)
                        fragment.binding.statusDescription.text = fragment.getString(R.string.working_on_your_order_detailed, order.store.name)
                    } else {
                        fragment.binding.statusTitle.text = order.info.statusName ?: ""
                        fragment.binding.statusDescription.text = order.info.statusDescription ?: ""
                    }
                }
            } else {
                fragment.binding.bottomSheet.storeDeliveryInfo.visibility = View.GONE
                fragment.binding.statusTitle.text = order.info.statusName ?: ""
                fragment.binding.statusDescription.text = order.info.statusDescription ?: ""
            }

            // Status 90 shows the pending image in place of the progress steps and status
            // animation.
            if (order.info.statusId == 90) {
                fragment.binding.statusAnimation.visibility = View.GONE
                fragment.binding.pendingImage.visibility = View.VISIBLE
                fragment.binding.pendingContainer.visibility = View.VISIBLE
                fragment.binding.progressSteps.visibility = View.GONE
            } else {
                fragment.binding.progressSteps.visibility = View.VISIBLE
                fragment.binding.pendingContainer.visibility = View.GONE
                // The when expression returns the raw animation resource and also styles the three
                // steps as a side effect: for 100 and 110 the first step is active, for 120 and
                // 130 the first is completed and the second active, and for 140 the first two are
                // completed and the third active. Any other status only gets the processing
                // animation, and the step views are left as they were.
                fragment.binding.statusAnimation.setAnimation(
                    with(fragment.requireContext()) {
                        val regularFont = ResourcesCompat.getFont(this, R.font.font_regular)
                        val regularColor = getColor(R.color.lite_text_color)
                        val semiBoldFont = ResourcesCompat.getFont(this, R.font.font_semi_bold)
                        val semiBoldColor = getColor(R.color.colorPrimary)
                        val completedColor = getColor(R.color.secondaryColor)
                        when (order.info.statusId ?: 0) {
                            100, 110 -> {
                                fragment.binding.acceptedLabel.typeface = semiBoldFont
                                fragment.binding.acceptedLabel.setTextColor(semiBoldColor)
                                fragment.binding.acceptedProgress.run {
                                    // Rotating by 180 degrees mirrors the progress animation for
                                    // Arabic, which reads right to left.
                                    if (LangHelper.isArabic()) rotation = 180f else rotation = 0f
                                    playAnimation()
                                }
                                fragment.binding.preparingLabel.typeface = regularFont
                                fragment.binding.preparingLabel.setTextColor(regularColor)
                                fragment.binding.preparingProgress.progress = 0f
                                fragment.binding.preparingProgress.cancelAnimation()
                                fragment.binding.completedLabel.typeface = regularFont
                                fragment.binding.completedLabel.setTextColor(regularColor)
                                fragment.binding.completedProgress.progress = 0f
                                fragment.binding.completedProgress.cancelAnimation()

                                R.raw.order_tracking_processing_animation
                            }
                            120, 130 -> {
                                fragment.binding.acceptedLabel.typeface = semiBoldFont
                                fragment.binding.acceptedLabel.setTextColor(completedColor)
                                fragment.binding.acceptedProgress.cancelAnimation()
                                fragment.binding.acceptedProgress.setImageResource(R.drawable.order_tracking_completed_progress)
                                fragment.binding.preparingLabel.typeface = semiBoldFont
                                fragment.binding.preparingLabel.setTextColor(semiBoldColor)
                                fragment.binding.preparingProgress.run {
                                    if (LangHelper.isArabic()) rotation = 180f else rotation = 0f
                                    playAnimation()
                                }
                                fragment.binding.completedLabel.typeface = regularFont
                                fragment.binding.completedLabel.setTextColor(regularColor)
                                fragment.binding.completedProgress.progress = 0f
                                fragment.binding.completedProgress.cancelAnimation()

                                R.raw.order_tracking_preparing_animation
                            }
                            140 -> {
                                fragment.binding.acceptedLabel.typeface = semiBoldFont
                                fragment.binding.acceptedLabel.setTextColor(completedColor)
                                fragment.binding.acceptedProgress.cancelAnimation()
                                fragment.binding.acceptedProgress.setImageResource(R.drawable.order_tracking_completed_progress)
                                fragment.binding.preparingLabel.typeface = semiBoldFont
                                fragment.binding.preparingLabel.setTextColor(completedColor)
                                fragment.binding.preparingProgress.cancelAnimation()
                                fragment.binding.preparingProgress.setImageResource(R.drawable.order_tracking_completed_progress)
                                fragment.binding.completedLabel.typeface = semiBoldFont
                                fragment.binding.completedLabel.setTextColor(semiBoldColor)
                                if (LangHelper.isArabic()) fragment.binding.completedProgress.rotation = 180f else fragment.binding.completedProgress.rotation = 0f
                                fragment.binding.completedProgress.run { playAnimation() }

                                R.raw.order_tracking_pick_up_animation
                            }
                            else -> R.raw.order_tracking_processing_animation // Fall back
                        }
                    }
                )
                fragment.binding.statusAnimation.playAnimation()
            }
            // The map state is set before the store-marker check further down, which reads it
            // back.
            fragment.trackingMapFragment.mapState = order.info.statusId ?: 0
            fragment.binding.bottomSheet.orderTotal.text = String.format(fragment.getString(R.string.order_total_pay), formatPrice(order.store.countryCode, order.payment.amountPayable))
            // With products, the count is the list size. Otherwise it is the sum of each
            // participant's product count, with a null list counting 0, so participants with 2,
            // null and 3 products show 5. With neither, the previous text stays.
            if (order.products.isNullOrEmpty().not()) {
                fragment.binding.bottomSheet.itemsCount.text = String.format(fragment.getString(R.string.number_of_order_items), order.products?.size.toString())
            } else if (order.participants.isNullOrEmpty().not()) {
                fragment.binding.bottomSheet.itemsCount.text = String.format(fragment.getString(R.string.number_of_order_items), order.participants?.map { it.products?.size ?: 0 }?.sum().toString())
            }
            // For a scheduled order without a pickup time, the time text is left unchanged.
            when (order.info.bookingType) {
                BookingType.Immediate -> {
                    // A null newAt shows the awaiting-payment text in a fixed amber color. A later
                    // newAt restores the original color.
                    order.info.newAt?.let { newAt ->
                        fragment.binding.bottomSheet.orderTime.text = newAt.formatDate("EEEE - HH:mm", order.store.timezone)
                        // Colors are restored only if an awaiting-payment state was shown earlier
                        // and they were captured.
                        orderTimeDefaultColors?.let { fragment.binding.bottomSheet.orderTime.setTextColor(it) }
                    } ?: kotlin.run {
                        // Captured only once, so a second awaiting-payment update does not record
                        // the amber color as the default.
                        if (orderTimeDefaultColors == null) orderTimeDefaultColors = fragment.binding.bottomSheet.orderTime.textColors
                        fragment.binding.bottomSheet.orderTime.text = fragment.getString(R.string.awaiting_payment_confirmation)
                        fragment.binding.bottomSheet.orderTime.setTextColor(Color.parseColor("#bf8300"))
                    }
                }
                BookingType.Scheduled -> {
                    order.info.pickupTime?.let { orderPickupTime ->
                        val pickUpTime = orderPickupTime.formatDate("EEEE - HH:mm", order.store.timezone)
                        fragment.binding.bottomSheet.orderTime.text = fragment.getString(R.string.scheduled_for) + " " + pickUpTime
                    }
                }
            }
            // The courier profile is shown only when there is a delivery person and the status is
            // 140. Driver location observation starts only until the first location arrives,
            // because that sets driverLocationReceived; otherwise each new order would subscribe
            // again.
            if (order.deliveryPerson != null && order.info.statusId == 140) {
                if (order.info.statusId == 140 && fragment.driverLocationReceived.not()) fragment.viewModel.observeDriverLocation(order.info.code)
                order.deliveryPerson?.image?.let {
                    fragment.binding.bottomSheet.profileImage.loadImage(it, placeholderImg = driverPlaceholderImg, errorImg = driverPlaceholderImg)
                } ?: kotlin.run { fragment.binding.bottomSheet.profileImage.setImageResource(R.drawable.img_driver_placeholder) }
                // Records whether the profile area currently shows the store or the courier.
                fragment.showingStore = false
                fragment.binding.bottomSheet.profileName.text = order.deliveryPerson?.name
                fragment.binding.bottomSheet.profileRole.text = fragment.getString(R.string.your_courier)
                fragment.binding.bottomSheet.profileRating.rating = order.deliveryPerson?.rating?.toFloat() ?: 0f
                // A missing courier number is stored as an empty string rather than null.
                fragment.driverContactNumber = order.deliveryPerson?.contactNumber ?: ""
            } else {
                fragment.showingStore = true
                order.store.image?.let {
                    fragment.binding.bottomSheet.profileImage.loadImage(it, placeholderImg = null, errorImg = null)
                } ?: kotlin.run {
                    fragment.binding.bottomSheet.profileImage.setImageResource(R.drawable.ic_logo_placeholder)
                }
                fragment.binding.bottomSheet.profileName.text = order.store.name
                fragment.binding.bottomSheet.profileRole.text = fragment.getString(R.string.store)
                fragment.binding.bottomSheet.profileRating.rating = order.store.averageRatings?.toFloat() ?: 0f
                fragment.storeContactNumber = order.store.contactNumber ?: ""
            }
            fragment.binding.bottomSheet.orderCode.text = String.format(fragment.getString(R.string.order_code), order.info.code)
            fragment.binding.bottomSheet.storeImage.loadImage(order.store.image, placeholderImg = placeHolderImg, errorImg = placeHolderImg)
            fragment.binding.bottomSheet.storeName.text = order.store.name
            // Additional info
            fragment.binding.bottomSheet.additionalInfoContainer.visibility = if (order.hasAdditionalInfo()) View.VISIBLE else View.GONE
            fragment.binding.bottomSheet.additionalInfo.text = order.additionalInfo
            // Order Items
            val itemsAdapter = fragment.itemsAdapter
            val products = order.products ?: arrayListOf()
            itemsAdapter.countryCode = order.store.countryCode
            itemsAdapter.isGroupOrder = false
            // The item list is replaced wholesale and fully redrawn. isGroupOrder is always false
            // here, even when participants are present.
            itemsAdapter.items.clear()
            itemsAdapter.items.addAll(products)
            itemsAdapter.notifyDataSetChanged()
            // Delivery Address
            fragment.binding.bottomSheet.pickupStoreName.text = order.store.name
            fragment.binding.bottomSheet.pickupStoreAddress.text = order.store.address
            fragment.binding.bottomSheet.deliveryAddressType.text = order.deliveryAddress.type ?: ""
            fragment.binding.bottomSheet.deliveryAddress.text = order.deliveryAddress.address
            // Order Info
            fragment.binding.bottomSheet.orderInfoList.adapter = TrackingKeyValueAdapter(
                fragment.requireContext(),
                order.itemLines,
                order.payment.paymentMethodDescription,
                order.orderUnlimited.benefits
            )
            fragment.binding.bottomSheet.invoiceButton.visibility = if (order.isInvoiceEnabled()) View.VISIBLE else View.GONE
            // Click listeners are set again on every call, so they capture the latest order
            // instance.
            fragment.binding.bottomSheet.invoiceButton.setOnClickListener { fragment.openInvoice(order) }
            fragment.binding.bottomSheet.profileImage.setOnClickListener { fragment.navigateProfileInfo() }
            fragment.binding.bottomSheet.profileName.setOnClickListener { fragment.navigateProfileInfo() }
            // Store click listeners are only ever added, never cleared, so they stay after a later
            // order reports canViewStore as false.
            if (order.actionOrder?.canViewStore == true) {
                fragment.binding.bottomSheet.storeName.setOnClickListener { fragment.navigateProfileInfo() }
                fragment.binding.bottomSheet.storeImage.setOnClickListener { fragment.navigateProfileInfo() }
            }
            fragment.binding.bottomSheet.cancelButton.visibility = if (order.canCancelOder()) View.VISIBLE else View.GONE
            val storeMap = fragment.trackingMapFragment
            val storeLat = order.store.lat
            val storeLng = order.store.lng
            // Because mapState was just set to the status, the store marker is placed for every
            // status except 140, and only when the store has both coordinates.
            if (storeMap.mapState != 140 && storeLat != null && storeLng != null) {
                storeMap.storeLocation = LatLng(storeLat.toDouble(), storeLng.toDouble())
                storeMap.addStoreMarker(storeMap.storeLocation)
            }
            val homeMap = fragment.trackingMapFragment
            val homeLat = order.deliveryAddress.lat
            val homeLng = order.deliveryAddress.lng
            // The home marker is placed only once, while homeLocation is still null, so later
            // orders do not move it.
            if (homeMap.homeLocation == null && homeLat != null && homeLng != null) {
                homeMap.homeLocation = LatLng(homeLat.toDouble(), homeLng.toDouble())
                homeMap.addHomeMarker(homeMap.homeLocation)
            }
            // Finds the current user among the participants. For a group order, which is judged
            // from the view model's live data, a non-host loses the host-only actions, cancel and
            // help.
            val participant = order.participants?.find { it.id == fragment.viewModel.userInteractor.getUser()?.id }
            val isGroupHost = participant?.isGroupHost ?: false
            if (!isGroupHost && fragment.viewModel.orderLiveData.value?.participants != null) {
                fragment.binding.bottomSheet.hostOnlyActions.gone()
                fragment.binding.bottomSheet.cancelButton.gone()
                fragment.binding.orderHelp.helpButton.gone()
            }
            // Log first order tracking pushwoosh event
            if (!fragment.tracked) {
                val customerUuid = fragment.viewModel.userInteractor.getUser()?.uuid
                val orderCode = order.info.code
                val vendorId = order.store.vendorId
                val vendorName = order.store.analyticsName
                val vendorType = order.deliveryMode
                val storeId = order.store.id.toInt()
                val storeName = order.store.name
                val orderTotal = order.payment.amountPayable.toString()
                val tags = TagsBundle.Builder()
                if (customerUuid != null) tags.putString("customer_uuid", customerUuid)
                if (orderCode != null) tags.putString("order_code", orderCode)
                if (vendorId != null) tags.putInt("vendor_id", vendorId.toInt())
                if (vendorName != null) tags.putString("vendor_name", vendorName)
                if (vendorType != null) tags.putString("vendor_type", vendorType)
                tags.putInt("store_id", storeId)
                if (storeName != null) tags.putString("store_name", storeName)
                tags.putString("order_total", orderTotal)
                InAppManager.getInstance().postEvent("mobile_customer_order_tracking_page", tags.build())
                Timber.i("pushwoosh order tracking event logged")
                fragment.tracked = true
            }
        }
    }

    /**
     * Chooses behaviour by action and casts value to the type that action expects; a value of any
     * other type makes the cast throw.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> fillOrderDetails(value as Order)
            1 -> {
                with(fragment.viewModel) {
                    // Uses the order last stored by fillOrderDetails, and always passes false as
                    // the rating flag.
                    val orderId = fragment.order.id
                    stopTracking()
                    sharedFlow.emit(
                        TrackingFragmentDirections.actionTrackingFragmentToOrderDetailsFragment(orderId, false)
                    )
                }
            }
            2 -> {
                val error = value as Throwable
                // No dialog is built while the activity is finishing. The dialog's boolean is the
                // negation of requiresAction, and its positive button requests login only when
                // requiresAction is true.
                if (!fragment.requireActivity().isFinishing) {
                    DialogBuilder.buildErrorDialog(
                        fragment.requireContext(),
                        !ErrorBehaviorHelper.requiresAction(error),
                        message = error.message,
                        onPositiveClick = {
                            if (ErrorBehaviorHelper.requiresAction(error)) fragment.viewModel.requestLogin()
                        }
                    ).show()
                }
            }
            3 -> {
                val directions = value as NavDirections
                // Navigation throws IllegalArgumentException when the action is not reachable from
                // the current destination; such failures are logged and the screen stays where it
                // is.
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            else -> (value as DriverLocationDto?)?.let { location ->
                fragment.driverLocationReceived = true
                // For any other action the value is a nullable driver location, and null is
                // ignored. Marking a location as received stops fillOrderDetails from starting
                // observation again.
                val trackingMap = fragment.trackingMapFragment
                val latitude = location.latitude
                val longitude = location.longitude
                // Counts updates toward the next camera move and is reset only when that move
                // happens, so updates handled in the marker-creation branches also count.
                trackingMap.locationUpdateCount++
                trackingMap.driverLocation?.let {
                    trackingMap.previousDriverLocation = LatLng(it.latitude, it.longitude)
                }
                // The old current location becomes the previous one before the new coordinates are
                // stored, so the two always hold consecutive updates.
                trackingMap.driverLocation = LatLng(latitude, longitude)
                trackingMap.previousMarker?.remove()
                trackingMap.previousMarker = null
                // Puts the home marker back whenever it is missing and a home location is known.
                if (trackingMap.homeMarker == null) {
                    trackingMap.homeLocation?.let { trackingMap.addHomeMarker(it) }
                }
                val driverMarker = trackingMap.driverMarker
                // The first marker is added only when the map-loaded callback fires, so
                // driverMarker stays null and later updates keep taking this branch until then.
                // With no map, no marker is created.
                if (driverMarker == null) {
                    trackingMap.driverLocation = LatLng(latitude, longitude)
                    val options = MarkerOptions().position(trackingMap.driverLocation)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_tracking))
                    trackingMap.huaweiMap?.setOnMapLoadedCallback {
                        trackingMap.driverMarker = trackingMap.huaweiMap?.addMarker(options)
                    }
                } else if (trackingMap.previousDriverLocation == null) {
                    trackingMap.previousDriverLocation = trackingMap.driverLocation
                    driverMarker.position = trackingMap.previousDriverLocation
                } else {
                    // Animates the marker from its current position to the new location along a
                    // spherical interpolation.
                    animateMovement(driverMarker, trackingMap.driverLocation!!, LatLngInterpolator.Spherical())
                    val previous = trackingMap.previousDriverLocation
                    if (previous?.latitude != latitude || previous?.longitude != longitude) {
                        val current = trackingMap.driverLocation!!
                        // Degrees are converted to radians with 3.14159 as the value of pi.
                        val fromLat = previous!!.latitude * 3.14159 / 180
                        val fromLng = previous.longitude * 3.14159 / 180
                        val toLat = current.latitude * 3.14159 / 180
                        val deltaLng = current.longitude * 3.14159 / 180 - fromLng
                        // Bearing between the previous and the current driver location; the result is not used.
                        Math.toDegrees(
                            Math.atan2(
                                Math.cos(toLat) * Math.sin(deltaLng),
                                Math.sin(toLat) * Math.cos(fromLat) - Math.cos(deltaLng) * (Math.cos(toLat) * Math.sin(fromLat))
                            )
                        )
                    }
                    // The camera is fitted to the driver and home locations once every
                    // locationUpdatesPerCameraMove updates; with a value of 5 it moves on the 5th,
                    // 10th and later updates.
                    if (trackingMap.locationUpdateCount >= trackingMap.locationUpdatesPerCameraMove) {
                        trackingMap.locationUpdateCount = 0
                        trackingMap.moveCameraToBounds(trackingMap.driverLocation, trackingMap.homeLocation)
                    }
                }
            }
        }
    }
}
