/*
 * Shows one Unlimited subscription and lets the user change, cancel, reactivate, retry or undo it,
 * or edit its payment. The subscription comes in through the navigation arguments and is put into
 * viewModel.subscriptionInfoResult. That LiveData then feeds every redraw: pull-to-refresh, undo
 * and retry results, and NYBus re-render events all write to it, and bindSubscription rebuilds the
 * screen from it. Click handlers read the current subscription from the same LiveData and pass its
 * plan ids, code and card token to the view model. NYBus events arrive only between onStart and
 * onStop, and both back paths return to navArgs.entryPointScreenId.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dallevik.core.util.loadImage
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedManageSubscriptionBinding
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscription
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo

/**
 * The fragment keeps no subscription state of its own. The view model's subscriptionInfoResult is
 * the single source, so any new data must be written there to reach the click handlers.
 */
class UnlimitedManageSubscriptionFragment : BaseFragment() {
    /**
     * unlimitedInfo supplies the initial data and is also what pull-to-refresh fetches with.
     * entryPointScreenId is both the back-stack pop target and the key for the change-plan branch.
     */
    val navArgs: UnlimitedManageSubscriptionFragmentArgs by navArgs()
    val viewModel: UnlimitedManageSubscriptionViewModel by viewModel()

    /**
     * Assigned in onCreateView, so any view access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUnlimitedManageSubscriptionBinding
    /**
     * Replaced by a new adapter on each bind that has benefits, so it always belongs to the last
     * bound subscription.
     */
    lateinit var unlimitedPlanBenefitsAdapter: UnlimitedPlanBenefitsAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentUnlimitedManageSubscriptionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering here means the @Subscribe methods below get events only while the fragment
        // is started. The channel ids must match the ones in each @Subscribe annotation and in
        // onStop.
        NYBus.get().register(
                this,
                "RETRY_UNLIMITED_SUBSCRIPTION_CHANNEL",
                "RE_RENDER_MANAGE_UNLIMITED_SUBSCRIPTION_CHANNEL"
        )
    }

    override fun onStop() {
        // Unregisters the same two channels before super.onStop, so no bus event reaches a stopped
        // fragment.
        NYBus.get().unregister(
                this,
                "RETRY_UNLIMITED_SUBSCRIPTION_CHANNEL",
                "RE_RENDER_MANAGE_UNLIMITED_SUBSCRIPTION_CHANNEL"
        )
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // The LiveData is seeded before any observer is attached. The observer added further
            // down then receives this value once started, so the first subscription gets bound a
            // second time.
            subscriptionInfoResult.value = navArgs.unlimitedInfo
            bindLoading(this)
        }

        binding.toolbar.title.text = getString(R.string.manage_subscription)

        // Binds at once so the screen is filled even before the LiveData observer fires. If the
        // info has no subscription, the views stay as the layout defines them.
        viewModel.subscriptionInfoResult.value?.subscription?.let {
            bindSubscription(it)
        }

        binding.run {

            toolbar.backImage.setOnClickListener {
                // popBackStack with inclusive false pops everything above the entry screen and
                // keeps that screen on top. The back-press callback at the end does the same.
                findNavController().popBackStack(navArgs.entryPointScreenId, false)
            }

            changeMyPlanButton.setOnClickListener {
                viewModel.subscriptionInfoResult.value?.subscription?.let {

                    // The entry screen decides where plan changes happen. If the user came from
                    // the get-started or check screen, that screen is opened with the current
                    // subscription and this screen's id as currentScreenId.
                    when (navArgs.entryPointScreenId) {
                        R.id.unlimitedGetStartedFragment -> {
                            findNavController().navigate(
                                    UnlimitedManageSubscriptionFragmentDirections
                                            .actionUnlimitedManageSubscriptionFragmentToUnlimitedGetStartedFragment(
                                                    it,
                                                    currentScreenId = R.id.unlimitedManageSubscriptionFragment
                                            )
                            )
                        }
                        R.id.unlimitedCheckFragment -> {
                            findNavController().navigate(
                                    UnlimitedManageSubscriptionFragmentDirections
                                            .actionUnlimitedManageSubscriptionFragmentToUnlimitedCheckFragment(
                                                    it,
                                                    currentScreenId = R.id.unlimitedManageSubscriptionFragment
                                            )
                            )
                        }
                        // From any other entry point the plan is changed in the change dialog.
                        else -> ManageSubscriptionClickListener(this@UnlimitedManageSubscriptionFragment, 2).onClick(changeMyPlanButton)
                    }
                }
            }

            reactivateSubscriptionButton.setOnClickListener {
                viewModel.subscriptionInfoResult.value?.subscription?.let {
                    // Argument order here is unlimitedId, plan id, code, card token. Cancel and
                    // undo-plan use the same order, while retry, card selection and edit-payment
                    // pass code before plan id.
                    viewModel.undoSubscriptionCancellation(
                            it.currentPlan.unlimitedId,
                            it.currentPlan.id,
                            it.code,
                            it.cardToken
                    )
                }
            }

            pickPlanButton.setOnClickListener {
                findNavController().navigate(
                        UnlimitedManageSubscriptionFragmentDirections
                                .actionUnlimitedManageSubscriptionFragmentToUnlimitedPlanListFragment()
                )
            }

            retrySubscriptionButton.setOnClickListener {
                // The view model call takes no arguments, unlike the other actions here.
                viewModel.showStupidCard()
            }

            cancelSubscriptionTextView.setOnClickListener {
                viewModel.subscriptionInfoResult.value?.subscription?.let { subscription ->
                    viewModel.cancelSubscription(
                            subscription.currentPlan.unlimitedId,
                            subscription.currentPlan.id,
                            subscription.code,
                            subscription.cardToken
                    )
                }
            }

            subscriptionStatusUndoTextView.setOnClickListener {
                viewModel.subscriptionInfoResult.value?.subscription?.let {
                    viewModel.undoPlanChange(
                            it.currentPlan.unlimitedId,
                            it.currentPlan.id,
                            it.code,
                            it.cardToken
                    )
                }
            }

            editPaymentOptionsTextView.setOnClickListener {
                startEditPayment()
            }

            creditCardNumberTextView.setOnClickListener {
                startEditPayment()
            }

            swipeRefreshLayout.setOnRefreshListener {
                // Refresh always refetches with the navigation-argument info, not the latest
                // LiveData value. The result or error arrives through the observers below, which
                // stop the spinner.
                viewModel.fetchSubscription(navArgs.unlimitedInfo)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice after view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, backPressedCallback
        )

        // Observers are attached after the initial bind. Each handler treats a null value as
        // "leave the screen as it is".
        viewModel.errorEvent.observe(viewLifecycleOwner, ::onErrorEvent)
        viewModel.undoPlanResult.observe(viewLifecycleOwner, ::onUndoPlanResult)
        viewModel.retryPaymentResult.observe(viewLifecycleOwner, ::onRetryPaymentResult)
        viewModel.subscriptionInfoResult.observe(viewLifecycleOwner, ::onSubscriptionInfoResult)
        viewModel.navigationEvent.observe(viewLifecycleOwner, ::onNavigationEvent)
        // The click handler's directions come as message events.
        viewModel.messageEvent.observe(viewLifecycleOwner, UnlimitedManageSubscriptionHandler(this, 4)::invoke)
        viewModel.progressLiveData.observe(viewLifecycleOwner, ::onProgressChanged)
    }

    private fun onErrorEvent(error: Any?) {
        // An error only stops the refresh spinner; the previously bound subscription stays on
        // screen.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onUndoPlanResult(info: UnlimitedInfo?) {
        // Writing the result back into subscriptionInfoResult makes the observer rebind, so the
        // undo shows without a separate bind call.
        info?.let { viewModel.subscriptionInfoResult.value = it }
    }

    private fun onRetryPaymentResult(info: UnlimitedInfo?) {
        // Same path as the undo result: the observer of subscriptionInfoResult performs the
        // rebind.
        info?.let { viewModel.subscriptionInfoResult.value = it }
    }

    private fun onSubscriptionInfoResult(info: UnlimitedInfo?) {
        // The spinner stops even when info or its subscription is null, in which case the last
        // bound state is kept.
        binding.swipeRefreshLayout.isRefreshing = false
        info?.subscription?.let {
            bindSubscription(it)
        }
    }

    private fun onNavigationEvent(directions: NavDirections?) {
        // Navigation events are posted both by the view model and by bindSubscription's
        // payment-error branch.
        directions?.let { findNavController().navigate(it) }
    }

    private fun onProgressChanged(progress: IBaseViewModel.Progress?) {
        // Only PROCESSING shows the spinner. Any other value, including null, hides it.
        when (progress) {
            IBaseViewModel.Progress.PROCESSING -> binding.swipeRefreshLayout.isRefreshing = true
            else -> binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Redraws the whole screen from one subscription, setting each control's visibility from its
     * actions flags. It is called again on every update, so each view it touches is overwritten
     * rather than toggled.
     */
    fun bindSubscription(subscription: UnlimitedSubscription) {
        binding.run {

            rootLayout.visibility = View.VISIBLE
            bannerImageView.loadImage(
                    subscription.banner,
                    R.drawable.primary_placeholder,
                    R.drawable.primary_placeholder
            )
            planNameTextView.text = subscription.currentPlan.title
            planPriceTextView.text = subscription.billingAmount
            // OR-ing the strike-through flag is idempotent, so repeated binds leave the paint
            // flags unchanged.
            oldPlanPriceTextView.paintFlags =
                    oldPlanPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // With no promotion, the old-price view keeps whatever visibility and text it had
            // before.
            subscription.unlimitedPromotion?.run {
                oldPlanPriceTextView.visibility = if (isApplied) View.VISIBLE else View.GONE
                oldPlanPriceTextView.text = subscription.currentPlan.originalPrice
            }
            activeInactiveButton.setState(subscription.status)
            nextBillingTextView.text = subscription.nextBillingDate
            // The card number view always shows the same prompt; tapping it opens edit payment.
            creditCardNumberTextView.text = getString(R.string.click_to_see_your_cards)
            // The container shows if any of four states holds. The when below styles it for the
            // first match only.
            subscriptionStatusLayoutContainer.visibility = if (
                    subscription.hasNextPlan() || subscription.isPaymentError() ||
                    subscription.isPendingCancellation || subscription.isAwaitingPayment()
            ) View.VISIBLE else View.GONE
            retrySubscriptionButton.visibility = if (
                    subscription.actions.canRetryPayment
            ) View.VISIBLE else View.GONE
            changeMyPlanButton.visibility = if (
                    subscription.actions.canChangePlan
            ) View.VISIBLE else View.GONE
            cancelSubscriptionTextView.visibility = if (
                    subscription.actions.canBeCancelled
            ) View.VISIBLE else View.GONE
            pickPlanButton.visibility = if (
                    subscription.actions.canStartNewSubscription
            ) View.VISIBLE else View.GONE
            nextBillingLayoutContainer.visibility = if (
                    subscription.actions.canShowNextBillingDate
            ) View.VISIBLE else View.GONE
            reactivateSubscriptionButton.visibility = if (
                    subscription.actions.canBeReactivated
            ) View.VISIBLE else View.GONE
            // Example: canStartNewSubscription false and isPendingCancellation false shows payment
            // details. Either flag true hides them.
            paymentDetailsLayoutContainer.visibility = if (
                    !subscription.actions.canStartNewSubscription && !subscription.isPendingCancellation
            ) View.VISIBLE else View.GONE

            // Branch order is the priority: next plan, then payment error, then pending
            // cancellation, then awaiting payment. A subscription with both a next plan and a
            // payment error gets the success styling and no retry-dialog navigation.
            when {
                subscription.hasNextPlan() -> {
                    subscriptionStatusLayoutContainer.setBackgroundResource(
                            R.drawable.background_rounded_r8_success_10
                    )
                    subscriptionStatusTitleTextView.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.accent_success_50)
                    )
                    subscriptionStatusDescriptionTextView.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.accent_success_50)
                    )
                    subscriptionStatusUndoTextView.visibility = View.VISIBLE
                    subscriptionStatusTitleTextView.text = subscription.nextPlan?.title
                    subscriptionStatusDescriptionTextView.text = subscription.nextPlan?.description
                    subscriptionStatusIconImageView.setImageResource(R.drawable.check_circle_outline)
                    subscriptionStatusIconImageView.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.accent_success_50)
                    )
                }
                subscription.isPaymentError() -> {
                    subscriptionStatusLayoutContainer.setBackgroundResource(
                            R.drawable.background_button_accent_danger_10
                    )
                    subscriptionStatusIconImageView.setImageResource(R.drawable.error_outline)
                    subscriptionStatusIconImageView.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.accent_danger_40)
                    )
                    subscriptionStatusTitleTextView.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.accent_danger_40)
                    )
                    subscriptionStatusDescriptionTextView.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.accent_danger_40)
                    )
                    subscriptionStatusTitleTextView.text =
                            String.format(getString(R.string.your_payment_could_not_be_processed))
                    subscriptionStatusDescriptionTextView.text =
                            String.format(getString(R.string.dialog_subscription_retry_payment_subTitle))
                    // Posting happens on every bind in this state, including refreshes and bus
                    // re-renders. postValue delivers later on the main thread through
                    // onNavigationEvent.
                    viewModel.navigationEvent.postValue(
                            ActionOnlyNavDirections(
                                    R.id.action_unlimitedManageSubscriptionFragment_to_unlimitedRetrySubscriptionDialogFragment
                            )
                    )
                }
                subscription.isPendingCancellation -> {
                    subscriptionStatusLayoutContainer.setBackgroundResource(
                            R.drawable.background_button_accent_warning_10
                    )
                    subscriptionStatusIconImageView.setImageResource(R.drawable.ic_warning)
                    subscriptionStatusIconImageView.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.accent_warning_50)
                    )
                    subscriptionStatusTitleTextView.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.accent_warning_50)
                    )
                    subscriptionStatusDescriptionTextView.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.accent_warning_50)
                    )
                    subscriptionStatusTitleTextView.text =
                            String.format(getString(R.string.your_unlimited_has_been_cancelled))
                    subscriptionStatusDescriptionTextView.text =
                            String.format(getString(R.string.subscription_end_label), subscription.nextBillingDate)
                }
                // Awaiting payment uses the same warning styling as pending cancellation and
                // differs only in its texts.
                subscription.isAwaitingPayment() -> {
                    subscriptionStatusLayoutContainer.setBackgroundResource(
                            R.drawable.background_button_accent_warning_10
                    )
                    subscriptionStatusIconImageView.setImageResource(R.drawable.ic_warning)
                    subscriptionStatusIconImageView.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.accent_warning_50)
                    )
                    subscriptionStatusTitleTextView.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.accent_warning_50)
                    )
                    subscriptionStatusDescriptionTextView.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.accent_warning_50)
                    )
                    subscriptionStatusTitleTextView.text =
                            getString(R.string.awaiting_payment)
                    subscriptionStatusDescriptionTextView.text =
                            getString(R.string.your_unlimited_is_awaiting_payment)
                }
            }
            subscriptionStatusUndoTextView.visibility = View.GONE

            // A null benefits list keeps the previous adapter. A present list gets a new adapter
            // over a mutable copy, so the subscription's own list is not shared.
            subscription.currentPlan.benefits?.let {
                unlimitedPlanBenefitsAdapter = UnlimitedPlanBenefitsAdapter(
                        requireContext(),
                        it.toMutableList()
                )
                planBenefitsRecyclerView.adapter = unlimitedPlanBenefitsAdapter
            }

            // Example: a null, empty or whitespace-only note hides the special-offer block.
            specialOfferContainerLayout.visibility = if (
                    !subscription.unlimitedSpecialOfferNote.isNullOrBlank()
            ) View.VISIBLE else View.GONE
            specialOfferProviderDescriptionTextView.text = subscription.unlimitedSpecialOfferNote
            // All three conditions must hold: a promotion exists, it is applied, and it has a
            // description. The text is still set below even when the view is hidden.
            binSegmentInfoView.visibility = if (
                    subscription.unlimitedPromotion != null &&
                    subscription.unlimitedPromotion.isApplied &&
                    subscription.unlimitedPromotion.description != null
            ) View.VISIBLE else View.GONE
            binSegmentInfoView.setBinInfoText(subscription.unlimitedPromotion?.description)
        }
    }

    @Subscribe(
            channelId = ["RE_RENDER_MANAGE_UNLIMITED_SUBSCRIPTION_CHANNEL"]
    )
    /**
     * Sets the LiveData and also binds directly, so the observer's delivery binds the same data a
     * second time. A payload without a subscription only updates the LiveData.
     */
    fun reRenderSubscription(subscriptionInfo: UnlimitedInfo) {
        viewModel.subscriptionInfoResult.value = subscriptionInfo
        subscriptionInfo.subscription?.let {
            bindSubscription(it)
        }
    }

    @Subscribe(
            channelId = ["RETRY_UNLIMITED_SUBSCRIPTION_CHANNEL"],
            threadType = NYThread.MAIN
    )
    /**
     * Runs on the main thread because it reads LiveData and starts view-model work from a bus
     * event. A blank token, for example "" or "  ", starts card selection for the current
     * subscription. Any other token, for example "tok", calls retrySubscription(unlimitedId, code,
     * "tok"). The non-blank branch requires subscriptionInfoResult and its subscription to be set;
     * otherwise the !! operators throw NullPointerException.
     */
    fun retrySubscription(selectedCardToken: String) {
        when {
            selectedCardToken.isBlank() -> {
                viewModel.subscriptionInfoResult.value?.subscription?.let {
                    viewModel.selectCardForRetryPayment(
                            it.currentPlan.unlimitedId,
                            it.code,
                            it.currentPlan.id,
                            it.cardToken
                    )
                }
            }
            else -> {
                viewModel.retrySubscription(
                        viewModel.subscriptionInfoResult.value!!
                                .subscription!!.currentPlan.unlimitedId,
                        viewModel.subscriptionInfoResult.value!!
                                .subscription!!.code,
                        selectedCardToken
                )
            }
        }
    }

    /**
     * Shared by the edit-payment text and the card-number text. Without a loaded subscription it
     * does nothing.
     */
    fun startEditPayment() {
        viewModel.subscriptionInfoResult.value?.subscription?.let {
            viewModel.showEditPayment(
                    it.currentPlan.unlimitedId,
                    it.code,
                    it.currentPlan.id,
                    it.cardToken
            )
        }
    }

    /**
     * Created enabled, so it always takes the back press while the view exists and returns to the
     * entry screen instead of the default single pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack(navArgs.entryPointScreenId, false)
        }
    }
}
