/*
 * Shows outlets around the user on a Google map and opens an outlet's details when its info window
 * is tapped. Once the view exists, the map is fetched asynchronously and the activity-scoped view
 * model's site results are observed, with each success replacing the cached list and redrawing the
 * markers. The map reference stays null until getMapAsync calls back, so drawing code either goes
 * through null-safe calls or waits. When fine location is granted, the current position gets a
 * green marker, and the camera zooms there after each marker redraw.
 */
package com.velsator.search.view.outlet

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.getBitmapDescriptor
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.toLatLng
import com.velsator.core.utils.toLocation
import com.velsator.core.utils.toastyError
import com.velsator.search.R
import com.velsator.search.data.AroundSiteResponse
import com.velsator.search.databinding.FragmentSearchMapBinding
import com.velsator.search.viewModel.AroundMeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OutletMapFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FragmentSearchMapBinding
    /**
     * Scoped to the hosting activity, so results loaded elsewhere reach this fragment and the
     * count set here is visible to other screens.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()

    /**
     * Cleared in setupMap, so a new view never draws on the old view's map, and set inside the
     * getMapAsync callback.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Kept so onLocationChanged can remove the previous "Me" marker before adding a new one.
     */
    private var mCurrLocationMarker: Marker? = null
    private var mLastLocation: Location? = null

    /**
     * Lazy, so the dialog is built on the first Loading result, when requireContext can succeed.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }
    private val items by lazy { ArrayList<AroundSiteResponse.Data>() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSearchMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMap()
        setupObserver()
    }

    private fun setupObserver() {
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.aroundSites.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Loading -> {
                    Log.e("DATA_FETCH", "Loading...")
                    progressDialog.show()
                }

                is ApiResult.Error -> {
                    Log.e("DATA_FETCH", "Error: ${it.error}")
                    progressDialog.dismiss()
                    toastyError(it.error)
                }

                is ApiResult.Success -> {
                    // A null payload becomes an empty list, and the redraw then clears every
                    // marker from the map.
                    val list = it.data?.data ?: emptyList()
                    items.clear()
                    items.addAll(list)
                    // This is null rather than 0 when the payload is null, while an empty list
                    // gives 0.
                    viewModel.dataCountLiveData.value = it.data?.data?.size
                    progressDialog.dismiss()
                    showOutletsOnMap(items)
                }
            }
        }

        viewModel.dataFilterLiveData.observe(viewLifecycleOwner) {
        }
    }

    // AMBIL MAP DARI SUPPORTFRAGMENT
    private fun setupMap() {
        // Initializes the Maps SDK before any descriptor or map object is created.
        MapsInitializer.initialize(requireActivity())
        // The cast throws if the layout has no SupportMapFragment under this id.
        val mapFragment =
            childFragmentManager.findFragmentById(com.velsator.core.R.id.mapFragment) as SupportMapFragment
        googleMap = null
        mapFragment.getMapAsync { map ->

            googleMap = map
            // The 120-pixel bottom padding moves controls and the camera centre up from the bottom
            // edge.
            map.setPadding(0, 0, 0, 120)
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.uiSettings.isZoomControlsEnabled = true
            map.uiSettings.isCompassEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = true
            map.uiSettings.isZoomGesturesEnabled = true
            map.uiSettings.isRotateGesturesEnabled = true

            map.setOnInfoWindowClickListener(::onInfoWindowClicked)
            map.mapType = GoogleMap.MAP_TYPE_NORMAL

            // Below API 23 permissions are granted at install, so no runtime check is needed. If
            // the permission is denied, no location is fetched and the my-location layer stays
            // off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    setupLocationRequest()
                }
            } else {
                setupLocationRequest()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupLocationRequest() {
        lifecycleScope.launch {
            // A null location leaves both the "Me" marker and the my-location layer off.
            getCurrentLocationSuspend(context)?.let {
                onLocationChanged(it.toLocation())
                googleMap?.isMyLocationEnabled = true
            }
        }
    }

    private fun onInfoWindowClicked(marker: Marker) {
        // The tag is set in showOutletsOnMap; the "Me" marker has no tag, so the cast yields null
        // and tapping it does nothing.
        val item = marker.tag as? AroundSiteResponse.Data
        item?.let {
            // The outlet's outletID is passed to the details screen under the key "siteId".
            findNavController().navigate(
                R.id.action_navAroundMe_to_navOutletDetails,
                bundleOf("siteId" to it.outletID)
            )
        }
    }

    // HILANGKAN MARKER-MARKER SEBELUMNYA LALU TAMBAH MARKER BARU BERDASARKAN LIST LOKASI OUTLET
    private fun showOutletsOnMap(outlets: List<AroundSiteResponse.Data>) {
        lifecycleScope.launch {
            // One descriptor is built per redraw and shared by every marker.
            val bitmapDescriptor = getBitmapDescriptor(requireContext() , R.drawable.map_shop)

            // If the map is not ready, this waits 500 ms and calls itself again in a new
            // coroutine.
            if (googleMap == null) {
                delay(500)
                showOutletsOnMap(outlets)
            }

            googleMap?.clear()
            mLastLocation?.let { onLocationChanged(it) }
            outlets.forEach {
                // Outlets missing either coordinate get no marker, e.g. geoLat 1.2 with geoLon
                // null is skipped.
                val latLng = it.geoLat?.let { lat -> it.geoLon?.let { LatLng(lat, it) } }
                latLng?.let { location ->
                    googleMap?.addMarker(
                        MarkerOptions()
                            .position(location)
                            .title(it.outletName)
                            .icon(bitmapDescriptor)
                    )
                        ?.apply {
                            // Stores the Data item so onInfoWindowClicked can recover it.
                            tag = it
                        }
                }
            }
            // Runs after every redraw, so each success moves the camera back to the user.
            setupZoomIn()
        }
    }

    // ZOOM KE POSISI SEKARANG
    private fun setupZoomIn() {
        lifecycleScope.launch {
            // The location is fetched again here, and zoom 18 is close street level.
            getCurrentLocationSuspend(context)?.let {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(it.toLatLng(), 18f)
                )
            }
        }
    }

    // TAMBAH MARKER POSISI SEKARANG DAN MENJDINYA PAKE ICON
    fun onLocationChanged(location: Location) {
        mLastLocation = location
        // Removing the old marker keeps at most one "Me" marker on the map.
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker!!.remove()
        }

        val latLng = LatLng(location.latitude, location.longitude)
        val markerOptions = MarkerOptions()
        markerOptions.position(latLng)
        markerOptions.title("Me")
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
        // If the map is still null, the marker reference becomes null too.
        mCurrLocationMarker = googleMap?.addMarker(markerOptions)
    }
}
