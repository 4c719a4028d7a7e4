/*
 * Lets the user pick a delivery point on a Huawei map whose camera always follows the view model's
 * locationPoint, a triple of latitude, longitude and zoom. Typed search text, a chosen suggestion,
 * the my-location button and the launch arguments all just write a new value into locationPoint.
 * Only the observer registered in onMapReady turns that value into a camera move and an
 * address-name lookup. Because LiveData hands the latest value to a new observer, a point set
 * before the map is ready is still applied once it arrives. Confirming saves the address, and the
 * pickedAddress and addressSaved observers then leave this screen.
 */
package get.dukan.grocerydelivery.app.presentation.view.locationRequest.map

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.HuaweiMap.OnCameraIdleListener
import com.huawei.hms.maps.HuaweiMap.OnCameraMoveStartedListener
import com.huawei.hms.maps.HuaweiMap.OnPolygonClickListener
import com.huawei.hms.maps.HuaweiMap.OnPolylineClickListener
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Polygon
import com.huawei.hms.maps.model.Polyline
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentMapLocationBinding
import get.dukan.grocerydelivery.app.presentation.util.LocationProvider
import get.dukan.grocerydelivery.app.presentation.util.ProgressLoadingHelper
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The polygon and polyline handlers do nothing; the two camera handlers dim the centre marker
 * while the camera moves and restore it when it stops.
 */
class MapFragment : BaseFragment(), OnMapReadyCallback, OnPolygonClickListener,
    OnPolylineClickListener, OnCameraMoveStartedListener, OnCameraIdleListener {


    private val mapViewModel by viewModel<MapViewModel>()

    /**
     * Set in onCreateView, so any use before that throws an uninitialized-property error.
     */
    internal lateinit var binding: FragmentMapLocationBinding

    private val args: MapFragmentArgs by navArgs()

    /**
     * Stays null until the end of onViewCreated, which is why requestLocation checks it before
     * use.
     */
    private var locationProvider: LocationProvider? = null

    private lateinit var map: HuaweiMap

    private lateinit var placesSuggestionsAdapter: PlacesSuggestionsAdapter

    /**
     * Registered in onViewCreated, which keeps to the rule that result launchers are registered
     * before the fragment reaches the started state.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Set just before the permission prompt opens and cleared on denial or on a second failure, so
     * each failure after that alternates between prompting and not prompting.
     */
    private var locationPermissionRequested = false

    // Emits the non-blank search text; blank text hides the suggestions list.
    private val typingFlow: Flow<CharSequence> = callbackFlow {
        // callbackFlow is cold: this watcher is attached only when onViewCreated starts
        // collecting, and awaitClose removes it once that collection is cancelled with the view
        // lifecycle.
        val textWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrBlank()) {
                    // onTextChanged cannot suspend, so the non-suspending trySend is used and its
                    // result is not checked.
                    trySend(s)
                } else {
                    binding.placesSuggestionsRecyclerView.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        }

        binding.searchView.addTextChangedListener(textWatcher)
        awaitClose {
            binding.searchView.removeTextChangedListener(textWatcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView inflates the layout that holds the map fragment.
        MapsInitializer.initialize(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(R.layout.fragment_map_location, container, false)
        binding = FragmentMapLocationBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = getString(R.string.add_your_location)
        bindLoading(mapViewModel)



        mapViewModel.messageEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }

        binding.toolbar.backImage.setOnClickListener {
            findNavController().popBackStack()

        }
        if (activity != null) {
            // The map lives in a child SupportMapFragment, and getMapAsync calls onMapReady on
            // this fragment once the map is usable.
            val mMapFragment: SupportMapFragment? =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mMapFragment?.getMapAsync(this)
        }

        // A tap hides the list at once and then looks up the place, whose details arrive through
        // the placeDetails observer below.
        placesSuggestionsAdapter = PlacesSuggestionsAdapter { placeId ->
            binding.placesSuggestionsRecyclerView.visibility = View.GONE
            viewLifecycleOwner.lifecycleScope.launch { mapViewModel.selectPlace(placeId as String) }
        }
        binding.placesSuggestionsRecyclerView.adapter = placesSuggestionsAdapter
        // Each prediction list replaces the adapter's items entirely rather than adding to them.
        mapViewModel.placePredictions.observe(viewLifecycleOwner) { predictions ->
            placesSuggestionsAdapter.apply { items.clear(); items.addAll(predictions); notifyDataSetChanged() }
            // The answer is in: the search icon is back in place of the progress indicator
            binding.searchProgress.visibility = View.GONE
            binding.search.visibility = View.VISIBLE
            if (predictions.isNotEmpty())
                binding.placesSuggestionsRecyclerView.visibility = View.VISIBLE
            else
                binding.placesSuggestionsRecyclerView.visibility = View.GONE

        }

        // debounce(800) emits only text that stays unchanged for 800 ms; typing "mil" and then
        // "milk" within that window gives one search, for "milk". Collection runs on Default, so
        // the view changes and the search call switch back to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            typingFlow.debounce(800).collect {
                withContext(Dispatchers.Main) {
                    binding.search.visibility = View.GONE
                    binding.searchProgress.visibility = View.VISIBLE
                    mapViewModel.searchPlace(it.toString())

                }
            }
        }

        mapViewModel.placeDetails.observe(viewLifecycleOwner) {
            // Details missing either coordinate are dropped; a full pair moves the camera there at
            // zoom 17.
            it?.takeIf { d -> d.lat != null && d.lng != null }?.let { placeDetails ->
                mapViewModel.apply {

                    locationPoint.value =
                        Triple(placeDetails.lat!!, placeDetails.lng!!, 17f)

                }
            }

        }

        // The keyboard's search action skips the debounce and searches right away; returning true
        // consumes the action. This path leaves the search and progress icons as they are.
        binding.searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchQuery = v.text.toString()
                viewLifecycleOwner.lifecycleScope.launch { mapViewModel.searchPlace(searchQuery) }
                return@setOnEditorActionListener true
            }
            false
        }
        // The button starts dimmed and disabled, and onMapReady enables it 1500 ms after the map
        // arrives.
        binding.confirmLocationBtn.alpha = 0.7F
        binding.confirmLocationBtn.isEnabled = false
        binding.confirmLocationBtn.setOnClickListener {
            mapViewModel.saveAddress(args.shouldSaveAddress)
        }
        // The arguments give lat and lng as text. A missing one falls back to that part of the
        // current locationPoint, which must already hold a value for that fallback.
        if (args.isEnhanceLocation) {
            mapViewModel.locationPoint.value = Triple(args.lat?.toDouble()
                ?: mapViewModel.locationPoint.value!!.first,
                args.lng?.toDouble() ?: mapViewModel.locationPoint.value!!.second, 17f)
        }

        // The street becomes the search hint. When adding an address, the screen moves on to the
        // address form, passing the entry flags along.
        mapViewModel.pickedAddress.observe(viewLifecycleOwner) { address ->
            binding.searchView.hint = address.street
            // A new address goes on to its form with the picked point
            if (args.isAddAddress) findNavController().navigate(
                MapFragmentDirections.actionMapFragment2ToAddEditAddressFragment(address, args.isFromHome, args.isFromCheckout)
            )
        }
        mapViewModel.previewAddress.observe(viewLifecycleOwner) { result ->
            result?.let { binding.searchView.hint = it.street }
        }
        binding.myLocation.setOnClickListener {
            requestLocation()


        }

        // The current activity is finished before MainActivity starts, so back does not return
        // here.
        mapViewModel.addressSaved.observe(viewLifecycleOwner) {
            // The saved first location opens the main screen
            val activity = requireActivity()
            activity.finish()
            startActivity(Intent(activity, MainActivity::class.java).putExtra("FROM_ONBOARDING", true))
        }
        mapViewModel.errorEvent.observe(viewLifecycleOwner) {
            // Error events are expected to carry a Throwable, and the toast shows its message.
            Toast.makeText(requireContext(), (it as Throwable).message, Toast.LENGTH_SHORT).show()

        }

        // Either fine or coarse permission is enough to retry. Clearing the flag on denial lets a
        // later failure ask again.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
                val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

                if (fineLocationGranted || coarseLocationGranted) {
                    requestLocation()
                } else {
                    locationPermissionRequested = false
                    Toast.makeText(requireContext(), getString(R.string.location_permission_denied), Toast.LENGTH_SHORT).show()
                }
            }

        // Created last, after every listener is set up.
        locationProvider = LocationProvider(requireContext())

    }

    /**
     * Trace: the first failure sets the flag and opens the prompt. A grant calls this method
     * again; if that call also fails, the flag is already set, so it is cleared instead of
     * prompting again. Success moves the camera to the device position at zoom 17.
     */
    fun requestLocation() {
        showLoading()
        val provider = locationProvider
        if (provider != null) {
            provider.getCurrentLocation({ location ->
                ProgressLoadingHelper.getInstance().dismissDialog()
                mapViewModel.locationPoint.value = Triple(location.latitude, location.longitude, 17f)
            }, {
                ProgressLoadingHelper.getInstance().dismissDialog()
                // Ask for the location permissions once; a repeated failure only resets the flag.
                if (!locationPermissionRequested) {
                    locationPermissionRequested = true
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                } else {
                    locationPermissionRequested = false
                }
            })
            // Returning here keeps the null-provider branch below from also dismissing the dialog.
            return
        }
        // With no provider, the loading dialog is closed right away and the call only logs.
        ProgressLoadingHelper.getInstance().dismissDialog()
        Timber.d("No location provider available")
    }

    override fun onMapReady(huaweiMap: HuaweiMap) {
        huaweiMap.setOnPolylineClickListener(this)
        huaweiMap.setOnPolygonClickListener(this)
        huaweiMap.setOnCameraIdleListener(this)
        huaweiMap.setOnCameraMoveStartedListener(this)
        map = huaweiMap
        huaweiMap.uiSettings.isZoomControlsEnabled = false
        // Each new point moves the camera. For example, Triple(24.7, 46.7, 17f) animates to that
        // spot at zoom 17, then checkAddressName runs for it.
        mapViewModel.locationPoint.observe(viewLifecycleOwner, Observer {

            val currentLatLng = LatLng(it.first, it.second)
            // A null preview leaves the hint alone, because the previewAddress observer ignores
            // null.
            mapViewModel.previewAddress.value = null
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, it.third)
            huaweiMap.animateCamera(cameraUpdate)
            mapViewModel.checkAddressName()
        })
        // The delay keeps the confirm button off for the first 1500 ms after the map is ready.
        GlobalScope.launch {
            delay(1500)
            withContext(Dispatchers.Main) {
                binding.confirmLocationBtn.alpha = 1F
                binding.confirmLocationBtn.isEnabled = true
            }
        }


    }

    override fun onPolygonClick(polygon: Polygon) {
    }

    override fun onPolylineClick(polyline: Polyline) {
    }

    override fun onCameraMoveStarted(reason: Int) {
      // A half-transparent marker shows that the camera is moving.
      binding.markerIconV.alpha = 0.5F
    }

    override fun onCameraIdle() {
        // Restores the marker once the camera settles on the point to be confirmed.
        binding.markerIconV.alpha = 1f

    }

}
