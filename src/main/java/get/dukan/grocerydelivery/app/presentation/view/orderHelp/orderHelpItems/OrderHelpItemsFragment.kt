/*
 * Lets the user pick which products of an order need help and then builds a compensation request
 * from those picks. The view model's error and navigation events drive dialogs and screen changes.
 * The adapter holds the products and their selections, and a callback from it keeps the continue
 * buttons in sync. Continue asks for a message in a dialog, then hands a direction carrying the
 * request to the navigation event, which the fragment's own observer navigates to.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpItems

import navigation.OrderHelpItemsDirection
import navigation.OrderHelpItemsFragmentArgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpItemsBinding

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCompensationRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCompensationRequestProducts
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import logging.Logger

import org.koin.androidx.viewmodel.ext.android.viewModel

import utils.DialogHelper

class OrderHelpItemsFragment : BaseFragment() {

    private lateinit var binding : FragmentOrderHelpItemsBinding
    private val navArgs by navArgs<OrderHelpItemsFragmentArgs>()
    private val viewModel by viewModel<OrderHelpItemsViewModel>()

    private var adapter : OrderHelpProductItemsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHelpItemsBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Clears the selected flag on every product, variant and option the adapter holds, so none
     * stay marked once the fragment detaches.
     */
    override fun onDetach() {
        adapter?.products?.forEach{ p ->
            p.selected = false
            p.variants.forEach { v ->
                v.selected = false
                v.options.forEach { o ->
                    o.selected = false
                }
            }
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(viewModel)

        viewModel.errorEvent.observe(viewLifecycleOwner){
            DialogHelper.createDialog(requireContext(), extra=it.message).show()
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            // Navigation failures, such as a destination not reachable from the current one, are
            // logged instead of crashing the screen.
            try {
                findNavController().navigate(it)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }

        binding.toolbar.titleTextView.text = navArgs.invoiceNo
        binding.questionTextView.text = navArgs.question

        // The lambda refreshes the continue buttons whenever the adapter invokes it.
        adapter = OrderHelpProductItemsAdapter(navArgs.products.toList()) {
            updateButtonVisibility()
        }


        binding.productsRecyclerView.adapter = adapter

        // This first call must come after the adapter is assigned, because updateButtonVisibility
        // dereferences it with a non-null assertion.
        updateButtonVisibility()

        binding.toolbar.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.continueButton.setOnClickListener {
            // Each pair in selectedVariantOptions becomes one request product: the first value is
            // the product id and the second is its selected options. With no adapter, the list is
            // empty. The request's invoiceNo takes navArgs.invoiceId, while the direction takes
            // navArgs.invoiceNo.
            val onMessage: (String) -> Unit = { message ->
                viewModel.navigationEvent.l(
                    OrderHelpItemsDirection(
                        request = OrderHelpCompensationRequest(
                            orderId = navArgs.orderId,
                            invoiceNo = navArgs.invoiceId,
                            message = message,
                            products = adapter?.selectedVariantOptions?.map { OrderHelpCompensationRequestProducts(
                                productId = it.first,
                                selectedOptions = it.second
                            ) } ?: listOf()
                        ),
                        invoiceNo = navArgs.invoiceNo,
                        token = navArgs.token
                    )
                )
            }

            // Asks for the message that goes with the compensation request
            val input = EditText(requireContext())
            // The dialog has only an OK button. Dismissing it any other way sends nothing, and OK
            // with blank input sends an empty message.
            AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ -> onMessage(input.text.toString()) }
                .show()
        }
    }

    /**
     * The two buttons always toggle in opposite ways, so exactly one is visible: the disabled one
     * while nothing is selected.
     */
    private fun updateButtonVisibility() {
        binding.continueButton.isVisible = adapter?.selectedVariantOptions?.isNotEmpty()!!
        binding.disabledContinueButton.isVisible = !adapter?.selectedVariantOptions?.isNotEmpty()!!
    }

}
