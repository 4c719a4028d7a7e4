/*
 * Shows the order's products as a selectable list and displays the continue button only while at
 * least one product is selected. The screen's metadata and content arrive as navigation arguments.
 * The adapter calls updateButtonVisibility on selection changes, which swaps between the continue
 * and disabled continue buttons. View model events and the continue tap go to separate handler and
 * listener objects built with this fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import get.dukan.grocerydelivery.app.databinding.FragmentCustomerSupportProductSelectionBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductSelectionState
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerSupportProductSelectionFragment : OrderHelpBaseFragment() {
    val navArgs: CustomerSupportProductSelectionFragmentArgs by navArgs()
    val viewModel: CustomerSupportProductSelectionViewModel by viewModel()
    private lateinit var binding: FragmentCustomerSupportProductSelectionBinding
    var itemsAdapter: CustomerSupportProductSelectionItemsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCustomerSupportProductSelectionBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * Before detaching, every adapter item is marked UNSELECTED and each of its options has
     * isSelected cleared, so these product objects are not left selected.
     */
    override fun onDetach() {
        itemsAdapter?.items?.forEach {
            it.selectionState = OrderHelpProductSelectionState.UNSELECTED
            it.options.forEach { subItem ->
                subItem.isSelected = false
            }
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoading(viewModel)
        // Observers use viewLifecycleOwner, so they are removed when this view is destroyed and
        // registered again for a new view.
        handelViewStates()

        // Bind the title
        binding.toolbar.title.text = navArgs.orderHelpMetaData.orderHelpName

        // Bind the header
        binding.questionTextView.text = navArgs.content.header

        val products = navArgs.content.products

        // Initialize the adapter
        itemsAdapter = CustomerSupportProductSelectionItemsAdapter(
            products.toList(), onSelectionChanged = { updateButtonVisibility() })

        // Bind the adapter
        binding.productsRecyclerView.adapter = itemsAdapter

        // Update the buttons visibility
        updateButtonVisibility()

        // Handel back press
        binding.toolbar.backImage.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Handel continue press
        // Sends the selected products on with the content of the screen's button.
        binding.continueButton.setOnClickListener(ProductSelectionButtonClickListener(this, 1))
    }

    private fun handelViewStates() {
        // Each event builds a fresh handler; message and error events differ only in the integer
        // passed to it.
        viewModel.messageEvent.observe(viewLifecycleOwner) { ProductSelectionResultHandler(this, 1).invoke(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { ProductSelectionResultHandler(this, 0).invoke(it) }
    }

    /**
     * The !! requires itemsAdapter to be set. onViewCreated assigns it before the first call, and
     * the adapter's selection callback calls this afterwards.
     */
    fun updateButtonVisibility() {
        val selected = itemsAdapter?.hasSelectedItems()!!
        binding.continueButton.visibility = if (selected) View.VISIBLE else View.GONE
        binding.disabledContinueButton.visibility = if (!selected) View.VISIBLE else View.GONE
    }
}
