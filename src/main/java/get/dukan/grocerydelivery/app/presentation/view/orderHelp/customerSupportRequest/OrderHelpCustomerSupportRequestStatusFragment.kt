package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavDeepLinkBuilder
import com.dallevik.core.enum_.ButtonType
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCustomerSupportRequestStatusBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportStatusContent
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderHelpCustomerSupportRequestStatusFragment : OrderHelpBaseFragment() {
    private lateinit var binding: FragmentCustomerSupportRequestStatusBinding
    private val args: OrderHelpCustomerSupportRequestStatusFragmentArgs by navArgs()
    private val viewModel: CustomerSupportRequestStatusViewModel by viewModel()
    /**
     * Enabled from the start, so system back always goes through handleBack instead of the default
     * pop.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }


    private fun handleBack() {
        if (args.isFromOrderHelp) {
            try {
                // Passing false keeps orderHelpFragment on the stack as the visible screen. Any
                // failure is only logged, so back then leaves the screen as it is.
                findNavController().popBackStack(R.id.orderHelpFragment, false)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            closeOrOpenTracking()
        }

    }


    private fun closeOrOpenTracking() {
        if (args.isFromPushNotification) {
            // Before any content has loaded, orderId is null and back does nothing.
            val orderId = (viewModel.contentLiveData.value as CustomerSupportStatusContent?)?.orderId
            orderId?.let {
                // Opens the order tracking screen in the main activity
                NavDeepLinkBuilder(requireContext())
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.nav_graph_main)
                    .setDestination(R.id.trackingFragment)
                    .setArguments(bundleOf("orderId" to orderId))
                    .createPendingIntent()
                    .send()
            }
        } else {
            // Finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCustomerSupportRequestStatusBinding.inflate(inflater, container, false).apply {
            // Must be assigned here because onViewCreated reads binding right away.
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the listeners and observers are attached.
        viewModel.init(args = args)
        binding.apply {
            // Falls back to the generic help title when no metadata is passed.
            toolbar.titleTextView.text = (args.orderHelpMetaData?.orderHelpName ?: getString(R.string.help_center))
            primaryActionButton.buttonType = ButtonType.PRIMARY
            toolbar.backButton.setOnClickListener {
                handleBack()
            }
            primaryActionButton.setOnClickListener {
                (it as? CustomButtonView)?.disableFor()
                viewModel.primaryButtonClick()
            }
            swipeRefreshLayout.setOnRefreshListener { viewModel.refreshData() }
            copyButton.setOnClickListener {
                viewModel.copyVoucherCode()
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // A null status is ignored and the previously bound values stay on screen.
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.apply {
                    customerSupportRequestStatusTextView.text = it.statusText
                    customerSupportRequestStatusTextImageView.setImageDrawable(it.statusIcon?.changeColor(requireContext(), it.statusIconColor))
                    voucherContainer.isVisible = it.isVoucher
                    voucherCode.text = it.voucherText
                    customerSupportRequestDescriptionTextView.isVisible = it.description != null
                    customerSupportRequestDescriptionTextView.text = it.description
                    // isInvisible keeps the view's layout space when the title is null, unlike the
                    // isVisible toggles, which collapse it.
                    orderReportTitleTextView.isInvisible = it.title == null
                    orderReportTitleTextView.text = it.title
                    orderReportDescriptionTextView.isInvisible = it.subTitle == null
                    orderReportDescriptionTextView.text = it.subTitle
                    customerSupportRequestTitleTextView.text = it.headerTitle
                    customerSupportRequestImageView.setImageDrawable(it.leadingIcon?.changeColor(requireContext(), ContextCompat.getColor(requireContext(), R.color.colorPrimary)))
                    customerSupportRequestDateTextView.text = it.date
                    primaryActionButton.isVisible = it.isButtonVisible
                    primaryActionButton.text = it.buttonText
                    compensationRequestStatusIcon.setColorFilter(it.statusIconColor)
                    compensationRequestStatusIcon.setImageDrawable(it.statusLeadingIcon)
                    primaryActionButton.buttonType = it.buttonType
                    // Forwards every touch on the container to voucherCode, and returns its result
                    // as the consumed flag.
                    voucherContainer.setOnTouchListener { _, motionEvent ->
                        voucherCode.onTouchEvent(motionEvent)
                    }
                    extraTextTextView.isVisible = it.properties != null
                    extraTextTextView.text = it.properties
                    copiedButton.isVisible = it.isCopied
                    copyButton.buttonType = it.copyButtonType
                    // The copy button is shown only when there is text for it.
                    copyButton.isVisible = it.copyButtonText != null
                    copyButton.text = it.copyButtonText
                    voucherExpiration.text = it.voucherExpiration
                    voucherExpiration.isVisible = it.voucherExpiration != null
                }
            }
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            binding.showSnackBarText(it, this)
        }

        viewModel.toastEvent.observe(viewLifecycleOwner) {
            it.showToast(requireContext())

        }
        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            if (it is CustomerSupportStatusContent) {
                // Comparing with false hides the image when isDriverSupport is null as well as
                // when it is true.
                binding.customerSupportRequestImageView.isVisible = it.isDriverSupport == false
            }
        }
    }
}
