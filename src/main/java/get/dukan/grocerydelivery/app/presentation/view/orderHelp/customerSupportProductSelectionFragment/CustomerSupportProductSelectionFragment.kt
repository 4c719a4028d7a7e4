package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import get.dukan.grocerydelivery.app.databinding.FragmentCustomerSupportProductSelectionBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductSelectionState
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerSupportProductSelectionFragment : OrderHelpBaseFragment() {
    private val navArgs: CustomerSupportProductSelectionFragmentArgs by navArgs()
    private val viewModel: CustomerSupportProductSelectionViewModel by viewModel()
    private lateinit var binding: FragmentCustomerSupportProductSelectionBinding
    private var itemsAdapter: CustomerSupportProductSelectionItemsAdapter? = null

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
     * Resets each adapter item and its options to unselected before detaching, so selections made
     * here do not show up the next time these products are displayed.
     */
    override fun onDetach() {
        itemsAdapter?.items?.forEach {
            it.selectionState = OrderHelpProductSelectionState.UNSELECTED
            it.options.forEach { subItem ->
                subItem.selected = false
            }
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoading(viewModel)
        // Observers are registered before the adapter exists, and both handlers reach itemsAdapter
        // only through safe calls.
        handelViewStates()

        // Bind the title
        binding.toolbar.title.text = navArgs.orderHelpMetaData.orderHelpName

        // Bind the header
        binding.questionTextView.text = navArgs.content.header

        val products = navArgs.content.products

        // Initialize the adapter
        itemsAdapter = CustomerSupportProductSelectionItemsAdapter(
            products.toList(), onItemSelected = { item ->
                viewModel.onItemSelected(item)
            })

        // Bind the adapter
        binding.productsRecyclerView.adapter = itemsAdapter

        // Update the buttons visibility
        updateButtonVisibility()

        // Handel back press
        binding.toolbar.backImage.setOnClickListener {
            // Goes through the dispatcher so registered back callbacks run just as they do for the
            // system back gesture.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Handel continue press
        binding.continueButton.setOnClickListener {
            // All products are passed, not only the selected ones.
            viewModel.onItemsSelected(products)
        }
    }

    private fun handelViewStates() {
        viewModel.selectionEvent.observe(viewLifecycleOwner) { state ->
            val index = state.index
            val isSelected = state.isSelected

            // Update the item selection state
            itemsAdapter?.updateProductSelectionState(
                index = index, isSelected = isSelected
            )

            // Update the buttons visibility
            updateButtonVisibility()
        }

        viewModel.continueEvent.observe(viewLifecycleOwner) { event ->
            val items = navArgs.content.items

            // Copies SELECTED flags onto navArgs.content.items by position, so items must have at
            // least as many entries as the adapter. Flags are only set to true here, never
            // cleared.
            itemsAdapter?.items?.forEachIndexed { index, orderHelpCustomerSupportRequestProduct ->
                if (orderHelpCustomerSupportRequestProduct.selectionState == OrderHelpProductSelectionState.SELECTED) {
                    items[index].selected = true
                }
            }

            viewModel.navigateToContent(
                hostContent = event.contentModel,
                contentType = event.contentType,
                metaData = navArgs.orderHelpMetaData,
                header = event.header,
                content = event.content,
                zones = event.zones,
                options = event.message,
                buttonText = event.buttonText
            )
        }
    }

    fun updateButtonVisibility() {
        // The non-null assertion throws if this runs before itemsAdapter is assigned in
        // onViewCreated.
        val selected = itemsAdapter?.hasSelectedItems()!!
        // Exactly one of the two continue buttons is visible, and the active one shows only while
        // something is selected.
        binding.continueButton.visibility = if (selected) View.VISIBLE else View.GONE
        binding.disabledContinueButton.visibility = if (!selected) View.VISIBLE else View.GONE
    }
}
