/*
 * Shows an attendance report for a chosen date range, split by role through a dropdown, and lets
 * the user record a forced leave for one tapped row. onCreate decodes the SalesMan from the
 * arguments, then onCreateView inflates the binding and calls init, which wires both date pickers,
 * the row popup and the language collector, before the first fetchData. fetchData posts the range
 * and SalesMan fields with Volley, fills attendanceList, rolesList and rolesNames, and then
 * rebuilds the role dropdown and filters the list by the first role. From a row's popup the
 * comment button asks for a reason, dialogFL asks for confirmation and fills iomData, and
 * saveLocal copies that into leave, stores it through CommonDao and starts UploadDataWorker. Two
 * date pairs are kept: startDate/endDate in yyyy-MM-dd for the server request, and fromDate/toDate
 * in dd/MM/yyyy, which the inner leave task reads.
 */
package com.norlavex.spro.report

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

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
import com.norlavex.spro.util.LocaleUtil
import com.norlavex.spro.databinding.FragmentAttendanceReport2Binding
import com.norlavex.spro.report.model.AttendanceReportResponse
import com.norlavex.spro.worknote.adapter.NoteImageNetAdapter
import com.velsator.core.model.SalesMan
import com.velsator.core.utils.datastore.store

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.StringTokenizer

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Keeps all report state in fields that fetchData and the listeners set up in init share; init
 * must run before fetchData because fetchData dereferences user and may call attendanceAdapter.
 */
class AttendanceReportFragmentFL : Fragment() {
    /**
     * Role dropdown adapter over rolesNames, recreated at the end of every response, including
     * after a parse failure.
     */
    private var dataAdapter: ArrayAdapter<String>? = null

    /**
     * Kept parallel with rolesNames: entry i of the dropdown is rolesList[i], so both are cleared
     * and refilled together and must never diverge in order or size.
     */
    private var rolesList: MutableList<AttendanceReportResponse.ReceiveData.Role>  = arrayListOf()
    private var rolesNames: MutableList<String> = arrayListOf()
    /**
     * Sent as start_date/end_date in getParams; a picker fills them as yyyy-MM-dd, and init seeds
     * them from SSCalendar.getCurrentDate.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    private var user: User? = null

    private var binding: FragmentAttendanceReport2Binding? = null
    private var attendanceAdapter: AttendanceAdapter? = null
    private var salesMan: SalesMan? = null
    private var requestQueue: RequestQueue? = null

    private var attendanceList: AttendanceList = AttendanceList()
    /**
     * dd/MM/yyyy copies of the range, seeded with cur_DateHris, updated by both pickers and
     * overwritten with the tapped row's date before dialogFL; the inner leave task reads them.
     */
    private var fromDate: String? = null
    private var toDate: String? = null
    private var leave: Leave? = null
    /**
     * Set each time a row is tapped and copied into iomData by dialogFL, so a submission always
     * uses the value from the last tapped row.
     */
    private var dayCount = 0.0

    /**
     * A single IOMData reused for every submission; dialogFL overwrites each field before
     * saveLocal reads them.
     */
    private val iomData = IOMData()
    private val cal: Calendar =  Calendar.getInstance()
    /**
     * Formatted once from cal when the fragment object is built, in dd/MM/yyyy with the default
     * locale, and never refreshed.
     */
    private val cur_DateHris: String = SimpleDateFormat("dd/MM/yyyy").format(cal.time)

    /**
     * Reads the SalesMan JSON that newInstance stores under ARG_PARAM1; getParams dereferences
     * salesMan with !!, so the fragment must be created with arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val json = requireArguments().getString(ARG_PARAM1)
            salesMan = SalesMan.fromJson(json)


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist before init and fetchData, since both reach views through
        // binding!!.
        binding = FragmentAttendanceReport2Binding.inflate(inflater,container, false)
        init()
        // The first load runs right after init, which sets user and attendanceAdapter; fetchData
        // needs both.
        fetchData()
        return binding!!.root
    }

    override fun onDestroyView() {
        // Drops queued requests tagged with this fragment (see setTag in fetchData) so no response
        // callback touches the views after they are gone; a cancelled request never reaches
        // hideProgressDialog, so the dialog is hidden here.
        requestQueue?.cancelAll(this)
        DialogManager.hideProgressDialog()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The queue is created lazily in fetchData and reused across fetches, so it is stopped
        // only when the fragment itself is destroyed.
        requestQueue?.stop()
        super.onDestroy()
    }


    private fun init(){
        binding?.spnRole?.root?.hint = "Select Role"
        if (activity != null ) {
            activity?.title="FL"
        }

        // Both ends start at today, so the first fetch covers a single day.
        startDate= SSCalendar.getCurrentDate()
        endDate= SSCalendar.getCurrentDate()
        binding!!.btnStartDate.text= startDate
        binding!!.btnEndDate.text= endDate

        user= User.getInstance()
        leave = Leave()

        // Belongs to the end picker only and keeps the last picked date, so reopening the picker
        // shows the previous choice.
        val myCalendar = Calendar.getInstance()

        fromDate= cur_DateHris
        toDate= cur_DateHris

        binding!!.btnEndDate.setOnClickListener {
            val date = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = month
                myCalendar[Calendar.DAY_OF_MONTH] = day
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                binding!!.btnEndDate.text = sdf.format(myCalendar.time)
                // The same instant is formatted twice: yyyy-MM-dd for the request and dd/MM/yyyy
                // for toDate.
                endDate =  sdf.format(myCalendar.time)
                val myFormat2 = "dd/MM/yyyy"
                val sdf2 = SimpleDateFormat(myFormat2, Locale.US)
                toDate = sdf2.format(myCalendar.time)
                // init always sets startDate, so in practice every end-date pick triggers a
                // reload.
                if (startDate.isEmpty()) {
                    return@OnDateSetListener
                }
                fetchData()
            }

            DatePickerDialog(requireContext(),date,myCalendar[Calendar.YEAR],myCalendar[Calendar.MONTH],myCalendar[Calendar.DAY_OF_MONTH]).show()
        }

        // Starts on the full backing array; fetchData later swaps in adapters over role-filtered
        // arrays.
        attendanceAdapter = AttendanceAdapter(context, attendanceList.attendanceArray)
        binding!!.lvAttendanceList.adapter = attendanceAdapter

        // A separate calendar lets the start picker keep its own last date apart from the end
        // picker's.
        val myCalendar2 = Calendar.getInstance()

        binding!!.lvAttendanceList.onItemClickListener = OnItemClickListener { parent, view, position, id ->

            val tvDate = view.findViewById<TextView>(R.id.txtDate)
            // Relies on the row's txtDate view carrying its Attendance as the tag; the cast throws
            // if the tag is missing or of another type.
            val attendance = tvDate.tag as Attendance

            val inflater = layoutInflater
            val layout: View = inflater.inflate(R.layout.popup_fl_line, null)

            // The popup fills the window, so it covers the list until it is closed or the comment
            // flow dismisses it.
            val popupWindow = PopupWindow(
                layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val txtTitle = layout.findViewById<TextView>(R.id.txtTitle)
            val txtNote = layout.findViewById<TextView>(R.id.txtNote)
            val txtDate = layout.findViewById<TextView>(R.id.txtDate)
            val txtType = layout.findViewById<TextView>(R.id.txtType)

            val ivClose = layout.findViewById<ImageView>(R.id.ivClose)
            val btnComment = layout.findViewById<Button>(R.id.btnComment)

            txtTitle.text = attendance.processStatus
            txtNote.text = "" + attendance.date
            val dayName = SSCalendar.dayName(attendance.date)
            // The date line holds the day name, then the end time passed through
            // SSCalendar.getDate, while txtType shows the start time.
            txtDate.text = """
                ${dayName}
                ${SSCalendar.getDate(attendance.endTime)}
                """.trimIndent()
            txtType.text = SSCalendar.getDate(attendance.startTime)

            layout.requestFocus()

            val ivSingleImage: ViewPager= layout.findViewById(R.id.IVSingleImage)

            // Only rows whose attn_imge was not "null" have images, parsed from a comma-separated
            // list by getTokens in fetchData; otherwise the pager keeps the layout's default
            // visibility.
            if (attendance.attendanceImageArray.size > 0) {
                ivSingleImage.visibility = View.VISIBLE

                Log.e("ATTENDANCE_FL","images: "+attendance.attendanceImageArray)

                val adapter = NoteImageNetAdapter(this@AttendanceReportFragmentFL.activity, attendance.attendanceImageArray)
                ivSingleImage.adapter = adapter
            }

            val staffId = attendance.employee.empId
            val staffUserName = attendance.userName
            val staffName = attendance.name
            // Counts days from the row's date to itself plus one; if dayDifference returns 0 for
            // equal dates, this gives 1.0.
            dayCount = (SSCalendar.dayDifference(attendance.date,attendance.date)+1).toDouble()

            btnComment.setOnClickListener {
                val inflater = LayoutInflater.from(this@AttendanceReportFragmentFL.activity)
                val popupLayout: View = inflater.inflate(R.layout.popup_note_comment, null)

                val userInput = popupLayout.findViewById<EditText>(R.id.etNoteComment)
                userInput.hint = "Please type reason"
                val builder = AlertDialog.Builder(this@AttendanceReportFragmentFL.activity)
                builder.setView(popupLayout)
                builder.setCancelable(true)
                    .setPositiveButton("Submit") { _, _ ->
                        val commentStr = Utils.getText(userInput)
                        // AlertDialog buttons dismiss the dialog, so an empty reason only shows a
                        // toast and the user must reopen the flow from the row.
                        if (commentStr.isEmpty()) {
                            Utils.showToast(context, "Please type a reason")
                        } else {
                            // Both ends become the row's date, converted to dd/MM/yyyy, so the
                            // leave covers exactly that day.
                            fromDate = SSCalendar.convertYMDtoDMY( attendance.date)
                            toDate = SSCalendar.convertYMDtoDMY( attendance.date)
                            // The typed reason is passed along, but dialogFL fills iomData.reason
                            // with the fixed value "FL".
                            dialogFL(staffId, staffUserName,staffName, attendance.date,userInput.text.toString())
                        }
                    }
                    .setNegativeButton("Cancel") { dialog, _ ->
                        dialog?.dismiss()
                    }

                // create alert dialog
                val alertDialog = builder.create()
                alertDialog.setCanceledOnTouchOutside(true)
                alertDialog.show()

                // The full-screen popup is closed once the alert is shown, so only the dialog
                // remains on screen.
                popupWindow.dismiss()
            }

            ivClose.setOnClickListener {
                popupWindow.dismiss()
            }

            // A focusable popup with a background drawable receives the back key and outside
            // touches and can be dismissed by them.
            popupWindow.isFocusable = true
            popupWindow.setBackgroundDrawable(ColorDrawable())

            val location = IntArray(2)
            view.getLocationOnScreen(location)

            // With NO_GRAVITY the offset is measured from the window's top-left, so the popup
            // starts the tapped row's height down from the top.
            popupWindow.showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                0,
                view.height
            );
        }


        // Mirrors the end-date listener for the start date; it reloads only when endDate is
        // non-empty, and init always makes it non-empty.
        val date2 = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar2[Calendar.YEAR] = year
            myCalendar2[Calendar.MONTH] = monthOfYear
            myCalendar2[Calendar.DAY_OF_MONTH] = dayOfMonth
            val myFormat = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            binding!!.btnStartDate.text = sdf.format(myCalendar2.time)
            startDate =  sdf.format(myCalendar2.time)
            val myFormat2 = "dd/MM/yyyy"
            val sdf2 = SimpleDateFormat(myFormat2, Locale.US)
            fromDate = sdf2.format(myCalendar2.time)
            if (endDate.isEmpty()) {
                return@OnDateSetListener
            }
            fetchData()
        }
        binding!!.btnStartDate.setOnClickListener { DatePickerDialog(requireContext(), date2, myCalendar2[Calendar.YEAR], myCalendar2[Calendar.MONTH], myCalendar2[Calendar.DAY_OF_MONTH]).show() }


        // Collects the stored language as a flow, defaulting to "en", and reapplies the locale on
        // every emitted value; lifecycleScope cancels the collection when the fragment is
        // destroyed.
        lifecycleScope.launch {
            store.readAsFlow("selected_language", "en")
                .collect { language ->
                    // applies the stored app language
                    LocaleUtil.setLocale(requireContext(), language)
                }
        }
    }

    /**
     * Asks for confirmation and acts only when the callback reports 1; any other value leaves
     * iomData and the local store untouched.
     */
    private fun dialogFL(staffId: Int,  staffUserName: String, staffName : String, date: String, reason : String) {
        DialogManager.build(context)
            .setContent("Do you want to give force leave ?\nDate : $date\nTo : $staffName ($staffUserName)")
            .setPositiveTitle("Yes")
            .setNegativeTitle("No")
            .show{
                if (it == 1) {
                    iomData.empId = staffId
                    // Fixed leave id, copied into leave.leaveId by saveLocal.
                    iomData.iomId = "4"
                    iomData.fromDate =date
                    iomData.toDate = date
                    iomData.dayCount = dayCount
                    if (Build.VERSION.SDK_INT < 23) {
                        iomData.startTime = "00:00:00"
                        iomData.endTime = "00:00:00"
                    } else {
                        iomData.startTime = "00:00:00"
                        iomData.endTime = "00:00:00"
                    }
                    iomData.reason="FL"
                    // Only stores locally and starts the upload worker, so the success toast
                    // appears before any server has seen the leave.
                    saveLocal()
                    Toast.makeText(activity, "Leave Submitted Successful", Toast.LENGTH_SHORT).show()
                    return@show
                }

            }
    }

    /**
     * Copies iomData field by field into the shared leave and sets the creator from the logged-in
     * user's empId; it needs init to have set leave and user, and the fragment attached for
     * requireContext. The row is saved before UploadDataWorker starts, so the worker can find it.
     */
    fun saveLocal() {
        leave!!.empId= iomData.empId
        leave!!.createdBy= user!!.empId
        leave!!.leaveId= iomData.iomId
        leave!!.startTime= iomData.startTime
        leave!!.endTime= iomData.endTime
        leave!!.dayCount= iomData.dayCount
        leave!!.fromDate= iomData.fromDate
        leave!!.toDate= iomData.toDate
        leave!!.reason= iomData.reason
        val commonDao = CommonDao(requireContext())
        commonDao.saveFL(leave!!)
        UploadDataWorker.start(requireContext())
    }

    fun fetchData() {
        // When offline it returns before the progress dialog and before clearing, so the list
        // keeps its previous contents.
        if (!user!!.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        // Reuses the cached queue or creates one and stores it, so onDestroyView and onDestroy can
        // reach it.
        val requestQueue: RequestQueue = this.requestQueue
            ?: Volley.newRequestQueue(this@AttendanceReportFragmentFL.activity).also { this.requestQueue = it }
        // The list is cleared before queuing, so the parse loop appends to an empty list and rows
        // from different fetches never mix.
        attendanceList.clear()
        val url = "${user!!.appCountry.appUrl}api/noteAtt/employeeAttendanceReport"

        val stringRequest: StringRequest = object : StringRequest(
                Method.POST, url,
                { response ->
                    Log.e("FL_ERROR","fetchData: "+response)
                    DialogManager.hideProgressDialog()
                    try {
                        val obj = JSONObject(response)
                        val receiveData = obj.getJSONObject("receive_data")

                        val attendanceArray = receiveData.getJSONArray("data")

                        val arrayLength = attendanceArray.length()

                        // Each JSON row becomes one Attendance. A missing key makes getString or
                        // getInt throw JSONException, which abandons the whole parse for the catch
                        // block.
                        for (index in 0 until arrayLength) {
                            val attendanceObj = attendanceArray.getJSONObject(index)
                            val attendance = Attendance()
                            attendance.status = Utils.getJsonString(attendanceObj, "type")
                            attendance.rout_id = attendanceObj.getString("rout_id")
                            attendance.roleId = attendanceObj.getInt("role_id")
                            attendance.rout_name = attendanceObj.getString("rout_name")
                            attendance.date = attendanceObj.getString("attn_date")
                            // org.json returns "null" from getString for JSON null, so these
                            // checks treat JSON null and the literal text alike and substitute
                            // defaults: empty times, status id 1, "Absent", "ABC" and picture
                            // "null".
                            attendance.startTime = if (attendanceObj.getString("minattn_time")
                                .equals("null", ignoreCase = true)
                            ) "" else attendanceObj.getString("minattn_time")
                            attendance.endTime = if (attendanceObj.getString("mxattn_time")
                                .equals("null", ignoreCase = true)
                            ) "" else attendanceObj.getString("mxattn_time")
                            attendance.processStatusId = if (attendanceObj.getString("atten_atyp")
                                .equals("null", ignoreCase = true)
                            ) 1 else attendanceObj.getInt("atten_atyp")
                            attendance.processStatus = if (attendanceObj.getString("atyp_name")
                                .equals("null", ignoreCase = true)
                            ) "Absent" else attendanceObj.getString("atyp_name")
                            attendance.userName = if (attendanceObj.getString("aemp_usnm")
                                .equals("null", ignoreCase = true)
                            ) "ABC" else attendanceObj.getString("aemp_usnm")
                            attendance.name = if (attendanceObj.getString("aemp_name")
                                .equals("null", ignoreCase = true)
                            ) "ABC" else attendanceObj.getString("aemp_name")
                            attendance.picture = if (attendanceObj.getString("attn_imge")
                                .equals("null", ignoreCase = true)
                            ) "null" else attendanceObj.getString("attn_imge")

                            // Builds the image list only for real values; for example
                            // "a.jpg,b.jpg" becomes two entries.
                            if (!attendanceObj.getString("attn_imge")
                                .equals("null", ignoreCase = true)) {
                                attendance.attendanceImageArray = getTokens(attendanceObj.getString("attn_imge"))
                            }
                            val employee = Employee()
                            // Rows without an employee id get empId 0, which the comment flow then
                            // passes on as staffId.
                            employee.empId = if (attendanceObj.getString("aemp_id")
                                .equals("null", ignoreCase = true)
                            ) 0 else attendanceObj.getInt("aemp_id")
                            attendance.employee = employee
                            attendanceList.add(attendance)

                        }
                        // Roles are read after all rows, so a failure in any row also skips the
                        // role list.
                        val rolesArray = receiveData.getJSONArray("role_list")

                        rolesList.clear()
                        rolesNames.clear()
                        for (i in 0 until rolesArray.length()) {
                            val rolesObj = rolesArray.getJSONObject(i)
                            Log.e("FL_ERROR","rolesObj: "+rolesObj)
                            val id = Utils.getJsonInt(rolesObj, "id").toInt()
                            val roleCode = Utils.getJsonString(rolesObj, "role_code")
                            val roleName = Utils.getJsonString(rolesObj, "role_name")
                            val role = AttendanceReportResponse.ReceiveData.Role(
                                id = id,
                                roleCode = roleCode,
                                roleName = roleName
                            )
                            rolesList.add(role)
                            rolesNames.add(role.roleName)
                        }
                    } catch (e: JSONException) {
                        Log.e("FL_ERROR","catch error: "+e.localizedMessage)
                        attendanceList.clear()
                        rolesList.clear()
                        rolesNames.clear()
                        attendanceAdapter = AttendanceAdapter(context, attendanceList.attendanceArray)
                        binding?.lvAttendanceList?.adapter = attendanceAdapter
                        Utils.showToast(context, "Failed to load attendance data")
                    }

                    // Rebuilt on every response so the dropdown always matches the freshly filled
                    // rolesNames.
                    dataAdapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, rolesNames)

                    dataAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding?.spnRole?.autoComTv?.setAdapter(dataAdapter)
                    if (rolesNames.isNotEmpty()) {
                        // Shows the first role's name as the selected text.
                        binding?.spnRole?.autoComTv?.setText("${binding?.spnRole?.autoComTv?.adapter?.getItem(0)}")
                    }
                    // Resets the filtering that setText can trigger on the auto-complete view, so
                    // the dropdown lists every role again.
                    dataAdapter?.filter?.filter(null)
                    binding?.spnRole?.autoComTv?.setOnItemClickListener { parent, view, position, id ->
                        val filteredAttendanceArray = attendanceList.getFilteredAttendanceArray(rolesList[position].roleCode.toInt())
                        attendanceAdapter = AttendanceAdapter(context, filteredAttendanceArray)
                        binding!!.lvAttendanceList.adapter = attendanceAdapter
                        binding!!.tvTotal.text = "Total: ${filteredAttendanceArray.size}"
                        binding!!.tvTotal.visibility = if (filteredAttendanceArray.size > 0) View.VISIBLE else View.GONE
                        binding!!.tvNoData.visibility = if (filteredAttendanceArray.size > 0) View.GONE else View.VISIBLE

                    }
                    // When roles exist, the first role is preselected and only its rows are shown,
                    // with the total taken from the filtered array.
                    if (rolesList.size > 0) {
                        binding?.spnRole?.autoComTv?.hint = rolesList[0].roleName
                        val filteredAttendanceArray = attendanceList.getFilteredAttendanceArray(rolesList[0].roleCode.toInt())
                        attendanceAdapter = AttendanceAdapter(context, filteredAttendanceArray)
                        binding!!.lvAttendanceList.adapter = attendanceAdapter
                        binding!!.tvTotal.text = "Total: ${filteredAttendanceArray.size}"
                        binding!!.tvTotal.visibility = if (filteredAttendanceArray.size > 0) View.VISIBLE else View.GONE
                        binding!!.tvNoData.visibility = if (filteredAttendanceArray.size > 0) View.GONE else View.VISIBLE

                    } else {
                        binding!!.tvTotal.text = "Total: ${attendanceList.attendanceArray.size}"
                        binding!!.tvTotal.visibility = if (attendanceList.attendanceArray.size > 0) View.VISIBLE else View.GONE
                        binding!!.tvNoData.visibility = if (attendanceList.attendanceArray.size > 0) View.GONE else View.VISIBLE

                        // Needed because the adapter shares the backing array that was cleared and
                        // refilled in place.
                        attendanceAdapter!!.notifyDataSetChanged()
                    }

                }, Response.ErrorListener { error ->
            Log.e("FL_ERROR","error: "+error)
            DialogManager.hideProgressDialog()
            Utils.showToast(context, error.message)
        }) {
            // Volley reads these when it builds the body at send time, so a date picked before the
            // request goes out is included; the ids come from the SalesMan decoded in onCreate.
            override fun getParams():  MutableMap<String, String>  {
                val params: MutableMap<String, String> = HashMap()
                params["country_id"] = ""+salesMan!!.countryId
                params["emp_id"] = ""+salesMan!!.employId
                params["start_date"] = ""+startDate
                params["end_date"] = ""+endDate
                params["role_id"] = ""+salesMan!!.roleId
                Log.e("FL_ERROR","params: "+params)
                return params
            }
        }
        // Sets a 5000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // This tag is what cancelAll(this) in onDestroyView matches.
        stringRequest.setTag(this@AttendanceReportFragmentFL)
        requestQueue.add(stringRequest)
    }

    /**
     * Posts a leave as JSON over HttpURLConnection off the main thread and, on a numeric reply,
     * stores it through saveLocal. It reads fromDate/toDate and user from the fragment, so those
     * must be set before it runs.
     */
    private inner class AsyncTaskForceLeave : AsyncTask<String, String?, String?>() {
        var con: HttpURLConnection? = null
        var reader: BufferedReader? = null
        var cal: Calendar? = Calendar.getInstance()

        /**
         * Reads params[1] as StaffId and params[2] as Reason, so at least three arguments must be
         * passed; params[0] is not read.
         */
        protected override fun doInBackground(vararg params: String): String? {
            try {

                //Connect
                val url = URL("http://leave-api.example:8686/api/hrisapi.svc/Leave")
                con = url.openConnection() as HttpURLConnection
                con!!.requestMethod = "POST"
                con!!.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                con!!.setRequestProperty("Accept", "application/json")
                con!!.doOutput = true
                con!!.doInput = true
                val input = JSONObject()
                input.put("Key", "YOUR_LEAVE_API_KEY")
                input.put("StaffId", "" + params[1])
                input.put("CREATEDBY", user!!.userName)
                input.put("FromDate", fromDate)
                input.put("ToDate", toDate)
                input.put("Reason", "" + params[2])
                // Fixed values are sent for the day count, in/out times, type id, half-day flag
                // and address, whatever the selected row holds.
                input.put("Days", 1)
                input.put("InTime", "000000")
                input.put("OutTime", "000000")
                input.put("LTYPEID", "999")
                input.put("HALFDAY", "0")
                input.put("ADDRESSWHENLEAVE", "FL")

                //Write
                val os = DataOutputStream(con!!.outputStream)
                os.writeBytes(input.toString())
                os.flush()
                os.close()
                // HttpURLConnection throws IOException here for error status codes; the catch logs
                // it and the method returns null.
                val responce = con!!.inputStream
                reader = BufferedReader(InputStreamReader(responce))
                val buffer = StringBuffer()
                if (reader == null) {
                    return null
                }
                var line: String? = ""
                // Appends each read line followed by a line break until readLine returns null at
                // the end of the stream.
                while (reader!!.readLine().also { line = it } != null) {
                    buffer.append(
                        """
                            $line
                            
                            """.trimIndent()
                    )
                }
                // An empty body is reported as null, the same result as a failure.
                return if (buffer.length == 0) {
                    null
                } else buffer.toString()
            } catch (e: Exception) {
                Log.v("ErrorAPP", e.toString())
            } finally {
                con?.disconnect()
                if (reader != null) {
                    try {
                        reader!!.close()
                    } catch (e: IOException) {
                        Log.e("Error closing stream", e.toString())
                    }
                }
            }
            return null
        }

        /**
         * Strips quotes before the numeric check; for example a reply of "\"123\"" becomes 123 and
         * counts as success. A non-numeric reply shows the failure toast, and null (an exception
         * or empty body) shows the already-submitted toast.
         */
        override fun onPostExecute(ss: String?) {
            super.onPostExecute(ss)
            DialogManager.hideProgressDialog()
            Timber.e("ForceLeave SS: $ss")
            if (ss != null) {
                if (Maths.isNumeric(ss.replace("\"",""))) {
                    saveLocal()
                    Toast.makeText(
                        this@AttendanceReportFragmentFL.activity,
                        "Leave Submitted Successful",
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    Toast.makeText(
                        this@AttendanceReportFragmentFL.activity,
                        "Leave Submission Fail ",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }else {
                Toast.makeText(
                    this@AttendanceReportFragmentFL.activity,
                    "Leave Already Submitted ",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        /**
         * Shows the progress dialog before the request; onPostExecute hides it on every outcome.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            DialogManager.showProgressDialog(context)
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
        }
    }


    /**
     * StringTokenizer drops empty tokens and does not trim, so "a,,b" gives [a, b], " a" keeps its
     * space, and an empty string gives an empty list.
     */
    fun getTokens(tokens: String): ArrayList<String> {
        val listTokens = ArrayList<String>()
        val st = StringTokenizer(tokens, ",")
        while (st.hasMoreElements()) {
            listTokens.add(st.nextToken())
        }
        return listTokens
    }


    companion object {
        private const val ARG_PARAM1 = "data"

        /**
         * Serializes the SalesMan to JSON under ARG_PARAM1, the key onCreate reads; creating the
         * fragment any other way leaves salesMan null.
         */
        @JvmStatic
        fun newInstance(salesMan: SalesMan): AttendanceReportFragmentFL {
            val fragment =
                AttendanceReportFragmentFL()
            val args = Bundle()
            args.putString(ARG_PARAM1, salesMan.toJson())
            fragment.arguments = args
            return fragment
        }
    }
}
