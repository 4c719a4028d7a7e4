package get.dukan.grocerydelivery.app.presentation.view.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevik.core.util.hideKeyboard
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentAddEditAddressBinding
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.address.AddressStructureConfiguration
import get.dukan.grocerydelivery.app.presentation.util.observeSavedStateValue
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.manageAddresses.ManageAddressesMapFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddEditAddressFragment : BaseFragment() {

    val viewModel: AddEditAddressViewModel by viewModel()
    val args: AddEditAddressFragmentArgs by navArgs()

    private lateinit var binding: FragmentAddEditAddressBinding
    var mapFragment: ManageAddressesMapFragment? = null
    lateinit var addressTypeAdapter: AddressTypeAdapter

    var lat: Double? = null
    var lng: Double? = null
    private var area: String? = null
    private var block: String? = null
    private var street: String? = null
    var address: Address? = null
    var addressName: String = ""
    var fieldValues: List<AddressStructureConfiguration> = emptyList()

    val addressStructureAdapter = AddressStructureAdapter(arrayListOf())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_edit_address, container, false)
        binding = FragmentAddEditAddressBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)

        // The view model outlives this view, so the flag limits the configuration request to one
        // per view model even though the view is rebuilt. It is set for new and stored addresses
        // alike.
        if (!viewModel.isEditMode) {
            // Get address configurations for the current country
            viewModel.getAddressConfiguration(args.address.countryCode)
            viewModel.isEditMode = true
        }
        binding.toolbar.title.text = getString(R.string.edit_address)

        val context = requireContext()
        val onAddressTypeSelected = { type: AddressTypeAdapter.AddressType ->
            viewModel.selectedAddressType.value = type
            // The typed name and the current fields are kept, so their values carry over into the
            // new type's structure.
            addressName = getAddressNameText()
            fieldValues = addressStructureAdapter.items
            updateStructureForType(type)
        }
        addressTypeAdapter = AddressTypeAdapter(
            viewModel.selectedAddressType.value!!,
            context,
            onAddressTypeSelected
        )

        binding.recyclerAddressTypes.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = addressTypeAdapter
        }
        binding.recyclerAddress.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = addressStructureAdapter
        }

        // Initialize map fragment
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as ManageAddressesMapFragment?
        setAddress(args.address)

        // Preselect the type stored on the address; no type means house
        val addressType = args.address.addressType
        // Matching is by substring of localized labels and the first matching branch wins, so
        // apartment is tested before house. An unmatched type leaves the adapter on the view
        // model's selection, and the structure is not rebuilt here.
        val initialType = when {
            addressType == null -> AddressTypeAdapter.AddressType.HOUSE
            addressType.contains(context.getString(R.string.apartment)) -> AddressTypeAdapter.AddressType.APARTMENT
            addressType.contains(context.getString(R.string.house)) -> AddressTypeAdapter.AddressType.HOUSE
            addressType.contains(context.getString(R.string.office)) -> AddressTypeAdapter.AddressType.OFFICE
            else -> null
        }
        // The adapter is redrawn and the selection callback is run by hand, so the view model and
        // the field list follow the preselected type as if the user had tapped it.
        initialType?.let {
            addressTypeAdapter.selectedType = it
            addressTypeAdapter.notifyDataSetChanged()
            onAddressTypeSelected(it)
        }

        addressName = args.address.addressName ?: ""
        // Only a stored address, one with an id, shows its saved fields at once. A new address
        // waits until a type's configuration arrives.
        args.address.id?.let {
            showAddressForm(addressName, args.address.fields ?: emptyList())
        }

        binding.toolbar.backImage.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.enhanceLocationButton.setOnClickListener {
            // The point is adjusted on the map, which hands it back under "address_location_selected"
            findNavController().navigate(
                AddEditAddressFragmentDirections.ActionAddEditAddressFragmentToMapFragment2(lat?.toString(), lng?.toString())
            )
        }

        binding.cancelButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Required fields are checked before the address is added or edited
        setOnSafeClickListener({ AddEditAddressSubmitAction(this).invoke() }, binding.saveAddressButton)

        // An added address goes back to where the add began (home or a hub, checkout or the
        // address list); an updated one closes this screen.
        viewModel.addAddressResult.observe(viewLifecycleOwner, AddEditAddressResultHandler(this, 5)::invoke)
        viewModel.editAddressResult.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.selectedAddressType.observe(viewLifecycleOwner) { }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }
        // Selecting a type before the configurations arrive leaves the form unchanged, so the
        // structure is rebuilt for the current type once they do; a stored address (one with an
        // id) keeps the fields it was shown with.
        viewModel.addressTypesEvent.observe(viewLifecycleOwner) {
            val selectedType = viewModel.selectedAddressType.value
            if (selectedType != null && args.address.id == null) updateStructureForType(selectedType)
        }

        // Only the coordinates from the location picker replace those of the current address. Its
        // other parts are kept and refilled into the form.
        observeSavedStateValue("address_location_selected") { location ->
            (location as Address?)?.let { address = address?.copy(lat = it.lat, lng = it.lng) }
            setAddress(address)
        }
    }

    fun getAddressNameText(): String {
        return binding.addressNameEditText.text.toString()
    }

    fun updateStructureForType(addressType: AddressTypeAdapter.AddressType) {
        val configurations = viewModel.addressTypesEvent.value
        if (configurations.isNullOrEmpty()) return

        val currentConfig =
            configurations.firstOrNull {
                // The first configuration whose name contains the type's label is used. If none
                // matches, the form is left unchanged.
                it.name?.contains(addressType.label) ?: false
            }
        // Values are written into the configuration objects themselves. A key found in the stored
        // values overrides the configured value, even with null: a stored field_1 of null clears
        // field_1's configured text.
        currentConfig?.let {
            // Get current structure from configuration
            val currentStructure = it.addressStructure

            // Create a map of current field values
            val fieldValues = fieldValues.associate {
                it.key to it.value
            }

            // Update the structure with current values
            val updatedStructure = currentStructure.mapNotNull { field ->
                field.apply {
                    // Take the stored value for this key, otherwise keep the configured one
                    value = if (fieldValues.containsKey(field.key)) fieldValues[field.key] ?: "" else field.value
                }
            }

            showAddressForm(addressName, updatedStructure)
        }
    }

    @JvmName("applyAddress")
    fun setAddress(address: Address?) {
        this.address = address
        this.lat = address?.lat
        this.lng = address?.lng

        // Update map fragment with these coordinates
        mapFragment?.let { map ->
            val latitude = lat!!
            val longitude = lng!!
            map.lat = latitude
            map.lng = longitude
            map.moveCameraTo(latitude, longitude)
        }

        // Update area, block and street information if available
        address?.let {
            this.area = it.area
            this.block = it.block
            this.street = it.street
            // Area, block and street keep their previous values when the address is null.
            fillStructureValues()
        }
    }

    /**
     * Location parts go into fixed keys: area into field_1, block into field_2 and street into
     * field_3. A blank or null part, an empty list or a missing key leaves that field as it is.
     */
    private fun fillStructureValues() {
        // Update the address structure fields with the retrieved location data
        area?.let { areaValue ->
            val items = addressStructureAdapter.items
            if (items.isNotEmpty() && areaValue.isNotBlank()) {
                items.find { it.key == "field_1" }?.value = areaValue
                addressStructureAdapter.notifyDataSetChanged()
            }
        }

        // Look for block field
        block?.let { blockValue ->
            val items = addressStructureAdapter.items
            if (items.isNotEmpty() && blockValue.isNotBlank()) {
                items.find { it.key == "field_2" }?.value = blockValue
                addressStructureAdapter.notifyDataSetChanged()
            }
        }

        // Look for street field
        street?.let { streetValue ->
            val items = addressStructureAdapter.items
            if (items.isNotEmpty() && streetValue.isNotBlank()) {
                items.find { it.key == "field_3" }?.value = streetValue
                addressStructureAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showAddressForm(addressName: String, addressStructure: List<AddressStructureConfiguration>) {
        hideKeyboard(this)

        // Set address name label and text
        binding.addressNameTextView.text = getString(R.string.address_name)
        binding.addressNameEditText.setText(addressName)

        // Update address structure
        addressStructureAdapter.items.clear()
        addressStructureAdapter.items.addAll(addressStructure)
        // The structure fields are filled after the list is replaced, so area, block and street
        // from the last address override the stored field values.
        addressStructureAdapter.notifyDataSetChanged()

        // Fill structure values if available
        fillStructureValues()
    }
}
