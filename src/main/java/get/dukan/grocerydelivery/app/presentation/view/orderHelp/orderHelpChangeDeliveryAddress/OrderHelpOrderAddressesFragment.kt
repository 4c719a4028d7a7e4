/*
 * Shows the addresses saved for an order so the user can pick a new delivery address. The screen
 * is built from navigation arguments: metadata with the order id, and a content model with the
 * header, icon and button list. onViewCreated resets the view model's paging, starts the first
 * fetch and fills the header and two buttons from content. It then routes the view model's
 * LiveData events through AddressesFragmentCallback. Scrolling to the end requests the next page,
 * and both buttons go through handleButtonAction, which acts on the button's destination.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.enum_.ActionDestination
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpOrderAddressesBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ChangeDeliveryAddressModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.presentation.util.getIconRes
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpOrderAddressesFragment : OrderHelpBaseFragment() {
    lateinit var binding: FragmentOrderHelpOrderAddressesBinding
    var customerComment: String? = null
    private val args: OrderHelpOrderAddressesFragmentArgs by navArgs()
    val viewModel: OrderHelpOrderAddressesViewModel by viewModel()
    lateinit var orderAddressAdapter: OrderHelpOrderAddressesAdapter
    lateinit var content: ChangeDeliveryAddressModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderHelpOrderAddressesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The metadata and order id must be in the view model before the fetch below, which reads
        // orderId, and the page count restarts at 1.
        viewModel.orderHelpMetaData = args.orderHelpMetaData
        viewModel.orderId = args.orderHelpMetaData.orderId
        viewModel.page = 1
        viewModel.getOrderSavedAddresses(viewModel.orderId)
        // The view model outlives this view, so the fetch above starts again from the first page
        // and addresses kept from an earlier view are dropped here.
        viewModel.addresses.clear()
        content = args.content
        // The continue button starts disabled, and nothing in this method enables it again.
        binding.continueButton.isEnabled = false
        binding.toolBar.title.text =
            args.orderHelpMetaData.orderHelpName ?: getString(R.string.order_help)
        binding.titleTextView.text = content.header
        binding.iconImageView.setImageResource(content.icon.getIconRes())
        // One callback class serves every source, each with its own integer: 0 for the adapter,
        // and 1 to 4 for message, error, progress and address events.
        orderAddressAdapter = OrderHelpOrderAddressesAdapter(AddressesFragmentCallback(this, 0))
        // Index 0 sets up the continue button and index 1 the manual-entry button, so
        // content.buttons needs at least two entries or this throws IndexOutOfBoundsException.
        content.buttons[0].apply {
            binding.continueButton.text = this.buttonText
            binding.continueButton.setButtonType(this.buttonType)
            binding.continueButton.isVisible = true
            binding.continueButton.isEnabled = false
        }
        content.buttons[1].apply {
            binding.enterAddressManuallyButton.isVisible = true
            binding.enterAddressManuallyButtonText.text = this.buttonText
            binding.enterAddressManuallyButtonImage.setImageResource(this.icon.getIconRes())
        }
        binding.addressesRecyclerView.adapter = orderAddressAdapter
        // Back closes the whole activity rather than returning to an earlier step of the flow.
        binding.toolBar.backImage.setOnClickListener {
            requireActivity().finish()
        }
        binding.addressesRecyclerView.setOnLoadMoreListener(object :
            InfiniteScrollingRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.run {
                    // The page goes up before the fetch, so the first load-more after the initial
                    // page 1 requests page 2.
                    page++
                    getOrderSavedAddresses(orderId)
                }
            }
        })
        binding.continueButton.setOnClickListener {
            handleButtonAction(content.buttons[0])
        }
        binding.enterAddressManuallyButton.setOnClickListener {
            handleButtonAction(content.buttons[1])
        }
        // Observing with viewLifecycleOwner ends these subscriptions when the view is destroyed,
        // and a new callback is built for each event.
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            AddressesFragmentCallback(this, 1).invoke(it)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            AddressesFragmentCallback(this, 2).invoke(it)
        }
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            AddressesFragmentCallback(this, 3).invoke(it)
        }
        viewModel.addressesEvent.observe(viewLifecycleOwner) {
            AddressesFragmentCallback(this, 4).invoke(it)
        }
    }

    /**
     * Logs the tap with the order metadata first, then dispatches on the button's destination:
     * dial, close, open another help screen, submit a request, or show a not-available toast.
     */
    fun handleButtonAction(buttonInfo: ButtonInfo) {
        logButtonEvent(args.orderHelpMetaData, buttonInfo)
        when (buttonInfo.buttonAction) {
            ActionDestination.CALL -> {
                // With no contact number, the tap only gets logged and nothing else happens.
                buttonInfo.contactNumber?.also {
                    dialPhone(requireContext(), it)
                }
            }

            ActionDestination.MY_ORDER -> requireActivity().finish()
            ActionDestination.ORDER_HELP_SCREEN -> {
                // When the button carries no content, this falls back to NoContentModel and type
                // UNKNOWN. The screen's request type is passed as the button text.
                viewModel.navigateToContent(
                    hostContent = buttonInfo.orderHelpContent?.content ?: NoContentModel(),
                    contentType = buttonInfo.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                    metaData = args.orderHelpMetaData,
                    buttonText = content.customerSupportRequestType,
                )
            }

            ActionDestination.SUBMIT -> {
                // The request's addressId is whatever customerComment holds at the moment of the
                // tap, which may be null.
                viewModel.submitCompensationRequest(
                    OrderHelpCustomerSupportRequest(
                        orderId = args.orderHelpMetaData.orderId,
                        customerSupportRequestType = content.customerSupportRequestType,
                        addressId = customerComment,
                    ),
                )
            }

            else -> {
                // Any other destination only shows a short "not available" toast.
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.order_help_option_not_available),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
