/*
 * Shows the status of an order-help compensation request and lets the user act on it or leave. On
 * view creation the fragment asks the view model to load the status for the navigation arguments,
 * then only renders what the view model's observers deliver: progress swaps a shimmer placeholder
 * with the content, content fills texts, icons and colors, errors open a dialog and navigation
 * events go to the nav controller. Toolbar back, system back and critical errors all leave through
 * one routine, whose destination depends on a navigation argument. The binding is created in
 * onCreateView and must exist before onViewCreated registers listeners.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dallevik.core.enum_.orderHelp.OrderHelpCompensationStatus
import com.dallevik.core.enum_.orderHelp.OrderHelpCompensationStatusColor
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hide
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCompensationRequestStatusBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpCompensationRequestStatusFragment :
    BaseFragment() {

    private val navArgs: OrderHelpCompensationRequestStatusFragmentArgs by navArgs()

    lateinit var binding: FragmentCompensationRequestStatusBinding

    private val statusViewModel: CompensationRequestStatusViewModel by viewModel()

    /**
     * Pops back to an existing destination with inclusive false, so that destination stays on top.
     * If it is not in the back stack, popBackStack returns false and nothing moves; exceptions
     * such as a missing nav controller are only logged.
     */
    private fun navigateBack() {
        if (navArgs.isFromOrderHelp) {
            try {
                findNavController().popBackStack(R.id.orderHelpFragment, false)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        } else {
            try {
                findNavController().popBackStack(R.id.orderDetailsFragment, false)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }
    }

    /**
     * Enabled from the start, so system back is taken over entirely and lands on the same screen
     * as the toolbar back button.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_compensation_request_status, container, false)
        // Binds the already inflated view; binding is lateinit, so touching it before this point
        // throws.
        binding = FragmentCompensationRequestStatusBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment from the back stack reloads
        // the status as well.
        statusViewModel.loadCompensationStatus(navArgs)

        binding.toolbar.title.text =
            navArgs.orderHelpInfo.orderHelpName ?: getString(R.string.need_help)

        binding.toolbar.backButton.setOnClickListener { navigateBack() }

        binding.primaryActionButton.setOnClickListener {
            statusViewModel.onPrimaryActionClicked()
        }

        // Pull-to-refresh reuses the initial load; the spinner is cleared only when progress
        // reports DONE.
        binding.swipeRefreshLayout.setOnRefreshListener {
            statusViewModel.loadCompensationStatus(navArgs)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        this.requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // PROCESSING hides the content behind the shimmer and DONE reverses this; any other
        // progress value leaves the screen as it is.
        statusViewModel.progressLiveData.observe(viewLifecycleOwner) {
            when (it) {
                IBaseViewModel.Progress.PROCESSING -> {
                    binding.swipeRefreshLayout.hide()
                    binding.shimmerFrameLayout.visibility = View.VISIBLE
                    binding.shimmerFrameLayout.startShimmer()
                }

                IBaseViewModel.Progress.DONE -> {
                    binding.shimmerFrameLayout.hide()
                    binding.shimmerFrameLayout.stopShimmer()
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.swipeRefreshLayout.visibility = View.VISIBLE
                }

                else -> {
                }
            }
        }

        // Critical errors get a single-option dialog whose positive action leaves the screen;
        // non-critical errors get two options and the positive action does nothing beyond closing.
        // Exceptions from leaving are swallowed.
        statusViewModel.errorLiveEvent.observe(viewLifecycleOwner) {
            DialogBuilder.createDialog(
                context = requireContext(),
                isTwoOption = !ErrorBehaviorHelper.isCritical(it),
                description = it.message,
                positiveAction = {
                    try {
                        if (ErrorBehaviorHelper.isCritical(it)) {
                            navigateBack()
                        }
                    } catch (e: Exception) {
                    }
                }
            ).show()
        }

        // Destinations chosen by the view model, for example after the primary action, are
        // navigated here; a failure is logged instead of crashing.
        statusViewModel.navigateLiveEvent.observe(viewLifecycleOwner) {
            try {
                findNavController().navigate(it)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }
        }

        statusViewModel.contentLiveEvent.observe(viewLifecycleOwner) {
            binding.compensationRequestDateTextView.text = it.compensation.date
            binding.compensationRequestTitleTextView.text = it.compensation.header
            binding.compensationRequestDescriptionTextView.text = it.compensation.body
            binding.compensationRequestStatusTextView.text = it.compensation.statusDescription

            // The icon follows status: SUCCESS gets a green check, DECLINED a red close icon, and
            // PROCESSING and REPEAT share the loading icon. Any other status keeps whatever icon
            // was set before.
            when (it.compensation.status) {
                OrderHelpCompensationStatus.SUCCESS -> {
                    binding.compensationRequestStatusTextImageView.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_check)
                    )
                    binding.compensationRequestStatusTextImageView.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.accent_success_50
                        )
                    )
                }

                OrderHelpCompensationStatus.DECLINED -> {
                    binding.compensationRequestStatusTextImageView.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_16)
                    )
                    binding.compensationRequestStatusTextImageView.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.accent_danger_40
                        )
                    )
                }

                OrderHelpCompensationStatus.PROCESSING, OrderHelpCompensationStatus.REPEAT -> {
                    binding.compensationRequestStatusTextImageView.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_loading)
                    )
                    binding.compensationRequestStatusTextImageView.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.action_primary_70)
                    )
                }

                else -> {
                }
            }

            // Text color comes from the separate statusColor field, not from status, so a SUCCESS
            // status could still show red text. UNDEFINED falls back to the primary color.
            when (it.compensation.statusColor) {
                OrderHelpCompensationStatusColor.GREEN -> {
                    binding.compensationRequestStatusTextView.setTextColor(
                        requireContext().getColor(R.color.accent_success_50)
                    )
                }

                OrderHelpCompensationStatusColor.RED -> {
                    binding.compensationRequestStatusTextView.setTextColor(
                        requireContext().getColor(R.color.accent_danger_40)
                    )
                }

                OrderHelpCompensationStatusColor.PRIMARY, OrderHelpCompensationStatusColor.UNDEFINED -> {
                    binding.compensationRequestStatusTextView.setTextColor(
                        requireContext().getColor(R.color.action_primary_70)
                    )
                }

                else -> {
                }
            }

            // Only the presence of image matters; a fixed local drawable is shown, not the value
            // itself.
            if (it.image != null) {
                binding.compensationRequestImageView.visibility = View.VISIBLE
                binding.compensationRequestImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.img_compensation_status)
                )
            } else {
                binding.compensationRequestImageView.hide()
            }

            // Header and body are optional, and their views are shown only when a value is
            // present, so a later update without them hides views that an earlier one had shown.
            if (it.header != null) {
                binding.orderReportTitleTextView.visibility = View.VISIBLE
                binding.orderReportTitleTextView.text = it.header
            } else {
                binding.orderReportTitleTextView.hide()
            }

            if (it.body != null) {
                binding.orderReportDescriptionTextView.visibility = View.VISIBLE
                binding.orderReportDescriptionTextView.text = it.body
            } else {
                binding.orderReportDescriptionTextView.hide()
            }

            // The button label is always replaced; its click is handled by the view model's
            // primary action.
            binding.primaryActionButton.text = it.button.buttonText
        }
    }
}
