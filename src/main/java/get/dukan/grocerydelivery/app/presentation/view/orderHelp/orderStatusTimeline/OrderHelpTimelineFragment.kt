/*
 * Shows the order-help timeline screen and keeps its delivery log fresh while the screen is in the
 * foreground. The screen's content comes from the navigation arguments, and the view model reads
 * the delivery log. onCreateView binds the layout. onViewCreated fills the toolbar, the order info
 * and the optional button, then connects click listeners and LiveData observers. onResume starts a
 * delivery-log job in the view model's scope, and onStop cancels it, so the job's reference must
 * stay in viewModel.pollingJob.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpTimelineBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.TimeLineContentModel
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline.TimelineItemsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpTimelineFragment : OrderHelpBaseFragment() {
    val viewModel: OrderHelpTimelineViewModel by viewModel()
    private val navArgs: OrderHelpTimelineFragmentArgs by navArgs()
    val itemsAdapter = TimelineItemsAdapter()
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOrderHelpTimelineBinding
    /**
     * Assigned from navArgs in onViewCreated, so it cannot be read earlier.
     */
    lateinit var content:TimeLineContentModel
    lateinit var orderHelpMetaData:OrderHelpMetaData


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =inflater.inflate(get.cari.bestfooddelivery.app.R.layout.fragment_order_help_timeline, container, false)
        // The binding is set here, before onViewCreated touches any view through it.
        binding = FragmentOrderHelpTimelineBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets the arguments before any observer is attached below.
        viewModel.init(navArgs)
        content = navArgs.content
        orderHelpMetaData = navArgs.orderHelpMetaData
        binding.toolbar.title.apply {
            // When orderHelpName is null, the title falls back to the need_help string resource.
            text = orderHelpMetaData.orderHelpName ?: getString(get.cari.bestfooddelivery.app.R.string.need_help)
        }
        // The button is only configured when content.button is non-null; otherwise its visibility
        // is left as the layout defines it.
        content.button?.let {
            binding.needFurtherAssistanceButton.visibility = View.VISIBLE
            binding.needFurtherAssistanceButton.setText(it.buttonText)
            binding.needFurtherAssistanceButton.setButtonType(it.buttonType)
        }
        binding.itemsRecycler.adapter = itemsAdapter
        binding.orderInfoView
            .setOrderETATitle(content.orderInfo.etaTitle)
            .setOrderETA(content.orderInfo.eta?:"")
            .setOrderTotal(content.orderInfo.totalCost)
            .setOrderNumber(content.orderInfo.orderCode)
            .setNumberOfItems(content.orderInfo.numberOfItems)
        // The same handler classes are reused with different integer arguments for each view and
        // event stream, so changing an integer changes which handler instance a view or stream
        // receives.
        binding.needFurtherAssistanceButton.setOnClickListener(OrderHelpTimelineClickHandler(this, 0))
        binding.toolbar.backImage.setOnClickListener(OrderHelpTimelineClickHandler(this, 1))
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view registers fresh ones without duplicates.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(OrderHelpTimelineUiHandler(this, 0)))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(OrderHelpTimelineUiHandler(this, 1)))
        viewModel.deliveryLogEvent.observe(viewLifecycleOwner, Observer(OrderHelpTimelineUiHandler(this, 2)))
        viewModel.progressLiveData.observe(viewLifecycleOwner, Observer(OrderHelpTimelineUiHandler(this, 3)))
    }

    override fun onResume() {
        super.onResume()
        // A new job is launched on every resume, with the view model's exceptionHandler catching
        // failures. It is stored in pollingJob so that onStop can cancel it.
        viewModel.pollingJob = viewModel.viewModelScope.launch(viewModel.exceptionHandler) { viewModel.getDeliveryLog(navArgs.orderHelpMetaData.orderId) }
    }

    override fun onStop() {
        super.onStop()
        // Cancel the delivery-log request while the fragment is not visible
        val job = viewModel.pollingJob
        // The job is null when none has been launched, and a finished job is skipped because it is
        // no longer active.
        if (job != null && job.isActive) {
            job.cancel()
        }
    }
}
