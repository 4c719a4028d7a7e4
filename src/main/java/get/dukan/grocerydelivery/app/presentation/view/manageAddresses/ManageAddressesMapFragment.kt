/*
 * Shows a non-interactive Huawei map centred on coordinates that the owner assigns to lat and lng
 * before the map finishes loading. The fragment forwards its lifecycle calls to the embedded
 * MapView and receives the map asynchronously in onMapReady. That callback stores the map, moves
 * the camera and turns off gestures.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.LatLng

import get.dukan.grocerydelivery.app.databinding.FragmentManageAddressesMapBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

class ManageAddressesMapFragment : BaseFragment(), OnMapReadyCallback {
    private lateinit var binding: FragmentManageAddressesMapBinding
    private var map: HuaweiMap? = null

    var lat: Double? = null
    var lng: Double? = null

    /**
     * Calls before onMapReady, or after onDestroyView, do nothing because map is null then. A null
     * coordinate becomes 0.0, and the zoom is fixed at 16.
     */
    fun moveCameraTo(lat: Double?, lng: Double?) {
        map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(lat ?: 0.0, lng ?: 0.0), 16f)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The maps SDK is initialised in onCreate, before the layout containing the MapView is
        // inflated.
        MapsInitializer.initialize(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManageAddressesMapBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map reference is dropped together with the view so that later moveCameraTo calls do
        // not reach a destroyed map.
        binding.mapView.onDestroy()
        map = null
    }

    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        moveCameraTo(lat, lng)
        this.map?.uiSettings?.setAllGesturesEnabled(false)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The MapView must receive onCreate with the saved state before getMapAsync is requested.
        binding.mapView.onCreate(savedInstanceState)

        binding.mapView.getMapAsync(this)
    }
}
