/*
 * Lets the user pick a leave type, a from and to date, a half-day switch with two times, a reason,
 * an address and at most one camera image, then submits the leave to a remote service and keeps a
 * local copy. onCreateView wires the views; the date listeners and the switch recompute dayCount
 * each time. The save button checks the form. Code "3" with more than one day goes through
 * LeaveViewModel's file upload first, and its observer then calls submitLeave with the returned
 * document name. Every other case calls submitLeave directly. A successful reply reaches
 * saveToLocal, which stores LeaveData, starts UploadDataWorker and swaps in
 * AttendanceReportFragment. Two date forms are shared: fromDate/toDate as yyyy-MM-dd for local
 * use, and the companion's dd/MM/yyyy strings for the server.
 */
package com.norlavex.spro.attendance

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlavex.spro.R
import com.norlavex.spro.attendance.model.SubmitLeaveHrisResponse
import com.norlavex.spro.attendance.viewmodel.LeaveViewModel
import com.norlavex.spro.businessObject.LeaveData
import com.norlavex.spro.businessObject.LeaveType
import com.norlavex.spro.businessObject.LeaveTypeList
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.model.AttendanceModel
import com.norlavex.spro.model.MasterDataModel
import com.norlavex.spro.worknote.adapter.NoteImageAdapter
import com.velsator.core.utils.Image
import com.velsator.core.utils.datastore.store
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaveFragment : Fragment() {

    /**
     * Scoped to the activity, so the same LeaveViewModel instance, and its LiveData, is shared by
     * every fragment of that activity and outlives this fragment's view; the first access must
     * come after the fragment is attached, since requireActivity throws otherwise.
     */
    private val leaveViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LeaveViewModel::class.java)
    }

    var masterDataModel: MasterDataModel? = null
    var attendanceModel: AttendanceModel? = null
    var txtFromDate: TextView? = null
    var txtToDate: TextView? = null
    var spLeaveType: Spinner? = null
    var btnSave: Button? = null
    var swDisplay: Switch? = null
    var txtDayCount: TextView? = null
    /**
     * Mirrors swDisplay's checked state; the date listeners read it to choose between adding 0.5
     * and 1.0 to the day difference.
     */
    var isChecked1: Boolean = false
    /**
     * Inclusive day count: a difference of 2 between the dates gives 3.0, or 2.5 when half day is
     * on; it is sent as Days by AsyncTask_Leave and stored by saveToLocal.
     */
    var dayCount: Double = 0.0
    var llDisplay: LinearLayout? = null
    private var timePicker1: TimePicker? = null
    private var timePicker2: TimePicker? = null
    var etReason: EditText? = null
    var etAddress: EditText? = null
    /**
     * Progress dialog used only by AsyncTask_Leave; submitLeave shows its progress through
     * DialogManager instead.
     */
    private var Dialog: ProgressDialog? = null
    var leaveTypeSpinnerAdapter: LeaveTypeSpinnerAdapter? = null
    var leaveTypeList = LeaveTypeList()
    /**
     * After a date is picked these hold yyyy-MM-dd text, the form passed to
     * SSCalendar.dayDifference and saved in LeaveData.
     */
    var fromDate: String = ""
    var toDate: String = ""
    var btnImage: Button? = null
    var leaveData = LeaveData()
    /**
     * Set when the camera is opened and read in onActivityResult to build the stored image name.
     */
    private var folderName: String? = null
    private val user: User by lazy {
        User.getInstance()
    }
    var leaveImages: NoteImageAdapter? = null
    var lvImage: GridView? = null
    var camera_id: Int = 0
    private var appContext: Context? = null
    /**
     * Set just before an upload starts and cleared by the observer, so a value the shared LiveData
     * already holds, and hands to a new observer, cannot trigger a second submission.
     */
    private var awaitingUpload = false

    var cal = Calendar.getInstance()
    /**
     * Computed once, when the fragment object is built, in dd/MM/yyyy with the default locale;
     * onCreateView uses it as the starting server date.
     */
    val cur_DateHris = SimpleDateFormat("dd/MM/yyyy").format(cal.time)

    companion object {
        // dd/MM/yyyy dates sent to the server; as companion fields they are shared by all
        // instances and outlive any one fragment, and onCreateView resets both to today.
        var From_Date_Hris: String? = null
        var To_Date_Hris: String? = null

        @JvmStatic
        fun newInstance() =
            LeaveFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_leave, container, false)

        // Sets the activity title only while the fragment is attached to an activity.
        activity?.let { requireActivity().title = getString(R.string.leave) }

        // Both dates start as today, so the starting difference is 0 and the count 1.
        fromDate = SSCalendar.getCurrentDate()
        toDate = SSCalendar.getCurrentDate()

        attendanceModel = AttendanceModel(requireActivity().contentResolver)
        masterDataModel = MasterDataModel(requireActivity().contentResolver)
        appContext = requireContext().applicationContext

        // The second argument is the code sent to the server as the leave type; code "3" is the
        // one that needs a document image for leaves longer than one day.
        leaveTypeList.add(LeaveType(1, "2", getString(R.string.casual)))
        leaveTypeList.add(LeaveType(2, "3", getString(R.string.sick_leave)))
        leaveTypeList.add(LeaveType(3, "5", getString(R.string.earned_leave)))

        // With both dates equal this yields 1.0.
        dayCount = SSCalendar.dayDifference(toDate, fromDate) + 1.0
        // Sorted before the adapter is built, so the spinner lists the types in id order.
        leaveTypeList.sortById()

        swDisplay = view.findViewById(R.id.swIsHalfDay)
        spLeaveType = view.findViewById(R.id.spLeaveType)
        txtFromDate = view.findViewById(R.id.txtFromDate)
        txtToDate = view.findViewById(R.id.txtToDate)
        txtDayCount = view.findViewById(R.id.txtDayCount)
        llDisplay = view.findViewById(R.id.llDisplay)
        timePicker1 = view.findViewById(R.id.timePicker1)
        timePicker2 = view.findViewById(R.id.timePicker2)

        etReason = view.findViewById(R.id.etReason)
        etAddress = view.findViewById(R.id.etAddress)
        val ivImage: ImageView = view.findViewById(R.id.imageBtn)
        btnImage = view.findViewById(R.id.btnImage)
        btnSave = view.findViewById(R.id.btnSave)

        leaveTypeSpinnerAdapter = LeaveTypeSpinnerAdapter(context, leaveTypeList.leaveTypeArray)
        spLeaveType!!.adapter = leaveTypeSpinnerAdapter

        // The grid adapter reads leaveData.noteImages directly, so calling notifyDataSetChanged
        // after changing that list is enough to refresh the dialog.
        leaveImages = NoteImageAdapter(context, leaveData.noteImages)

        // Both server dates default to today until a picker changes them.
        From_Date_Hris = cur_DateHris
        To_Date_Hris = From_Date_Hris

        // Shows or hides llDisplay and recomputes dayCount: with a difference of 2, switching on
        // gives 2.5 and switching off 3.0; if either date is empty, the full-day 1.0 is added even
        // when the switch is on.
        swDisplay!!.setOnCheckedChangeListener { _, isChecked ->
            isChecked1 = isChecked
            when (isChecked) {
                true -> llDisplay!!.visibility = View.VISIBLE
                false -> llDisplay!!.visibility = View.GONE
            }
            when (isChecked1) {
                true -> {
                    if (toDate != "" && fromDate != "") {
                        dayCount = (SSCalendar.dayDifference(
                            toDate,
                            fromDate
                        ) + 0.5)
                        txtDayCount!!.text = "" + dayCount
                    } else {
                        dayCount = (SSCalendar.dayDifference(
                            toDate,
                            fromDate
                        ) + 1.0)
                        txtDayCount!!.text = "" + dayCount
                    }
                }

                false -> {
                    dayCount = (SSCalendar.dayDifference(
                        toDate,
                        fromDate
                    ) + 1.0)
                    txtDayCount!!.text = "" + dayCount
                }
            }
        }

        // Starting count shown before any date or switch change.
        if (toDate != "" && fromDate != "")
            txtDayCount!!.text = (SSCalendar.dayDifference(
                toDate,
                fromDate
            ) + 1).toString()


        spLeaveType!!.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            // The chosen LeaveType is read from the tag on the row's sptextView, so this depends
            // on LeaveTypeSpinnerAdapter putting the LeaveType there; until a selection is made,
            // leaveData.leaveType keeps LeaveData's default.
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                val sptextView: View = view.findViewById(R.id.sptextView)
                leaveData.leaveType = (sptextView.tag as LeaveType)
            }
        }


        // Keeps the last picked to-date, so reopening the picker starts on it rather than on
        // today.
        val myCalendarTo: Calendar = Calendar.getInstance()
        val dateToGet =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendarTo.set(Calendar.YEAR, year)
                myCalendarTo.set(Calendar.MONTH, monthOfYear)
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // yyyy-MM-dd feeds the label, toDate and dayDifference; dd/MM/yyyy feeds the
                // server field To_Date_Hris.
                val formatDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val formatDateHris =
                    SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val format_toDate = formatDate.format(myCalendarTo.time)
                To_Date_Hris = formatDateHris.format(myCalendarTo.time)
                txtToDate!!.text = format_toDate
                toDate = format_toDate
                // Same count rule as the switch listener, rerun because the end date changed.
                when (isChecked1) {
                    true -> {
                        if (toDate != "" && fromDate != "") {
                            dayCount = (SSCalendar.dayDifference(
                                toDate,
                                fromDate
                            ) + 0.5)
                            txtDayCount!!.text = "" + dayCount
                        } else {
                            dayCount = (SSCalendar.dayDifference(
                                toDate,
                                fromDate
                            ) + 1.0)
                            txtDayCount!!.text = "" + dayCount
                        }
                    }

                    false -> {
                        dayCount = (SSCalendar.dayDifference(
                            toDate,
                            fromDate
                        ) + 1.0)
                        txtDayCount!!.text = "" + dayCount
                    }
                }
            }

        txtToDate!!.text = SSCalendar.getCurrentDate()
        txtToDate!!.setOnClickListener {
            DatePickerDialog(
                requireContext(), dateToGet, myCalendarTo
                    .get(Calendar.YEAR), myCalendarTo.get(
                    Calendar.MONTH
                ),
                myCalendarTo.get(Calendar.DAY_OF_MONTH)
            ).show()

        }


        // Keeps the last picked from-date, so reopening the picker starts on it.
        val myCalendarFrom: Calendar = Calendar.getInstance()
        val dateFromGet =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendarFrom.set(Calendar.YEAR, year)
                myCalendarFrom.set(Calendar.MONTH, monthOfYear)
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val formatDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val formatDateHris =
                    SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // The server form and the local form are both written from one picked day, so the
                // two stay in step.
                From_Date_Hris = formatDateHris.format(myCalendarFrom.time)
                val format_fromDate = formatDate.format(myCalendarFrom.time)
                txtFromDate!!.text = format_fromDate
                fromDate = format_fromDate
                // Same count rule as the switch listener, rerun because the start date changed.
                when (isChecked1) {
                    true -> {
                        if (toDate != "" && fromDate != "") {
                            dayCount = (SSCalendar.dayDifference(
                                toDate,
                                fromDate
                            ) + 0.5)
                            txtDayCount!!.text = "" + dayCount
                        } else {
                            dayCount =
                                (SSCalendar.dayDifference(toDate, fromDate) + 1.0)
                            txtDayCount!!.text = "" + dayCount
                        }
                    }

                    false -> {
                        dayCount =
                            (SSCalendar.dayDifference(toDate, fromDate) + 1.0)
                        txtDayCount!!.text = "" + dayCount
                    }
                }

            }

        txtFromDate!!.text = SSCalendar.getCurrentDate()
        txtFromDate!!.setOnClickListener {
            DatePickerDialog(
                requireContext(), dateFromGet, myCalendarFrom
                    .get(Calendar.YEAR), myCalendarFrom.get(
                    Calendar.MONTH
                ),
                myCalendarFrom.get(Calendar.DAY_OF_MONTH)
            ).show()

        }

        // Camera-only capture; the result returns to onActivityResult under
        // Constants.CAMERA_REQUEST, and folderName takes today's date at the moment of the click.
        ivImage.setOnClickListener {
            ImagePicker.with(this)
                .cameraOnly() //User can only capture image using Camera
                .start(Constants.CAMERA_REQUEST)

            folderName = (user.imageFolder.toString() + "/"
                    + SSCalendar.getCurrentDate() + "/" + "leave_file")

        }

        // Shows the captured image list in a cancelable dialog; the OK button has an empty
        // handler, so it only closes the dialog.
        btnImage!!.setOnClickListener {
            val view = LayoutInflater.from(context).inflate(R.layout.image_dialog, null)
            lvImage = view.findViewById(R.id.lvImage)
            lvImage!!.adapter = leaveImages
            val alertDialogBuilder: AlertDialog.Builder =
                AlertDialog.Builder(context)
            alertDialogBuilder.setView(view)
            val alertDialog: AlertDialog =
                alertDialogBuilder.create()
            alertDialog.setCancelable(true)
            alertDialog
                .setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.ok)
                ) { dialog, which ->

                }
            alertDialog.show()
        }


        // Reason and address must both be filled. Code "3" with dayCount above 1 needs an image
        // and goes through upload; all else submits at once with an empty document name. A half
        // day across a difference of 1 gives 1.5 and needs an image; a single full day gives 1.0
        // and does not.
        btnSave!!.setOnClickListener {
            if (!TextUtils.isEmpty(etReason!!.text) && !TextUtils.isEmpty(etAddress!!.text)) {
                if (dayCount > 1 && leaveData.leaveType.code == "3") {
                    if (leaveData.noteImages.size == 0) {
                        Toast.makeText(context, getString(R.string.document_image_error), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        uploadLeaveFile()
                    }
                } else {
                    submitLeave()
                }
            } else {
                Toast.makeText(context, getString(R.string.reason_and_address_error), Toast.LENGTH_SHORT)
                    .show()
            }
        }


        // Tied to the view's lifecycle; only a "success" upload status leads to submission, while
        // any other status just clears the flag without a message.
        leaveViewModel.uploadFileResponse.observe(viewLifecycleOwner) {
            if (awaitingUpload) {
                awaitingUpload = false
                if (it.status == "success") {
                    submitLeave(it.docName)
                }
            }
        }

        // Collects the stored language only to log it; the collection is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            store.readAsFlow("selected_language", "en")
                .collect { language ->
                    Utils.log("current language $language")
                }
        }

        return view
    }

    /**
     * Sends the dd/MM/yyyy dates, the leave type code, 1 or 0 for half day, reason, address, two
     * fixed "000000" time strings and docName, which is empty when no file was uploaded. The
     * progress dialog is hidden in both callbacks. Only a "success" status with a non-null oid
     * leads to saveToLocal; a network failure is only logged.
     */
    private fun submitLeave(docName: String = "") {
        DialogManager.showProgressDialog(requireContext())
        val reason: String = etReason!!.text.toString()
        val address: String = etAddress!!.text.toString()
        val ishalf = if (swDisplay!!.isChecked) 1 else 0
        val apiInterface = ApiInterface.create()
        apiInterface.submitLeaveHris(
            user.userName,
            From_Date_Hris.toString(),
            To_Date_Hris.toString(),
            leaveData.leaveType.code,
            ishalf,
            reason,
            address,
            "000000",
            "000000",
            docName
        ).enqueue(object : Callback<SubmitLeaveHrisResponse> {
            override fun onResponse(
                call: Call<SubmitLeaveHrisResponse>,
                response: Response<SubmitLeaveHrisResponse>
            ) {
                DialogManager.hideProgressDialog()
                // The application context keeps the toast working if the fragment has detached
                // before the reply; the message is null when the body is null.
                Toast.makeText(appContext, response.body()?.message, Toast.LENGTH_SHORT).show()
                if (response.body()?.status == "success") {

                    response.body()?.oid?.let {
                        saveToLocal(response.body()?.oid!!)
                    }
                }
            }

            override fun onFailure(call: Call<SubmitLeaveHrisResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: ${t.message}")
            }
        })


    }


    private fun uploadLeaveFile() {

        if (leaveData.noteImages.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Upload image please!!", Toast.LENGTH_SHORT)
                .show()
        } else {
            val reqFiles = File(leaveData.noteImages[leaveData.noteImages.size - 1].path!!)
                .asRequestBody("image/*".toMediaTypeOrNull())
            val bodyFile = MultipartBody.Part.createFormData(
                "file",
                File(leaveData.noteImages[leaveData.noteImages.size - 1].path!!).name,
                reqFiles
            )
            val bodyKey =
                "YOUR_UPLOAD_AUTH_KEY".toRequestBody("text/plain".toMediaTypeOrNull())
            val bodyEmpID = user.userName
                .toRequestBody("text/plain".toMediaTypeOrNull())

            // Set before the call so that the upload response observed in onCreateView knows to
            // continue with submitLeave.
            awaitingUpload = true
            leaveViewModel.uploadLeaveFile(
                requireContext(),
                bodyFile, bodyEmpID, bodyKey
            )
        }
    }

    /**
     * Fills leaveData with the server id, the local yyyy-MM-dd dates, dayCount and the switch
     * state, then saves it and starts UploadDataWorker. Times are built without zero padding, so 9
     * h 5 min becomes "9:5:00".
     */
    fun saveToLocal(hrisId: String) {
        leaveData.leaveId = "" + hrisId
        leaveData.empId = user.empId
        leaveData.fromDate = fromDate
        leaveData.toDate = toDate
        leaveData.dayCount = dayCount
        leaveData.isHalfDay = swDisplay!!.isChecked
        // TimePicker.hour and minute exist only from API 23, so older devices read the deprecated
        // currentHour and currentMinute.
        if (Build.VERSION.SDK_INT < 23) {
            leaveData.startTime = ("" + timePicker1!!.currentHour
                    + ":" + timePicker1!!.currentMinute + ":00")
            leaveData.endTime = ("" + timePicker2!!.currentHour
                    + ":" + timePicker2!!.currentMinute + ":00")
        } else {
            leaveData.startTime = ("" + timePicker1!!.hour + ":"
                    + timePicker1!!.minute + ":00")
            leaveData.endTime =
                ("" + timePicker2!!.hour + ":" + timePicker2!!.minute + ":00")
        }

        leaveData.reason = etReason!!.text.toString()
        leaveData.address = etAddress!!.text.toString()

        attendanceModel!!.saveLeave(leaveData)
        appContext?.let { UploadDataWorker.start(it) }

        // Committing a transaction after the state is saved throws IllegalStateException, so the
        // screen switch is skipped when the fragment is gone or its state is saved.
        if (isAdded && !isStateSaved) {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, AttendanceReportFragment.newInstance())
            transaction.commit()
        }
    }



    /**
     * On a successful capture, data is assumed non-null. The file is resized in place, the list is
     * cleared so only the newest image is kept, and the image is stored as folderName plus the
     * file name, together with its full path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            val currentImageUri: Uri? = data!!.data
            currentImageUri?.let {
                val dir = File(it.path)
                SSImage(context).resize(it.path)
                leaveData.noteImages.clear()
                leaveData.add(Image(folderName + "/" + dir.name, dir.path))
                leaveImages!!.notifyDataSetChanged()
                btnImage!!.text = leaveData.noteImages.size.toString() + " - " + getString(R.string.image_uploaded)

            }
        }
    }




    /**
     * Posts the leave as JSON over HttpURLConnection on a background thread. Reason, address and
     * the half-day flag are read from the form when the task object is built, while dayCount, the
     * dates and the leave type are read later, inside doInBackground.
     */
    private inner class AsyncTask_Leave :
        AsyncTask<String?, String?, String?>() {
        var con: HttpURLConnection? = null
        var reader: BufferedReader? = null
        var dateDifference_F = 0f
        var dateDifference_ff = 0f

        var cal = Calendar.getInstance()
        val Order_Date = SimpleDateFormat("dd/MM/yyyy").format(cal.time)
        var reason: String = etReason!!.text.toString()
        var address: String = etAddress!!.text.toString()
        var ishalf: String = if (swDisplay!!.isChecked) "1" else "0"

        /**
         * Cancelable progress dialog, kept in the fragment's Dialog field so that onPostExecute
         * can dismiss it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Dialog = ProgressDialog(activity)
            Dialog!!.setMessage("Sending Request..")
            Dialog!!.isIndeterminate = false
            Dialog!!.setCancelable(true)
            Dialog!!.show()
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
        }

        /**
         * A reply that is numeric once quotes are removed counts as success and is passed on to
         * saveToLocal; a null reply, from an exception or an empty stream, shows "Null
         * response!!".
         */
        override fun onPostExecute(ss: String?) {
            super.onPostExecute(ss)
            Dialog!!.dismiss()
            if (ss != null) {

                Log.e("Leave", "MSG ss1: $ss")
                val z = ss.replace("\"", "")

                Log.e("Rs MSG  String ; z", z)
                Log.e("Rs MSG  String ; str", "Failed")

                if (Maths.isNumeric(z)) {
                    saveToLocal(ss)
                    Toast.makeText(activity, "Leave Submitted Successful", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Leave Submission Fail ", Toast.LENGTH_SHORT).show()
                }
            } else {

                Toast.makeText(context, "Null response!!", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Builds the JSON body with Days set to dayCount, HALFDAY as "1" or "0" and fixed "0000"
         * times, and logs a copy without Key. Any exception returns null, and finally always
         * disconnects and closes the reader.
         */
        override fun doInBackground(vararg p0: String?): String? {
            try {
                val url =
                    URL("https://hr-api.example:8686/api/hrisapi.svc/Leave")
                con = url.openConnection() as HttpURLConnection
                con!!.requestMethod = "POST"
                con!!.setRequestProperty(
                    "Content-Type",
                    "application/json; charset=UTF-8"
                )
                con!!.setRequestProperty("Accept", "application/json")
                con!!.doOutput = true
                con!!.doInput = true
                val jsonParam = JSONObject()

                jsonParam.put("Key", "YOUR_HRIS_API_KEY")
                jsonParam.put("StaffId", user.userName)
                jsonParam.put("FromDate", From_Date_Hris.toString())
                jsonParam.put("ToDate", To_Date_Hris.toString())
                jsonParam.put("Reason", reason)
                jsonParam.put("Days", dayCount)
                jsonParam.put("InTime", "0000")
                jsonParam.put("OutTime", "0000")
                jsonParam.put("LTYPEID", leaveData.leaveType.code.toString())
                jsonParam.put("HALFDAY", ishalf)
                jsonParam.put("ADDRESSWHENLEAVE", address)


                // The API key is left out of the logged parameters
                Log.e("Leave", "params: " + JSONObject(jsonParam.toString()).apply { remove("Key") })

                val out = con!!.outputStream
                val outout = DataOutputStream(out)
                outout.writeBytes(jsonParam.toString())
                outout.flush()
                outout.close()

                val stream = con!!.inputStream

                if (stream == null) {
                    // Nothing to do.
                    return null
                }
                reader =
                    BufferedReader(InputStreamReader(stream))
                // Each line is appended with its leading spaces trimmed and a newline after it, so
                // a one-line reply of 123 is returned as "123\n".
                val buffer = StringBuffer()
                var line: String?
                while (reader!!.readLine().also { line = it } != null) {
                    /* Since it's JSON, adding a newline isn't necessary (it won't affect parsing)
                 But it does make debugging a *lot* easier if you print out the completed buffer for debugging. */
                    buffer.append(
                        """
    $line
    
    """.trimIndent()
                    )
                }
                // A reply with no lines returns null, the same result as a failure.
                if (buffer.length == 0) {
                    // Stream was empty. No point in parsing.
                    return null
                }

                val JsonResponse = buffer.toString()

                Log.e("Leave", "JsonResponse: $JsonResponse")
                return JsonResponse
            } catch (e: Exception) {
                Log.e("Leave", e.toString())
                return null
            } finally {
                con?.disconnect()
                try {
                    reader?.close()
                } catch (e: IOException) {
                    Log.e("Leave", "closing stream: $e")
                }
            }
        }
    }

}
