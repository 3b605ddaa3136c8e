/*
 * Shows unvisited outlets near the user on a map and lets the user save a note against one of
 * them. The first fix from GPSTrackingService triggers one outlet fetch and one reverse-geocoded
 * address lookup. When the view model publishes outlets, they are sorted by distance and the map
 * is requested. onMapReady then starts two-minute fused location updates, asking for permission if
 * needed, centres the camera, adds a marker per outlet and installs the info window adapter.
 * Building an info window also opens the note form, whose save button stores a Note through
 * OrderDao and starts the upload worker.
 */
package com.norlavex.spro.nonVisitMap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.businessObject.NoteType
import com.norlavex.spro.businessObject.SSLocation
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.hideKeyboard
import com.norlavex.spro.common.extension.load
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.DialogMapOutletSummaryBinding
import com.norlavex.spro.databinding.FragmentMaps2Binding
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.nonVisitMap.model.AroundNonVisitedOutletResponse
import com.norlavex.spro.nonVisitMap.viewModel.NonVisitVM
import com.norlavex.spro.order.Config
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.getGeoAddress
import com.wada811.viewbindingktx.viewBinding

/**
 * Map, location client and request are nullable fields filled in stages: the response observer
 * sets the client, and onMapReady sets the map and request. Later callbacks dereference them with
 * !!, relying on that order.
 */
class MapsFragment2 : Fragment(R.layout.fragment_maps_2), OnMapReadyCallback {

    /**
     * Newest fix delivered to mLocationCallback.
     */
    private var mLastLocation: Location? = null
    private var mCurrLocationMarker: Marker? = null
    /**
     * Created only when an outlet response with data arrives, just before getMapAsync, so
     * onMapReady can use it.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mapFrag: SupportMapFragment? = null
    private var mGoogleMap: GoogleMap? = null
    /**
     * Built in onMapReady and reused by onRequestPermissionsResult, so a permission result must
     * come after onMapReady.
     */
    private var mLocationRequest: LocationRequest? = null
    private val binding: FragmentMaps2Binding by viewBinding(FragmentMaps2Binding::bind)
    /**
     * Limits the outlet fetch to the first location emission, though the location flow keeps
     * emitting.
     */
    private var isDataFetched: Boolean = false
    private val viewModel: NonVisitVM by lazy { ViewModelProvider(this)[NonVisitVM::class.java] }
    /**
     * Outlets from the response, ordered by distanceInKm. Both the markers and the info window
     * lookup by outlet code read from this list.
     */
    private val outletList by lazy { mutableListOf<AroundNonVisitedOutletResponse.OutletBankTable.Data>() }
    private val user by lazy { User.getInstance() }
    /**
     * Address of the first fix, copied into every saved note; it stays null if a note is saved
     * before the lookup finishes.
     */
    private var geoAddress: String? = null
    /**
     * Both are read afresh on every access, so each saved note gets the date and time of its own
     * save as its reminder date and time.
     */
    private val selectedDate: String get() = SSCalendar.getCurrentDate()
    private val selectedTime: String get() = SSCalendar.getCurrentTime()
    private val orderDao by lazy { OrderDao(context) }

    companion object {
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        const val MY_PERMISSIONS_REQUEST_LOCATION = 99
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Evaluates the binding delegate against the freshly created view before anything else
        // uses it.
        binding
        val context = requireContext()
        viewModel.init(context)

        // Started before currentLocation is collected, since that collection is what triggers the
        // fetch.
        GPSTrackingService.start(activity, false)
        // Fetch the surrounding outlets and the address only for the first location received
        collectWithLifecycle(GPSTrackingService.currentLocation.asFlow()) {
            if (!isDataFetched) {
                isDataFetched = true
                viewModel.fetchAroundNonVisitedOutlets(requireContext(), it.latitude, it.longitude, 1)
                geoAddress = getGeoAddress(this@MapsFragment2.context, it.latitude, it.longitude)
            }
        }


        // Responses without data are ignored, so the map is never requested and no markers appear
        // for them.
        viewModel.aroundNonVisitedOutletResponseLD.observe(viewLifecycleOwner) {
            if (it?.outletBankTable?.data != null) {
                // Outlets are replaced, not appended. Sorting puts the nearest first, e.g.
                // distances 2.1, 0.4, 1.0 become 0.4, 1.0, 2.1.
                outletList.clear()
                outletList.addAll(it.outletBankTable.data)
                if (outletList.size > 1) {
                    outletList.sortBy { it.distanceInKm }
                }
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(
                    requireContext()
                )
                // Finds the map fragment nested in this fragment's layout; if it is missing, the
                // !! on the next line throws.
                mapFrag = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
                mapFrag!!.getMapAsync(this)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        //stop location updates when Activity is no longer active
        if (mFusedLocationClient != null) {
            // Removes the same callback instance that onMapReady registered. onResume registers
            // them again once onMapReady has built the request.
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restart the location updates stopped in onPause once the map has set up the request
        if (mFusedLocationClient != null && mLocationRequest != null && mGoogleMap != null &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest!!,
                mLocationCallback,
                Looper.myLooper()
            )
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mLocationRequest = LocationRequest()
        mLocationRequest!!.interval = 120000 // two minute interval
        // Matching the fastest interval to the interval keeps updates at most one per two minutes,
        // even when other apps request location more often.
        mLocationRequest!!.fastestInterval = 120000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        //Location Permission already granted
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest!!,
                    mLocationCallback,
                    Looper.myLooper()
                )
                mGoogleMap!!.isMyLocationEnabled = true
            } else {
                // Markers are still added below without this permission; location updates start
                // later, in onRequestPermissionsResult.
                requestLocationPermission()
            }
        } else {
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest!!,
                mLocationCallback,
                Looper.myLooper()
            )
            mGoogleMap!!.isMyLocationEnabled = true
        }
        // These run whether or not permission was granted; zoomToMyLocation checks permissions
        // itself.
        zoomToMyLocation()
        setUpMarker()
        setInfoWindowAdapter()


    }

    /**
     * Moves the camera to the last known fix at zoom 22 when either fine or coarse permission is
     * held. With neither permission, or with a null last location, the camera stays where it is.
     * The next update from mLocationCallback resets the zoom to 16.
     */
    private fun zoomToMyLocation() {

        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            mFusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                location?.let {
                    val currentLatLng = LatLng(it.latitude, it.longitude)
                    val cameraPosition = CameraPosition.Builder()
                        .target(currentLatLng)
                        .zoom(22f)
                        .build()
                    mGoogleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                }
            }
        }
    }

    private fun setInfoWindowAdapter() {
        mGoogleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Builds the popup each time the map asks for a marker's info contents. The outlet
            // code is taken as the text before the first dash of the title set in setUpMarker,
            // e.g. "A12-Corner Shop" gives "A12". A code that itself contains a dash matches no
            // outlet, which leaves the address, owner and mobile fields empty.
            override fun getInfoContents(marker: Marker): View {

                val customInfoBinding =
                    DialogMapOutletSummaryBinding.inflate(layoutInflater, null, false)

                val screenWidth = resources.displayMetrics.widthPixels
                // Popup width is 80% of the screen, e.g. a 1080 px screen gives 864 px.
                val popupWidth = (screenWidth * 0.8).toInt()
                customInfoBinding.root.layoutParams =
                    ViewGroup.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                customInfoBinding.root.requestLayout()

                val tvOutletName = customInfoBinding.tvSiteName
                val tvOutletAddress = customInfoBinding.tvSiteAddress
                val tvOwnerName = customInfoBinding.tvOwnerName
                val tvMobile = customInfoBinding.tvMobile
                val ivOutlet = customInfoBinding.ivOutlet

                tvOutletName.text = marker.title
                val outletCode = marker.title?.split("-")?.get(0)

                val selectedOutlet = outletList.firstOrNull {
                    it.outletCode == outletCode
                }


                tvOutletAddress.text = selectedOutlet?.outletAddress
                tvOwnerName.text = selectedOutlet?.ownerName
                tvMobile.text = selectedOutlet?.mobileNo

                // String concatenation puts the text null into the URL when there is no matching
                // outlet or no image name.
                val imageBaseUrl = Config.getImageBaseUrl() + selectedOutlet?.outletImgeLn
                ivOutlet.load(imageBaseUrl, R.drawable.outlet_update)

                // Opening the note form here ties it to info window building, so the form always
                // targets the outlet whose window was built last.
                selectedOutlet?.let {
                    showBottomSheetDialog(it)
                }

                return customInfoBinding.root
            }

            override fun getInfoWindow(marker: Marker): View? {
                // Returning null keeps the default window frame around getInfoContents
                return null
            }
        })
    }

    /**
     * Adds one marker per outlet in sorted order, titled "code-name" so getInfoContents can
     * recover the code. The icon is rasterised again for every marker.
     */
    private fun setUpMarker() {
        if (outletList.isNotEmpty()) {
            outletList.forEach { outletItem ->


                val latLng = LatLng(outletItem.geoLat, outletItem.geoLon)

                mGoogleMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title("${outletItem.outletCode}-${outletItem.outletName}")
                        .icon(bitmapDescriptorFromVector(requireContext(), R.drawable.ic_map_outlet))
                )

            }
        }
    }

    //Location Callback in case you need regular location updates.
    private var mLocationCallback: LocationCallback = object : LocationCallback() {
        // Recentres the camera at zoom 16 on the newest fix of each batch and ignores empty
        // batches. The callback is registered only from onMapReady or later, when mGoogleMap is
        // already set, so the !! holds.
        override fun onLocationResult(locationResult: LocationResult) {
            val locationList = locationResult.locations
            if (locationList.size > 0) {
                //The last location in the list is the newest
                val location = locationList[locationList.size - 1]
                mLastLocation = location
                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker!!.remove()
                }
                val latLng = LatLng(location.latitude, location.longitude)
                val cameraPosition = CameraPosition.Builder()
                    .target(LatLng(latLng.latitude, latLng.longitude))
                    .zoom(16f)
                    .build()
                mGoogleMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            }
        }
    }

    /**
     * The request goes through the activity, so its result reaches the activity's
     * onRequestPermissionsResult; the override below receives it only if the activity forwards it.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            MY_PERMISSIONS_REQUEST_LOCATION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only the location request code is handled. On denial, a dialog's OK button asks again,
        // so each further denial shows the dialog again.
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, start the location updates
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The permission is requested only from onMapReady, so
                        // mFusedLocationClient, mLocationRequest and mGoogleMap are already set
                        // here.
                        mFusedLocationClient!!.requestLocationUpdates(
                            mLocationRequest!!,
                            mLocationCallback,
                            Looper.myLooper()
                        )
                        mGoogleMap!!.isMyLocationEnabled = true
                    }
                } else {
                    AlertDialog.Builder(requireContext())
                        .setTitle("Location Permission Needed")
                        .setMessage("This app needs the Location permission, please accept to use location functionality")
                        .setPositiveButton(
                            "OK"
                        ) { _, _ ->
                            requestLocationPermission()
                        }
                        .create()
                        .show()

                }
                return
            }
        }
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap, since marker icons
     * take bitmaps rather than vector drawables. A drawable with no intrinsic size reports -1,
     * which makes createBitmap throw.
     */
    private fun bitmapDescriptorFromVector(
        context: Context,
        @DrawableRes vectorResId: Int
    ): BitmapDescriptor {
        val vectorDrawable: Drawable = ContextCompat.getDrawable(context, vectorResId)!!
        // Bounds must match the bitmap size so that draw fills the whole canvas.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Shows the note form and replaces its button listeners with ones bound to this outlet on
     * every call. The assign-user and camera holders get empty listeners.
     */
    private fun showBottomSheetDialog(outletItem: AroundNonVisitedOutletResponse.OutletBankTable.Data) {
        binding.includeBottomNote.holderNote.show()
        binding.includeBottomNote.assignUserHolder.setOnClickListener { }
        binding.includeBottomNote.cameraHolder.setOnClickListener { }
        binding.includeBottomNote.buttonSaveNote.setOnClickListener { //Save the information.
            val noteMessage = binding.includeBottomNote.etNote.text.toString()
            val note = Note()
            note.site = Site()
            note.text = noteMessage
            // The id is the employee id followed by epoch millis, e.g. 42 and 1234567890123 give
            // "421234567890123".
            note.noteId = user.empId.toString() + System.currentTimeMillis()
            note.title = ""
            note.empId = user.empId
            note.noteTypeCode = "office"
            note.remindTime = "$selectedDate $selectedTime"
            // Takes the first note type from OrderDao; an empty list throws here.
            note.noteType = orderDao.noteTypes[0] as NoteType
            note.geoAdrs = geoAddress
            note.site.siteCode = outletItem.outletCode
            note.site.siteName = outletItem.outletName
            note.site.address = outletItem.outletAddress
            // The device's newest fix; the outlets, and so this form, come only after a first one.
            note.site.currentLocation = SSLocation(GPSTrackingService.currentLocation.value!!)
            // Images go under the user's image folder, in note/ followed by the current date.
            val dirName: String = user.imageFolder + "/note/" + SSCalendar.getCurrentDate()

            // Each attached image is resized, saved into dirName, and has its path and name
            // rewritten to point inside that folder before the note is stored. A null image list
            // skips this step.
            note.noteImages?.forEach { imageData ->
                SSImage(context).resize(imageData.path)
                ImageModel(requireContext().contentResolver).saveImage(imageData.path, dirName)
                imageData.path = dirName + "/" + imageData.name
                imageData.name = dirName + "/" + imageData.name
            }

            // The note is stored locally first, and then the upload worker is started.
            orderDao.saveNote(note)
            UploadDataWorker.start(requireContext())
            binding.includeBottomNote.holderNote.gone()
            binding.includeBottomNote.etNote.hideKeyboard()
            toast("Note submitted successfully")

        }
        // Cancel hides the form without saving. Neither button clears etNote, so typed text stays
        // for the next outlet.
        binding.includeBottomNote.buttonCancel.setOnClickListener {
            binding.includeBottomNote.holderNote.gone()
            binding.includeBottomNote.etNote.hideKeyboard()
        }

    }
}
