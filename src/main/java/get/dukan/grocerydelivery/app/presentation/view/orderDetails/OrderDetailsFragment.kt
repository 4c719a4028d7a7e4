/*
 * Shows one customer order and the actions on it. onViewCreated builds the participants adapter,
 * shows any order the view model already holds, asks the view model to fetch the order named by
 * the navigation arguments, and hands the view model's live data to handler objects built with
 * this fragment. showOrder writes the order into the binding, so onCreateView must run first
 * because binding is lateinit. Back presses, the toolbar back button and a failed store navigation
 * all end in navigateBack, which uses the navigation arguments to choose between navigating up and
 * popping to home. Before going to a store, the back callback is disabled and removed.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dallevik.core.util.loadImage
import com.dallevik.core.util.order.OrderStatusHelper
import com.pushwoosh.inapp.InAppManager
import com.pushwoosh.tags.TagsBundle
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderDetailsBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderProduct
import get.dukan.grocerydelivery.app.presentation.util.FreshChatHelper
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.presentation.util.formatDate
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.groupOrder.orderdetails.adapter.GroupOrderDetailsParticipantsAdapter
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.tracking.TrackingItemsAdapter
import get.dukan.grocerydelivery.app.presentation.view.tracking.TrackingKeyValueAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderDetailsBinding
    private lateinit var participantsAdapter: GroupOrderDetailsParticipantsAdapter
    /**
     * Set by showOrder. navigateToStore reads the store and vendor ids from it, so before the
     * first showOrder those ids are null.
     */
    var order: Order? = null
    val viewModel: OrderDetailsViewModel by viewModel()
    /**
     * Holds orderId and the isFromTracking and shouldNavigateUpOnBackPress flags that navigateBack
     * reads.
     */
    private val args by navArgs<OrderDetailsFragmentArgs>()

    /**
     * Created once per fragment instance and reused across views and showOrder calls; each
     * showOrder clears its items list and fills it again.
     */
    private val itemsAdapter = TrackingItemsAdapter()

    /**
     * Created enabled and enabled again in onViewCreated. cancelBackCallback turns it off before
     * leaving for a store.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    /**
     * Can run more than once for one view, for example for the cached order and again for the
     * fetched one. So most views get their visibility set both ways, lists are cleared before
     * filling, and click listeners are replaced.
     */
    fun showOrder(order: Order) {

        this@OrderDetailsFragment.order = order
        binding.rootLayout.visibility = View.VISIBLE

        // Set help visibility
        binding.toolbar.helpContainer.visibility =
            if (order.canShowOrderHelp()) View.VISIBLE else View.GONE

        // Set store unavailable banner visibility
        val showStoreUnavailableBanner = order.actionOrder?.canShowStoreUnavailableBanner == true
        binding.storeUnavailableLayoutContainer.visibility =
            if (showStoreUnavailableBanner) View.VISIBLE else View.GONE

        //Set the pre order banner visibility
        val showPreOrderBanner = order.actionOrder?.canShowPreorderOnly == true
        binding.preOrderContainerLayout.visibility =
            if (showPreOrderBanner) View.VISIBLE else View.GONE

        // Set fresh chat Identity
        FreshChatHelper.updateUser(
            requireActivity().applicationContext,
            viewModel.userInteractor.getUser(),
            order.freshChatData?.restoreId
        )

        // Set Participants
        order.participants?.let {
            // A non-null participant list means the item list is hidden and the participant list
            // is shown instead.
            val participantsList = it.toMutableList()

            binding.itemsRecyclerView.visibility = View.GONE
            binding.participantsRecyclerView.visibility = View.VISIBLE

            // Participants are only filled in once
            val countryCode = order.store.countryCode
            val currentParticipants = participantsAdapter.list
            // Filled only while the adapter's list is empty, so a later order with different
            // participants leaves the shown list as it is. The currency passed is the store's
            // country code.
            if (currentParticipants.isEmpty()) {
                currentParticipants.clear()
                participantsAdapter.currency = countryCode
                currentParticipants.addAll(participantsList)
                participantsAdapter.notifyDataSetChanged()
            }
        }

        binding.orderMainContainer.visibility = View.VISIBLE

        // Info Status
        binding.orderStatusTitle.text = order.info.statusName
        binding.orderStatusDescription.text = order.info.statusDescription

        // A null status id is checked as 0. The checks run in order. 153 gets the cancelled icon
        // only. Ids that isCancelled accepts also get the time and the cancellation reason. 150
        // gets the delivered icon. Any other id leaves the icon as it already was.
        if ((order.info.statusId ?: 0) == 153) {
            binding.orderStatusImageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_order_cancelled
                )
            )
        } else if (OrderStatusHelper.isCancelled(order.info.statusId ?: 0)) {
            binding.orderStatusImageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_order_cancelled
                )
            )
            // The order time text is written only in this branch.
            order.info.newAt?.let {
                binding.orderTimeTextView.setText(
                    formatDate(it, "MMM dd, yyyy - HH:mm", order.store.timezone)
                )
            }
            val cancellationReason = order.info.cancelReason
            // The reason container is shown only for non-blank text. A reason of "  " hides it,
            // while its text is still set below.
            if (cancellationReason.isNullOrBlank()) binding.orderCancellationReasonContainer.setVisibility(
                View.GONE
            ) else binding.orderCancellationReasonContainer.setVisibility(View.VISIBLE)
            binding.cancellationReasonDescriptionTextView.text = cancellationReason.orEmpty()
        } else if ((order.info.statusId ?: 0) == 150) {
            binding.orderStatusImageView.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_order_delivered
                )
            )
            order.info.newAt?.let {
                // In this branch the formatted date replaces the status description written above.
                binding.orderStatusDescription.setText(
                    formatDate(it, "MMM dd, yyyy - HH:mm", order.store.timezone)
                )
            }
            // Set Rating
            if (order.info.userRatingStatus != null && order.isRated) {
                binding.reviewContainerLayout.setVisibility(View.GONE)
            } else {
                binding.reviewContainerLayout.setVisibility(View.VISIBLE)
            }
        }

        // Info Code
        binding.orderCodeTextView.text = String.format(getString(R.string.order_code), order.info.code)

        binding.storeImageView.loadImage(
            order.store.image,
            R.drawable.ic_logo_placeholder,
            R.drawable.ic_logo_placeholder
        )
        binding.storeNameTextView.setText(order.store.name)

        // Set Customer Instructions
        binding.additionalInstructionsContainer.setVisibility(if (order.hasAdditionalInfo()) View.VISIBLE else View.GONE)
        binding.additionalInstructionsTextView.text = order.additionalInfo

        // Items
        val items = order.products?.toMutableList() ?: ArrayList()

        binding.itemsRecyclerView.apply {
            adapter = itemsAdapter
        }

        itemsAdapter.currency = order.store.countryCode
        itemsAdapter.areAddonsIncluded = false
        itemsAdapter.items.clear()
        itemsAdapter.items.addAll(items)
        itemsAdapter.notifyDataSetChanged()

        binding.deliveryInfoContainer.visibility = View.VISIBLE

        // address from
        binding.addressFromNameTextView.setText(order.store.name)
        binding.addressFromDescriptionTextView.setText(order.store.address)

        //address to
        binding.addressToNameTextView.setText(order.deliveryAddress.type ?: "")
        binding.addressToDescriptionTextView.setText(order.deliveryAddress.address)

        //payment detail
        binding.summaryRecyclerView.adapter =
            TrackingKeyValueAdapter(
                context = requireContext(),
                lines = order.itemLines,
                paidBy = order.payment.paymentMethodDescription,
                benefitKeys = order.orderUnlimited.benefits
            )

        // The invoice link is shown only when the order has invoices enabled.
        binding.simplifiedTaxInvoiceTextView.setVisibility(if (order.isInvoiceEnabled) View.VISIBLE else View.GONE)

        binding.simplifiedTaxInvoiceTextView.setOnClickListener {
            // A missing invoice URL is passed as an empty string, together with the store name.
            val orderDetailsFragmentDirections =
                OrderDetailsFragmentDirections.actionOrderDetailsFragmentToTaxInvoiceFragment(
                    order.info.invoiceUrl.orEmpty(), order.store.name
                )
            findNavController().navigate(orderDetailsFragmentDirections)
        }

        binding.reorderContainerLayout.setVisibility(if (order.canReorder()) View.VISIBLE else View.GONE)

        //Set Reorder on click
        binding.reorderContainerLayout.setOnClickListener {

            // Checked again when clicked because the listener keeps the order it was set with.
            if (!order.canReorder()) {
                return@setOnClickListener
            }

            viewModel.executeReorder(order.id)
        }

        // Handle Go to Store button
        if (order.actionOrder?.canViewStore == true) {
            binding.storeNameTextView.setOnClickListener {
                navigateToStore()
            }

            binding.storeImageView.setOnClickListener {
                navigateToStore()
            }
        }

        // Help is hidden for group order participants who are not the host
        val isCurrentUserGroupHost = order.participants?.firstOrNull { participant ->
            participant.id == viewModel.userInteractor.getUser()?.id
        }?.isGroupHost() == true
        // This can hide help even if canShowOrderHelp set it visible above. Example: the view
        // model's order has participants, the host has id 7 and the current user has id 9, so help
        // is hidden. With no participants, this check changes nothing.
        if (!isCurrentUserGroupHost && viewModel.orderLiveData.value?.participants != null) {
            binding.toolbar.helpContainer.visibility = View.GONE
        }


        //log order details event pushwoosh
        val customerUuid = viewModel.userInteractor.getUser()?.uuid
        val orderCode = order.info.code
        val vendorId = order.store.vendorId
        val partnerName = order.store.analyticsName
        val deliveryMode = order.deliveryMode
        // The store id is converted to Int before it is put in the event.
        val storeId = order.store.id.toInt()
        val storeName = order.store.name
        val orderTotal = order.payment.amountPayable.toString()

        // Posts a Pushwoosh in-app event with the tags built below. It is posted on every
        // showOrder call.
        InAppManager.getInstance().postEvent(
            "mobile_customer_order_details",
            TagsBundle.Builder().apply {
                customerUuid?.let { putString("customer_uuid", it) }
                orderCode?.let { putString("order_code", it) }
                vendorId?.let { putInt("vendor_id", it.toInt()) }
                partnerName?.let { putString("vendor_name", it) }
                deliveryMode?.let { putString("vendor_type", it) }
                putInt("store_id", storeId)
                storeName?.let { putString("store_name", it) }
                orderTotal?.let { putString("order_total", it) }
            }.build()
        )
        Timber.d("pushwoosh order details event logged")
    }

    /**
     * Removes the back callback first, so this fragment no longer catches back presses once it has
     * left. If navigate throws, it goes back instead.
     */
    private fun navigateToStore() {
        cancelBackCallback()

        try {
            findNavController().navigate(
                NavGraphMainDirections.actionGlobalStoreDetailsFragmentByIds(
                    storeId = order?.store?.id?.toString(),
                    vendorId = order?.store?.vendorId?.toString()
                )
            )

        } catch (e: Exception) {
            navigateBack()
        }
    }

    /**
     * Example: isFromTracking false navigates up. isFromTracking true with
     * shouldNavigateUpOnBackPress true also navigates up. isFromTracking true with it false pops
     * to home and keeps the home fragment on the stack.
     */
    fun navigateBack() {

        // If opened from tracking and not meant to navigate up, pop back to home, or restart the main activity if that fails
        if (!args.isFromTracking || args.shouldNavigateUpOnBackPress) {
            findNavController().navigateUp()
        } else {

            try {
                findNavController().popBackStack(R.id.homeFragment, false)
            } catch (e: Exception) {
                // Fallback when popping throws: finishes every activity in the task affinity and
                // starts a new MainActivity.
                requireActivity().finishAffinity()
                val navIntent = Intent(requireActivity(), MainActivity::class.java)
                requireActivity().startActivity(navIntent)
            }

        }
    }

    /**
     * Disabling and removing the callback keeps it from handling back presses until onViewCreated
     * adds it again.
     */
    private fun cancelBackCallback() {
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated from the fragment's layoutInflater rather than the inflater parameter. binding
        // is assigned here, so showOrder must not run before this.
        binding = FragmentOrderDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)

        binding.toolbar.messageTextView.text = getString(R.string.order_details)

        // Setup participants Adapter
        participantsAdapter = GroupOrderDetailsParticipantsAdapter(
            list = ArrayList(),
            currentUserId = viewModel.userInteractor.getUser()?.id
        )

        binding.participantsRecyclerView.apply {
            adapter = participantsAdapter
        }

        // Shows an order already held by the view model at once, for example after the view is
        // recreated, and fetches it again: back from rating, the order is rated.
        viewModel.orderLiveData.value?.let { showOrder(it) }
        viewModel.getOrder(args.orderId)

        binding.toolbar.backButton.setOnClickListener {
            navigateBack()
        }

        // The help click is handled by a listener object built with this fragment and the code 2.
        binding.toolbar.helpContainer.setOnClickListener(OrderDetailsActionClickListener(this, 2))

        binding.reviewButton.setOnClickListener {
            navigateToReviews()
        }

        // Enabled again because cancelBackCallback may have disabled it before a store visit.
        // Adding it with viewLifecycleOwner removes it when the view is destroyed, so each new
        // view adds it once.
        backPressedCallback.isEnabled = true
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // Each live data gets a handler built with this fragment and its own code. The view
        // lifecycle owner stops delivery once the view is destroyed.
        viewModel.errorEvent.observe(viewLifecycleOwner, OrderDetailsEventHandler(this, 1))

        viewModel.messageEvent.observe(viewLifecycleOwner, OrderDetailsEventHandler(this, 2))

        viewModel.orderLiveData.observe(viewLifecycleOwner, OrderDetailsEventHandler(this, 3))

        viewModel.cartConflictLiveData.observe(viewLifecycleOwner, OrderDetailsEventHandler(this, 0))
    }

    /**
     * Review Navigation
     */
    fun navigateToReviews() {
        // Does nothing until an order has been loaded. The review is given on the rate order
        // screen.
        viewModel.orderLiveData.value?.let { order: Order ->
            findNavController().navigate(
                OrderDetailsFragmentDirections.actionOrderDetailsFragmentToRateOrderFragment(order)
            )
        }
    }
}
