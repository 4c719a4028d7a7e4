/*
 * Lets the user top up a wallet by entering an amount and choosing either an entry from a
 * horizontal payment-method list or a card from a card lane, then sends both to the parent
 * fragment's WalletViewModel. The view model is shared with the parent fragment, and its
 * selectedPaymentMethod value drives the adapter contents and, through updatePaymentSection, the
 * card lane. The two pickers exclude each other: picking a list item clears the lane and
 * selectedCard, and picking a card deselects every list item. The remaining observers turn
 * view-model events into navigation, dialogs, a loading overlay, a shimmer placeholder and
 * dismissal.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hide
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentTopUpBinding
import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard
import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse
import get.dukan.grocerydelivery.app.presentation.util.navigateToWalletUpdate
import get.dukan.grocerydelivery.app.presentation.util.onDebouncedClick
import get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.AddNewCreditCardActivity
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.util.ProgressLoadingHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class TopUpFragment : BaseDialogFragment(R.layout.fragment_top_up) {

    /**
     * Assigned in onViewCreated, so updatePaymentSection and every observer must run only after
     * that point.
     */
    lateinit var binding: FragmentTopUpBinding
    lateinit var adapter: TopUpPaymentMethodAdapter
    /**
     * Card chosen in the lane, or null when a list method is chosen or nothing is chosen; it is
     * passed to topUpWallet as is.
     */
    var selectedCard: CustomerSavedCard? = null

    /**
     * Lazy, so the parent is looked up on first use rather than at construction;
     * requireParentFragment throws if the fragment has no parent.
     */
    private val viewModel: WalletViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    /**
     * A null payment counts as no embedded support, which hides the lane and restores the plain
     * heading. With support but no session yet, a fresh session is requested instead of filling
     * the lane.
     */
    fun updatePaymentSection() {
        binding.creditCardSwimLaneView.isVisible =
            viewModel.selectedPaymentMethod.value?.payment?.isEmbeddedCreditCardSupported == true

        if (viewModel.selectedPaymentMethod.value?.payment?.isEmbeddedCreditCardSupported == true) {
            binding.paymentMethodsTextView.text = getString(R.string.other_payment_methods)
            viewModel.selectedPaymentMethod.value?.session?.let {
                // Saved cards are copied with isSelected and isAddNewCard forced to false, so the
                // lane's highlight comes only from the selectedCard token passed below.
                val session = InitiatePaymentResponse(
                    it.sessionId,
                    it.countryCode,
                    it.savedCards.map { card ->
                        CustomerSavedCard(
                            brand = card.brand,
                            lastFourDigits = card.lastFourDigits,
                            cardToken = card.cardToken,
                            bin = card.bin,
                            is3dsVerified = card.is3dsVerified,
                            isSelected = false,
                            isAddNewCard = false
                        )
                    },
                    it.sessionScripts.creditCardScriptUrl
                )

                binding.creditCardSwimLaneView.setCards(
                    requireContext(),
                    getString(R.string.credit_debit_cards),
                    session.savedCards,
                    selectedCard?.cardToken,
                    onCardClick = {
                        adapter.apply {
                            // A card pick deselects the whole list and sets
                            // selectedPaymentMethodId to the card-capable method's id, so the
                            // top-up goes through that method with selectedCard.
                            selectedMethod = null
                            isSelectable = false
                            allPaymentMethods.forEach {
                                it.isSelected = false
                            }
                            notifyDataSetChanged()
                        }
                        viewModel.selectedPaymentMethodId =
                            viewModel.selectedPaymentMethod.value?.payment?.paymentMethods?.id
                        selectedCard = it
                    },
                    selectNewCard = {
                        val intent =
                            Intent(requireContext(), AddNewCreditCardActivity::class.java).apply {
                                // These extra keys must match the ones AddNewCreditCardActivity
                                // reads; the session values come from the copy built above.
                                putExtra("MF_SESSION_ID", session.sessionId)
                                putExtra("MF_COUNTRY_CODE", session.countryCode)
                                putExtra("SESSION_SCRIPT_URL", session.sessionScriptUrl)
                            }

                        addCardLauncher.launch(intent)
                    }
                )
            } ?: run {
                viewModel.refreshSession()
            }
        } else {
            binding.paymentMethodsTextView.text = getString(R.string.payment_methods)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * which the Activity Result API requires. Only RESULT_OK closes this fragment; a cancelled
     * card entry leaves it open.
     */
    private val addCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                dismiss()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTopUpBinding.bind(view)

        // Requested before the adapter and lane are built, so a session can arrive through the
        // selectedPaymentMethod observer.
        viewModel.refreshSession()

        // Built from the current snapshot; a null value gives an empty list and no embedded
        // support until the observer below refills it.
        adapter = TopUpPaymentMethodAdapter(
            context = requireContext(),
            paymentMethods = viewModel.selectedPaymentMethod.value?.paymentMethods?.toMutableList()
                ?: mutableListOf(),
            isEmbeddedCreditCardSupported = viewModel.selectedPaymentMethod.value?.payment?.isEmbeddedCreditCardSupported
                ?: false,
            onItemClick = {
                binding.continueBtn.isVisible = true
                viewModel.selectedPaymentMethodId = it?.id
                selectedCard = null
                binding.creditCardSwimLaneView.clearSelection()
            },
            onClearSelection = {
                binding.creditCardSwimLaneView.selectDefault(selectedCard?.cardToken)
            },
        )

        binding.paymentMethodsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.paymentMethodsRecyclerView.adapter = adapter
        // First pass over the lane, using whatever value the view model already holds.
        updatePaymentSection()

        binding.currencyTextView.text = viewModel.titleText

        binding.icClose.setOnClickListener {
            dismiss()
        }

        // Debounced so repeated taps don't send several top-up requests; the amount goes as raw
        // text, and problems come back through validationEvents.
        binding.continueBtn.onDebouncedClick {
            viewModel.topUpWallet(
                binding.amountEditText.text.toString(),
                selectedCard
            )
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { directions ->
            try {
                findNavController().navigate(directions)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        viewModel.errorEvents.observe(viewLifecycleOwner) { error ->
            DialogBuilder.build(
                requireContext(),
                !ErrorBehaviorHelper.isRecoverable(error),
                message = error.message
            ) {
                try {
                    // Only recoverable errors go back when the dialog callback runs; a failure to
                    // navigate is ignored.
                    if (ErrorBehaviorHelper.isRecoverable(error)) {
                        findNavController().navigateUp()
                    }
                } catch (ex: Exception) {
                    //nothing
                }
            }.show()
        }

        viewModel.validationEvents.observe(viewLifecycleOwner) {
            if (!it.isValid) {
                DialogBuilder.build(
                    requireContext(),
                    message = getString(it.validationMessageResourceId)
                ).show()
            }
        }

        viewModel.selectedPaymentMethod.observe(viewLifecycleOwner) { selected ->
            val isEmpty = selected.paymentMethods.isEmpty()

            // A null payment counts as no embedded card support. With no listed
            // methods and no embedded card support, nothing can be paid with, so the flow leaves
            // for the wallet update screen.
            if (isEmpty && selected.payment?.isEmbeddedCreditCardSupported != true) {
                // Leaves for the wallet update screen but still falls through and refreshes the
                // views below.
                navigateToWalletUpdate("", "UPDATE_WALLET", true)
            }

            adapter.apply {
                allPaymentMethods.apply {
                    // The list is replaced in place and the whole adapter is redrawn, because any
                    // item may have changed.
                    clear()
                    addAll(selected.paymentMethods)
                    // no active method left: let the card lane take the selection
                    if (none { it.isActive }) onClearSelection?.invoke()
                }
                notifyDataSetChanged()
            }

            // Rebuilds the lane so its cards and heading match the new value.
            updatePaymentSection()

            binding.currencyTextView.text = viewModel.titleText

            // The heading shows only if at least one method is active, e.g. two inactive methods
            // hide it.
            binding.paymentMethodsTextView.isVisible = selected.paymentMethods.any { it.isActive }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == IBaseViewModel.Progress.PROCESSING) {
                // context is null once the fragment is detached, and then no overlay is shown. The
                // dismiss branch runs for every other state.
                context?.let { context -> ProgressLoadingHelper.getInstance().show(context) }
            } else {
                //hide progress loading
                ProgressLoadingHelper.getInstance().dismiss()
            }
        }
        // While PROCESSING, the options and continue button give way to a shimmer and the amount
        // field is locked. Any other state restores them all and shows the continue button again.
        viewModel.buttonState.observe(viewLifecycleOwner) {
            if (it == IBaseViewModel.Progress.PROCESSING) {
                binding.paymentOptionsContainer.hide()
                binding.shimmerFrameLayout.isVisible = true
                binding.shimmerFrameLayout.startShimmer()
                binding.continueBtn.hide()
                binding.amountEditText.isEnabled = false
            } else {
                binding.shimmerFrameLayout.stopShimmer()
                binding.shimmerFrameLayout.hide()
                binding.paymentOptionsContainer.isVisible = true
                binding.continueBtn.isVisible = true
                binding.amountEditText.isEnabled = true
            }
        }

        // Only a true value closes the fragment; false is ignored.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            if (it) {
                dismiss()
            }
        }
    }
}
