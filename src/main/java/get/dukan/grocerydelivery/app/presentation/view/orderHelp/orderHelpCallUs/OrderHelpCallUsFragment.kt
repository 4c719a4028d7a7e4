/*
 * Displays the call-us screen for one order-help request, built entirely from navigation
 * arguments. The view is inflated in onCreateView, and then onViewCreated copies the arguments
 * into public fields. It registers observers on the view model's error, message and progress
 * LiveData and fills in the header image, toolbar and contact list. The observers and the adapter
 * all use OrderHelpCallUsCallback instances that read this fragment's binding and metadata, so
 * those fields must be set before any emission reaches them.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.presentation.click.ViewClickDispatcher
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpCallUsBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CallCustomerSupportModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.getImageRes
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.OrderHelpCallUsCallback.Companion.CALL_US
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.OrderHelpCallUsCallback.Companion.FAILURE
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.OrderHelpCallUsCallback.Companion.NAVIGATE
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs.OrderHelpCallUsCallback.Companion.PROGRESS
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpCallUsFragment : OrderHelpBaseFragment() {

    /**
     * Public and lateinit because OrderHelpCallUsCallback reads it when a contact is dialed;
     * reading it before onViewCreated throws.
     */
    lateinit var orderHelpMetaData: OrderHelpMetaData

    /**
     * Set in onCreateView; the PROGRESS callback toggles the shimmer and list through it.
     */
    lateinit var binding: FragmentOrderHelpCallUsBinding

    lateinit var content: CallCustomerSupportModel

    private val viewModel: OrderHelpCallUsViewModel by viewModel()

    private val navArgs: OrderHelpCallUsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrderHelpCallUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(navArgs) {
            // The label is needed because inside with(navArgs) the bare names resolve to the
            // arguments' properties.
            this@OrderHelpCallUsFragment.orderHelpMetaData = orderHelpMetaData
            this@OrderHelpCallUsFragment.content = content
            with(viewModel) {
                errorEvent.observe(viewLifecycleOwner, Observer(OrderHelpCallUsCallback(this@OrderHelpCallUsFragment, FAILURE)))
                messageEvent.observe(
                    viewLifecycleOwner,
                    Observer(OrderHelpCallUsCallback(this@OrderHelpCallUsFragment, NAVIGATE))
                )
            }
            binding.apply {
                imageView.setImageResource(content.image.getImageRes())

                toolbar.title.text = getString(R.string.call_us)

                // The contacts come straight from the arguments, so the list is fixed for this
                // screen, and taps go to the CALL_US branch.
                recyclerView.adapter = OrderHelpCallUsAdapter(content.contacts, OrderHelpCallUsCallback(this@OrderHelpCallUsFragment, CALL_US))

                toolbar.backImage.setOnClickListener(
                    ViewClickDispatcher(
                        this@OrderHelpCallUsFragment,
                        22
                    )
                )
            }
            // Progress values switch between the shimmer placeholder and the contact list through
            // the PROGRESS branch.
            viewModel.progressLiveData.observe(
                viewLifecycleOwner,
                Observer(OrderHelpCallUsCallback(this@OrderHelpCallUsFragment, PROGRESS))
            )
        }
    }
}
