/*
 * Shows the work notes of one sales employee for a chosen date range and lets the user open a
 * note, read and add comments, and share it. onCreate restores the SalesMan that newInstance
 * stored in the arguments; onCreateView inflates the binding, runs init to wire views, adapters
 * and date pickers, and then calls fetchData for the current date. Each adapter is built once over
 * an array held by a list field, so the Volley callbacks clear and refill those list objects and
 * then notify the adapter instead of creating a new one. progressDialog, URL and the dates are all
 * set in init, so every request method needs init to have run first. The share dialog's spinners
 * write into the department, salesGroup and employee fields, and its OK button reads them back.
 */
package com.norlavex.spro.report

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Department
import com.norlavex.spro.businessObject.DepartmentList
import com.norlavex.spro.businessObject.Employee
import com.norlavex.spro.businessObject.EmployeeList
import com.norlavex.spro.businessObject.Note
import com.norlavex.spro.businessObject.NoteComment
import com.norlavex.spro.businessObject.NoteCommentList
import com.norlavex.spro.businessObject.NoteList
import com.norlavex.spro.businessObject.NoteType
import com.norlavex.spro.businessObject.SalesGroup
import com.norlavex.spro.businessObject.SalesGroupList
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentNoteBinding
import com.norlavex.spro.worknote.adapter.DepertmentSpinnerAdapter
import com.norlavex.spro.worknote.adapter.EmployeeSpinnerAdapter
import com.norlavex.spro.worknote.adapter.NoteCommentRvAdapter
import com.norlavex.spro.worknote.adapter.NoteImageNetAdapter
import com.norlavex.spro.worknote.adapter.SalesGroupSpinnerAdapter
import com.norlavex.spro.worknote.view.old_.NoteOldAdapter
import com.velsator.core.model.SalesMan
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.StringTokenizer

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Must be built through newInstance so that the "data" argument holds a SalesMan; init reads
 * salesMan with !!, so it has to be non-null by the time onCreateView runs.
 */
class NoteReportFragment : Fragment() {
    private var _binding: FragmentNoteBinding? = null
    /**
     * Note-list endpoint, built in init from the user's app country base URL and posted to by
     * fetchData.
     */
    private var URL: String? = null
    var mNoteCommentRvAdapter: NoteCommentRvAdapter? = null
    var btnStartDate: Button? = null
    private var progressDialog: ProgressDialog? = null
    var btnEndDate: Button? = null
    /**
     * Both dates are strings from SSCalendar and start as the current date in init. A date
     * listener refetches only when the other date is not empty.
     */
    var startDate = ""
    var endDate = ""
    var salesMan: SalesMan? = null
    var user: User? = null
    var noteList = NoteList()
    var departmentList = DepartmentList()
    var salesGroupList = SalesGroupList()
    var employeeList = EmployeeList()
    private val volleyHelper = VolleyHelper()
    private var noteRequestQueue: RequestQueue? = null
    /**
     * The department, salesGroup and employee fields hold the current spinner choices in the share
     * dialog. They live on the fragment, so a choice from one dialog carries over to the next
     * until it is replaced.
     */
    var department = Department()
    var salesGroup = SalesGroup()
    var employee = Employee()
    /**
     * One comment list is shared by every note popup: noteCommentList fills it, and a popup hands
     * it to mNoteCommentRvAdapter when it opens.
     */
    private val noteCommentList = NoteCommentList()

    /**
     * Valid only after onCreateView has set _binding; checkNotNull throws IllegalStateException
     * while it is null.
     */
    private val binding get() = checkNotNull(_binding)
    var lvNoteList: ListView? = null
    var noteAdapter: NoteOldAdapter? = null
    var depertmentSpinnerAdapter: DepertmentSpinnerAdapter? = null
    var salesGroupSpinnerAdapter: SalesGroupSpinnerAdapter? = null
    var employeeSpinnerAdapter: EmployeeSpinnerAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads back the JSON that newInstance stored under "data".
            salesMan = SalesMan.fromJson(it.getString("data"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentNoteBinding.inflate(inflater, container, false)

        // init has to come first because fetchData uses progressDialog, URL and the dates that
        // init sets up.
        init()
        fetchData()
        lifecycleScope.launch {
            store.readAsFlow("selected_language", "en").collect { }
        }

        return binding.root
    }

    private fun init() {


        // The title is the employee's stuffId followed by "- Note".
        requireActivity().title = salesMan!!.stuffId + "- Note"
        btnStartDate = binding.root.findViewById(R.id.btnStartDate)
        btnEndDate = binding.root.findViewById(R.id.btnEndDate)
        lvNoteList = binding.root.findViewById(R.id.lvNoteList)
        // Both bounds default to the current date, so the first fetch covers a single day.
        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage("Please Wait")
        progressDialog!!.setCancelable(true)
        user = User(context)
        // Built from the user's app country base URL plus "api/note/noteList".
        URL = user!!.appCountry.appUrl + "api/note/noteList"
        btnEndDate!!.text = endDate
        btnStartDate!!.text = startDate

        // End Date Button Listener Initialization
        val endCalendar = Calendar.getInstance()
        // endCalendar is captured once and never updated, so the picker always opens at the date
        // held when init ran, not at the last date chosen. DatePickerDialog's month is zero-based
        // and is passed to SSCalendar.getDate unchanged.
        val endDateListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            endDate = SSCalendar.getDate(year, month, dayOfMonth)
            btnEndDate!!.text = endDate
            // Skips the refetch while the other bound is empty. Both dates are set in init, so
            // this guard matters only if a date is cleared elsewhere.
            if (startDate.length == 0) return@OnDateSetListener
            fetchData()
        }
        btnEndDate!!.setOnClickListener {

            val year = endCalendar[Calendar.YEAR]
            val month = endCalendar[Calendar.MONTH]
            val day = endCalendar[Calendar.DAY_OF_MONTH]

            val datePickerDialog =
                DatePickerDialog(requireContext(), endDateListener, year, month, day)
            datePickerDialog.show()
        }

        // The note adapter also receives the employee id from salesMan.
        noteAdapter = NoteOldAdapter(context, noteList.noteArray, salesMan!!.employId)
        depertmentSpinnerAdapter =
            DepertmentSpinnerAdapter(context, departmentList.departmentArray)
        salesGroupSpinnerAdapter =
            SalesGroupSpinnerAdapter(context, salesGroupList.salesGroupArray)
        employeeSpinnerAdapter = EmployeeSpinnerAdapter(context, employeeList.employeeArray)
        // A single comment adapter is shared by every popup the list opens.
        mNoteCommentRvAdapter = NoteCommentRvAdapter()
        lvNoteList!!.adapter = noteAdapter
        val startCalendar = Calendar.getInstance()
        val startDateListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            startDate = SSCalendar.getDate(year, month, dayOfMonth)
            btnStartDate!!.text = startDate
            if (endDate.length == 0) return@OnDateSetListener
            fetchData()
        }
        btnStartDate!!.setOnClickListener {

            val year = startCalendar[Calendar.YEAR]
            val month = startCalendar[Calendar.MONTH]
            val day = startCalendar[Calendar.DAY_OF_MONTH]

            val datePickerDialog =
                DatePickerDialog(requireContext(), startDateListener, year, month, day)
            datePickerDialog.show()
        }

        // Gets the tapped Note from the tag on the row's txtEmpFromName view, so the row adapter
        // must store the Note there. A missing tag or a tag of another type makes the cast throw.
        lvNoteList!!.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->

                val noteTag = view.findViewById<View>(R.id.txtEmpFromName).tag as Note

                // inflate and reference your popup layout
                val inflater =
                    layoutInflater
                val popupView: View = inflater.inflate(R.layout.popup_note_details, null)
                // Initializing the popup window
                val popupWindow = PopupWindow(popupView, -1, -1)
                val ivClose = popupView.findViewById<ImageView>(R.id.ivClose)
                val ivShareNote = popupView.findViewById<Button>(R.id.btnShare)
                val btnSubmitComment =
                    popupView.findViewById<ImageButton>(R.id.btnSubmitComment)
                // Referencing the note text view
                val txtTitle = popupView.findViewById<TextView>(R.id.txtTitle)
                val txtNoteDIalog = popupView.findViewById<TextView>(R.id.txtNote)
                val txtDate = popupView.findViewById<TextView>(R.id.txtDate)
                val txtNoteType = popupView.findViewById<TextView>(R.id.txtType)
                val rvCommentList = popupView.findViewById<RecyclerView>(R.id.rvCommentList)
                txtTitle.text = noteTag.title
                txtNoteDIalog.text = noteTag.text
                txtDate.text = noteTag.date
                popupView.requestFocus()

                val pager = popupView.findViewById<ViewPager>(R.id.IVSingleImage)
                // The image pager is made visible and given an adapter only when the note has at
                // least one image.
                if (noteTag.noteImageArray.size > 0) {
                    pager.visibility = View.VISIBLE
                    val noteImageAdapter =
                        NoteImageNetAdapter(activity, noteTag.noteImageArray)
                    pager.adapter = noteImageAdapter
                }


                // fetchData turns a "null" type name into "", so notes without a type keep the
                // type label in its layout state.
                if (!noteTag.noteType.noteName.equals("", ignoreCase = true)) {
                    txtNoteType.visibility = View.VISIBLE
                    txtNoteType.text = noteTag.noteType.noteName
                }

                btnSubmitComment.setOnClickListener {
                    val etNoteComment =
                        popupView.findViewById<EditText>(R.id.etNoteComment)
                    // Blank input is ignored. Otherwise the comment is posted and the text box is
                    // cleared; the comment list is requested again once the post succeeds.
                    if (etNoteComment.text.toString().length > 0) {
                        // The token is the current time in milliseconds joined to the employee id;
                        // for example, 1000 and 42 give "100042". UploadDataWorker.user must be
                        // non-null here.
                        noteComment(
                            noteTag.noteId.toString(),
                            etNoteComment.text.toString(),
                            System.currentTimeMillis()
                                .toString() + "" + UploadDataWorker.user!!.empId
                        )
                        etNoteComment.setText("")
                    }
                }


                // handle close button click
                ivClose.setOnClickListener { popupWindow.dismiss() }
                //show share note dialog
                ivShareNote.setOnClickListener {
                    // Builds a fresh dialog layout on each tap but reuses the fragment's spinner
                    // adapters, which getDepartment and getEmployee fill.
                    val alertLayout = LayoutInflater.from(activity)
                        .inflate(R.layout.popup_note_share, null)
                    val departmentSpinner = alertLayout.findViewById<Spinner>(R.id.spDepartmentId)
                    val salesGroupSpinner = alertLayout.findViewById<Spinner>(R.id.spSalesGroupId)
                    val employeeSpinner = alertLayout.findViewById<Spinner>(R.id.spEmpId)
                    departmentSpinner.adapter = depertmentSpinnerAdapter
                    salesGroupSpinner.adapter = salesGroupSpinnerAdapter
                    employeeSpinner.adapter = employeeSpinnerAdapter
                    val txtNoteTitle = alertLayout.findViewById<TextView>(R.id.txtNoteTitle)
                    txtNoteTitle.text = noteTag.title
                    val alert = AlertDialog.Builder(activity)

                    alert.setView(alertLayout)
                    departmentSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                // The spinner position indexes the same array the adapter was
                                // built over, so position 0 is the "Select Department" placeholder
                                // that getDepartment inserts.
                                department = departmentList.departmentArray[position]
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    salesGroupSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                // Uses the same position-to-array match as the department spinner,
                                // here against salesGroupList.
                                salesGroup = salesGroupList.salesGroupArray[position]
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    employeeSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?, view: View?, position: Int, id: Long
                            ) {
                                // Position 0 is the "Select Employee" placeholder with empId 0
                                // that getEmployee inserts.
                                employee = employeeList.employeeArray[position]
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                        }
                    alert.setCancelable(true)
                        .setPositiveButton(
                            "OK"
                        ) { dialog, which ->
                            val url_ = user!!.appCountry.appUrl + "api/shareNote"

                            // Sends the ids of the latest spinner choices. A placeholder choice
                            // sends id 0 for the department or employee.
                            shareNote(
                                url_, noteTag.noteId,
                                department.id,
                                salesGroup.id,
                                employee.empId
                            )
                        }

                    val dialog = alert.create()
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                }

                // show the popup window
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable())
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // Anchored at x 0 and at y equal to the row height; because the popup is
                // full-size, only its window anchor depends on the tapped row.
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, view.height)
                // Requests the tapped note's comments and gives the adapter the shared comment
                // list, which the reply fills.
                noteCommentList(noteTag.noteId.toString())
                mNoteCommentRvAdapter!!.submitData(noteCommentList.noteCommentArray)
                rvCommentList.adapter = mNoteCommentRvAdapter
                rvCommentList.layoutManager = LinearLayoutManager(requireContext())
            }
    }

    /**
     * Posts the share as form parameters to url. The progress dialog stays up until a response or
     * an error arrives, and "Successfully Shared" appears only when the reply parses.
     */
    fun shareNote(
        url: String?, noteId: String, departmentId: Int, salesGroupId: Int,
        empId: Int
    ) {
        progressDialog!!.show()
        // All request methods share one Volley request queue held by the fragment.
        val requestQueue = sharedRequestQueue()
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST, url,
            Response.Listener { response ->
                Log.e("netData", response)
                progressDialog!!.cancel()
                try {
                    val jObj = JSONObject(response)
                    Log.e("netData", response)
                    // getJSONObject throws JSONException when "receive_data" is missing or is not
                    // an object, so the success toast depends on that key being present.
                    val jPurchase = jObj.getJSONObject("receive_data")
                    Toast.makeText(context, "Successfully Shared", Toast.LENGTH_SHORT).show()
                } catch (e: JSONException) {
                    Log.e("Response Data Status:", e.localizedMessage)
                    progressDialog!!.cancel()
                }
            }, Response.ErrorListener {
                progressDialog!!.cancel()
                Toast.makeText(context, "Share failed", Toast.LENGTH_SHORT).show()
            }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["note_id"] = noteId
                // Concatenating with "" turns each Int into its decimal string, for example 0
                // becomes "0".
                params["department_id"] = "" + departmentId
                params["sales_group_id"] = "" + salesGroupId
                params["send_emp_id"] = "" + empId
                return params
            }
        }
        // The first timeout is 5000 ms, retries use Volley's default count, and a backoff
        // multiplier of 1 keeps every retry at the same 5 s timeout.
        stringRequest.retryPolicy =
            DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f)
        requestQueue.add(stringRequest)
    }

    /**
     * Posts note_id, comment and token to the given url and shows "Sent" whenever the reply is
     * valid JSON; the JSON content is not checked.
     */
    fun noteComment(url: String?, noteId: String, comment: String, token: String) {
        progressDialog!!.show()
        val requestQueue = sharedRequestQueue()
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST, url,
            Response.Listener { response ->
                Log.e("netData", response)
                progressDialog!!.cancel()
                try {
                    val `object` = JSONObject(response)
                    Log.e("netData", response)

                    Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show()
                } catch (e: JSONException) {
                    Log.e("Response Data Status:", e.localizedMessage)
                }
            }, Response.ErrorListener {
                progressDialog!!.cancel()
            }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["note_id"] = noteId
                params["comment"] = comment
                params["token"] = token
                return params
            }
        }
        stringRequest.retryPolicy =
            DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f)
        requestQueue.add(stringRequest)
    }

    /**
     * Checks connectivity first and returns with a toast when offline. Otherwise it sends through
     * VolleyHelper.getData to the v1 comment endpoint on ApiInterface.getBaseUrl() and shows "Sent" for
     * any successful response, whatever its body, then reloads the note's comments.
     */
    fun noteComment(noteId: String, comment: String, token: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val queue = sharedRequestQueue()
        val r = volleyHelper.getData(
            ApiInterface.getBaseUrl() + "api/v1/note/comment",
            hashMapOf("note_id" to noteId, "token" to token, "comment" to comment),
            Response.Listener<String> { response ->
                Log.e("down_data", response!!)
                DialogManager.hideProgressDialog()
                Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show()
                noteCommentList(noteId)
            },
            Response.ErrorListener { error: VolleyError ->
                Log.e("down_data", error.toString())
                DialogManager.hideProgressDialog()
            }
        )
        queue.add(r)
    }

    /**
     * Clears the shared comment list before the request, then fills it from receive_data.data with
     * one NoteComment per entry. The popup's adapter reads from this list.
     */
    fun noteCommentList(noteId: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        noteCommentList.clear()
        val queue = sharedRequestQueue()
        val r = volleyHelper.getData(
            ApiInterface.getBaseUrl() + "api/v1/note/commentList",
            hashMapOf("note_id" to noteId),
            Response.Listener<String> { response ->
                Log.e("down_data", response!!)
                DialogManager.hideProgressDialog()
                try {
                    val jObj = JSONObject(response)
                    Log.e("netData", response)
                    val jPurchase = jObj.getJSONObject("receive_data")
                    val jArray = jPurchase.getJSONArray("data")
                    for (i in 0 until jArray.length()) {
                        val jsonData = jArray.getJSONObject(i)
                        val noteComment =
                            NoteComment()
                        // Every field is read with a strict getter, so a missing key stops the
                        // loop, and the comments parsed up to that point stay in the list.
                        noteComment.empId = jsonData.getInt("emp_id")
                        noteComment.empName = jsonData.getString("emp_name")
                        noteComment.noteId = jsonData.getInt("note_id")
                        noteComment.dateTime = jsonData.getString("date_time")
                        noteComment.comment = jsonData.getString("comment")
                        noteCommentList.add(noteComment)
                    }
                    // The adapter is notified only when the reply holds at least one comment.
                    if (jArray.length() > 0) mNoteCommentRvAdapter?.notifyDataSetChanged()
                } catch (e: JSONException) {
                    if (e.localizedMessage != null) Log.e(
                        "Response Data Status:",
                        e.localizedMessage
                    )
                }
            },
            Response.ErrorListener { error: VolleyError? -> DialogManager.hideProgressDialog() })
        queue.add(r)
    }

    /**
     * Clears noteList, then posts the employee, date range and country to URL and rebuilds the
     * list from receive_data.data. After parsing, the total and no-data labels are updated even if
     * parsing stopped early with a JSONException.
     */
    fun fetchData() {
        progressDialog!!.show()
        val requestQueue = sharedRequestQueue()
        noteList.clear()
        noteAdapter!!.notifyDataSetChanged()
        val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, URL,
            Response.Listener { response ->
                progressDialog!!.cancel()
                try {
                    val mainObj = JSONObject(response)
                    val jsonData = mainObj.getJSONObject("receive_data")
                    val jArray = jsonData.getJSONArray("data")
                    for (i in 0 until jArray.length()) {
                        val value = jArray.getJSONObject(i)
                        val note = Note()
                        note.empId = value.getInt("emp_id")
                        note.empName = value.getString("emp_name")
                        note.noteId = value.getString("note_id")
                        // org.json's getString returns "null" for a JSON null, so that text, in
                        // any letter case, becomes an empty site name.
                        note.siteName =
                            if (value.getString("site_name")
                                    .equals("null", ignoreCase = true)
                            ) "" else value.getString("site_name")
                        note.date = value.getString("date_time")
                        note.statusName = value.getString("status_name")
                        note.statusId = value.getInt("status_id")
                        note.assignStatus = value.optString("assign_status")
                        note.title = value.getString("title")
                        note.text = value.getString("note")
                        if (!value.getString("image_name")
                                .equals("null", ignoreCase = true)
                        ) {
                            // image_name is a comma-separated list split by getTokens, so
                            // "a.jpg,b.jpg" yields two images. A "null" value leaves
                            // noteImageArray at the Note's default.
                            note.noteImageArray = getTokens(value.getString("image_name"))
                        }
                        var typeName = ""
                        if (!value.getString("type_name")
                                .equals("null", ignoreCase = true)
                        ) {
                            typeName = value.getString("type_name")
                        }
                        // type_id is read with getInt even when the type name is "null", so a
                        // missing or non-numeric id throws and ends parsing at that note.
                        note.noteType = NoteType(value.getInt("type_id"), typeName)
                        noteList.add(note)
                    }
                    Log.d("noteeeeeeeeeeee", "onResponse: " + Gson().toJson(noteList))
                } catch (e: JSONException) {
                    Log.e("Response____________:", e.localizedMessage)
                }
                // For three notes the label reads "Total: 3". The total is hidden and tvNoData is
                // shown when the list is empty, which includes a reply that failed to parse before
                // its first note.
                binding.tvTotal.text = "Total: ${noteList.noteArray.size}"
                binding.tvTotal.isVisible = noteList.noteArray.isNotEmpty()
                binding.tvNoData.isVisible = noteList.noteArray.isEmpty()
                noteAdapter!!.notifyDataSetChanged()
            }, Response.ErrorListener {
                progressDialog!!.cancel()
            }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): MutableMap<String, String> {
                val params: MutableMap<String, String> =
                    HashMap()
                params["emp_id"] =
                    "" + salesMan!!.employId
                // site_id is sent as the literal text "null".
                params["site_id"] = "null"
                params["start_date"] = "" + startDate
                params["end_date"] = "" + endDate
                params["country_id"] = "" + salesMan!!.countryId
                Log.e("emp_data", params.toString())
                return params
            }
        }
        stringRequest.retryPolicy =
            DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f)
        requestQueue.add(stringRequest)
    }

    /**
     * Posts without parameters and rebuilds departmentList from tbld_department.data, with a
     * placeholder of id 0 named "Select Department" first, so server entries start at spinner
     * position 1.
     */
    fun getDepartment(url: String?) {
        progressDialog!!.show()
        val requestQueue = sharedRequestQueue()
        departmentList.clear()
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST, url,
            Response.Listener { response ->
                Log.e("netData", response)
                progressDialog!!.cancel()
                try {
                    val jObj = JSONObject(response)
                    Log.e("netData", response)
                    val jPurchase = jObj.getJSONObject("tbld_department")
                    val jArray = jPurchase.getJSONArray("data")
                    var department = Department()
                    department.id = 0
                    department.name = "Select Department"
                    // The placeholder is added only after the department object and its array have
                    // been read, so a malformed reply leaves the list empty.
                    departmentList.add(department)
                    for (i in 0 until jArray.length()) {
                        val jsonData = jArray.getJSONObject(i)
                        department = Department()
                        department.id = jsonData.getInt("department_id")
                        department.name = jsonData.getString("department_name")
                        departmentList.add(department)
                    }
                } catch (e: JSONException) {
                    Log.e("Response Data Status:", e.localizedMessage)
                    progressDialog!!.cancel()
                }
                // Runs after both the success and the JSONException paths, so the spinner always
                // reflects the list as it stands.
                depertmentSpinnerAdapter!!.notifyDataSetChanged()
            }, Response.ErrorListener {
                progressDialog!!.cancel()
            }) {
        }
        stringRequest.retryPolicy =
            DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f)
        requestQueue.add(stringRequest)
    }

    /**
     * Works like getDepartment but reads tbld_all_employee.data and puts a "Select Employee"
     * placeholder with empId 0 and an empty userName first.
     */
    fun getEmployee(url: String?) {
        progressDialog!!.show()
        val requestQueue = sharedRequestQueue()
        employeeList.clear()
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST, url,
            Response.Listener { response ->
                Log.e("netData", response)
                progressDialog!!.cancel()
                try {
                    val jObj = JSONObject(response)
                    Log.e("netData", response)
                    val jPurchase = jObj.getJSONObject("tbld_all_employee")
                    val jArray = jPurchase.getJSONArray("data")
                    var employee = Employee()
                    employee.empId = 0
                    employee.empName = "Select Employee"
                    employee.userName = ""
                    employeeList.add(employee)
                    for (i in 0 until jArray.length()) {
                        val jsonData = jArray.getJSONObject(i)
                        employee = Employee()
                        employee.empId = jsonData.getInt("emp_id")
                        employee.empName = jsonData.getString("emp_name")
                        employee.userName = jsonData.getString("user_name")
                        employeeList.add(employee)
                    }
                } catch (e: JSONException) {
                    Log.e("Response Data Status:", e.localizedMessage)
                    progressDialog!!.cancel()
                }
                // Notifies the shared employee adapter whether or not parsing succeeded.
                employeeSpinnerAdapter!!.notifyDataSetChanged()
            }, Response.ErrorListener {
                progressDialog!!.cancel()
            }) {
        }
        stringRequest.retryPolicy =
            DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f)
        requestQueue.add(stringRequest)
    }

    /**
     * StringTokenizer skips empty tokens and does not trim spaces, so "a,,b," gives [a, b], "a, b"
     * gives [a, " b"] and "" gives an empty list.
     */
    fun getTokens(str: String): ArrayList<String> {
        val objList = ArrayList<String>()
        val st = StringTokenizer(str, ",")
        while (st.hasMoreElements()) objList.add(st.nextToken())
        return objList
    }

    private fun sharedRequestQueue(): RequestQueue {
        return noteRequestQueue
            ?: Volley.newRequestQueue(requireContext().applicationContext)
                .also { noteRequestQueue = it }
    }

    override fun onDestroy() {
        noteRequestQueue?.stop()
        noteRequestQueue = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(salesMan: SalesMan): NoteReportFragment {
            val fragment = NoteReportFragment()
            val args = Bundle()
            args.putString("data", salesMan.toJson())
            fragment.arguments = args
            return fragment
        }
    }
}
