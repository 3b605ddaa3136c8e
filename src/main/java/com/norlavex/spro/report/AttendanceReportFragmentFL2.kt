/*
 * Shows a date-range attendance report for one sales employee, filtered by role, and lets the user
 * file a force leave for a single attendance row. onCreate reads the SalesMan from the arguments.
 * onCreateView inflates the binding, runs init to wire the date pickers and row popups, then calls
 * fetchData. fetchData posts the range with Volley, refills attendanceList and the role lists, and
 * shows the first role's rows. Giving leave runs from the row popup to a reason dialog, then
 * dialogL's confirmation, which fills the shared iomData and starts AsyncTaskForceLeave. On a
 * numeric reply that task calls saveLocal to store a Leave locally and start the upload worker.
 */
package com.norlavex.spro.report

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.norlavex.spro.R
import com.norlavex.spro.attendance.AttendanceAdapter
import com.norlavex.spro.attendance.Leave
import com.norlavex.spro.businessObject.Attendance
import com.norlavex.spro.businessObject.AttendanceList
import com.norlavex.spro.businessObject.Employee
import com.norlavex.spro.businessObject.IOMData
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentAttendanceReport2Binding
import com.norlavex.spro.report.model.AttendanceReportResponse
import com.velsator.core.model.SalesMan
import com.velsator.core.utils.datastore.getStore
import com.velsator.core.utils.datastore.readAsFlow

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.StringTokenizer

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Must be built through newInstance so that salesMan is set, because getParams dereferences it
 * with !! each time a report is requested.
 */
class AttendanceReportFragmentFL2 : Fragment() {
    private var binding: FragmentAttendanceReport2Binding? = null
    private var salesMan: SalesMan? = null
    private var attendanceAdapter: AttendanceAdapter? = null

    /**
     * Set from the tapped row when its popup opens and copied into iomData by dialogFL. It is the
     * row's date compared with itself plus one.
     */
    private var dayCount = 0.0
    /**
     * Day-first (dd/MM/yyyy) range sent as FromDate and ToDate in the leave request. The date
     * pickers overwrite it, and so does the reason dialog's Submit.
     */
    private var fromDate: String? = null
    private var toDate: String? = null
    private var user: User? = null
    private var leave: Leave? = null
    private var dataAdapter: ArrayAdapter<String>? = null
    /**
     * rolesList and rolesNames are filled in step, so a dropdown position indexes the matching
     * Role in rolesList.
     */
    private var rolesList: MutableList<AttendanceReportResponse.ReceiveData.Role> = ArrayList()
    private var rolesNames: MutableList<String> = ArrayList()
    /**
     * Dates sent as start_date and end_date by getParams. The pickers write them year-first
     * (yyyy-MM-dd).
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Full, unfiltered rows of the last fetch. The adapter created in init wraps its
     * attendanceArray directly.
     */
    private var attendanceList = AttendanceList()
    /**
     * Written by dialogFL before the network call and read by saveLocal after the reply, so it
     * holds whatever the latest confirmation put there.
     */
    private val iomData = IOMData()
    private val cal = Calendar.getInstance()
    /**
     * Today in day-first form, used as the initial fromDate and toDate.
     */
    private val cur_DateHris = SimpleDateFormat("dd/MM/yyyy").format(cal.time)
    /**
     * Created on the first fetchData and reused by later fetches. onDestroy stops it and clears
     * the reference.
     */
    private var requestQueue: RequestQueue? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            salesMan = SalesMan.fromJson(requireArguments().getString("data"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // init must run before fetchData: it sets user, which fetchData reads with !!, and the
        // adapter that the no-role branch notifies.
        binding = FragmentAttendanceReport2Binding.inflate(inflater, container, false)
        init()
        fetchData()
        return binding!!.root
    }

    override fun onDestroy() {
        // Stops the queue's dispatchers. Clearing the field means any later fetchData builds a new
        // queue instead of reusing the stopped one.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    private fun init() {
        binding?.spnRole?.root?.hint = "Select Role"
        activity?.title = "FL"
        // Start and end both begin at today, so the first fetch covers a single day.
        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()
        binding!!.btnStartDate.text = startDate
        binding!!.btnEndDate.text = endDate
        user = User.getInstance()
        leave = Leave()
        // Holds the last chosen end date, so reopening the picker starts from it.
        val myCalendar2 = Calendar.getInstance()
        val date2 = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar2[Calendar.YEAR] = year
            myCalendar2[Calendar.MONTH] = monthOfYear
            myCalendar2[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat2 = "yyyy-MM-dd"
            val sdf2 = SimpleDateFormat(myFormat2, Locale.US)
            // One picked day is written twice: year-first into the button text and endDate for the
            // report, and day-first into toDate for leave requests.
            binding!!.btnEndDate.text = sdf2.format(myCalendar2.time)
            endDate = binding!!.btnEndDate.text.toString()
            val myFormat1 = "dd/MM/yyyy"
            val sdf1 = SimpleDateFormat(myFormat1, Locale.US)
            toDate = sdf1.format(myCalendar2.time)
            // startDate starts as today, so this guard only returns early if it was emptied.
            // Otherwise each end-date pick refetches at once.
            if (startDate.isEmpty()) {
                return@OnDateSetListener
            }
            fetchData()
        }
        fromDate = cur_DateHris
        toDate = cur_DateHris
        binding!!.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), date2, myCalendar2[Calendar.YEAR],
                myCalendar2[Calendar.MONTH], myCalendar2[Calendar.DAY_OF_MONTH]
            ).show()
        }


        // Bound to the same list that attendanceList fills, which lets notifyDataSetChanged in the
        // no-role branch show new rows without a new adapter.
        attendanceAdapter = AttendanceAdapter(context, attendanceList.attendanceArray)
        binding!!.lvAttendanceList.adapter = attendanceAdapter
        val myCalendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            binding!!.btnStartDate.text = sdf.format(myCalendar.time)
            startDate = binding!!.btnStartDate.text.toString()
            // Same dual format as the end picker: startDate is year-first for the report, fromDate
            // is day-first for leave.
            fromDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(myCalendar.time)

            if (endDate.isEmpty()) {
                return@OnDateSetListener
            }

            fetchData()
        }



        binding!!.lvAttendanceList.setOnItemClickListener { _, v, _, _ ->

            val attendance = v.findViewById<View>(R.id.txtDate).tag as Attendance
            val layoutInflater = layoutInflater.inflate(R.layout.popup_fl_details, null)
            // Width and height of -1 are MATCH_PARENT, so the popup fills the window.
            val pw = PopupWindow(layoutInflater, -1, -1)
            val tvDate = layoutInflater.findViewById<TextView>(R.id.tvDate)
            val tvTime = layoutInflater.findViewById<TextView>(R.id.tvTime)
            val iv_attendance = layoutInflater.findViewById<View>(R.id.ivAttendance)
            val btn_givefl = layoutInflater.findViewById<Button>(R.id.btnGiveFl)
            val btnClose = layoutInflater.findViewById<Button>(R.id.btnClose)

            tvDate.text = "" + attendance.date
            // trimIndent on this text drops the leading and trailing blank lines and the shared
            // indentation, leaving the day name and end time on two lines.
            val text =
                "\n                " + SSCalendar.dayName(attendance.date) + "\n                " + SSCalendar.getDate(
                    attendance.endTime
                ) + "\n                "
            tvTime.text = text.trimIndent()
            layoutInflater.requestFocus()
            val userName = attendance.userName
            val name = attendance.name
            val empId = attendance.employee.empId
            // Uses the same date as both ends, so the count covers this one row's day.
            dayCount = (SSCalendar.dayDifference(attendance.date, attendance.date) + 1).toDouble()
            btn_givefl.setOnClickListener {
                val dialogLayout =
                    LayoutInflater.from(activity).inflate(R.layout.popup_note_comment, null)
                val etNoteComment =
                    dialogLayout.findViewById<EditText>(R.id.etNoteComment)
                etNoteComment.hint = "Please type reason"
                val alertBuilder = AlertDialog.Builder(activity)
                alertBuilder.setView(dialogLayout)
                alertBuilder.setCancelable(true)
                // AlertDialog buttons dismiss the dialog after their listener runs, so an empty
                // reason shows the toast and closes the dialog without submitting.
                alertBuilder.setPositiveButton("Submit") { _: DialogInterface?, _: Int ->
                    val comment =
                        Utils.getText(etNoteComment)
                    if (comment.isEmpty()) {
                        Utils.showToast(context, "Please type a reason")
                        return@setPositiveButton
                    }
                    // Replaces the picker range with the row's own date in day-first form, since
                    // the leave request reads fromDate and toDate. After this they no longer match
                    // startDate and endDate.
                    fromDate = SSCalendar.convertYMDtoDMY(attendance.date)
                    toDate = SSCalendar.convertYMDtoDMY(attendance.date)
                    dialogFL(empId, userName, name, attendance.date, etNoteComment.text.toString())
                }
                alertBuilder.setNegativeButton(
                    "Cancel"
                ) { dialog: DialogInterface?, _: Int ->
                    dialog?.dismiss()
                }
                val alertDialog = alertBuilder.create()
                alertDialog.setCanceledOnTouchOutside(true)
                alertDialog.show()
                // The details popup closes as soon as the reason dialog opens.
                pw.dismiss()
            }
            btnClose.setOnClickListener { pw.dismiss() }
            pw.isFocusable = true
            // Setting a background lets the focusable popup be dismissed by outside touches and
            // the back key.
            pw.setBackgroundDrawable(ColorDrawable())
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            // With NO_GRAVITY the offsets are window coordinates: x is 0 and y is the tapped row's
            // height.
            pw.showAtLocation(v, Gravity.NO_GRAVITY, 0, v.height)
        }

        binding!!.btnStartDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), date, myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        lifecycleScope.launch {
            val store = getStore()
            store.readAsFlow("selected_language", defaultValue = "en").collect {
            }
        }
    }

    private fun dialogFL(
        empId: Int,
        userName: String,
        name: String,
        strDate: String,
        comment: String
    ) {
        // Asks for a second confirmation before anything is sent. Only buttonId 1 proceeds; any
        // other value does nothing.
        DialogManager.build(context)
            .setContent("Do you want to give force leave ?\nDate : $strDate" + "\nTo : $name ($userName)")
            .setPositiveTitle("Yes").setNegativeTitle("No")
            .show { buttonId ->

                if (buttonId == 1) {
                    iomData.empId = empId
                    // The iomId of 4 and the reason "FL" pass through to the local Leave as
                    // leaveId and reason in saveLocal.
                    iomData.iomId = "4"
                    iomData.fromDate = strDate
                    iomData.toDate = strDate
                    iomData.dayCount = dayCount
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        iomData.startTime = "00:00:00"
                        iomData.endTime = "00:00:00"
                    } else {
                        iomData.startTime = "00:00:00"
                        iomData.endTime = "00:00:00"
                    }
                    iomData.reason = "FL"

                    // doInBackground reads only index 1 (staff user name) and index 2 (reason).
                    // The first argument is not used.
                    AsyncTaskForceLeave().execute(
                        "start",
                        userName,
                        comment
                    )
                }
            }
    }

    /**
     * Copies every iomData field into the shared Leave, records the logged-in user as creator,
     * saves it through CommonDao.saveFL, then starts UploadDataWorker. It runs from onPostExecute,
     * so requireContext throws if the fragment is no longer attached by then.
     */
    fun saveLocal(hrisId: String?) {
        leave!!.empId = iomData.empId
        leave!!.createdBy = user!!.empId
        leave!!.leaveId = iomData.iomId
        leave!!.startTime = iomData.startTime
        leave!!.endTime = iomData.endTime
        leave!!.dayCount = iomData.dayCount
        leave!!.fromDate = iomData.fromDate
        leave!!.toDate = iomData.toDate
        leave!!.reason = iomData.reason
        val commonDao = requireContext().let { CommonDao(it) }
        commonDao.saveFL(leave!!)
        UploadDataWorker.start(requireContext())
    }

    fun fetchData() {
        // When offline it returns before touching the list or the queue, so the previous results
        // stay on screen.
        if (!user!!.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val queue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        // Clears the rows shown by the initial adapter before the request. The list view is only
        // refreshed when the response arrives.
        attendanceList.clear()
        val listReq: StringRequest = object : StringRequest(
            Method.POST,
            user!!.appCountry.appUrl + "api/noteAtt/employeeAttendanceReport",
            Response.Listener { response ->
                Log.e("FL_ERROR", "fetchData: $response")
                DialogManager.hideProgressDialog()
                try {
                    val jsonObject = JSONObject(response)
                    val receiveData = jsonObject.getJSONObject("receive_data")
                    val dataArray = receiveData.getJSONArray("data")
                    // getString and getInt throw JSONException on a missing key. That stops the
                    // loop and skips role parsing, but rows added so far are kept.
                    for (j in 0 until dataArray.length()) {
                        val itemObj = dataArray.getJSONObject(j)


                        val attendance = Attendance()
                        attendance.status = Utils.getJsonString(itemObj, "type")
                        attendance.rout_id = itemObj.getString("rout_id")
                        attendance.roleId = itemObj.getInt("role_id")
                        attendance.rout_name = itemObj.getString("rout_name")
                        attendance.date = itemObj.getString("attn_date")
                        // org.json's getString returns the text "null" for a JSON null, so each
                        // optional field is compared with that text and replaced by a default. For
                        // example, "minattn_time": null gives an empty startTime.
                        attendance.startTime =
                            if (itemObj.getString("minattn_time")
                                    .equals("null", ignoreCase = true)
                            ) "" else itemObj.getString("minattn_time")
                        attendance.endTime =
                            if (itemObj.getString("mxattn_time")
                                    .equals("null", ignoreCase = true)
                            ) "" else itemObj.getString("mxattn_time")
                        // A null attendance type maps to status id 1 with the label "Absent".
                        attendance.processStatusId =
                            if (itemObj.getString("atten_atyp")
                                    .equals("null", ignoreCase = true)
                            ) 1 else itemObj.getInt("atten_atyp")
                        attendance.processStatus =
                            if (itemObj.getString("atyp_name")
                                    .equals("null", ignoreCase = true)
                            ) "Absent" else itemObj.getString("atyp_name")
                        attendance.userName =
                            if (itemObj.getString("aemp_usnm")
                                    .equals("null", ignoreCase = true)
                            ) "ABC" else itemObj.getString("aemp_usnm")
                        attendance.name =
                            if (itemObj.getString("aemp_name")
                                    .equals("null", ignoreCase = true)
                            ) "ABC" else itemObj.getString("aemp_name")
                        // picture keeps the literal "null" when there is no image. Only a real
                        // value is split into attendanceImageArray.
                        attendance.picture =
                            if (itemObj.getString("attn_imge")
                                    .equals("null", ignoreCase = true)
                            ) "null" else itemObj.getString("attn_imge")
                        if (!itemObj.getString("attn_imge").equals("null", ignoreCase = true)) {
                            attendance.attendanceImageArray =
                                getTokens(itemObj.getString("attn_imge"))
                        }

                        val employee = Employee()
                        // A null employee id becomes 0.
                        employee.empId =
                            if (itemObj.getString("aemp_id").equals("null", ignoreCase = true)
                            ) 0 else itemObj.getInt("aemp_id")

                        attendance.employee = employee
                        attendanceList.add(attendance)
                    }

                    // Both role lists are cleared and refilled together so their indices stay
                    // aligned for the dropdown listener.
                    val rolesArray = receiveData.getJSONArray("role_list")
                    rolesList.clear()
                    rolesNames.clear()
                    for (j in 0 until rolesArray.length()) {

                        val rolesObj = rolesArray.getJSONObject(j)

                        Log.e("FL_ERROR", "rolesObj: $rolesObj")

                        val id: Int =
                            Utils.getJsonInt(rolesObj, "id")
                        val roleCode: String =
                            Utils.getJsonString(rolesObj, "role_code")
                        val roleName: String =
                            Utils.getJsonString(
                                rolesObj,
                                "role_name"
                            )
                        val roleItem: AttendanceReportResponse.ReceiveData.Role =
                            AttendanceReportResponse.ReceiveData.Role(
                                id,
                                roleCode,
                                roleName
                            )

                        rolesList.add(roleItem)
                        rolesNames.add(roleItem.roleName)
                    }
                } catch (e: JSONException) {
                    Log.e("FL_ERROR", "catch error: " + e.localizedMessage)
                    Utils.showToast(context, "Could not read attendance data")
                }
                // If the fragment has lost its context, the listener returns here and skips all UI
                // updates.
                dataAdapter = ArrayAdapter(
                    context ?: return@Listener,
                    android.R.layout.simple_spinner_dropdown_item,
                    rolesNames
                )
                dataAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                // attaching data adapter to the role dropdown
                binding?.let {
                    binding?.spnRole?.autoComTv?.setAdapter(dataAdapter)
                }

                // Puts the first role's name in the dropdown field, matching the rows shown by
                // default below.
                if (rolesNames.isNotEmpty()) {
                    binding?.let {
                        binding?.spnRole?.autoComTv?.setText(
                            binding?.spnRole?.autoComTv?.adapter?.getItem(
                                0
                            ).toString()
                        )
                    }
                }
                // Resets the adapter's filter so the dropdown lists every role, not only those
                // matching the text just set.
                dataAdapter?.filter?.filter(null)
                binding?.let {
                    // The clicked index is used as a rolesList position. Rows are filtered by the
                    // role's code parsed as an Int, so a non-numeric code throws
                    // NumberFormatException.
                    binding?.spnRole?.autoComTv?.setOnItemClickListener { _, _, index, _ ->
                        val filteredData =
                            attendanceList.getFilteredAttendanceArray(rolesList[index].roleCode.toInt())

                        attendanceAdapter = AttendanceAdapter(context, filteredData)
                        binding!!.lvAttendanceList.adapter = attendanceAdapter
                        binding!!.tvTotal.text = "Total: " + filteredData.size
                        binding!!.tvTotal.visibility =
                            if (filteredData.size > 0) View.VISIBLE else View.GONE
                        binding!!.tvNoData.visibility =
                            if (filteredData.size > 0) View.GONE else View.VISIBLE
                    }
                }

                // By default only the first role's rows are shown. For example, if that role's
                // code is "5" and four rows match, the label reads "Total: 4".
                if (rolesList.isNotEmpty()) {
                    binding?.let {
                        binding?.spnRole?.autoComTv?.hint = rolesList[0].roleName
                    }

                    val filteredData =
                        attendanceList.getFilteredAttendanceArray(rolesList[0].roleCode.toInt())
                    attendanceAdapter = AttendanceAdapter(context, filteredData)
                    binding!!.lvAttendanceList.adapter = attendanceAdapter
                    binding!!.tvTotal.text = "Total: " + filteredData.size
                    binding!!.tvTotal.visibility =
                        if (filteredData.size > 0) View.VISIBLE else View.GONE
                    binding!!.tvNoData.visibility =
                        if (filteredData.size > 0) View.GONE else View.VISIBLE

                } else {
                    // With no roles in the reply, every row is counted and the existing adapter is
                    // told its list changed.
                    binding!!.tvTotal.text = "Total: " + attendanceList.attendanceArray.size
                    binding!!.tvTotal.visibility =
                        if (attendanceList.attendanceArray.size > 0) View.VISIBLE else View.GONE
                    binding!!.tvNoData.visibility =
                        if (attendanceList.attendanceArray.size > 0) View.GONE else View.VISIBLE
                    attendanceAdapter!!.notifyDataSetChanged()
                }
            },
            Response.ErrorListener { error ->
                Log.e("FL_ERROR", "error: $error")
                // Network or HTTP errors close the progress dialog and toast Volley's error
                // message, which may be null.
                DialogManager.hideProgressDialog()
                Utils.showToast(context, error.message)
            }) {
            // Form POST parameters
            override fun getParams(): Map<String, String>? {
                // Read when Volley builds the request body. Dates come from the current startDate
                // and endDate, and the country, employee and role ids from salesMan.
                val param: MutableMap<String, String> = HashMap()
                param["country_id"] = "" + salesMan!!.countryId
                param["emp_id"] = "" + salesMan!!.employId
                param["start_date"] = "" + startDate
                param["end_date"] = "" + endDate
                param["role_id"] = "" + salesMan!!.roleId


                Log.e("FL_ERROR", "params: $param")
                return param
            }
        }
        // A 5000 ms timeout per attempt, with Volley's default retry count and backoff.
        listReq.retryPolicy = DefaultRetryPolicy(
            5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(listReq)
    }

    fun getTokens(attendanceImage: String): ArrayList<String> {
        val array: ArrayList<String> = ArrayList()
        val st = StringTokenizer(attendanceImage, ",")
        while (st.hasMoreElements()) {
            array.add(st.nextToken())
        }
        return array
    }

    /**
     * Holds the connection and reader so the finally block can release them. failed is true only
     * when the request threw.
     */
    private inner class AsyncTaskForceLeave : AsyncTask<String?, String?, String?>() {
        var con: HttpURLConnection? = null
        var reader: BufferedReader? = null
        var cal: Calendar = Calendar.getInstance()
        var failed = false
        override fun onPreExecute() {
            super.onPreExecute()
            DialogManager.showProgressDialog(context)
        }

        override fun doInBackground(vararg inputData: String?): String? {
            var result: String? = null
            try {
                val url = URL("https://hris.example:8686/api/hrisapi.svc/Leave")
                con = url.openConnection() as HttpURLConnection
                con!!.requestMethod = "POST"
                con!!.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                con!!.setRequestProperty("Accept", "application/json")
                con!!.doOutput = true
                con!!.doInput = true
                val json = JSONObject()
                json.put("Key", "YOUR_HRIS_API_KEY")
                // FromDate and ToDate are read from the fragment on the background thread, so they
                // are the values set by the last Submit or picker. Days is fixed at 1 and both
                // times are zeroed.
                json.put("StaffId", "" + inputData[1])
                json.put("CREATEDBY", user!!.userName)
                json.put("FromDate", fromDate)
                json.put("ToDate", toDate)
                json.put("Reason", "" + inputData[2])
                json.put("Days", 1)
                json.put("InTime", "000000")
                json.put("OutTime", "000000")
                json.put("LTYPEID", "999")
                json.put("HALFDAY", "0")
                json.put("ADDRESSWHENLEAVE", "FL")
                // Send POST output.
                val printout =
                    DataOutputStream(con!!.outputStream)

                // The body is UTF-8, which matches the charset declared in the Content-Type
                // header.
                printout.write(json.toString().toByteArray(Charsets.UTF_8))
                printout.flush()
                printout.close()
                // HttpURLConnection throws when reading the body of an error status, so such
                // replies end in the catch and set failed.
                val is1 = con!!.inputStream
                // Let's read the response
                reader = BufferedReader(InputStreamReader(is1))
                val buffer = StringBuffer()
                var line: String?
                while (reader!!.readLine().also { line = it } != null) {
                    buffer.append(
                        """
    $line
    
    """.trimIndent()
                    )
                }
                // An empty body leaves result null with failed false, and onPostExecute reports
                // that case as already submitted.
                if (buffer.length != 0) {
                    result = buffer.toString()
                }
            } catch (e: Exception) {
                Log.v("ErrorAPP", e.toString())
                failed = true
            } finally {
                // Runs on success and failure alike, disconnecting and closing the reader if it
                // was opened.
                if (con != null) {
                    con!!.disconnect()
                }
                try {
                    reader?.close()
                } catch (ex: IOException) {
                    Log.e("Error closing stream", ex.toString())
                }
            }
            return result
        }


        /**
         * There are three outcomes: the request threw, so it reports failure; the reply is numeric
         * once quotes are stripped (for example "\"1234\"" becomes 1234), so it saves locally and
         * reports success; or any other text is a failure, while no body at all is reported as
         * already submitted.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            DialogManager.hideProgressDialog()

            Timber.e("FL:: $result")

            if (failed) {
                Toast.makeText(activity, "Leave Submission Fail ", Toast.LENGTH_SHORT).show()
            } else if (result != null) {
                if (Maths.isNumeric(result.replace("\"", ""))) {
                    saveLocal(result)
                    Toast.makeText(activity, "Leave Submitted Successful", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "Leave Submission Fail ", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, "Leave Already Submitted ", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(salesMan: SalesMan): AttendanceReportFragmentFL2 {
            val attendanceReportFragmentFL = AttendanceReportFragmentFL2()
            val bundle = Bundle()
            bundle.putString("data", salesMan.toJson())
            attendanceReportFragmentFL.arguments = bundle

            return attendanceReportFragmentFL
        }
    }
}
