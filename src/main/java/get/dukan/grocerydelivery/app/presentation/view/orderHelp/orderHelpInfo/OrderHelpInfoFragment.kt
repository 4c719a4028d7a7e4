/*
 * Shows an order help info page built from navigation arguments: a header, a body, an image and up
 * to two action buttons taken from the content's button list. onViewCreated reads the arguments,
 * fills the views and wires clicks to handleButtonClick. It also subscribes two
 * OrderHelpInfoHandler instances to the view model's message event and info visibility. A second
 * button with a timer starts the view model's timer; without one, infoVisible is set true at once.
 * Clicks log an event, then dial, close the activity, open further content or show a not-available
 * toast, chosen by the button's action ordinal.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpInfoBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo
import get.dukan.grocerydelivery.app.domain.model.orderHelp.InfoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.getImageRes
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpInfoFragment : OrderHelpBaseFragment() {

    /**
     * Resolved through Koin and scoped to this fragment.
     */
    private val viewModel by viewModel<OrderHelpInfoViewModel>()
    private val args by navArgs<OrderHelpInfoFragmentArgs>()

    lateinit var content: InfoContentModel
    private lateinit var orderHelpMetaData: OrderHelpMetaData
    lateinit var binding: FragmentOrderHelpInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrderHelpInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This reads the arguments directly, before content and orderHelpMetaData are assigned;
        // both lateinit fields must be set before any click handler runs.
        viewModel.logScreenView(args.orderHelpMetaData)
        content = args.content
        orderHelpMetaData = args.orderHelpMetaData

        // Falls back to the generic need help title when the metadata has no name.
        binding.toolbar.title.text = orderHelpMetaData.orderHelpName ?: getString(R.string.need_help)

        binding.infoTitleTextView.text = content.header
        binding.infoDescriptionTextView.text = content.body

        // Only the first two buttons are used and any further entries are ignored; with three
        // buttons, primary gets index 0 and secondary gets index 1.
        if (content.buttons.isNotEmpty()) {
            val buttonInfo = content.buttons.first()
            binding.primaryActionButton.text = buttonInfo.buttonText
            binding.primaryActionButton.setButtonType(buttonInfo.buttonType)
            binding.primaryActionButton.visibility = View.VISIBLE
        }
        if (content.buttons.size > 1) {
            val buttonInfo = content.buttons[1]
            binding.secondaryActionButton.text = buttonInfo.buttonText
            binding.secondaryActionButton.setButtonType(buttonInfo.buttonType)

            // Setting infoVisible before the observers below are added still reaches them, because
            // LiveData gives a newly active observer its latest value.
            buttonInfo.timer?.let {
                viewModel.startTimer(it)
            } ?: run {
                viewModel.infoVisible.value = true
            }
        }

        binding.infoImageView.setImageResource(content.image.getImageRes())

        binding.primaryActionButton.setOnClickListener {
            handleButtonClick(content.buttons.first())
        }
        binding.secondaryActionButton.setOnClickListener {
            handleButtonClick(content.buttons[1])
        }

        binding.toolbar.backImage.setOnClickListener {
            requireActivity().finish()
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // even if the fragment itself stays on the back stack.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(OrderHelpInfoHandler(this, 0)))
        viewModel.infoVisible.observe(viewLifecycleOwner, Observer(OrderHelpInfoHandler(this, 1)))
    }

    fun handleButtonClick(buttonInfo: ButtonInfo) {
        logButtonEvent(orderHelpMetaData, buttonInfo)

        // Action ordinals: 0 calls support, 1 closes the screen, 2 opens the attached content
        when (buttonInfo.buttonAction.ordinal) {
            // Does nothing when the button has no contact number.
            0 -> {
                buttonInfo.contactNumber?.let {
                    dialPhone(requireContext(), it)
                }
            }
            2 -> {
                // Missing content falls back to NoContentModel with type UNKNOWN, and unlike the
                // delayed order callback no button text is passed.
                viewModel.navigateToContent(
                    (buttonInfo.orderHelpContent)?.content ?: NoContentModel(),
                    (buttonInfo.orderHelpContent)?.type ?: OrderHelpContentType.UNKNOWN,
                    args.orderHelpMetaData,
                )
            }
            1 -> requireActivity().finish()
            else -> {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.order_help_option_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
