/*
 * Shows the users loaded by the shared around-me view model as markers on a Google map, then moves
 * the camera to the device's position. onViewCreated starts the asynchronous map setup and
 * subscribes to the view model. Each successful result replaces the cached list and redraws every
 * marker. Loading and error states drive a progress dialog and an error toast. Results can arrive
 * before getMapAsync delivers the map, so the list-drawing path waits while googleMap is still
 * null. Each marker keeps its source item in its tag so click handling can read it back.
 */
package com.velsator.search.view.user

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.map
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.velsator.core.network.ApiResult
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.getBitmapDescriptor
import com.velsator.core.utils.getCurrentLocation
import com.velsator.core.utils.toastyError
import com.velsator.search.R
import com.velsator.search.data.AroundSiteResponse
import com.velsator.search.data.AroundUserPagingResponse
import com.velsator.search.data.AroundUserResponse
import com.velsator.search.databinding.FragmentSearchMapBinding
import com.velsator.search.viewModel.AroundMeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserMapFragment : Fragment(), LocationListener {
    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentSearchMapBinding
    /**
     * Stays null until the getMapAsync callback in setupMap runs. Every map call uses a safe call,
     * so drawing before then changes nothing.
     */
    var googleMap: GoogleMap? = null
    /**
     * Scoped to the host activity, so results requested by other fragments of that activity also
     * arrive here.
     */
    private val viewModel: AroundMeViewModel by activityViewModels()

    /**
     * Built on first use, which is the first Loading state; requireContext makes that valid only
     * while the fragment is attached.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext())
            .build()
    }
    /**
     * Holds the latest successful list only: it is cleared and refilled on every Success, so
     * markers never pile up across results.
     */
    private val items by lazy { arrayListOf<AroundUserResponse.Data>() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMap()
        setupObserver()
        Log.e("showOutletsOnMap", "onViewCreated: ", )
    }

    private fun setupObserver() {
        viewModel.aroundUsers.observe(viewLifecycleOwner) {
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
                    // A Success with null data gives an empty list, which leaves the map with no
                    // markers.
                    val items = it.data?.data ?: emptyList()
                    this.items.clear()
                    this.items.addAll(items)
                    progressDialog.dismiss()
                    showOutletsOnMap(this.items)
                }
            }
        }

        viewModel.dataFilterLiveData.observe(viewLifecycleOwner) {

        }
    }

    private fun setupMap() {
        // Readies the Maps SDK before the child map is used; the cast below throws if the layout
        // holds no SupportMapFragment under that id.
        MapsInitializer.initialize(requireActivity())
        val mapFragment = childFragmentManager
            .findFragmentById(com.velsator.core.R.id.mapFragment) as SupportMapFragment
        googleMap = null
        mapFragment.getMapAsync {
            googleMap = it
            googleMap?.setOnInfoWindowClickListener { marker -> onInfoWindowClicked(marker) }
        }
    }

    /**
     * Only markers whose tag casts to AroundSiteResponse.Data navigate, passing outletID under
     * "siteId". Any other tag makes the safe cast yield null, and nothing happens.
     */
    private fun onInfoWindowClicked(marker: Marker) {
        (marker.tag as? AroundSiteResponse.Data)?.apply {
            findNavController().navigate(
                R.id.action_navAroundMe_to_navOutletDetails,
                bundleOf("siteId" to outletID)
            )
        }
    }

    private fun showOutletsOnMap(
        pagingPage: PagingData<AroundUserPagingResponse.Page.Data>
    ) {
        lifecycleScope.launch {
            googleMap?.clear()
            Log.e("showOutletsOnMap", "pagingData: outlet.geoLat: ${
                pagingPage.map { it.geoLat.toString() }
            }")
            pagingPage.map { outlet ->
                Log.e("showOutletsOnMap", "pagingData: outlet.geoLat: ${outlet.geoLat}")
                Log.e("showOutletsOnMap", "pagingData: outlet.geoLon: ${outlet.geoLon}")
                // An item lacking either coordinate gets no position, so no marker is made for it.
                val itemLatLng = if (outlet.geoLat != null && outlet.geoLon != null) {
                    LatLng(outlet.geoLat!!, outlet.geoLon!!)
                } else {
                    null
                }
                val markerOption = itemLatLng?.let {
                    MarkerOptions()
                        .position(it)
                        .title("${outlet.aempCode}-${outlet.aempName}")
                }
                // The tag is set only when addMarker returned a marker, that is when the map
                // exists and a position was built.
                markerOption?.let { googleMap?.addMarker(it) }?.tag = outlet
            }
            setupZoomIn()
        }
    }

    private fun showOutletsOnMap(
        outlets: List<AroundUserResponse.Data>
    ) {
        lifecycleScope.launch {
            // Map not ready yet: try again after a short wait
            if (googleMap == null) {
                delay(500)
                showOutletsOnMap(outlets)
            }
            // Removes earlier markers so a redraw replaces them rather than adding to them.
            googleMap?.clear()
            // One icon descriptor is built per redraw and shared by all markers.
            val icon = getBitmapDescriptor(requireContext(), R.drawable.map_user)
            outlets.forEach { outlet ->
                val itemLatLng = LatLng(outlet.geoLat.toDouble(), outlet.geoLon.toDouble())
                val markerOption = MarkerOptions()
                    .position(itemLatLng)
                    .title("${outlet.aempCode}-${outlet.aempName}")
                markerOption.icon(icon)
                googleMap?.addMarker(markerOption)?.tag = outlet
            }
            setupZoomIn()
        }
    }

    private fun setupZoomIn() {
        // Turns on the my-location layer. The callback requests zoom 25, which is closer than the
        // map allows, so the camera stops at the closest level available. The empty second
        // callback means that if no location is found, the camera stays where it is.
        googleMap?.isMyLocationEnabled = true
        getCurrentLocation(context, { latitude, longitude ->
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude,
                        longitude
                    ), 25f
                )
            )
        }, {
        })
    }

    override fun onLocationChanged(location: Location) {
       TODO("Not yet implemented")
    }

}
