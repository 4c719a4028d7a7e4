/*
 * A dialog that takes payment for an unlimited subscription, or edits, retries or changes it. It
 * starts a payment session from the nav args and then fills the price, card and voucher views as
 * the view model's LiveData events arrive. A card, either preselected from the args or tapped in
 * the swim lane, sets selectedCardId and savedCard. The subscription button then reads these to
 * choose between changing, retrying, starting, or showing a toast. A voucher applied here is kept
 * in pendingVoucherCode, reapplied after each card change and passed when the subscription starts.
 * Subscription, change and add-card results all end in handlePaymentResult, which dismisses the
 * dialog or shows an error.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.hide

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedPaymentDialogBinding
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.util.startAddNewCreditCard

import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlimitedPaymentDialogFragment :
    BaseDialogFragment(R.layout.fragment_unlimited_payment_dialog, false, false) {


    val viewModel: UnlimitedPaymentViewModel by viewModel()
    val args: UnlimitedPaymentDialogFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated. The helpers below and PromoCodeTextWatcher read it, so any call
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUnlimitedPaymentDialogBinding
    /**
     * Holds the card token. It stays null until a card is preselected or tapped. A non-null value
     * lets the button start a subscription and lets resetPaymentViews show the voucher input.
     */
    var selectedCardId: String? = null
    var savedCard: CustomerSavedCard? = null
    /**
     * Set as soon as the user applies a code, before the redeem result is known. The clear view
     * sets it to null. Card selection reapplies it, and startSubscription sends it along.
     */
    var pendingVoucherCode: String? = null
    /**
     * Registered in a property initializer so registration happens before the fragment is created.
     * RESULT_OK from the add-card activity counts as success; any other result code counts as
     * failure.
     */
    val paymentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePaymentResult(result.resultCode == Activity.RESULT_OK)
    }

    /**
     * Does nothing without a selected card, so an edit or change-plan click with no card has no
     * effect. A null subscription code is sent as "".
     */
    fun submitSubscriptionChange() {
        val unlimitedId = args.unlimitedId
        val subscriptionCode = args.unlimitedSubscriptionCode
        val planId = args.unlimitedPlanId
        val cardId = selectedCardId
        if (cardId != null) {
            viewModel.changeSubscriptionPayment(unlimitedId, subscriptionCode.orEmpty(), planId, cardId)
        }
    }

    /**
     * Shows the chosen card's charge and hides the description line when it is blank. The button
     * label comes from the plan text, unless edit or change-plan overrides it with "save changes"
     * or retry overrides it with "retry payment".
     */
    fun updatePaymentDetails(card: CustomerSavedCard) {
        binding.paymentDetailsLayoutContainer.visibility = View.VISIBLE
        binding.valueToPayTextView.text = card.unlimitedSubscriptionCharge ?: ""
        val chargeDescription = card.unlimitedSubscriptionChargeDescription
        binding.paymentDetailsTextView.visibility =
            if (chargeDescription.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.paymentDetailsTextView.text = card.unlimitedSubscriptionChargeDescription ?: ""
        binding.subscriptionButton.isEnabled = true
        binding.subscriptionButton.text = args.unlimitedPlanButtonText
        if (args.isEditPayment || args.isChangePlan) {
            binding.subscriptionButton.text = getString(R.string.save_changes)
        } else if (args.isRetryPayment) {
            binding.subscriptionButton.text = getString(R.string.retry_payment)
        }
    }

    /**
     * Runs after every card selection. A voucher price from the previous card no longer applies,
     * so the field becomes editable again and the strike-through and error views are hidden.
     */
    fun resetPaymentViews() {
        binding.applyPromoCodeTV.visibility = View.VISIBLE
        binding.promoCodeET.isEnabled = true
        binding.clearPromoCodeTextView.visibility = View.GONE
        // Clearing the text fires PromoCodeTextWatcher, which disables the apply view because the
        // length drops to 0.
        binding.promoCodeET.text.clear()
        binding.paymentDetailsScratchedTextView.hide()
        binding.valueToPayScratchedTextView.hide()
        binding.errorMessageTV.hide()
        // The voucher input is only offered once a card is selected
        if (args.canRedeemCode && selectedCardId != null) {
            binding.addVoucherLayoutContainer.visibility = View.VISIBLE
        } else {
            binding.addVoucherLayoutContainer.hide()
        }
    }

    override fun onStart() {
        super.onStart()
        // Resize mode keeps the promo code field above the soft keyboard.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer lambdas below use this local binding, while the helpers use the property
        // assigned on the next line.
        val binding = FragmentUnlimitedPaymentDialogBinding.bind(view)
        this.binding = binding
        bindLoading(viewModel)
        // Stays disabled until a card is chosen, the saved-cards event reports no cards, or edit
        // mode has an edit body.
        this.binding.subscriptionButton.isEnabled = false
        this.binding.subscriptionButton.text = args.unlimitedPlanButtonText
        // The scratched views show the pre-discount price and details, so they are struck through
        // once here.
        this.binding.valueToPayScratchedTextView.paintFlags =
            this.binding.valueToPayScratchedTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        this.binding.paymentDetailsScratchedTextView.paintFlags =
            this.binding.paymentDetailsScratchedTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The session result arrives through sessionEvent, which also wires up the voucher input.
        viewModel.initiatePaymentSession(args.unlimitedPlanId)
        binding.closeImageView.setOnClickListener {
            dismiss()
        }
        binding.subscriptionButton.setOnClickListener {
            val cardId = selectedCardId
            // Edit and change-plan are checked first, so they never reach the "select a payment
            // source" toast, even with no card. A retry hands the card back to the manage screen.
            when {
                args.isEditPayment || args.isChangePlan -> {
                    submitSubscriptionChange()
                }
                args.isRetryPayment -> ButtonClickListener(this, 1).onClick(it)
                cardId != null -> {
                    viewModel.startSubscription(args.unlimitedId, args.unlimitedPlanId, cardId, pendingVoucherCode)
                }
                else -> Toast.makeText(
                    requireContext(),
                    getString(R.string.please_select_payment_source),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        this.binding.clearPromoCodeTextView.setOnClickListener {
            // The local code is dropped before asking the view model to remove the voucher, so a
            // later card change does not reapply it.
            pendingVoucherCode = null
            viewModel.removeVoucherCode(args.unlimitedId, args.unlimitedSubscriptionCode)
        }
        viewModel.run {
            loadingEvent.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) binding.errorMessageTV.hide()
            }
            sessionEvent.observe(viewLifecycleOwner) { session ->
                binding.subTitleTextView.text = session.unlimitedPlanTitle
                // Compared as strings. If current is "10.00" and subtotal "8.00", "8.00" is shown
                // and the scratched price stays visible. If both are "10.00", the current value is
                // shown and the scratched view is hidden.
                if (session.currentSubTotal.toString() != session.subTotal.toString()) {
                    binding.valueToPayTextView.text = session.subTotal.toString()
                } else {
                    binding.valueToPayTextView.text = session.currentSubTotal.toString()
                    binding.valueToPayScratchedTextView.hide()
                }
                // If the first detail is null or blank, the subtotal is shown, the details
                // container is hidden and the no-payment-method text is used instead.
                binding.paymentDetailsTextView.text = session.paymentDetails?.first?.takeIf { it.isNotBlank() }
                    ?: run {
                        binding.valueToPayTextView.text = session.subTotal.toString()
                        binding.paymentDetailsScratchedTextView.hide()
                        binding.paymentDetailsLayoutContainer.hide()
                        getString(R.string.no_payment_method_text)
                    }
                binding.paymentDetailsScratchedTextView.text = session.paymentDetails?.second
                binding.addVoucherLayoutContainer.visibility =
                    if (session.applyPromoCodeVisible) View.VISIBLE else View.GONE
                // The apply click listener is set up here, so applyPromoCodeTV.performClick in
                // card selection only reaches it after a session event.
                setupPaymentUI()
            }
            savedCardsEvent.observe(viewLifecycleOwner) { session ->
                val savedCards = session.cards
                // With no saved cards the button is enabled at once. A click then reaches the
                // edit, retry or toast branch.
                if (!savedCards.isNullOrEmpty()) {
                    // Only the card the subscription already uses is preselected. Otherwise the
                    // selection waits for the user.
                    val defaultCard = savedCards.find { it.cardToken == args.usedCreditCardToken }
                    if (defaultCard != null) {
                        selectedCardId = defaultCard.cardToken
                        savedCard = defaultCard
                        binding.binSegmentInfoView.text = defaultCard.unlimitedSubscriptionChargeDescription
                        updatePaymentDetails(defaultCard)
                    }
                    // Preselection is enabled only when the card from the args was found. Adding a
                    // card launches through paymentResultLauncher with this session's id, country
                    // code and script URL.
                    binding.creditCardSwimLaneView.setCards(requireContext(), cardsList = savedCards,
                        previouslySelectedCardToken = defaultCard?.cardToken, enablePreSelection = defaultCard != null,
                        onAddNewCardListener = {
                            startAddNewCreditCard(requireActivity(), session.sessionId, session.countryCode, session.sessionScriptUrl, paymentResultLauncher)
                        }, onCardSelectedListener = { card ->
                        selectedCardId = card.cardToken
                        savedCard = card
                        binding.binSegmentInfoView.text = card.unlimitedSubscriptionChargeDescription
                        updatePaymentDetails(card)
                        resetPaymentViews()
                        if (!pendingVoucherCode.isNullOrBlank()) {
                            binding.promoCodeET.setText(pendingVoucherCode)
                            binding.applyPromoCodeTV.performClick()
                        }
                    })
                    // In edit mode the button is usable without any preselected card, as long as
                    // the view model holds an edit body.
                    if (args.isEditPayment && viewModel.getUnlimitedEditBody() != null) {
                        binding.subscriptionButton.isEnabled = true
                    }
                } else binding.subscriptionButton.isEnabled = true
            }
            // A null result counts as a failure.
            // Successful once the subscription is active: an unpaid charge leaves it awaiting payment.
            // A new subscription once active goes on to its status screen ("let's go").
            subscriptionEvent.observe(viewLifecycleOwner) { info ->
                if (info?.subscription?.isActive() == true) findNavController().navigate(UnlimitedPaymentDialogFragmentDirections
                    .actionUnlimitedPaymentDialogFragmentToUnlimitedStatusFragment(args.entryPointScreenId, info.subscription?.unlimitedMessages?.title, info.subscription?.unlimitedMessages?.description))
                else handlePaymentResult(false)
            }
            // An active subscription after the change dismisses the dialog; a null or inactive one
            // shows the error.
            changeSubscriptionEvent.observe(viewLifecycleOwner) { info ->
                handlePaymentResult(info?.subscription?.isActive() == true)
            }
            // A successful redeem locks the field and swaps the apply view for the clear view.
            redeemCodeEvent.observe(viewLifecycleOwner) {
                binding.applyPromoCodeTV.visibility = View.GONE
                binding.clearPromoCodeTextView.visibility = View.VISIBLE
                binding.promoCodeET.isEnabled = false
                binding.errorMessageTV.hide()
            }
            redeemErrorEvent.observe(viewLifecycleOwner) { message ->
                binding.errorMessageTV.visibility = View.VISIBLE
                binding.errorMessageTV.text = message
            }
        }
    }

    private fun setupPaymentUI() {
        binding.promoCodeET.addTextChangedListener(PromoCodeTextWatcher(this))
        binding.applyPromoCodeTV.setOnClickListener {
            val promoCode = binding.promoCodeET.text.toString()
            // A code of only spaces, such as "   ", shows the enter-valid-code error without
            // calling the view model.
            if (promoCode.isBlank()) {
                binding.errorMessageTV.visibility = View.VISIBLE
                binding.errorMessageTV.text = getString(R.string.please_enter_valid_promo_code)
            } else {
                pendingVoucherCode = promoCode
                viewModel.redeemCode(args.unlimitedPlanId, promoCode)
            }
        }
    }

    /**
     * Every failure shows the same insufficient-balance text, whatever the cause.
     */
    private fun handlePaymentResult(successfulPayment: Boolean) {
        if (successfulPayment) {
            dismiss()
        } else {
            binding.errorMessageTV.visibility = View.VISIBLE
            binding.errorMessageTV.text = getString(R.string.insufficient_balance)
        }
    }
}
