/*
 * Shows a screen where the user picks a subscription plan, reads its benefits, price and notes,
 * and goes on to payment. In onResume the info from the navigation arguments is pushed into
 * viewModel.unlimitedInfo, and its observer builds the plan list and shows the plan at
 * VIEW_PAGER_SELECTED_POSITION. showPlan refills the benefits list and, on a deferred post,
 * updates that index and the labels. The subscription button sends the plan at that index to
 * navigateToPayment, which posts a direction to navigationEvent; the observer of navigationEvent
 * then navigates. Back presses pop to the screen the flow was entered from.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.plans

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentUnlimitedPlansBinding
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlan
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedPlanBenefit
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription.UnlimitedPlanBenefitsAdapter
import com.dallevik.core.enum_.unlimited.UnlimitedSupportPagesSlug

import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.hide
import com.dallevik.core.util.load
import com.dallevik.core.util.showView

import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlimitedPlansFragment : BaseFragment() {

    val viewModel: UnLimitedPlansViewModel by viewModel()
    val navArgs by navArgs<UnlimitedPlansFragmentArgs>()

    lateinit var binding: FragmentUnlimitedPlansBinding
    lateinit var plansAdapter: UnlimitedPlansAdapter
    lateinit var benefitsAdapter: UnlimitedPlanBenefitsAdapter

    /**
     * Stays null until the unlimitedInfo observer runs; the subscription button treats null or
     * empty as no plans available.
     */
    var plans : List<UnlimitedPlan>? = null

    /**
     * Follows the checkbox through its change listener, including toggles made by tapping the
     * sentence text.
     */
    var termsAccepted = false

    /**
     * Index in plans of the plan shown last; the subscription button subscribes to that plan.
     */
    var VIEW_PAGER_SELECTED_POSITION = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnlimitedPlansBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All setup runs on every resume, so adapters and listeners are rebuilt each time and
     * registrations are guarded against duplicates.
     */
    override fun onResume() {
        super.onResume()
        binding.toolbar.title.text = getString(R.string.cari_unlimited)
        binding.subscriptionButton.text = getString(R.string._continue)

        val context = requireContext()
        val benefits = mutableListOf<UnlimitedPlanBenefit>()
        // The benefits adapter starts empty; showPlan fills it in place through its benefits list.
        benefitsAdapter = UnlimitedPlanBenefitsAdapter(context, benefits)
        binding.unlimitedPlanBenefitsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        binding.unlimitedPlanBenefitsRecyclerView.adapter = benefitsAdapter
        // Setting the value from the arguments triggers the unlimitedInfo observer below, which
        // builds the plan list.
        viewModel.unlimitedInfo.value = navArgs.unlimitedInfo

        val readAndAgree = getString(R.string.read_and_agree_to_terms_and_conditions)
        val spannableString = SpannableString(readAndAgree)
        // Tapping the plain part of the sentence toggles the checkbox, so the whole sentence acts
        // as its label.
        val clickableSpanReadAndAgree = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val isChecked = binding.unlimitedTermsConditionsCheckBox.isChecked
                binding.unlimitedTermsConditionsCheckBox.isChecked = !isChecked
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.text_neutral_50)
                ds.isFakeBoldText = false
                // Removing the underline makes this span look like normal text, unlike the terms
                // link below, which keeps the default underline.
                ds.isUnderlineText = false
            }
        }

        val clickableSpanTermsAndConditions = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.openSupportPage(slug = UnlimitedSupportPagesSlug.TERMS_AND_CONDITIONS)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.text_neutral_50)
                ds.isFakeBoldText = false
            }
        }

        // The sentence must contain this text, since both span offsets come from indexOf and a -1
        // gives an invalid range.
        val readMore = getString(R.string.terms_conditions)
        spannableString.setSpan(
            clickableSpanTermsAndConditions,
            readAndAgree.indexOf(readMore),
            readAndAgree.indexOf(readMore) + readMore.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpanReadAndAgree,
            0,
            readAndAgree.indexOf(readMore) - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.unlimitedTermsConditionsTextView.text = spannableString
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        binding.unlimitedTermsConditionsTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.toolbar.backImage.setOnClickListener {
            // Passing false keeps the entry screen on the stack and removes only what lies above
            // it.
            findNavController().popBackStack(navArgs.entryPointScreenId,false)
        }

        binding.howItWorksLayoutContainer.setOnClickListener {
            viewModel.openSupportPage(slug = UnlimitedSupportPagesSlug.HOW_IT_WORKS)
        }

        binding.faqsLayoutContainer.setOnClickListener {
            viewModel.openSupportPage(slug = UnlimitedSupportPagesSlug.FAQ)
        }

        binding.unlimitedTermsConditionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            termsAccepted = isChecked
        }

        binding.subscriptionButton.setOnClickListener {

            if (plans != null && plans!!.isNotEmpty()) {
                // The index is the one last set by showPlan's posted block, and it is 0 until
                // then.
                val plan = plans!![VIEW_PAGER_SELECTED_POSITION]
                navigateToPayment(plan = plan)
            } else {
                bindError(getString(R.string.no_available_subscriptions))
            }

        }

        // back button callback
        backPressedCallback.remove()
        // The callback is removed first because onResume can run many times, and adding it again
        // would register it twice.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // fragment states observer
        if (!viewModel.navigationEvent.hasObservers()) viewModel.navigationEvent.observe(viewLifecycleOwner) { action ->
            findNavController().navigate(action)
        }

        // Errors from the view model go to the same dialog as local errors.
        if (!viewModel.errorEvent.hasObservers()) viewModel.errorEvent.observe(viewLifecycleOwner) {
            bindError(it)
        }

        // If unlimitedInfo is null, the plan list is left as it was, and only the bin info view is
        // hidden.
        if (!viewModel.unlimitedInfo.hasObservers()) viewModel.unlimitedInfo.observe(viewLifecycleOwner) {

            it?.let {
                if (it.unlimitedBanners?.bannerUrl!=null){
                    binding.bannerImageView.load(it.unlimitedBanners.bannerUrl, null, null)
                }

                plans = it.plans
                // the plans to pick from; a pick is shown and is the one the button subscribes to
                plansAdapter = UnlimitedPlansAdapter(it.plans, UnlimitedPlansFragmentHandler(this, 3), null, null)
                binding.unlimitedPlansRecyclerView.adapter = plansAdapter

                if (!plans.isNullOrEmpty()) {
                    // Restores the previously chosen index, which is 0 on first display.
                    showPlan(plan = plans!![VIEW_PAGER_SELECTED_POSITION])
                }

                // This text can be replaced or hidden soon after, because showPlan's posted block
                // runs after this line and applies the plan's own subscriptionNote.
                it.binSegmentInfoText?.let { subtitle ->
                    binding.binSegmentInfoView.setBinInfoText(subtitle)
                    binding.binSegmentInfoView.showView()
                }

            } ?: run {
                binding.binSegmentInfoView.hide()
            }

        }

    }

    /**
     * Does nothing when the info or its cariUnlimitedId is null. Otherwise it builds the payment
     * dialog direction from the plan and forwards the entry screen id so that back navigation
     * still works.
     */
    fun navigateToPayment(plan: UnlimitedPlan) {
        val info = viewModel.unlimitedInfo.value

        info?.cariUnlimitedId?.let {

            val direction = UnlimitedPlansFragmentDirections
                .ActionUnlimitedPlansFragmentToUnlimitedPaymentDialogFragment(
                    unlimitedId = it.toInt(),
                    unlimitedPlanId = plan.id,
                    unlimitedPlanPrice = plan.price,
                    unlimitedPlanButtonText = plan.subscriptionButtonText,
                    entryPointScreenId = navArgs.entryPointScreenId,
                    unlimitedPlanBinSegmentPromotionDescription = plan.promotionNote
                )

            // Posting lets the navigationEvent observer do the navigation on the main thread.
            viewModel.navigationEvent.postValue(direction)

        }
    }

    /**
     * Benefits are replaced only when the plan has a list, so a plan with null benefits keeps
     * showing the previous plan's benefits.
     */
    fun showPlan(plan: UnlimitedPlan) {
        plan.benefits?.let {
            benefitsAdapter.benefits.clear()
            benefitsAdapter.benefits.addAll(it)
            benefitsAdapter.notifyDataSetChanged()
        }

        // Deferred until the recycler's pending work runs, which puts these updates after the
        // inline code that called showPlan.
        binding.unlimitedPlansRecyclerView.post {
            // indexOf matches with equals and returns the first equal plan.
            VIEW_PAGER_SELECTED_POSITION = plans?.indexOf(plan)!!

            plan.subscriptionNote?.let {
                if (it.isNotEmpty()) {
                    binding.binSegmentInfoView.setBinInfoText(it)
                    binding.binSegmentInfoView.showView()
                } else {
                    binding.binSegmentInfoView.hide()
                }
            } ?: run {
                binding.binSegmentInfoView.hide()
            }

            plan.headline?.let {
                if (it.isNotEmpty()) {
                    binding.unlimitedPlanTitleTextView.text = it
                } else {
                    binding.unlimitedPlanTitleTextView.text = getString(R.string.unlimited_membership)
                }
            } ?: run {
                binding.unlimitedPlanTitleTextView.text = getString(R.string.unlimited_membership)
            }

            plan.price.let {
                if (it.isNotEmpty()) {
                    binding.unlimitedSinglePlanPriceTextView.text = it
                } else {
                    // An empty price shows "-" so that the field is never blank.
                    binding.unlimitedSinglePlanPriceTextView.text = "-"
                }
            }

            plan.promotionNote?.let { note ->
                if (note.isNotEmpty()) {
                    // A non-empty promotion note adds a discount icon at the end of the title and
                    // makes the title open a dialog with the note.
                    binding.unlimitedPlanTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.discount, 0)
                    binding.unlimitedPlanTitleTextView.setOnClickListener {
                        CariAlertDialog.Builder()
                            .title(getString(R.string.special_campaign))
                            .subtitle(note)
                            .resId(R.drawable.discount)
                            .primaryButtonText(getString(R.string.explore_more))
                            .primaryAction { supportFragmentManager, dialog ->
                                dialog.dismiss()
                            }
                            .build()
                            .show(childFragmentManager, "UNLIMITED_SPECIAL_CAPM_DIALOG")

                    }
                } else {
                    binding.unlimitedPlanTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } ?: run {
                binding.unlimitedPlanTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

        }
    }

    /**
     * Shows the error (a message or a Throwable's message) in the shared error dialog.
     */
    private fun bindError(error: Any?) {
        // A message comes from a Throwable's message, then from toString, then from a generic
        // string when the error is null. A Throwable with a null message falls back to its own
        // toString.
        val message = (error as? Throwable)?.message ?: error?.toString() ?: getString(R.string.error)
        DialogBuilder.showDialog(requireContext(), message = message)?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model to the loading binding in BaseFragment once the view exists.
        bindLoading(viewModel)
    }

    /**
     * Created enabled and registered in onResume against the view lifecycle; it mirrors the
     * toolbar back button.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack(navArgs.entryPointScreenId,false)
        }
    }

}
