/*
 * Records a non-productive visit to an outlet. The user must pick a locally stored reason, write a
 * remark, capture at least one photo and have a GPS fix before submitting. init wires the submit
 * button, remark watcher, location observer and photo capture, and fetchLocalReasons fills the
 * reason dropdown. On submit, saveReason writes an OrderMaster of type "Non_Productive". Only when
 * that insert returns 1 does it store the image records and close or create a check-in entry. It
 * then always starts the upload worker and navigates to the outlet list.
 */
package com.norlavex.spro.order.view

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.norlavex.spro.R
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.CheckInOut
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentNonProductiveBinding
import com.norlavex.spro.order.model.OrderMaster
import com.norlavex.spro.orderUAE.model.Outlet
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment
import com.velsator.core.user as coreUser
import com.velsator.core.utils.Image
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.loadDrawable
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.visible
import com.wada811.viewbindingktx.viewBinding
import java.io.File

class NonProductiveFragment : Fragment(R.layout.fragment_non_productive) {

    private val binding by viewBinding(FragmentNonProductiveBinding::bind)

    /**
     * Matched in onRequestPermissionsResult to pick which permission result to handle.
     */
    val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 25
    private var db: DBHandler? = null
    private var outlet: Outlet? = null
    /**
     * selectedReason and reasonId are always set together from the same dropdown position, and
     * both start as empty strings after fetchLocalReasons.
     */
    private var selectedReason: String? = null
    private var reasonId: String? = null
    private var context: Context? = null
    /**
     * Holds "lat,lng" from the latest GPS fix; it stays null until the first fix arrives, which
     * blocks submission.
     */
    private var myLocation: String? = null
    private var user: User? = null
    private var orderDao: OrderDao? = null
    private var dataAdapter: ArrayAdapter<*>? = null
    /**
     * reasons and reasonIds are parallel lists: index i of one matches index i of the other, and
     * the dropdown click relies on this.
     */
    private var reasons = arrayListOf<String>()
    private var reasonIds = arrayListOf<String>()

    /**
     * Photos accumulate across capture sessions; photoPaths is rebuilt from the full list after
     * every capture, so three files give three folderName-prefixed paths.
     */
    val photos = mutableListOf<File>()
    private var photoPaths = listOf<String>()

    /**
     * Lazy, so the timestamp is taken once on first access and every stored path and image record
     * shares the same folder.
     */
    private val folderName by lazy {
        coreUser.imageFolder + "/outlet/" + System.currentTimeMillis().toDateServer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchLocalReasons()
    }

    private fun init() {
        activity?.title = "Non Productive"
        context = getContext()
        user = User(context)
        db = DBHandler.open(context)
        orderDao = OrderDao(context)
        // The outlet arrives as JSON under "data"; without it outlet stays null and submit stops
        // with "No outlet found".
        if (arguments != null && requireArguments().containsKey("data")) {
            val data = requireArguments().getString("data")
            outlet = Outlet.fromJson(data!!)
        }

        binding.layReason.root.hint = "Select Reason"

        binding.btnSubmitOrder.setOnClickListener {
            if (outlet == null) {
                toastyError("No outlet found")
                return@setOnClickListener
            }
            // Checks run in a fixed order (location, remark, reason id, photos, selected reason),
            // and only the first failure is reported.
            if (myLocation == null || myLocation!!.isEmpty()) {
                DialogManager.build(context).showSettingsDialog()
                return@setOnClickListener
            } else if (binding.EditTextRemrk.text.toString() == "") {
                binding.EditTextRemrk.error = "Need Remarks"
                binding.EditTextRemrk.requestFocus()
                return@setOnClickListener
            } else if (reasonId == "0") {
                toastyError("Please Select Non Productive Reason")
                return@setOnClickListener
            } else if (photos.isEmpty()) {
                toastyError("Please add at least 1 image!!")
                return@setOnClickListener
            } else if (!validate_spReason()) {
                return@setOnClickListener
            } else {
                binding.EditTextRemrk.error = null
            }

            saveReason()
        }

        binding.EditTextRemrk.addTextChangedListener(EditText_Remark_Watcher)

        // The observer is bound to viewLifecycleOwner, so location updates stop reaching this view
        // when it is destroyed.
        GPSTrackingService.start(activity, false)
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location ->
            if (location != null) {
                myLocation = "${location.latitude},${location.longitude}"
                getGeoAddress(context, location) { address ->
                    if (isDetached || view == null) return@getGeoAddress
                    binding.tvLocation.text = address
                }
            }
        }

        binding.btnCaptureImage.setBounceClickListener {
            CaptureDialogFragment(
                photoList = { images ->
                    photos.addAll(images)
                    photoPaths = photos.map { folderName + "/" + it.name }

                    photos.take(2).forEachIndexed { i, file ->
                        when (i) {
                            0 -> binding.image1.loadDrawable(file)
                            1 -> binding.image2.loadDrawable(file)
                        }
                    }

                    listOf(
                        binding.cardImage1,
                        binding.cardImage2,
                        binding.otherImagesHolder
                    ).take(photos.size).forEachIndexed { i, v ->
                        v.setBounceClickListener {
                            if (photos.size > i) {
                                FullScreenImageDialogFragment(photos, i)
                                    .show(childFragmentManager, "f")
                            }
                        }
                    }

                    if (photos.size > 2) {
                        binding.tvExtraCount.text = "+" + (photos.size - 2)
                        binding.tvExtraCount.visible()
                    }
                })
                .show(childFragmentManager, "CaptureFragment")
        }
    }

    /**
     * Builds one Image record (name, absolute path) per captured photo and passes them, with 0 and
     * the shared folderName, to CommonDao.saveImage.
     */
    private fun saveImagesToLocal() {
        val images = arrayListOf<Image>()
        if (photos.isNotEmpty()) {
            for (photo in photos) {
                val image = Image(photo.name, photo.absolutePath)
                images.add(image)
            }
        }
        CommonDao(requireContext()).saveImage(images, 0, folderName)
    }

    /**
     * Returns false and opens the dropdown when no reason text has been chosen, prompting the user
     * to pick one.
     */
    private fun validate_spReason(): Boolean {
        return if (selectedReason == null || selectedReason!!.isEmpty()) {
            binding.layReason.autoComTv.showDropDown()
            false
        } else {
            true
        }
    }

    private val EditText_Remark_Watcher: TextWatcher = object : TextWatcher {
        // The error appears whenever the field becomes empty and clears as soon as it has text.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                binding.EditTextRemrk.error = "Need Remarks"
            } else {
                binding.EditTextRemrk.error = null
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Counts down from 150; for example, 40 characters show "Remaining : 110".
            binding.restRemark.text = "Remaining : " + (150 - s.length)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are read by position as read, write and camera; any one denied shows a toast and
        // leaves the screen.
        when (requestCode) {
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS -> {
                if (grantResults.isNotEmpty()) {
                    val read = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val write = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    val cam = grantResults[2] == PackageManager.PERMISSION_GRANTED
                    if (!read || !write || !cam) {
                        Utils.showToast(context, "Permission Denied")
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Only the GPS provider is checked; network-based location is not considered.
     */
    private fun isLocationEnabled(mContext: Context): Boolean {
        val locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Closes an open "Checked in" entry for this site by updating it with the same id and start
     * time, note "NPRO" and end time now, then returns. Otherwise it saves a new entry whose start
     * and end are both the current time.
     */
    private fun saveCheckInOut(site_Id: Int) {
        val dao = CommonDao(requireContext())

        val activity = CheckInOut()
        activity.note = "NPRO"
        activity.type = 0

        // myLocation is non-null here because submit refuses to proceed without it. For example,
        // "23.8,90.4" yields lat "23.8" and lng "90.4".
        val lat_Lng = myLocation!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var lat = "0"
        var lng = "0"
        // Any other split size leaves both coordinates as "0".
        if (lat_Lng.size == 2) {
            lat = lat_Lng[0].trim { it <= ' ' }
            lng = lat_Lng[1].trim { it <= ' ' }
        }
        if (user != null && myLocation != null) {
            // close the existing check-in for this site, if there is one
            val out = dao.getCheckInOutBySiteAndNote(site_Id.toString(), "Checked in")
            if (out != null) {
                activity.id = out.id
                activity.startTime = out.startTime
                activity.endTime = SSCalendar.getCurrentTimeStamp()
                dao.updateCheckInOut(activity)
                return
            }
            activity.empId = user!!.empId
            activity.site_Id = site_Id.toString()
            activity.slgp_Id = "" + user!!.slgpSelectedOnRoute
            activity.date = SSCalendar.getCurrentDate()
            activity.geo_lat = lat
            activity.geo_lon = lng
            activity.startTime = SSCalendar.getCurrentTimeStamp()
            activity.endTime = SSCalendar.getCurrentTimeStamp()

            dao.saveCheckInOut(activity)
        }
    }

    private fun saveReason() {
        // The uid is empId followed by the hyphen-free timestamp, so it is unique per user per
        // second.
        val saveTime = SSCalendar.YMDHMS
        val saveDate = SSCalendar.YMD
        val yymmddhhmmsss = SSCalendar.YMDHMSNoHypen
        val uid = user!!.empId.toString() + yymmddhhmmsss
        val order = OrderMaster()
        order.uId = uid
        order.srId = user!!.empId
        order.dealerId = user!!.dealerId
        order.dealerName = user!!.dealerName
        order.organizationId = user!!.companyId
        order.outletId = outlet!!.id
        order.outletName = outlet!!.name
        order.outletMobile = outlet!!.mobile
        // The dropdown's string id is converted to the numeric exception id stored on the order.
        order.exceptionId = Utils.parseInt(reasonId)
        order.exceptionNote = Utils.getText(binding.EditTextRemrk)
        order.orderTime = saveTime
        order.routeId = user!!.routeId
        order.outletDistance = outlet!!.distance
        order.userLocation = myLocation
        order.orderDate = saveDate
        order.groupId = user!!.slgpSelectedOnRoute
        order.orderType = "Non_Productive"
        order.orderStatus = 1
        // Stores the photo paths as a JSON array; these are the folder-relative paths, not the
        // absolute device paths.
        order.nonProductiveImages = photoPaths.toJson()

        // Image records and the check-in are written only when the insert reports exactly 1.
        if (orderDao!!.insertIntoMaster(order) == 1) {
            Utils.showToast(context, "The reason is submitted successfully")
            saveImagesToLocal()
            saveCheckInOut(outlet!!.id)
        }
        // Runs whether or not the insert succeeded, so the user always leaves this screen after
        // submitting.
        UploadDataWorker.start(requireContext(), true, false)
        Navigation.findNavController(binding.root).navigate(R.id.nonProductiveToOutletList)
    }

    /**
     * Reloads both lists from the database and clears any previous selection before rebuilding the
     * dropdown.
     */
    private fun fetchLocalReasons() {
        reasons = db!!.Get_Non_Productive_Reason_List()
        reasonIds = db!!.Get_Non_Productive_Reason_Id_List()
        selectedReason = ""
        reasonId = ""
        populateReasonSpinner()
    }

    //Populate local reasons in spinner
    private fun populateReasonSpinner() {
        // If either list is empty, no adapter is attached and the user cannot select a reason.
        if (reasons.isEmpty() || reasonIds.isEmpty()) {
            toastyError("No reasons available")
            return
        }
        val adapter = ArrayAdapter<Any?>(requireContext(), android.R.layout.simple_spinner_item, reasons as List<Any?>)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val textView = binding.layReason.autoComTv
        textView.setAdapter(adapter)
        // A pick also copies the reason text into the remark field with the cursor at the end, so
        // the remark requirement is met and the remaining-character counter updates.
        textView.setOnItemClickListener { _, _, position, _ ->
            selectedReason = reasons[position]
            reasonId = reasonIds[position]
            with(binding.EditTextRemrk) {
                setText(selectedReason)
                setSelection(text.length)
            }
        }
    }
}
