package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpManualInputBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.InputDialogModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.util.watchTextWithLimit
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.OrderHelpManualInputViewModel

class OrderHelpManualInputFragment : OrderHelpBaseFragment() {

    private val navArgs by navArgs<OrderHelpManualInputFragmentArgs>()
    private val viewModel by viewModel<OrderHelpManualInputViewModel>()

    lateinit var binding: FragmentOrderHelpManualInputBinding

    lateinit var content: InputDialogModel
    lateinit var orderHelpMetadata: OrderHelpMetaData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOrderHelpManualInputBinding.inflate(
        inflater,
        container,
        false
    ).also { v ->
        binding = v
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        content = navArgs.content
        orderHelpMetadata = navArgs.orderHelpMetaData
        // The view model gets the same metadata before any observer below can trigger navigation.
        viewModel.orderHelpMetaData = navArgs.orderHelpMetaData

        binding.toolBar.title.text = orderHelpMetadata.orderHelpName
        binding.titleTextView.text = content.header
        binding.inputFormatTextView.text = content.body

        content.button?.also { buttonModel ->
            binding.continueButton.buttonType = buttonModel.buttonType
            binding.continueButton.text = buttonModel.buttonText
            // Continue starts enabled only when input is optional; without a button model its
            // state is left to the text callback.
            binding.continueButton.isEnabled = !content.isRequired
        }

        binding.toolBar.backImage.setOnClickListener(::navigateUp)
        binding.continueButton setOnSafeClickListener ::handleNavigation

        // Falls back to a 500 character limit when the content defines none
        watchTextWithLimit(
            textView = binding.inputEditText,
            context = requireContext(),
            maximumLimit = content.inputSize ?: 500,
            counterTextView = binding.charactersCounterTextView,
            callback = {
                binding.continueButton.isEnabled = it < content.inputSize ?: 500
                viewModel.feedback = it.toString()
            }
        )

        // navigate throws if the directions don't start from the current destination, for example
        // after a quick second tap; that is logged instead.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { directions ->
            try {
                findNavController().navigate(directions)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // While loading, Continue is disabled, overriding whatever the text callback last set.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            binding.continueButton.isEnabled = !isLoading
        }
    }
}
