/*
 * Shows the tracking screen for one order: a map child fragment, a status header, and a bottom
 * sheet that lists the products with call and cancel actions. The order is fetched from
 * TrackingViewModel on every resume and after every cancellation. Each orderEvent stores the order
 * and refills the views. For status 140 it also starts driver-location updates once, and those
 * positions are drawn on the map. Cancel confirmations arrive over the NYBus channel, which is
 * registered in onResume and unregistered in onStop.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mindorks.nybus.NYBus
import com.mindorks.nybus.annotation.Subscribe
import com.mindorks.nybus.thread.NYThread
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentTrackingBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.util.startOrderHelp
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.trackingMap.TrackingMapFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackingFragment : BaseFragment() {
    /**
     * Inflated only once per fragment instance and then reused when the view is recreated, so it
     * outlives individual views.
     */
    lateinit var binding: FragmentTrackingBinding
    private var mapFragment: TrackingMapFragment? = null
    private var isDataLoaded = false
    var order: Order? = null
    private var isCancelRequested = false
    var isMapReady = false
    /**
     * Ensures observeDriverLocation is called at most once per fragment instance, since orderEvent
     * fires again on every refetch.
     */
    var driverLocationReceived = false

    /** The driver's number, else empty; the store's number is the fallback. */
    val primaryPhone: String get() = order?.deliveryPerson?.contactNumber.orEmpty()
    val fallbackPhone: String get() = order?.store?.contactNumber.orEmpty()

    /**
     * Delivered on the main thread only between onResume and onStop. The message text is ignored,
     * and nothing happens until an order has loaded.
     */
    @Subscribe(channelId = ["CANCEL_ORDER_CHANNEL"], threadType = NYThread.MAIN)
    fun cancelOrder(msg: String) {
        order?.let {
            viewModel.cancelOrder(it.id)
        }
    }

    val viewModel by viewModel<TrackingViewModel>()


    val itemsAdapter = TrackingItemsAdapter()
    private val args: TrackingFragmentArgs by navArgs()

    private var orderStatusText: String = ""
    private var orderCodeText: String = ""

    /**
     * The navigation argument chooses between a plain up-navigation and returning to the home
     * destination while keeping it. If popping throws, the task's activities are finished and
     * MainActivity is started afresh.
     */
    private fun onBackPressed() {
        if (args.shouldNavigateUpOnBackPress)
            findNavController().navigateUp()
        else
            try {
                findNavController().popBackStack(R.id.homeFragment, false)
            } catch (ex: Exception) {
                requireActivity().finishAffinity()
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        MainActivity::class.java
                    )
                )
            }
    }

    /**
     * Enabled from the start. It is tied to the view lifecycle in onViewCreated, so it is dropped
     * when the view is destroyed.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        binding.toolbar.toolbarTitleTextView.text = getString(R.string.your_order)
        mapFragment =
            childFragmentManager.findFragmentById(R.id.mapFragment) as TrackingMapFragment?
        binding.orderDetailsBottomSheet.itemsRecycler.adapter = itemsAdapter
        // The toolbar arrow and the system back press share the same routing.
        binding.toolbar.returnToolbarButton.setOnClickListener { onBackPressed() }
        binding.toolbar.toolbarSupportImg.setOnClickListener { openOrderHelp() }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        binding.orderDetailsBottomSheet.callImg.setOnClickListener {
            // Dials only the driver's number and ignores fallbackPhone. ACTION_DIAL opens the
            // dialer without placing the call, and a null number does nothing.
            order?.deliveryPerson?.contactNumber?.let { mobile ->
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:$mobile")
                    )
                )
            }
        }
        // The cancel dialog confirms through CANCEL_ORDER_CHANNEL; auto-prepared orders are
        // cancelled at once.
        setOnSafeClickListener(TrackingCancelOrderFunction(this), binding.orderDetailsBottomSheet.cancelOrderBtn)
        binding.deliveryTimeline.setOnClickListener(TrackingTimelineClickListener(this, 0))
        // Tapping the updates strip fully expands the details sheet.
        binding.seeUpdatesLayoutContainer.setOnClickListener {
            BottomSheetBehavior.from(binding.orderDetailsBottomSheet.root).state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        viewModel.apply {
            errorEvent.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            }
            messageEvent.observe(viewLifecycleOwner) { directions ->
                findNavController().navigate(directions as NavDirections)
            }
            toastEvent.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
            }
            // A successful cancellation triggers a refetch, so the status and the cancel button
            // reflect the new state.
            orderCancelledEvent.observe(viewLifecycleOwner) {
                getOrderById(args.orderId)
            }
            // Every refetch lands here, including those from onResume and from cancellation.
            orderEvent.observe(viewLifecycleOwner) { order ->
                this@TrackingFragment.order = order
                fillOrderDetails(order)
                isDataLoaded = true
                // Driver positions are followed once the order is out for delivery.
                if (order.info.statusId == 140 && driverLocationReceived.not()) {
                    driverLocationReceived = true
                    observeDriverLocation(order.info.code)
                }
            }
            driverLocation.observe(viewLifecycleOwner) { runnerLocation ->
                mapFragment?.drawRunnerOnMap(runnerLocation)
            }
        }
    }

    /**
     * The order help screen receives the order's id, code, status name (an empty string when null)
     * and chat restore id. It is not opened before an order has loaded.
     */
    fun openOrderHelp() {
        order?.let {
            startOrderHelp(
                activity = requireActivity(),
                OrderHelpMetaData(
                    orderId = order!!.id,
                    orderCode = order!!.info.code,
                    orderStatus = order!!.info.statusName ?: "",
                    orderFreshChatRestoreId = order!!.freshChatData?.restoreId
                )
            )
        }
    }

    private fun fillOrderDetails(order: Order) {
        orderStatusText = order.info.statusName ?: ""
        binding.orderStatusTV.text = orderStatusText
        // Hidden rather than disabled whenever the order reports it cannot be cancelled.
        binding.orderDetailsBottomSheet.cancelOrderBtn.visibility = if (order.canCancelOder()) View.VISIBLE else View.GONE
        // the sheet lists the order's products
        itemsAdapter.currency = order.store.countryCode
        // The item list is replaced wholesale and fully rebound on each update, so repeated events
        // never duplicate items.
        itemsAdapter.items.clear()
        itemsAdapter.items.addAll(order.products.orEmpty())
        itemsAdapter.notifyDataSetChanged()
        // the bottom sheet height can only be computed once the header has been laid out
        binding.linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
            FillOrderDetailsLayoutListener(
                this@TrackingFragment,
                order,
                bottomSheetTop = binding.root.height,
            ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // the binding is kept across view recreations; the base class is told whether it was inflated anew
        if (!this@TrackingFragment::binding.isInitialized) {
            binding = FragmentTrackingBinding.inflate(inflater, container, false)
            // isReady is true only when the view was just inflated.
            isReady = true
            return binding.root
        } else {
            isReady = false
            return binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        NYBus.get().register(this, "CANCEL_ORDER_CHANNEL")
        // The order is fetched again on every resume, so returning to the screen shows the current
        // status.
        viewModel.getOrderById(args.orderId)
    }

    override fun onStop() {
        // Tracking is stopped and the bus is unregistered before super, which mirrors the
        // registration done in onResume.
        viewModel.stopTracking()
        NYBus.get().unregister(this, "CANCEL_ORDER_CHANNEL")
        super.onStop()
    }
}
