/*
 * Shows the location request screen and carries out the steps its listeners and view model ask
 * for. onViewCreated wires everything in order: the loading display, the toolbar, navigation from
 * messageEvent, the permission launcher, both button listeners, the locationSaved observer and the
 * LocationProvider. requestLocation shows loading and asks the provider for a position. A fix goes
 * to the view model to be reverse geocoded and saved, while a failure or a missing provider sends
 * the user to the map. A saved location then starts MainActivity and finishes this activity.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentLocationRequestBinding
import get.dukan.grocerydelivery.app.presentation.util.LocationProvider
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LocationRequestFragment : BaseFragment() {

    val viewModel: LocationRequestViewModel by viewModel()
    private lateinit var binding: FragmentLocationRequestBinding
    lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    private var locationProvider: LocationProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)

        // Setup toolbar
        binding.toolbar.backImg.isInvisible = true
        binding.toolbar.toolbarTitle.text = getString(R.string.share_your_location)

        // Observe message events
        viewModel.messageEvent.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions as NavDirections)
        }

        // Register permission launcher
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionCallback(this)
        )

        // Setup click listeners
        binding.allowAccessBtn.setOnClickListener(LocationClickListener(this, isAllow = true))
        binding.skipBtn.setOnClickListener(LocationClickListener(this, isAllow = false))

        // Observe location saved event
        viewModel.locationSaved.observe(viewLifecycleOwner) {
            // A saved location opens the main screen, as the map's confirm does, and closes the
            // whole activity, not just this fragment.
            startActivity(Intent(requireActivity(), MainActivity::class.java).putExtra("FROM_ONBOARDING", true))
            requireActivity().finish()
        }

        // Initialize location provider
        locationProvider = LocationProvider(requireContext())
    }

    fun requestLocation() {
        showLoading()
        // The run block below takes over whenever this safe call yields null, as it does while no
        // provider exists yet.
        locationProvider?.getCurrentLocation(
            { location -> viewModel.saveLocation(location.latitude, location.longitude) },
            { viewModel.navigateToMap() }
        ) ?: run {
            Timber.Forest.w("No location provider available")
            viewModel.navigateToMap()
        }
    }
}
