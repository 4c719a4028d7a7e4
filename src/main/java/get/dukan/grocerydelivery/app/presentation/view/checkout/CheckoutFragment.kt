/*
 * Drives the checkout screen. On first entry it copies the navigation arguments into the view
 * model, then binds the address, price lines, payment methods, embedded saved cards, wallet
 * cashback, prize campaign and minimum-order banner, and keeps them current through LiveData
 * observers. Five NYBus channels are registered in onViewCreated and released in onDestroy; they
 * deliver address edits and deletions, payment-session refreshes, cashback redemption and the
 * request to place an order without the bin segment promotion. Scheduling goes through a date-time
 * picker whose time callback checks the minimum interval before storing orderDate. placeOrder runs
 * a chain of guards, may detour to the bin segment offer dialog, and otherwise passes the order to
 * the view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.checkout

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldetor.datetimepicker.DatePickerFragmentDialog
import com.meldetor.datetimepicker.DateTimeBuilder
import com.meldetor.datetimepicker.callback.DatePickerCallback
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import com.meldetor.datetimepicker.callback.TimePickerCallback
import com.dallevik.core.enum_.ActiveStatus
import com.dallevik.core.enum_.ChoiceOption
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.hide
import com.dallevik.core.util.loadImage
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCheckoutBinding
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentMethod
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutWallet
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.domain.model.unlimited.MinOrderBanner
import get.dukan.grocerydelivery.app.presentation.util.DebouncedClickListener
import get.dukan.grocerydelivery.app.presentation.util.LocationProvider
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.formatDate
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.cart.CartPriceAdapter
import java.util.Calendar
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements the picker callback interfaces, so onTimeSelected receives the picked instant in
 * milliseconds from the dialog that showDatePicker opens through childFragmentManager.
 */
class CheckoutFragment : BaseFragment(), DatePickerCallback, TimePickerCallback {
    /**
     * Koin-provided view model. Its state, such as beginCheckoutLogged, orderDate and
     * selectedCardId, outlives this fragment's view, so a recreated view can be rebuilt from it.
     */
    val viewModel: CheckoutViewModel by viewModel()
    internal val navArgs: CheckoutFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView. Any use before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentCheckoutBinding
    internal lateinit var priceAdapter: CartPriceAdapter
    /**
     * Nullable, so observers and other callers reach it with ?. and do nothing while it is unset.
     */
    internal var paymentMethodAdapter: PaymentMethodAdapter? = null
    /**
     * Becomes true in showScheduledTime. Reset to false when the deliver-now option is tapped.
     */
    internal var scheduleSet = false

    /**
     * The result code and data are ignored; any return from the launched activity restarts the
     * payment session. It is registered at field initialisation because registerForActivityResult
     * must be called before the fragment is started.
     */
    internal val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.initiatePaymentSession()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        // Registration happens each time a view is created. The channel list must stay identical
        // to the one unregistered in onDestroy.
        NYBus.get().register(
            this,
            "ADDRESS_CHANNEL",
            "CLEAR_ADDRESS_CHANNEL",
            "IGNORE_BIN_SEGMENT_PROMOTION",
            "REFRESH_CHECKOUT_PAYMENT_SESSION",
            "CASHBACK_REDEEM_CHANNEL"
        )

        // The request and response from the arguments are copied in only while beginCheckoutLogged
        // is false. Once it is true, the request and state already held by the view model are
        // kept.
        if (!viewModel.beginCheckoutLogged) {
            val checkoutRequest = navArgs.checkoutRequest
            viewModel.checkoutRequest = checkoutRequest
            if (checkoutRequest != null) {
                // A request that carries no address falls back to the saved address, which may
                // also be null.
                checkoutRequest.address = checkoutRequest.address
                    ?: viewModel.savedAddressUseCase.getSavedAddress()
            }
            viewModel.updateCheckoutLiveDataState(navArgs.checkoutResponse)
        }

        val placeholder = R.drawable.primary_placeholder
        binding.toolbar.title.text = getString(R.string.checkout)
        // Restores the scheduled option when the view model still holds an order date, for example
        // after the view is recreated.
        viewModel.orderDate?.let(::showScheduledTime)

        // itemLines.value!! requires item lines to be present before the view is bound. A null
        // value throws here.
        priceAdapter = CartPriceAdapter(
            requireContext(),
            viewModel.itemLines.value!!.toMutableList(),
        ) { viewModel.onPriceItemClicked(it) }

        binding.prizeCampaignContainer.isVisible = navArgs.checkoutResponse.prizeCampaign != null
        navArgs.checkoutResponse.prizeCampaign?.let {
            EventLogger.logViewPrizeCampaign(it)
            binding.prizeCampaignLayout.prizeCampaignBannerImageView.loadImage(
                it.banner,
                placeholder,
                placeholder
            )
            // The earned-points label is prefixed with a plus sign; for example,
            // totalPointsToBeEarned 50 shows "+50".
            binding.prizeCampaignLayout.addedPointsLayout.setPointsText("+${it.totalPointsToBeEarned}")
            binding.prizeCampaignLayout.totalEarnedPoints.text = it.totalEarnedPoints
        }

        binding.recyclerPrice.adapter = priceAdapter
        // addressIdMissing must hold a value at this point, because the !! throws on null.
        binding.inCompleteAddressContainer.isVisible = viewModel.addressIdMissing.value!!
        // The error container shows only for a non-empty message; both null and "" hide it.
        binding.addressErrorContainer.isVisible =
            viewModel.deliveryAddressError.value?.isNotEmpty() == true
        binding.addressErrorTV.text = viewModel.deliveryAddressError.value ?: ""
        binding.addressNameTV.text = viewModel.addressDescription.value
        binding.addressTypeTV.isVisible = !viewModel.customerName.value.isNullOrEmpty()
        binding.addressTypeTV.text = viewModel.customerName.value

        // Renders the wallet from its current value right away; the observer registered further
        // down handles later changes.
        viewModel.checkoutWalletEvent.value?.let(this::updateWallet)

        val binSegmentPromotion = navArgs.checkoutResponse.promotion
        binding.binSegmentInfoView.isVisible = binSegmentPromotion != null
        binding.binSegmentInfoView.setBinInfoText(binSegmentPromotion?.note)

        // Traced outcomes: if embedded cards are unsupported, this stays true. If they are
        // supported, it is true only when a request exists and shouldClaimUnlimitedFreeTrial is
        // false. A claim of true, or a null request, makes it false.
        var disableEmbeddedCredit = true

        if (navArgs.checkoutResponse.isEmbeddedCreditCardSupported) {
            disableEmbeddedCredit = when (navArgs.checkoutResponse.isEmbeddedCreditCardSupported) {
                true -> {
                    navArgs.checkoutRequest?.shouldClaimUnlimitedFreeTrial == false
                }

                else -> false
            }
        }

        paymentMethodAdapter =
            PaymentMethodAdapter(
                requireContext(),
                viewModel.paymentMethods.value!!.toMutableList(),
                disableEmbeddedCredit,
                { viewModel.paymentMethodSelectedEvent(it) },
                { viewModel.initiatePaymentSession() },
            ).also {
                // Preselect the payment method that is already chosen in the view model.
                val selectedId = viewModel.selectedCardId
                // selectedMethod stays null when no listed method has an id equal to
                // selectedCardId.
                it.selectedMethod = it.methods.firstOrNull { method -> method.id == selectedId }
                it.notifyDataSetChanged()
            }
        binding.paymentMethodsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.paymentMethodsRecyclerView.adapter = paymentMethodAdapter
        // Location is requested only when an address is saved. A failure to get it runs an empty
        // callback, so nothing happens.
        if (viewModel.savedAddressUseCase.getSavedAddress() != null) {
            LocationProvider(requireContext()).getCurrentLocation(
                { viewModel.onLocationReceived(it) },
                { }
            )
        }
        // With embedded cards, an existing session is rendered at once. Without one, a session is
        // started here only when sessionInitRequired is exactly false; true or null starts nothing
        // here.
        if (navArgs.checkoutResponse.isEmbeddedCreditCardSupported) {
            viewModel.paymentSession.value?.let {
                binding.paymentMethodsTextView.text = getString(R.string.other_payment_methods)
                binding.creditCardSwimLaneView.isVisible = navArgs.checkoutResponse.isEmbeddedCreditCardSupported
                showEmbeddedCards(it)
            } ?: run {
                if (viewModel.sessionInitRequired.value == false) {
                    viewModel.initiatePaymentSession()
                }
            }
        } else {
            binding.paymentMethodsTextView.text = getString(R.string.payment_methods)
        }

        val unlimited = navArgs.checkoutResponse.unlimited
        // The free-trial view's visibility depends only on canStartFreeTrial. The banner below
        // only fills in its texts and listeners.
        binding.unlimitedRedeemFreeTrialView.isVisible = unlimited.canStartFreeTrial()
        unlimited.banner?.let {
            binding.unlimitedRedeemFreeTrialView.setTitle(it.title)
                .setDescription(it.description)
                .setHyperLinkText(unlimited.supportPage?.title ?: getString(R.string.terms_conditions))
                .setHyperLinkClickListener { viewModel.onSupportPageClicked(unlimited.supportPage) }
                .setOnRedeemChangeListener { CheckoutUiUpdater(this, 0).invoke(it) }
        }

        val shouldClaimUnlimitedFreeTrial = navArgs.checkoutRequest?.shouldClaimUnlimitedFreeTrial
        // Claiming the free trial forces the selected id to the response's credit-card payment
        // method id.
        if (shouldClaimUnlimitedFreeTrial == true) {
            viewModel.selectedCardId = navArgs.checkoutResponse.payment.creditCardPaymentMethodId
        }
        // The redeem checkbox mirrors the claim flag only when a request exists; with a null
        // request it keeps its default state.
        shouldClaimUnlimitedFreeTrial?.let {
            binding.unlimitedRedeemFreeTrialView.setRedeemCheckedState(it)
        }

        viewModel.minOrderBanner.value
            ?.let { minOrderBannerData ->
                showMinOrderBanner(minOrderBannerData)
            }

        binding.toolbar.backImage.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.changeAddressBtn.setOnClickListener {
            viewModel.onChangeAddressClicked()
        }

        binding.scheduleDeliveryOptionView.setOnClickListener {
            showDatePicker()
        }

        // Choosing deliver now clears both scheduleSet and orderDate, so placeOrder then sends no
        // order time.
        binding.apply {
            deliverNowDeliveryOptionView.setOnClickListener {
                deliverNowDeliveryOptionView.setSelected(true)
                scheduleDeliveryOptionView.setSelected(false)
                scheduleSet = false
                viewModel.orderDate = null
            }

            // isIgnoredPromotion is false here, so placeOrder can still redirect to the bin
            // segment offer dialog.
            placeOrderBtn.setOnClickListener(DebouncedClickListener(placeOrderBtn, 5000L) {
                placeOrder(isIgnoredPromotion = false)
            })

            // Returning true consumes every touch before the RecyclerView handles it, so the price
            // list cannot be scrolled or touched directly.
            recyclerPrice.setOnTouchListener { _, _ -> true }
        }

        binding.editAddressTV.setOnClickListener {
            viewModel.onEditAddressClicked()
        }

        binding.applyWalletCashbackTextView.setOnClickListener {
            viewModel.applyCashback()
        }

        binding.unApplyWalletCashbackTextView.setOnClickListener {
            viewModel.unApplyCashback()
        }

        // The empty listener makes the overlay clickable, so it takes the taps instead of letting
        // them reach the views beneath.
        binding.disableCreditCardSwimLaneView.setOnClickListener { }

        binding.iconCashbackInfoImageView.setOnClickListener {
            showCashbackInfo()
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // Values posted to errorEvent must be Throwables, because anything else fails the
            // cast. A null message shows an empty dialog.
            DialogBuilder.showDialog(requireContext(), message = (it as Throwable).message.orEmpty())?.show()
        }

        // Both this and pendingNavigation navigate with whatever direction the view model posts.
        viewModel.navigation.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }

        viewModel.itemLines.observe(viewLifecycleOwner) { priceAdapter.refresh(it) }

        viewModel.addressIdMissing.observe(viewLifecycleOwner) {
            binding.inCompleteAddressContainer.isVisible = it
        }

        viewModel.deliveryAddressError.observe(viewLifecycleOwner) {
            binding.addressErrorContainer.isVisible = !it.isNullOrEmpty()
            binding.addressErrorTV.text = it.orEmpty()
        }

        // updateWallet reads cashbackError for its error state, so a new error re-renders the
        // current wallet.
        viewModel.cashbackError.observe(viewLifecycleOwner) {
            updateWallet(viewModel.checkoutWalletEvent.value)
        }

        viewModel.paymentMethods.observe(viewLifecycleOwner) {
            paymentMethodAdapter?.setData(it)
            // Also shows or hides the payment-methods heading, according to whether any method is
            // active.
            updateOtherPaymentVisibility(it)
        }

        viewModel.checkoutWalletEvent.observe(viewLifecycleOwner) { updateWallet(it) }

        viewModel.addressDescription.observe(viewLifecycleOwner) { binding.addressNameTV.text = it }

        viewModel.customerName.observe(viewLifecycleOwner) { name ->
            binding.addressTypeTV.isVisible = !name.isNullOrEmpty()
            binding.addressTypeTV.text = name
        }

        viewModel.pendingNavigation.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }

        // With embedded cards, a new session redraws the saved-card lane. Otherwise the method
        // adapter is redrawn, for anything it shows that depends on the session.
        viewModel.paymentSession.observe(viewLifecycleOwner) {
            if (navArgs.checkoutResponse.isEmbeddedCreditCardSupported) {
                showEmbeddedCards(it)
            } else {
                paymentMethodAdapter?.notifyDataSetChanged()
            }
        }

        viewModel.paymentActive.observe(viewLifecycleOwner) { paymentMethodAdapter?.changeFailure(it) }

        viewModel.orderTimeInfo.observe(viewLifecycleOwner) {
            // The description comes from the triple's third component; null shows an empty text.
            binding.deliverNowDeliveryOptionView.setDescription(it.third.orEmpty())
        }

        // Losing the selected card starts a new payment session. Having one marks session init as
        // not required through updateSessionInit(false).
        viewModel.selectedCard.observe(viewLifecycleOwner) {
            if (it == null) {
                viewModel.initiatePaymentSession()
            } else {
                viewModel.updateSessionInit(false)
            }
        }

        viewModel.minOrderBanner.observe(viewLifecycleOwner) { showMinOrderBanner(it) }

    }

    override fun onResume() {
        super.onResume()
        EventLogger.logScreenView("checkout")
    }

    /**
     * Shows the card lane and the "other" heading, then fills the lane with the session's saved
     * cards. The current card token is highlighted, and a flag tells whether no method id is
     * selected. Tapping a saved card goes to onSavedCardSelected.
     */
    internal fun showEmbeddedCards(paymentSession: InitiatePaymentResponse) {
        binding.creditCardSwimLaneView.isVisible = navArgs.checkoutResponse.isEmbeddedCreditCardSupported
        updateOtherPaymentVisibility(viewModel.paymentMethods.value)
        binding.paymentMethodsTextView.text = getString(R.string.other_payment_methods)
        binding.creditCardSwimLaneView.setCards(
            requireContext(),
            navArgs.checkoutResponse.payment.creditCardPaymentMethodTitle,
            paymentSession.savedCards,
            viewModel.selectedCard.value?.cardToken,
            viewModel.selectedCardId == null,
            { viewModel.onSavedCardSelected(it) },
            // The add-card tile opens the card form for this session (CheckoutAction's add-card case).
            CheckoutAction(this, 2)
        )
    }

    internal fun updateOtherPaymentVisibility(methods: List<CheckoutPaymentMethod>?) {
        // A null or empty list, or one with no active method, hides the heading.
        binding.paymentMethodsTextView.isVisible = methods?.any { it.isActive } == true
    }

    override fun onDestroy() {
        // Releases the same five channels that onViewCreated registers.
        NYBus.get().unregister(
            this,
            "ADDRESS_CHANNEL",
            "CLEAR_ADDRESS_CHANNEL",
            "IGNORE_BIN_SEGMENT_PROMOTION",
            "REFRESH_CHECKOUT_PAYMENT_SESSION",
            "CASHBACK_REDEEM_CHANNEL"
        )
        super.onDestroy()
    }

    @Subscribe(channelId = ["ADDRESS_CHANNEL"])
    fun onAddressChanged(address: Address) {
        // With an id, both the id and the address are written into the existing request and
        // changeAddress reloads checkout. Nothing happens if there is no request.
        if (address.id != null) {
            val id = address.id!!
            viewModel.checkoutRequest?.let {
                it.addressId = id
                viewModel.checkoutRequest?.address = address
                viewModel.changeAddress()
            }
            return
        }
        // An address without an id marks the address as incomplete. That shows the
        // incomplete-address container through its observer, and placeOrder refuses to proceed.
        viewModel.addressIdMissing.value = true
    }

    @Subscribe(channelId = ["CLEAR_ADDRESS_CHANNEL"])
    fun onAddressDeleted(addressId: String) {
        // addressId is compared as a string. Only the deletion of the address currently used by
        // the request clears it.
        if (addressId == viewModel.checkoutRequest?.addressId.toString()) {
            viewModel.checkoutRequest?.addressId = null
            // The identifying fields are nulled while the other fields are kept, and that stripped
            // address is saved before clearAddress runs.
            viewModel.checkoutRequest?.address?.apply {
                id = null
                addressType = null
                addressName = null
                description = null
            }?.also {
                viewModel.saveAddressUseCase.saveAddress(it)
            }
            viewModel.clearAddress()
        }
    }

    @Subscribe(channelId = ["REFRESH_CHECKOUT_PAYMENT_SESSION"])
    fun refreshPaymentSession(data: String) {
        viewModel.initiatePaymentSession()
    }

    /**
     * Delivered on the main thread because placeOrder shows dialogs and reads views. Passing true
     * skips the bin segment branch, so the offer dialog does not open again.
     */
    @Subscribe(threadType = NYThread.MAIN, channelId = ["IGNORE_BIN_SEGMENT_PROMOTION"])
    fun ignoreBinSegmentPromotionAndPlaceOrder(data: String) {
        placeOrder(isIgnoredPromotion = true)
    }

    /**
     * The instant is split into fields and rebuilt on a fresh Calendar. Only year, month, day,
     * hour and minute are set, so seconds and milliseconds come from the current time. Example:
     * minScheduleInterval 90 at 10:00, pick 11:00; the minimum is 11:30, so the pick is rejected
     * with an interval of "1" plus the hours abbreviation, a colon, then "30" plus the minutes
     * abbreviation.
     */
    override fun onTimeSelected(millis: Long) {
        val selectedDate = Date(millis)
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val calendarSelected = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DATE, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }

        // The check uses the picked millis as they are, not the rebuilt calendar.
        val selected = calendar.time

        val minAcceptableTime = Calendar.getInstance().apply {
            add(Calendar.MINUTE, navArgs.checkoutResponse.minScheduleInterval)
        }.time

        // A pick equal to the minimum time is also rejected, because it must be strictly after it.
        if (!selected.after(minAcceptableTime)) {
            val duration = navArgs.checkoutResponse.minScheduleInterval.toDuration(DurationUnit.MINUTES)
            // Hours are shown only when nonzero; for example, 45 minutes renders as "45" followed
            // by the minutes abbreviation.
            val interval = duration.toComponents { hours, minutes, _, _ ->
                if (hours > 0L) {
                    "$hours${getString(R.string.hours_abbreviation)}:" +
                        "$minutes${getString(R.string.minutes_abbreviation)}"
                } else {
                    "$minutes${getString(R.string.minutes_abbreviation)}"
                }
            }

            Toast.makeText(requireActivity(),
                getString(R.string.invalidPickupTime, interval),
                Toast.LENGTH_LONG).show()
            return
        }

        // Only a valid pick is stored, shown, and logged to Firebase as add_schedule_info with its
        // timestamp in milliseconds.
        viewModel.orderDate = calendarSelected.time
        showScheduledTime(calendarSelected.time)
        calendarSelected.timeInMillis.apply {
            Bundle().also {
                it.putLong("scheduled_timestamp", this)
                Timber.d("Logging addScheduleInfoEvent with scheduled_timestamp: $this")
                FirebaseLogger.logEvent(it, "add_schedule_info")
            }
        }
    }

    /**
     * The guards run in order: incomplete address, out-of-delivery flag, a store allowing neither
     * instant nor scheduled orders, then a scheduled-only store without a chosen time. The first
     * one that fails shows a dialog and stops.
     */
    internal fun placeOrder(isIgnoredPromotion: Boolean) {
        if (viewModel.addressIdMissing.value == true) {
            DialogBuilder.showDialog(requireContext(),
                message = getString(R.string.please_complete_address))?.show()
            return
        }
        if (viewModel.deliveryAddressFlag.value == true) {
            DialogBuilder.showDialog(requireContext(),
                message = getString(R.string.location_out_of_delivery))?.show()
            return
        }
        if (!navArgs.checkoutResponse.menuAllowInstantOrders && !navArgs.checkoutResponse.menuAllowScheduledOrders) {
            DialogBuilder.showDialog(requireContext(),
                message = getString(R.string.store_is_closed))?.show()
            return
        }
        if (viewModel.orderDate == null && navArgs.checkoutResponse.allowOnlyScheduledOrders()) {
            DialogBuilder.showDialog(requireContext(),
                message = getString(R.string.please_select_scheduled_delivery_time))?.show()
            return
        }
        val cardId = viewModel.selectedCardId
        val instructions =
            binding.additionalInstructionsET.text.toString().takeIf { it.isNotEmpty() }

        viewModel.apply {
            val promotion = navArgs.checkoutResponse.promotion
            // orderTime stays null when no schedule is set, which is the deliver-now case.
            val orderTime = orderDate?.let { formatDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "") }
            val sessionId = paymentSession.value?.sessionId

            // Example: promotionBinNumbers ["123456"]. A selected card with bin "654321" yields
            // bin null, and a missing card yields selectedBin null. Either way the offer dialog
            // opens if a promotion exists. An empty or null list never opens it.
            val binNumbers = checkoutRequest?.promotionBinNumbers
            val selectedBin = selectedCard.value?.bin
            val hasBinSegmentPromotion = binNumbers?.isNotEmpty() == true
            val bin = binNumbers?.firstOrNull { it == selectedBin }

            // Offer the bin segment promotion when the selected card does not qualify for it.
            if (!isIgnoredPromotion &&
                (hasBinSegmentPromotion && bin == null || hasBinSegmentPromotion && selectedBin == null) &&
                promotion != null
            ) {
                navigation.value =
                    CheckoutFragmentDirections.actionCheckoutFragmentToBinSegmentOfferDialogFragment(
                        promotion
                    )
                return
            }
            // Inside apply, this five-argument call resolves to the view model's placeOrder, not
            // this fragment's one-argument method.
            placeOrder(isIgnoredPromotion, cardId, orderTime, instructions, sessionId)
        }
    }

    /**
     * A null banner hides the view. Otherwise every color field is passed to Color.parseColor,
     * which throws IllegalArgumentException for a string it cannot parse.
     */
    internal fun showMinOrderBanner(minOrderBannerData: MinOrderBanner?) {
        minOrderBannerData?.let {
            binding.bannerView.visibility = View.VISIBLE
            binding.bannerView.configure(
                minOrderBannerData.title.toString(),
                minOrderBannerData.description,
                Color.parseColor(minOrderBannerData.backgroundColor),
                Color.parseColor(minOrderBannerData.borderColor),
                Color.parseColor(minOrderBannerData.textColor),
                Color.parseColor(minOrderBannerData.iconColor),
                Color.parseColor(minOrderBannerData.iconLabelTextColor),
                Color.parseColor(minOrderBannerData.iconLabelBackgroundColor)
            )
        } ?: run {
            binding.bannerView.visibility = View.GONE
        }
    }

    internal fun updateWallet(
        wallet: CheckoutWallet?,
    ) {
        // Read before the null check, so the applied state is taken from the view model rather
        // than from the wallet.
        val cashbackEnabled = viewModel.cashbackApplied.value == true

        // A null wallet hides the section. An unsupported country hides it and returns before any
        // other view is touched.
        if (wallet == null) {
            binding.walletContainerLayout.hide()
            return
        }

        val isSupported = wallet.isSupportedInCountry == ChoiceOption.YES
        binding.walletContainerLayout.isVisible = isSupported

        if (!isSupported) return

        // An inactive wallet gets greyed styling and hides all cashback actions and statuses. Any
        // other status shows the balance and one of the three action states.
        if (wallet.status == ActiveStatus.INACTIVE) {
            binding.walletBalanceTitleTextView.text =
                getString(R.string.no_redeemable_cashback_available_for_this_order)

            binding.walletBalanceContainer.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_checkout_wallet_inactive)
            binding.walletBalanceTitleTextView.setTextColor(requireContext().getColor(R.color.text_neutral_30))
            binding.walletIconImageView.setColorFilter(requireContext().getColor(R.color.text_neutral_30))

            binding.iconCashbackInfoImageView.hide()
            binding.applyWalletCashbackTextView.hide()
            binding.unApplyWalletCashbackTextView.hide()
            binding.cashbackAppliedStatusLayoutContainer.hide()
        } else {
            binding.walletBalanceTitleTextView.text =
                String.format(getString(R.string.cashback_balance_x), wallet.balance)

            binding.walletBalanceContainer.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_checkout_wallet)
            binding.iconCashbackInfoImageView.visibility = View.VISIBLE
            binding.walletBalanceTitleTextView.setTextColor(requireContext().getColor(R.color.text_neutral_40))
            binding.walletIconImageView.clearColorFilter()

            // Three states. Applied: the unapply action and a success status are shown. Error: the
            // unapply action and the status container are shown, with the error as the status
            // text. Otherwise: only the apply action is shown.
            if (cashbackEnabled) {
                binding.applyWalletCashbackTextView.hide()
                binding.unApplyWalletCashbackTextView.visibility = View.VISIBLE
                binding.cashbackAppliedTextView.setTextColor(requireContext().getColor(R.color.accent_success_50))
                binding.cashbackAppliedTextView.text = getString(R.string.cashback_applied)
                binding.iconCashbackAppliedImageView.setImageResource(R.drawable.icon_check)
                binding.iconCashbackAppliedImageView.imageTintList =
                    ColorStateList.valueOf(binding.root.context.getColor(R.color.accent_success_50))
                binding.cashbackAppliedStatusLayoutContainer.visibility = View.VISIBLE
            } else if (!viewModel.cashbackError.value.isNullOrEmpty()) {
                binding.applyWalletCashbackTextView.hide()
                binding.unApplyWalletCashbackTextView.visibility = View.VISIBLE
                binding.cashbackAppliedTextView.setTextColor(requireContext().getColor(R.color.text_neutral_40))
                binding.cashbackAppliedTextView.text = viewModel.cashbackError.value
                binding.iconCashbackAppliedImageView.setImageDrawable(null)
                binding.cashbackAppliedStatusLayoutContainer.visibility = View.VISIBLE
            } else {
                binding.applyWalletCashbackTextView.visibility = View.VISIBLE
                binding.unApplyWalletCashbackTextView.hide()
                binding.cashbackAppliedStatusLayoutContainer.hide()
            }
        }
    }

    /**
     * Formats the date in the response's timezone, selects the schedule option over deliver now,
     * and sets scheduleSet.
     */
    private fun showScheduledTime(date: Date) {
        binding.scheduleDeliveryOptionView.setDescription(formatDate(date, "dd/MM/yyyy - HH:mm",
            navArgs.checkoutResponse.timezone))
        binding.deliverNowDeliveryOptionView.setSelected(false)
        binding.scheduleDeliveryOptionView.setSelected(true)
        scheduleSet = true
    }

    @Subscribe(channelId = ["CASHBACK_REDEEM_CHANNEL"],
        threadType = NYThread.MAIN)
    fun onRedeemCashback(cashbackUUID: String) {
        // The single received id is wrapped in a one-element list for toggleCashback.
        viewModel.toggleCashback(listOf(cashbackUUID))
    }

    // The schedule picker: a day and time between the store's minimum and maximum schedule interval from now.
    private fun showDatePicker() {
        val builder = DateTimeBuilder()
        builder.hour = -1
        builder.minute = -1
        builder.is24Hour = true
        builder.showSeconds = true
        builder.selectedMillis = Calendar.getInstance().apply { add(Calendar.MINUTE, 62) }.timeInMillis
        // The pickable range runs from now plus minScheduleInterval to now plus
        // maxScheduleInterval, both computed when the dialog opens.
        builder.startMillis = Calendar.getInstance().apply { add(Calendar.MINUTE, navArgs.checkoutResponse.minScheduleInterval) }.timeInMillis
        builder.endMillis = Calendar.getInstance().apply { add(Calendar.MINUTE, navArgs.checkoutResponse.maxScheduleInterval) }.timeInMillis
        val dialog = DatePickerFragmentDialog()
        // The builder is handed over as a Parcelable under the "builder" key, and the dialog is
        // shown in the child fragment manager.
        dialog.arguments = Bundle().apply { putParcelable("builder", builder) }
        dialog.show(childFragmentManager, "DatePickerFragmentDialog")
    }

    // The cashback tooltip above its info icon.
    private fun showCashbackInfo() {
        // Dismisses itself after 10000 ms and is tied to the view lifecycle owner.
        val balloon = Balloon.Builder(requireContext())
            .setText(getString(R.string.cashback_info_tooltip))
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setAutoDismissDuration(10000L)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
        binding.iconCashbackInfoImageView.showAlignTop(balloon)
    }
}
