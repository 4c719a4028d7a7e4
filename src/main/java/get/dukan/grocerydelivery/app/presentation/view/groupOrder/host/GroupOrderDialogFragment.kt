/*
 * Hosts a non-draggable bottom-sheet dialog with a two-page ViewPager2. Pages change only when the
 * view model's tabEvent fires; the back and close icons pass their clicks to the view model and
 * don't change pages themselves. Once the view exists, it wires the pager and observers, then
 * pushes the navigation arguments into the view model along one of three paths: joining an
 * existing group order, creating one without a saved address, or creating one with a saved address
 * that is then validated against the store.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentGroupOrderDialogBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import get.dukan.grocerydelivery.app.presentation.view.groupOrder.host.adapter.GroupOrderAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupOrderDialogFragment() :
    BaseDialogFragment(R.layout.fragment_group_order_dialog, isDraggable = false, skipCollapsed = true) {
    private lateinit var viewPager: ViewPager2
    private lateinit var groupOrderAdapter: GroupOrderAdapter
    private val args by navArgs<GroupOrderDialogFragmentArgs>()
    private val viewModel: GroupOrderDialogViewModel by viewModel()
    private lateinit var binding: FragmentGroupOrderDialogBinding


    /**
     * Shows the page and swaps the header icon: page 0 shows close and hides back, and page 1 does
     * the reverse. Both use INVISIBLE, so the header keeps its space. Any other position changes
     * the page but leaves the icons as they were.
     */
    fun selectTab(position: Int) {
        viewPager.setCurrentItem(position)
        when (position) {
            0 -> {
                binding.closeImageView.visibility = View.VISIBLE
                binding.backImageView.visibility = View.INVISIBLE
            }

            1 -> {
                binding.backImageView.visibility = View.VISIBLE
                binding.closeImageView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why the theme is applied in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_group_order_dialog, container, false)

        // binding is a lateinit field, so it must be assigned here, before onViewCreated and
        // selectTab use it.
        binding = FragmentGroupOrderDialogBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = binding.groupOrderViewPager

        groupOrderAdapter = GroupOrderAdapter(childFragmentManager, lifecycle)
        viewPager.adapter = groupOrderAdapter
        // Swiping is off, so pages change only through selectTab.
        viewPager.isUserInputEnabled = false

        binding.backImageView.setOnClickListener {
            viewModel.onTabClicked(1)
        }
        binding.closeImageView.setOnClickListener {
            viewModel.onTabClicked(0)
        }

        // Hand the measured height to the view model once the first layout pass is done
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first call, so the height is reported once
                // rather than on every later layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewModel.errorMessage.l(view.height)
            }
        })

        // Icon clicks reach selectTab only by way of this event.
        viewModel.tabEvent.observe(viewLifecycleOwner) {
            selectTab(it)
        }
        viewModel.shareEvent.observe(viewLifecycleOwner) {
            requireContext().share(it)
        }

        viewModel.nameInputEvent.observe(viewLifecycleOwner) { dismiss() }


        viewModel.groupOrderResponse.observe(viewLifecycleOwner) {

        }

        val address = viewModel.addressRepository.localDataSource.getCurrentAddress()
        val storeName = args.storeName
        val groupOrderName = args.groupOrderName
        viewModel.storeId.l(args.storeId)
        val isCreatingNewGroupOrder = args.isCreatingNewGroupOrder
        viewModel.isCreatingNewGroupOrder.k(isCreatingNewGroupOrder)
        val cartStore = args.cartStore
        if (cartStore != null) {
            viewModel.cartStore.l(cartStore)
        }
        // Joining an existing group order: every value comes straight from the arguments, and no
        // address lookup result or validation is used.
        if (!isCreatingNewGroupOrder) {
            viewModel.groupOrderName.l(groupOrderName)
            viewModel.storeName.l(storeName)
            viewModel.deliveryAddress.l(args.address)
            viewModel.link.l(args.link)
            viewModel.groupOrderId.l(args.groupOrderId)
            return
        }
        // No saved address to create the group order with
        if (address?.id == null) {
            viewModel.addressRequired.l(Pair(true, true))
            if (groupOrderName != null) {
                viewModel.groupOrderName.l(groupOrderName)
            }
            if (storeName != null) {
                viewModel.storeName.l(storeName)
            }
            viewModel.groupOrderResponse.l(null)
            return
        }
        // Creating with a saved address: the names are copied only when given and the response is
        // cleared. The address description, when present, becomes the delivery address before
        // validation.
        if (storeName != null) {
            viewModel.storeName.l(storeName)
        }
        if (groupOrderName != null) {
            viewModel.groupOrderName.l(groupOrderName)
        }
        viewModel.groupOrderResponse.l(null)
        val description = address.description
        if (description != null) {
            viewModel.deliveryAddress.l(description)
        }
        // Validation takes the address object itself, so it still runs when the description is
        // null.
        viewModel.validateAddress(args.storeId, address)
    }
}
