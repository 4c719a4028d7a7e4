/*
 * Shows a Huawei map for delivery tracking, with pins for the store, the home and the rider, and
 * keeps the camera framed on two of them. The fragment passes each lifecycle call on to its
 * MapView and asks for the map asynchronously in onViewCreated. onMapReady keeps the map and pins
 * any store and home locations already set on the fields. Later calls to addHomeMarker,
 * addStoreMarker and drawRunnerOnMap add pins and reframe through fitCameraBounds. onPause removes
 * every marker and clears its reference.
 */
package get.dukan.grocerydelivery.app.presentation.view.trackingMap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBindings

import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.MapsInitializer
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dto.tracking.DriverLocationDto
import get.dukan.grocerydelivery.app.databinding.FragmentTrackingMapBinding
import get.dukan.grocerydelivery.app.presentation.util.createMarkerIcon
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

class TrackingMapFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Rebuilt in every onCreateView; the lifecycle overrides below reach the MapView through it,
     * so none of them may run before the view exists.
     */
    private lateinit var binding: FragmentTrackingMapBinding

    var map: HuaweiMap? = null
    var storeLocation: LatLng? = null
    var homeLocation: LatLng? = null
    var previousLocation: LatLng? = null
    var riderLocation: LatLng? = null
    var storeMarker: Marker? = null
    var homeMarker: Marker? = null
    var riderMarker: Marker? = null
    /**
     * A value of 140 stops onMapReady from adding the store marker.
     */
    var mapState: Int = 0
    var retryCount: Int = 0
    val padding = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initializes the map SDK in onCreate, before any MapView is inflated.
        MapsInitializer.initialize(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tracking_map, container, false)
        val mapView = ViewBindings.findChildViewById<MapView>(view, R.id.map)
        if (mapView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                        R.id.map
                    )))
        } else {
            // If this instance already built a view, that view's MapView is destroyed before the
            // binding is replaced.
            if (::binding.isInitialized) binding.mapView.onDestroy()
            binding = FragmentTrackingMapBinding((view as FrameLayout), mapView)
            return (view as View)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onMapReady(huaweiMap: HuaweiMap) {
        map = huaweiMap
        huaweiMap.getUiSettings().setZoomControlsEnabled(false)
        huaweiMap.getUiSettings().setMapToolbarEnabled(false)

        if (homeLocation != null) {
            addHomeMarker(homeLocation!!)
        }
        // The store pin also depends on mapState; the home pin needs only a location.
        if (storeLocation != null && mapState != 140) {
            addStoreMarker(storeLocation!!)
        }
        // Does nothing unless both locations are set.
        fitCameraBounds(storeLocation, homeLocation)
    }

    override fun onPause() {
        storeMarker?.remove()
        storeMarker = null

        homeMarker?.remove()
        homeMarker = null

        riderMarker?.remove()
        riderMarker = null

        binding.mapView.onPause()
        super.onPause()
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
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
    }

    fun addHomeMarker(latLng: LatLng) {
        val options = MarkerOptions().position(latLng).icon(createMarkerIcon(requireContext(), R.drawable.ic_home_pin))

        // If there is no home marker and no rider position yet, the camera frames store and home.
        // Otherwise it frames rider and home. For example, once drawRunnerOnMap has run, a new
        // home pin zooms to the rider rather than the store.
        if (homeMarker == null && riderLocation == null) {
            homeMarker = map?.addMarker(options)
            fitCameraBounds(storeLocation, homeLocation)
        } else {
            homeMarker = map?.addMarker(options)
            fitCameraBounds(riderLocation, homeLocation)
        }
    }

    fun addStoreMarker(latLng: LatLng) {
        val options = MarkerOptions().position(latLng)
            .icon(createMarkerIcon(requireContext(), R.drawable.ic_store_pin))

        // Once a rider position exists, or a store marker is already there, this adds no pin and
        // leaves the camera as it is.
        if (storeMarker == null && riderLocation == null) {
            storeMarker = map?.addMarker(options)
            fitCameraBounds(storeLocation, homeLocation)
        }
    }

    /**
     * Moves the rider marker to the driver's latest position and frames rider and home. A null
     * position leaves the map as it is.
     */
    fun drawRunnerOnMap(location: DriverLocationDto?) {
        location ?: return
        // Saves the old rider position before it is overwritten, so it must run before the next
        // line.
        previousLocation = riderLocation
        riderLocation = LatLng(location.latitude, location.longitude)
        // Removes the old pin first, so the map keeps a single rider marker.
        riderMarker?.remove()
        riderMarker = map?.addMarker(MarkerOptions().position(riderLocation).icon(createMarkerIcon(requireContext(), R.drawable.ic_tracking)))
        fitCameraBounds(riderLocation, homeLocation)
    }

    fun fitCameraBounds(loc1: LatLng?, loc2: LatLng?) {
        // If either point or the map is null, the camera does not move.
        if (loc1 != null && loc2 != null && map != null) {
            val latLngBounds = LatLngBounds.builder().include(loc1).include(loc2).build()
            // The bounds are the smallest box holding both points, with 100 pixels of padding at
            // each edge.
            val animation = CameraUpdateFactory.newLatLngBounds(latLngBounds, 100)
            // The camera moves only when the map reports it has loaded. Each call sets a new
            // callback with its own bounds.
            map?.setOnMapLoadedCallback {
                map?.animateCamera(animation)
            }
        }
    }

}
