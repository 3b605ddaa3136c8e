/*
 * Collects a work note: a note type, camera photos, an outlet chosen by search or QR scan, and an
 * assigned user. It saves the note locally and then starts an upload. init wires every listener
 * once the binding exists. onResume and the outlet callbacks refresh the labels from the
 * companion's outlet and assignedUser, which stay set while the user visits other screens. An
 * observed GPS stream fills site and note with the location and address, and saving is refused
 * until a location exists. response looks up the chosen site code over the network and shows its
 * details in a dialog.
 */
package com.norlavex.spro.worknote.view.old_

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.businessObject.NoteType
import com.norlavex.spro.businessObject.PhoneBook
import com.norlavex.spro.businessObject.PhoneBookList
import com.norlavex.spro.businessObject.SSLocation
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.ScannerActivity
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentNoteAddOldBinding
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.worknote.adapter.NoteImagePagerAdapter
import com.norlavex.spro.worknote.dialog.SelectOutletDialog
import com.velsator.core.utils.Image
import com.velsator.core.utils.getGeoAddress

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class NoteAddOldFragment : Fragment() {

    /**
     * Assigned in onCreateView before init runs, so every view access in init depends on that
     * order.
     */
    lateinit var binding: FragmentNoteAddOldBinding
    private lateinit var noteImagePagerAdapter: NoteImagePagerAdapter
    /**
     * Holds the file of the most recent photo returned by the camera.
     */
    private var pictureFile: File? = null
    private var user: User? = null
    private var orderDao: OrderDao? = null
    /**
     * init attaches site to note, so location, address and site code written to either one are
     * read through note.site when saving.
     */
    val site: Site = Site()
    val note: Note = Note()
    private val volleyHelper: VolleyHelper = VolleyHelper()
    private var requestQueue: RequestQueue? = null
    /**
     * Starts as a placeholder and is replaced with the current date in init. On save it is joined
     * with selectedTime into note.remindTime, giving the current date followed by " 00:00:00".
     */
    private var selectedDate = "0000-00-00"
    private val selectedTime = "00:00:00"
    /**
     * Receives at most one PhoneBook, taken from the arguments; its groupList becomes
     * note.departmentArray on save.
     */
    private val phoneBookList = PhoneBookList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before init so that the listeners bind to the same views this method returns.
        binding = FragmentNoteAddOldBinding.inflate(inflater, container, false)
        init()
        resetAsign()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    private fun init() {
        if (activity != null) {
            requireActivity().title = "Add Work Note"
        }

        // Published through getInstance in the companion, so other code can reach this fragment,
        // for example to call response.
        instance = this

        orderDao = OrderDao(context)

        selectedDate = SSCalendar.getCurrentDate()

        // The type check skips a missing "phone_book" argument or one of another type; only a
        // PhoneBook is added.
        if (arguments != null && requireArguments().getParcelable<Parcelable>("phone_book") is PhoneBook) {
            phoneBookList.add(requireArguments().getParcelable<PhoneBook>("phone_book"))
        }
        // A blank site code means no outlet is chosen, and response then skips the network lookup.
        site.siteCode = ""
        note.site = site

        user = User.getInstance()

        // The adapter receives the note.noteImages list itself. Images added in onActivityResult
        // therefore appear after notifyDataSetChanged, without a new adapter.
        noteImagePagerAdapter = NoteImagePagerAdapter(requireActivity(), note.noteImages)
        binding.IVSingleImage.clipToPadding = false
        // Side padding with clipToPadding off lets the neighbouring pages show at the edges.
        binding.IVSingleImage.setPadding(60, 0, 60, 0)
        binding.IVSingleImage.pageMargin = 20

        binding.IVSingleImage.adapter = noteImagePagerAdapter

        // Note types are read once from the local database. The same list backs the dropdown and
        // the index lookup in the click listener, so positions always match.
        val noteTypes = orderDao!!.noteTypes as List<NoteType>
        val adapter = ArrayAdapter(requireActivity(), R.layout.row_spinner, noteTypes)
        binding.spVisitType.root.hint = "Type"
        binding.spVisitType.autoComTv.setAdapter(adapter)
        binding.spVisitType.autoComTv.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                note.noteType = noteTypes[i]
            }

        // The first type is preselected so a note has a type whenever one exists. An empty list
        // leaves noteType unset, and the save handler's size check then blocks saving.
        if (noteTypes.isNotEmpty()) {
            binding.spVisitType.autoComTv.setText(noteTypes[0].noteName, false)
            note.noteType = noteTypes[0]
        }

        GPSTrackingService.start(activity, true)
        // Each update replaces site.currentLocation; the observer is bound to the view lifecycle,
        // so it stops when the view is destroyed.
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) {
            site.currentLocation = SSLocation(it)
            Log.e("location_issue", "init: ${site.currentLocation}")
            // Reverse geocoding runs in a coroutine; a null result leaves the previous address and
            // label unchanged.
            lifecycleScope.launch {
                getGeoAddress(context, it.latitude, it.longitude)?.let { geoAddress ->
                    site.address = geoAddress
                    note.geoAdrs = geoAddress
                    binding.tvLocation.text = "Location: $geoAddress"
                }
            }
        }

        // Role 1 hides the search field. INVISIBLE keeps its space in the layout, and the search
        // icon still passes whatever text the field holds.
        if (user!!.roleId == 1) {
            binding.etSearch.visibility = View.INVISIBLE
        }
        binding.ivSearchOutlet.setOnClickListener {
            // The earlier selection is replaced with an empty Outlet before the dialog opens, so
            // dismissing without a choice does not keep the old outlet.
            outlet = Outlet()
            val str = binding.etSearch.text.toString()
            val dialog = SelectOutletDialog(str.trim { it <= ' ' })
            dialog.show(requireActivity().supportFragmentManager, null)
            // Stores the chosen outlet in the companion and refreshes the labels through the
            // Outlet overload.
            dialog.dialogDismissListener = { response: Outlet ->
                outlet = response
                updateUI(outlet!!)
            }
        }

        binding.ivCamera.setOnClickListener {
            // The picked photo returns through onActivityResult tagged with REQUEST_CAMERA.
            ImagePicker.with(this).cameraOnly().start(REQUEST_CAMERA)
        }

        binding.btnScan.setOnClickListener {
            startScan()
        }

        binding.ivSearchAssign.setOnClickListener {
            // On return, onResume calls updateUI, which shows whatever assignedUser the companion
            // holds.
            Navigation.findNavController(binding.root)
                .navigate(R.id.searchUserFragment)
        }

        binding.btnSave.setOnClickListener {
            // This check runs first, so nothing is validated or saved while the device time is
            // rejected.
            if (!Utils.isValidMobileServerTime()) {
                Utils.showToast(context, "Please check your mobile time or sync once")
                return@setOnClickListener
            }

            val orderDao = orderDao
            // Location is checked before note types: without a GPS fix no note can be saved, even
            // if the text is filled in.
            if (note.site == null || note.site.currentLocation.location == null) {
                Utils.showToast(context, "Location not found. Please enable location")
            } else if (orderDao!!.noteTypes!!.size == 0) {
                Toast.makeText(context, "Please Sync Data", Toast.LENGTH_SHORT).show()
            } else {
                // Only a single assignee is supported; employeeArray gets that user's empId as a
                // string and is otherwise left unchanged.
                if (NoteAddOldFragment.assignedUser != null) {
                    val assignUserList: MutableList<String> = ArrayList()
                    assignUserList.add("" + NoteAddOldFragment.assignedUser!!.empId)
                    note.employeeArray = assignUserList
                }

                // The id is the empId digits followed by the current millis; empId 52 at millis
                // 1234 gives "521234".
                note.noteId = "" + user!!.empId + System.currentTimeMillis()
                note.title = ""

                // Empty text stops with a toast after noteId and employeeArray have already been
                // set on the note; images are processed only when text is present.
                if (!TextUtils.isEmpty(binding.etText.text.toString())) {
                    // Target folder: the user's imageFolder, then the current date, then "note".
                    val location = user!!.imageFolder + "/" + SSCalendar.getCurrentDate() + "/note"
                    if (note.noteImages != null) {
                        // Each image is resized at its picked path and copied into the folder. Its
                        // path and name are then both rewritten to the folder plus the file name,
                        // so the saved note refers to the copies.
                        for (image in note.noteImages) {
                            val ssImage = SSImage(context)
                            ssImage.resize(image.path)
                            ImageModel(requireActivity().contentResolver).saveImage(
                                image.path,
                                location
                            )
                            image.path = "$location/${image.name}"
                            image.name = "$location/${image.name}"
                        }
                    }

                    note.text = binding.etText.text.toString()
                    note.empId = user!!.empId
                    note.noteTypeCode = "office"
                    note.remindTime = "$selectedDate $selectedTime"

                    note.departmentArray = phoneBookList.groupList

                    // The note is stored locally before the upload worker starts and the screen
                    // pops back.
                    orderDao.saveNote(note)
                    binding.etText.setText("")
                    UploadDataWorker.start(requireContext())

                    Navigation.findNavController(binding.root)
                        .popBackStack()

                } else {
                    Toast.makeText(context, "Please Write Note ", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Refreshes the labels from the companion state; called on resume and after a scan.
     */
    private fun updateUI() {
        if (outlet != null) {
            binding.tvOutletName.text = outlet!!.name
            // Sets the site code that save and response use; with no outlet the code is cleared to
            // blank, which disables the lookup.
            note.site.siteCode = outlet!!.code
        } else {
            binding.tvOutletName.text = ""
            note.site.siteCode = ""
        }

        if (NoteAddOldFragment.assignedUser != null) {
            binding.tvAssignTo.text = NoteAddOldFragment.assignedUser!!.name + " (" +
                    NoteAddOldFragment.assignedUser!!.staffId + ")"
        } else {
            binding.tvAssignTo.text = ""
        }
    }

    /**
     * Takes the outlet straight from the dialog callback. Unlike updateUI(), it has no case for a
     * missing outlet.
     */
    private fun updateUI(outlet: Outlet) {
        binding.tvOutletName.text = outlet.name
        note.site.siteCode = outlet.code
        if (NoteAddOldFragment.assignedUser != null) {
            binding.tvAssignTo.text = NoteAddOldFragment.assignedUser!!.name + " (" +
                    NoteAddOldFragment.assignedUser!!.staffId + ")"
        } else {
            binding.tvAssignTo.text = ""
        }
    }

    /**
     * Opens the scanner and observes its result. The scanned text becomes both the code and the
     * name of a new Outlet, with no lookup; a null result shows a toast.
     */
    private fun startScan() {
        ScannerActivity.start(requireActivity())
        ScannerActivity.getResponse().observe(viewLifecycleOwner) {
            val qrCode = it

            if (qrCode != null) {
                outlet = Outlet()
                outlet!!.code = qrCode
                outlet!!.name = qrCode
                updateUI()
            } else {
                Utils.showToast(context, "Scan failed. Please try again")
            }
        }

    }

    /**
     * Requires an internet connection and shows a progress dialog. The request is sent only when
     * the site code is not blank; both listeners hide the dialog.
     */
    fun response() {
        if (!user!!.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        if (!note.site.siteCode.equals("", ignoreCase = true)) {
            DialogManager.showProgressDialog(context)

            val queue = requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }

            // Sends the site code as bar_code together with the user's country_id to the note
            // barcode endpoint under the app's base URL.
            queue.add(volleyHelper.getData(
                user!!.appCountry.appUrl + "api/v1/note/barCodeDetails",
                object : HashMap<String?, String?>() {
                    init {
                        put("bar_code", "" + note.site.siteCode)
                        put("country_id", "" + user!!.countryId)
                        Log.e("up_data", toString())
                    }
                },
                Response.Listener { response1 ->
                    DialogManager.hideProgressDialog()
                    try {
                        val responseObject = JSONObject(response1)
                        // Expects a "data" object inside "receive_data". Any missing key throws
                        // JSONException, which the catch below reports as no matching records.
                        val joReceiveData =
                            responseObject.getJSONObject("receive_data").getJSONObject("data")

                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.location_details_dialog, null)
                        val txtSiteName = view.findViewById<TextView>(R.id.txtSiteName)
                        val txtSiteCode = view.findViewById<TextView>(R.id.txtSiteCode)
                        val txtArea = view.findViewById<TextView>(R.id.txtArea)
                        val txtSiteAddress = view.findViewById<TextView>(R.id.txtSiteAddress)
                        val txtType = view.findViewById<TextView>(R.id.txtType)
                        val txtMobile1 = view.findViewById<TextView>(R.id.txtMobile1)
                        val txtMobile2 = view.findViewById<TextView>(R.id.txtMobile2)
                        val txtDistance = view.findViewById<TextView>(R.id.txtDistance)
                        val txtDirection = view.findViewById<ImageView>(R.id.txtDirection)

                        txtSiteName.text = "Name: " + joReceiveData.getString("site_name")
                        txtSiteCode.text = "Code: " + joReceiveData.getString("site_code")
                        txtArea.text = "Area : " + joReceiveData.getString("location_master")
                        txtType.text = "Type: " + joReceiveData.getString("type_name")
                        txtSiteAddress.text = "Address: " + joReceiveData.getString("site_adrs")
                        txtMobile1.text = "Mobile1: " + joReceiveData.getString("site_mob1")
                        txtMobile2.text = "Mobile2: " + joReceiveData.getString("site_mob2")

                        // A latitude of exactly 0.0 is treated as having no coordinates, and the
                        // distance and direction views keep their layout visibility.
                        if (joReceiveData.getDouble("lat") != 0.0) {
                            txtDistance.visibility = View.VISIBLE
                            txtDirection.visibility = View.VISIBLE

                            val destinationLatitude = joReceiveData.getDouble("lat")
                            val destinationLongitude = joReceiveData.getDouble("lon")

                            val destinationLocation = Location("")
                            destinationLocation.latitude = destinationLatitude
                            destinationLocation.longitude = destinationLongitude

                            if (site.currentLocation.location != null) {
                                // The distance value is divided by 1000 and rounded to 0 places
                                // before display in KM; 12345 becomes 12.345 before rounding. It
                                // is shown only when a current location exists.
                                val distance =
                                    site.currentLocation.distance(destinationLocation) / 1000
                                txtDistance.text =
                                    "Distance: " + Maths.round(distance, 0) + " KM"
                            }

                            // Opens a maps URL with the current position as the start and the site
                            // as the destination, through ACTION_VIEW.
                            txtDirection.setOnClickListener {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        "http://maps.google.com/maps?saddr=" +
                                                site.currentLocation.latitude + "," +
                                                site.currentLocation.longitude +
                                                "&daddr=" +
                                                destinationLatitude + "," +
                                                destinationLongitude
                                    )
                                )
                                startActivity(intent)
                            }

                        }
                        val alertDialogBuilder = AlertDialog.Builder(context)
                        alertDialogBuilder.setView(view)
                        val alertDialog = alertDialogBuilder.create()
                        alertDialog.setCancelable(true)
                        // The OK button only dismisses the dialog.
                        alertDialog.setButton(
                            AlertDialog.BUTTON_POSITIVE,
                            "OK"
                        ) { _: DialogInterface?, _: Int -> }
                        alertDialog.show()
                    } catch (e: JSONException) {
                        Log.e("Response Data Status:", e.localizedMessage)
                        Toast.makeText(context, "No matching records found", Toast.LENGTH_SHORT)
                            .show()
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, error.message)
                }
            ))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only successful camera results. The file name and absolute path from the
        // returned URI are added as a note image, and the label shows the new count.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            val fileUri = data!!.data
            if (fileUri != null) {
                val filePath = fileUri.path
                pictureFile = File(filePath)
                val tempName = pictureFile!!.name
                val originalPath = pictureFile!!.absolutePath
                note.noteImages.add(Image(tempName, originalPath))
                noteImagePagerAdapter!!.notifyDataSetChanged()
                binding.tvImage.setText("Image (" + note.noteImages.size + ")")
            }
        }
    }

    /**
     * Joins the phone book names with " ,", so entries A and B give "A ,B ,".
     */
    private fun resetAsign() {
        var assignName = ""
        for (phoneBook in phoneBookList.phoneBookArray) {
            assignName += phoneBook.phoneBookName + " ,"
        }
    }

    companion object {
        /**
         * Marks camera results in onActivityResult.
         */
        private const val REQUEST_CAMERA = 34
        /**
         * outlet and assignedUser live in the companion, so they persist across fragment
         * recreation and are shared by every instance.
         */
        var outlet: Outlet? = null
        var assignedUser: SimpleUser? = null
        private var instance: NoteAddOldFragment? = null
        fun getInstance(): NoteAddOldFragment? {
            return instance
        }
    }
}
