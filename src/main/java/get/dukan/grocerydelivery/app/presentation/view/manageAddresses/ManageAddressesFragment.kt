/*
 * Shows the signed-in user's saved addresses in a paged, swipe-refreshable list, and shows a login
 * placeholder to guests. The fragment binds its views by hand, builds the adapter with edit,
 * delete and select callbacks, and passes user actions to the view model. The view model's
 * observed values drive the list and placeholders: addresses, loading, messages, errors, guest
 * state and deleted ids. Paging is shared through viewModel.page. Setting it to 1 before a fetch
 * makes the next result replace the list, while load-more increments it so results are appended.
 * Selection and some back presses hand an address back on the "ADDRESS_CHANNEL" event.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.dallevik.core.component.InfiniteScrollingRecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentManageAddressesBinding
import get.dukan.grocerydelivery.app.databinding.LayoutSkipLoginPlaceholderBinding
import get.dukan.grocerydelivery.app.databinding.ToolBarAppBinding
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.auth.AuthenticationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageAddressesFragment : BaseFragment() {
    val viewModel by viewModel<ManageAddressesViewModel>()
    /**
     * Created in onViewCreated; handleAddresses and handleDeleteSucceeded change its backing list
     * in place.
     */
    lateinit var addressesAdapter: ManageAddressesAdapter
    /**
     * Assigned in onCreateView, and only when every required child view is found.
     */
    private lateinit var binding: FragmentManageAddressesBinding
    val navArgs by navArgs<ManageAddressesFragmentArgs>()
    /**
     * Registered in a field initializer, so it exists before the fragment starts; results go to
     * handleActivityResult.
     */
    val resultLauncher =registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::handleActivityResult )
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup? , savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_manage_addresses, container ,false) 
        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = R.id.add_new_address_button
        val addNewAddressButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.add_new_address_button)
        if (addNewAddressButton != null) {
            missingId = R.id.addressesRecyclerView
            val addressesRecyclerView =
                ViewBindings.findChildViewById<InfiniteScrollingRecyclerView>(view, R.id.addressesRecyclerView)
            if (addressesRecyclerView != null) {
                missingId = R.id.addressesSwipeToRefreshLayout
                val addressesSwipeToRefreshLayout =
                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.addressesSwipeToRefreshLayout)
                if (addressesSwipeToRefreshLayout != null) {
                    missingId = R.id.emptyResultTV
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.emptyResultTV) != null) {
                        missingId = R.id.noAddressContainer
                        val noAddressContainer =
                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.noAddressContainer)
                        if (noAddressContainer != null) {
                            missingId = R.id.noAddressImg
                            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.noAddressImg) != null) {
                                missingId = R.id.paginationProgressBar
                                val paginationProgressBar =
                                    ViewBindings.findChildViewById<ProgressBar>(view, R.id.paginationProgressBar)
                                if (paginationProgressBar != null) {
                                    missingId = R.id.shimmerFrameLayout
                                    val shimmerFrameLayout =
                                        ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmerFrameLayout)
                                    if (shimmerFrameLayout != null) {
                                        missingId = R.id.skipLoginPlaceHolder
                                        val skipLoginView =
                                            ViewBindings.findChildViewById<View>(view, R.id.skipLoginPlaceHolder)
                                        if (skipLoginView != null) {
                                            val skipLoginPlaceHolder = LayoutSkipLoginPlaceholderBinding.bind(skipLoginView)
                                            missingId = R.id.toolbar
                                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                            if (toolbarView != null) {
                                                val toolbar = ToolBarAppBinding.bind(toolbarView)
                                                // The root must be a CoordinatorLayout; binding it
                                                // gives typed access to the children checked above.
                                                val root = view as CoordinatorLayout
                                                binding = FragmentManageAddressesBinding.bind(root)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and missingId still names that view. For example, if
        // the recycler view is absent, it holds R.id.addressesRecyclerView.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        binding.toolbar.run {
            title.text = getString(R.string.saved_addresses)
            // When the screen is opened from checkout, the back icon becomes a close icon.
            if (navArgs.isFromCheckout) backImage.loadImage(R.drawable.ic_close)
        }
        requireContext()
      addressesAdapter = ManageAddressesAdapter(arrayListOf(), onEditClick = ::handleEditClick,
            onDeleteClick = ::handleDeleteClick, onSelectClick = ::handleSelectClick)
        binding.addressesRecyclerView.adapter = addressesAdapter
        binding.addressesSwipeToRefreshLayout.setOnRefreshListener(::handleSwipeRefresh)
        binding.addNewAddressButton.setOnClickListener(::handleNewAddress)
        // Tied to viewLifecycleOwner, so the callback is removed together with the view. When the
        // view model reports a newly added saved address, back passes that address out on
        // "ADDRESS_CHANNEL" instead of a plain navigateUp.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewModel.hasAddedSavedAddress) {
                        postEventAndNavigateBack(
                            viewModel.getSavedAddressUseCase.getSavedAddress()!!,
                            "ADDRESS_CHANNEL",
                            true
                        )
                        return
                    }
                    findNavController().navigateUp() }
            }
        )
        // Each load-more advances the page before fetching, for example from 1 to 2, so
        // handleAddresses appends instead of clearing.
        binding.addressesRecyclerView.setOnLoadMoreListener(object : InfiniteScrollingRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.page++
                viewModel.getMyAddresses()
            }
        })
        binding.skipLoginPlaceHolder.loginButton.setOnClickListener(::handleLogin)
        // Routed through the dispatcher so the toolbar icon runs the same callback as the system
        // back button.
        binding.toolbar.backImage.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        with(viewModel) {
            // Observers are registered before the first fetch below, so its result and loading
            // state reach the handlers.
            messageEvent.observe(viewLifecycleOwner, ::handleMessage)
            errorEvent.observe(viewLifecycleOwner, ::handleError)
            loading.observe(viewLifecycleOwner, ::handleLoading)
            addresses.observe(viewLifecycleOwner, ::handleAddresses)
            redirectEvent.observe(viewLifecycleOwner, ::handleRedirectEvent)
            deleteSucceeded.observe(viewLifecycleOwner, ::handleDeleteSucceeded)
            // Guests only get the login placeholder; signed-in users load the first page
            val isLoginRequired = userInteractor.isGuest()
            // Setting this value drives handleRedirectEvent, which shows the placeholder only when
            // the value is true.
            redirectEvent.value = isLoginRequired
            if (isLoginRequired) return
            // Page 1 makes handleAddresses clear any rows left from an earlier view before it adds
            // the first page.
            page = 1
            getMyAddresses()
        }
    }

    /**
     * After the login activity returns RESULT_OK, guest state is read again and the list reloads
     * from page 1; other result codes change nothing.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            with(viewModel) { redirectEvent.value = userInteractor.isGuest() }
            viewModel.page = 1
            viewModel.getMyAddresses()
        }
    }

    /**
     * Resetting to page 1 makes the refreshed result replace the list; handleAddresses stops the
     * refresh spinner.
     */
    private fun handleSwipeRefresh() {
        viewModel.page = 1
        viewModel.getMyAddresses()
    }

    private fun handleNewAddress(view: View) {
        // A new address starts on the map, then its form
        findNavController().navigate(
            ManageAddressesFragmentDirections.actionManageAddressesFragmentToMapFragment2(navArgs.isFromCheckout)
        )
    }

    /**
     * Starts AuthenticationActivity through resultLauncher, so its outcome comes back to
     * handleActivityResult.
     */
    private fun handleLogin(view: View) {
        resultLauncher.launch(Intent(requireContext(), AuthenticationActivity::class.java))
    }

    private fun handleEditClick(address: Address) {
        findNavController().navigate(
            ManageAddressesFragmentDirections.actionManageAddressesFragmentToAddEditAddressFragment(address, false, navArgs.isFromCheckout)
        )
    }

    private fun handleDeleteClick(address: Address) {
        // An address with a null id returns early and sends no delete request.
        viewModel.deleteAddress(address.id ?: return)
    }

    private fun handleSelectClick(address: Address) {
        // When the navigation arguments enable selection, the tapped address is sent back on
        // "ADDRESS_CHANNEL"; otherwise taps are ignored.
        if (navArgs.isSelectionEnabled) postEventAndNavigateBack(address, "ADDRESS_CHANNEL", true)
    }

    private fun handleMessage(message: Any) {
        Toast.makeText(requireContext(), message.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun handleError(error: Any) {
        // The error value is cast to Throwable and only its message is shown.
        Toast.makeText(requireContext(), (error as Throwable).message, Toast.LENGTH_SHORT).show()
    }

    private fun handleLoading(isLoading: Boolean) {
        // Every change of the loading value shows or hides the pagination progress bar.
        binding.paginationProgressBar.isVisible = isLoading
    }

    private fun handleAddresses(addresses: List<Address>) {
        // Example: a swipe refresh sets page 1, so the old rows are cleared and the new ones
        // added. On page 2 the new rows are appended after the first page. The empty placeholder
        // and the refresh spinner are updated afterwards.
        if (viewModel.page == 1) addressesAdapter.addresses.clear()
        addressesAdapter.addresses.addAll(addresses)
        addressesAdapter.notifyDataSetChanged()
        binding.noAddressContainer.isVisible = addressesAdapter.addresses.isEmpty()
        binding.addressesSwipeToRefreshLayout.isRefreshing = false
    }

    private fun handleRedirectEvent(isLoginRequired: Any) {
        // The value arrives untyped and is cast to Boolean; true shows the login placeholder.
        binding.skipLoginPlaceHolder.root.isVisible = isLoginRequired as Boolean
    }

    private fun handleDeleteSucceeded(addressId: Int) {
        // Removal matches by id. If nothing matches, the list is unchanged.
        addressesAdapter.addresses.removeAll { it.id == addressId }
        // The adapter must be notified after removal because it reads this same list when binding.
        addressesAdapter.notifyDataSetChanged()
        // Deleting the last row brings back the empty-list placeholder.
        binding.noAddressContainer.isVisible = addressesAdapter.addresses.isEmpty()
    }
}
