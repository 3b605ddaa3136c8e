/*
 * Shows a full-screen dialog with a map where the user pans the camera to place a spot under a
 * fixed center marker, then returns the resolved LocationInfo through a callback. onCreate sets
 * the dialog style and status bar color, and onViewCreated wires the buttons before setting up the
 * map, which is configured only once it is ready asynchronously. The camera first moves to the
 * device location, or to the default location if that lookup fails. Each time the camera stops, a
 * debounced coroutine resolves the center into locationInfo and the address line, and the save
 * button succeeds only after such a lookup has filled it.
 */
package com.velsator.core.ui.map

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.velsator.core.R
import com.velsator.core.databinding.FragmentLocateBinding
import com.velsator.core.domain.model.LocationInfo
import com.velsator.core.domain.model.getLocationInfo
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.getCurrentLocation
import com.velsator.core.utils.getTAG
import com.velsator.core.utils.log
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toastyError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onLocationSelected defaults to a no-op, so without a caller callback a successful save only
 * dismisses the dialog.
 */
class MapLocateFragment(
    private val onLocationSelected: (LocationInfo) -> Unit = {},
    defaultLocation: LocationInfo? = null
) : DialogFragment() {
    lateinit var binding: FragmentLocateBinding

    // Falls back to fixed coordinates when the caller passes null; it is used only as the camera
    // target when getCurrentLocation takes its failure path.
    private val defaultLocation = defaultLocation ?: LocationInfo(23.6850, 90.3563)

    // Null until the first camera-idle lookup returns a non-null result, and each later lookup
    // overwrites it. While a newer lookup is still pending, it holds the previous center, not the
    // current one.
    var locationInfo: LocationInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme without an action bar lets the map fill the screen instead of a
        // floating dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_NoActionBar_Fullscreen)

        changeStatusBarColor(R.color.core_green_light)
    }

    // Restores the status bar color set in onCreate once the fragment leaves its host.
    override fun onDetach() {
        super.onDetach()
        changeStatusBarColor(R.color.core_green, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog fragment attaches the returned root view
        // itself.
        binding = FragmentLocateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListener()
        setupMap()

    }

    private fun setupListener() {
        binding.btnSaveLocation.setBounceClickListener {
            // Copies the mutable property into a local so the null check holds. If no lookup has
            // succeeded yet, the dialog stays open and shows an error.
            val location = locationInfo
            if (location != null) {
                onLocationSelected(location)
                dismiss()
            } else {
                toastyError("Couldn't detect your location")
            }
        }

        binding.btnBack.setBounceClickListener {
            dismiss()
        }
    }

    private fun setupMap() {
        // Initializes the Maps SDK before finding the child SupportMapFragment from the layout;
        // the cast throws if that id is missing or is a different type.
        MapsInitializer.initialize(requireActivity())
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment

        // Everything in this block runs later, once the map is ready, after onViewCreated has
        // returned.
        mapFragment.getMapAsync { googleMap ->

            googleMap.setPadding(0, 40, 0, 40)
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

            // Show zoom control
            googleMap.uiSettings.isZoomControlsEnabled = true

            googleMap.uiSettings.isCompassEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.uiSettings.isZoomGesturesEnabled = true
            googleMap.uiSettings.isRotateGesturesEnabled = true

            // Before API 23, permissions are granted at install time, so the location layer is
            // enabled without a runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Check if permission is granted
                val permission = ACCESS_FINE_LOCATION
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission is not granted, notify the user and stop map setup
                    toastyError("Please grant location permission")
                    // Returning here also skips the camera move and the idle listener. Without
                    // permission, no center is ever resolved, locationInfo stays null and save
                    // always shows the error.
                    return@getMapAsync
                } else {
                    // Permission is granted, enable my location layer
                    googleMap.isMyLocationEnabled = true
                }
            } else {
                // Android version is lower than Marshmallow, enable my location layer
                googleMap.isMyLocationEnabled = true
            }

            // The first lambda receives the device coordinates, and the trailing lambda is the
            // failure path that targets defaultLocation. Both zoom to level 20 over 1000 ms.
            getCurrentLocation(context, onSuccess = { lat, long ->
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat, long),
                    20f
                )
                googleMap.animateCamera(cameraUpdate, 1000, null)

            }) {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(defaultLocation.latitude, defaultLocation.longitude), 20f)
                googleMap.animateCamera(cameraUpdate, 1000, null)
            }

            // Holds the pending lookup. It is local to this callback and shared only through the
            // idle listener's closure.
            var uiJob: Job? = null

            googleMap.setOnCameraIdleListener {
                // Callback function when camera movement stops
                binding.marker.playAnimation()

                val cameraPosition = googleMap.cameraPosition
                val centerLatLng = cameraPosition.target
                // Debounces lookups by cancelling the previous pending job. For example, camera
                // stops at t=0 and t=500 ms give a single lookup at about t=1200 ms, for the
                // second position only.
                uiJob?.cancel()
                // lifecycleScope is bound to the fragment lifecycle, so a pending lookup is
                // cancelled when the fragment is destroyed.
                uiJob = lifecycleScope.launch {
                    delay(700)
                    // A null result leaves both locationInfo and the address text unchanged.
                    centerLatLng.getLocationInfo(context)?.let {
                        it.log(getTAG())
                        locationInfo = it
                        binding.addressLine.text = it.addressLine
                    }
                }
            }

        }
    }
    // Performs the same setup as setupMap, except that a denied permission only shows the toast
    // and setup continues. The camera move and center lookups still run without the location
    // layer, and the camera animations take 1500 ms.
    private fun setupMapOld() {
        MapsInitializer.initialize(requireActivity())
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment

        mapFragment.getMapAsync { googleMap ->

            googleMap.setPadding(0, 40, 0, 40)
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

            // Show zoom control
            googleMap.uiSettings.isZoomControlsEnabled = true

            googleMap.uiSettings.isCompassEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.uiSettings.isZoomGesturesEnabled = true
            googleMap.uiSettings.isRotateGesturesEnabled = true

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Check if permission is granted
                val permission = ACCESS_FINE_LOCATION
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission is granted, enable my location layer
                    googleMap.isMyLocationEnabled = true
                } else {
                    // Permission is not granted, notify the user
                    toastyError("Please grant location permission")
                }
            } else {
                // Android version is lower than Marshmallow, enable my location layer
                googleMap.isMyLocationEnabled = true
            }

            getCurrentLocation(context, onSuccess = { lat, long ->
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    LatLng(lat, long),
                    20f
                )
                googleMap.animateCamera(cameraUpdate, 1500, null)
            }) {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(defaultLocation.latitude, defaultLocation.longitude), 20f)
                googleMap.animateCamera(cameraUpdate, 1500, null)
            }

            var uiJob: Job? = null

            googleMap.setOnCameraIdleListener {
                // Callback function when camera movement stops
                binding.marker.playAnimation()

                val cameraPosition = googleMap.cameraPosition
                val centerLatLng = cameraPosition.target
                uiJob?.cancel()
                uiJob = lifecycleScope.launch {
                    delay(700)
                    centerLatLng.getLocationInfo(context)?.let {
                        it.log(getTAG())
                        locationInfo = it
                        binding.addressLine.text = it.addressLine
                    }
                }
            }

        }
    }
}
