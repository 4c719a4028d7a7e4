/*
 * Sets up the address dialog. It reads whether the user is a guest and loads saved addresses only
 * for signed-in users. It shows or hides buttons based on guest status and on the
 * isAddressSelectionOnly argument. Button taps go to MyAddressesClickListener, and view-model
 * streams go to MyAddressesResultHandler, each built with this fragment and a distinct integer.
 * The permission result goes to LocationPermissionCallback. The lateinit fields are set only in
 * onViewCreated, so helpers that read them must not run before it.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentMyAddressesDialogBinding
import get.dukan.grocerydelivery.app.presentation.util.LocationProvider
import get.dukan.grocerydelivery.app.presentation.util.dpToPx
import get.dukan.grocerydelivery.app.presentation.view.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAddressesDialogFragment : BaseDialogFragment(R.layout.fragment_my_addresses_dialog, skipCollapsed = false, toolbarOverlapping = true) {
    val navArgs by navArgs<MyAddressesDialogFragmentArgs>()
    lateinit var locationProvider: LocationProvider
    lateinit var addressesAdapter: MyAddressesAdapter
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    val viewModel by viewModel<MyAddressesViewModel>()
    lateinit var binding: FragmentMyAddressesDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMyAddressesDialogBinding.bind(view)
        bindLoading(viewModel)
        val guest = viewModel.userInteractor.isGuest()
        // postValue delivers the flag on the main thread later rather than at once, so observers
        // of guestState see it after this method returns.
        viewModel.guestState.postValue(guest)
        if (!guest) {
            // Guests never request saved addresses, so their list stays empty unless filled
            // elsewhere.
            viewModel.getMyAddresses()
        }
        locationProvider = LocationProvider(requireContext())
        binding.deliverToMyCurrentLocationButton.visibility = if (navArgs.isAddressSelectionOnly) View.GONE else View.VISIBLE
        binding.addressSelectionOnlyContainer.visibility = if (navArgs.isAddressSelectionOnly) View.VISIBLE else View.GONE

        if(viewModel.userInteractor.isGuest()){
            binding.deliverToDifferentLocationButton.visibility=View.VISIBLE
            binding.addNewAddressContainer.visibility=View.GONE
            // The padding is 36 dp, converted to pixels by dpToPx.
            binding.addressesManagementContainer.setPadding(0, 0, 0, 36.dpToPx())
        }

        // The list starts empty. Rows can only arrive through the handler registered below for
        // viewModel.addresses.
        addressesAdapter = MyAddressesAdapter(arrayListOf(), MyAddressesSelectionCallback(this))
        binding.addressesRecyclerView.adapter = addressesAdapter
        binding.deliverToMyCurrentLocationButton.setOnClickListener(MyAddressesClickListener(this, 0))
        binding.deliverToDifferentLocationButton.setOnClickListener(MyAddressesClickListener(this, 1))
        binding.addNewAddressButton.setOnClickListener(MyAddressesClickListener(this, 2))
        // Registering here, before the fragment reaches STARTED, meets the Activity Result API's
        // rule on when launchers may be registered.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), LocationPermissionCallback(this))
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again if the view is recreated.
        viewModel.messageEvent.observe(viewLifecycleOwner, MyAddressesResultHandler(this, 2)::invoke)
        viewModel.errorEvent.observe(viewLifecycleOwner, MyAddressesResultHandler(this, 3)::invoke)
        viewModel.addresses.observe(viewLifecycleOwner, MyAddressesResultHandler(this, 4)::invoke)
        viewModel.loading.observe(viewLifecycleOwner, MyAddressesResultHandler(this, 5)::invoke)
        viewModel.locationSaved.observe(viewLifecycleOwner, MyAddressesResultHandler(this, 6)::invoke)
    }
}
