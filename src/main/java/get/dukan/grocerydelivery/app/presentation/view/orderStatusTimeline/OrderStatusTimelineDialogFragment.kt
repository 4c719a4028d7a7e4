/*
 * Shows a dialog with an order's delivery headline and timeline, refreshed while the dialog is
 * visible. onResume registers on the NYBus channel and asks the view model to start polling for
 * the order id from the navigation arguments, and onStop unregisters and cancels that polling job.
 * Observers set in onViewCreated fill the header and adapter from each delivery log, show errors
 * as toasts and navigate on messageEvent. A NYBus event turns an order id string into directions
 * to order details, which reach the navigation controller through messageEvent.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe

import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentDialogOrderStatusTimelineBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderStatusTimelineDialogFragment : BaseDialogFragment(R.layout.fragment_dialog_order_status_timeline,
    false, true){
    private val viewModel : OrderStatusTimelineViewModel by viewModel()
    lateinit var binding: FragmentDialogOrderStatusTimelineBinding
    /**
     * Created once per fragment instance; its items list is replaced as a whole each time a
     * delivery log arrives.
     */
    val adapter: TimelineItemsAdapter = TimelineItemsAdapter()

    private val args: OrderStatusTimelineDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dialog_order_status_timeline, container, false).also {
        binding = FragmentDialogOrderStatusTimelineBinding.bind(it)
    }

    override fun onResume() {
        super.onResume()
        // Events on this channel reach showOrderDetails only between this call and the unregister
        // in onStop.
        NYBus.get().register(this, "TRACKING_ORDER_DETAILS_CHANNEL")
        val orderId = args.orderId
        // Each resume launches a new polling job and stores it in deliveryJob, which onStop later
        // cancels.
        getViewModel().getDeliveryLog(orderId)

    }

    override fun onStop() {
        super.onStop()
        NYBus.get().unregister(this, "TRACKING_ORDER_DETAILS_CHANNEL")
        val job = getViewModel().deliveryJob;
        if(job != null && job.isActive){
            job.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(getViewModel())
        binding.itemsRecycler.adapter = adapter
        getViewModel().messageEvent.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions as NavDirections)
        }
        getViewModel().deliveryLogEvent.observe(viewLifecycleOwner) { deliveryLog ->
            binding.headerTitle.text = deliveryLog.headlineTitle
            binding.headerDesciption.text = deliveryLog.headlineDescription
            // Clearing before adding replaces rather than appends, and the full notify rebinds
            // every row so the adapter recomputes which row is last.
            adapter.items.clear()
            adapter.items.addAll(deliveryLog.timeline)
            adapter.notifyDataSetChanged()
        }
        getViewModel().errorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    @JvmName("timelineViewModel")
    fun getViewModel(): OrderStatusTimelineViewModel {
        return viewModel
    }

    @Subscribe(channelId = ["TRACKING_ORDER_DETAILS_CHANNEL"])
    fun showOrderDetails(orderId: String) {
        // toInt throws NumberFormatException if the string is not a whole number, for example
        // "12a".
        getViewModel().messageEvent.value = OrderStatusTimelineDialogFragmentDirections.actionOrderStatusTimelineDialogFragmentToOrderDetailsFragment(orderId = orderId.toInt(),isFromTracking = true,shouldNavigateUpOnBackPress = false)
    }
}
