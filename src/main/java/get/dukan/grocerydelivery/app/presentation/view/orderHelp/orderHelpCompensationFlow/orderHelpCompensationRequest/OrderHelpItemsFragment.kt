/*
 * Lets the user pick which products, variants and options of an order need compensation, using the
 * product list carried in the navigation arguments. A selection callback from
 * OrderHelpProductItemsAdapter re-runs updateEmptyState, which swaps between the enabled and
 * disabled continue buttons. Continue opens a bottom sheet for a comment, then builds an
 * OrderHelpCompensationRequest from the selected options. That request is posted to the view
 * model's navigationEvent, and the observer set up in onViewCreated performs the navigation.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs

import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpItemsBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCompensationRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCompensationRequestProducts
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class OrderHelpItemsFragment : BaseFragment() {
    private lateinit var binding: FragmentOrderHelpItemsBinding
    /**
     * Stays null when the arguments carry no product list, so every use goes through a safe call.
     */
    private var adapter: OrderHelpProductItemsAdapter? = null
    private val args: OrderHelpItemsFragmentArgs by navArgs()
    private val viewModel: OrderHelpItemsViewModel by viewModel()

    /**
     * A null adapter yields false here, so with no products only the disabled button is shown.
     */
    private fun updateEmptyState() {
        val hasSelection = adapter?.collectSelectedOptions()?.isNotEmpty() == true
        binding.continueButton.visibility = if (hasSelection) View.VISIBLE else View.GONE
        binding.disabledContinueButton.visibility = if (hasSelection) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_help_items, container, false).also {
            binding = FragmentOrderHelpItemsBinding.bind(it)
        }
    }

    /**
     * Clears the flags on the product objects themselves, because toList copies only the list and
     * the adapter's items are the same objects held by the navigation argument.
     */
    override fun onDetach() {
        // Reset the selection state of all products, variants and options
        adapter?.items?.forEach { product ->
            product.isSelected = false
            product.variants.forEach { variant ->
                variant.isSelected = false
                variant.options.forEach { it.isSelected = false }
            }
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel(viewModel)

        // The dialog is cancelable only for errors that are not forced; for a forced error the
        // positive button also pops this screen, and any failure from that pop is swallowed.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error: Throwable ->
            DialogBuilder.createDialog(
                requireContext(),
                !ErrorBehaviorHelper.isForcedError(error),
                message = error.message,
                onPositiveClick = {
                    try {
                        if (ErrorBehaviorHelper.isForcedError(error)) {
                            findNavController().popBackStack()
                        }
                    } catch (e: Exception) {
                    }
                }
            ).show()
        }

        // Navigation failures, such as a direction not valid from the current destination, are
        // logged instead of crashing.
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            try {
                findNavController().navigate(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        binding.toolbar.toolbarTitle.text = args.orderHelpInfo.orderHelpName
        binding.questionTextView.text = args.content.header

        // The lambda runs whenever the adapter reports a selection change.
        adapter = args.orderHelpInfo.orderHelpProducts?.let { products ->
            OrderHelpProductItemsAdapter(
                items = products.toList()
            ) {
                updateEmptyState()
            }
        }
        binding.productsRecyclerView.adapter = adapter

        // Sets the initial button state before the user selects anything.
        updateEmptyState()

        // A tap anywhere on the toolbar, not just an icon, goes back.
        binding.toolbar.root.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.continueButton.setOnClickListener {
            // The callback receives the comment typed in the sheet; each selected pair's first and
            // second become one requested product.
            CompensationDetailRequestBottomSheet { comment: String ->
                val orderHelpInfo = args.orderHelpInfo
                val products = adapter?.collectSelectedOptions()?.map {
                    OrderHelpCompensationRequestProducts(it.first, it.second)
                }.orEmpty()

                val request = OrderHelpCompensationRequest(
                    orderId = orderHelpInfo.orderId,
                    selectedReasonSlug = orderHelpInfo.orderHelpSlug,
                    comment = comment,
                    products = products
                )

                // postValue delivers on the main thread, so the navigation happens in the
                // navigationEvent observer rather than directly inside this callback.
                viewModel.navigationEvent.postValue(
                    OrderHelpItemsFragmentDirections.actionOrderHelpItemsFragmentToOrderHelpRefundMethodsFragment(
                        orderHelpInfo,
                        request
                    )
                )
            }.show(
                parentFragmentManager,
                CompensationDetailRequestBottomSheet::class.java.simpleName
            )
        }
    }
}
