/*
 * Shows a date-bounded report of work notes in a fragment, loading them from the server with
 * Volley whenever the start or end date changes. onCreateView inflates the binding, then init sets
 * both dates to today, builds the adapters and wires the date pickers, and fetchData runs the
 * first load. Tapping a note row opens a full-screen popup that loads that note's comments through
 * noteCommentList, lets the user post a comment through noteComment, or share the note through
 * shareNote. The note, comment, department, sales group and employee lists are fragment fields
 * that live for the fragment's lifetime, and the adapters keep references to their arrays. Server
 * replies refill those arrays in place and then notify the adapters.
 */
package com.norlavex.spro.worknote.view.old_

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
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
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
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
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentNoteBinding
import com.norlavex.spro.worknote.adapter.DepertmentSpinnerAdapter
import com.norlavex.spro.worknote.adapter.EmployeeSpinnerAdapter
import com.norlavex.spro.worknote.adapter.NoteAdapter
import com.norlavex.spro.worknote.adapter.NoteCommentAdapter
import com.norlavex.spro.worknote.adapter.NoteImageNetAdapter
import com.norlavex.spro.worknote.adapter.SalesGroupSpinnerAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.StringTokenizer
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class WorkReportFragment : Fragment() {
    /**
     * Set in onCreateView before init or fetchData run, so the callbacks that use binding!! rely
     * on the view still existing when a reply or picker result arrives.
     */
    private var binding: FragmentNoteBinding? = null
    private var noteAdapter: NoteAdapter? = null
    private var depertmentSpinnerAdapter: DepertmentSpinnerAdapter? = null
    private var salesGroupSpinnerAdapter: SalesGroupSpinnerAdapter? = null
    private var employeeSpinnerAdapter: EmployeeSpinnerAdapter? = null
    private var noteCommentAdapter: NoteCommentAdapter? = null

    /**
     * Both dates must be non-empty before fetchData sends anything. The pickers write them as
     * yyyy-MM-dd with Locale.US, so the digits stay ASCII whatever the device locale.
     */
    private var startDate: String = ""
    private var endDate: String = ""

    /**
     * Built lazily with requireContext, so the first read must happen while the fragment is
     * attached. It first happens in init, through user.empId passed to NoteAdapter.
     */
    internal val user: User by lazy { User(requireContext()) }
    /**
     * These list objects are never replaced, only cleared and refilled, because the adapters built
     * in init hold their inner arrays.
     */
    private val noteList = NoteList()
    private val departmentList = DepartmentList()
    private val salesGroupList = SalesGroupList()
    private val employeeList = EmployeeList()

    /**
     * Holds the department, sales group and employee last picked in a share dialog. The share OK
     * button reads them, so a value picked in one dialog carries over to the next.
     */
    internal var department = Department()
    internal var salesGroup = SalesGroup()
    internal var employee = Employee()
    private val noteCommentList = NoteCommentList()

    /**
     * One helper instance is reused, and every request method shares one RequestQueue that is
     * stopped when the fragment is destroyed.
     */
    private val volleyHelper = VolleyHelper()

    private var requestQueue: RequestQueue? = null

    private fun queue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(requireContext().applicationContext).also { requestQueue = it }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{

        // Binding must exist before init, because init writes button texts and listeners through
        // binding!!.
        binding = FragmentNoteBinding.inflate(inflater, container, false)
        init()
        // init has just set both dates to today, so this first call loads today's notes.
        fetchData()
        return binding!!.root
    }

    private fun init() {
        if (activity != null) {
            // Guarded because activity is null when the fragment is detached.
            activity!!.title = "Note List"
        }

        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()
        // This calendar stays in the closure, so reopening the end picker starts at the last
        // chosen day rather than today.
        val myCalendarEnd = Calendar.getInstance()
        val dateEnd: DatePickerDialog.OnDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendarEnd[Calendar.YEAR] = year
                // monthOfYear from the picker is zero-based and Calendar.MONTH is zero-based too,
                // so it is stored as is. Formatting with MM then adds one, turning index 0 into
                // "01".
                myCalendarEnd[Calendar.MONTH] = monthOfYear
                myCalendarEnd[Calendar.DAY_OF_MONTH] = dayOfMonth
                val sdfStart = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                binding!!.btnEndDate.text = sdfStart.format(myCalendarEnd.time)
                endDate = sdfStart.format(myCalendarEnd.time)
                // Refetch only when the other bound is also set. With today's default from init,
                // every end-date pick reloads the report.
                if (startDate.isEmpty())
                    return@OnDateSetListener
                fetchData()
            }
        binding!!.btnEndDate.text = SSCalendar.getCurrentDate()
        binding!!.btnEndDate.setOnClickListener {

            DatePickerDialog(
                requireContext(),
                dateEnd,
                myCalendarEnd[Calendar.YEAR],
                myCalendarEnd[Calendar.MONTH],
                myCalendarEnd[Calendar.DATE]
            ).show()
        }
        // Adapters take the backing arrays directly. Later clear and add calls on noteList and
        // noteCommentList show up in them after notifyDataSetChanged.
        noteAdapter = NoteAdapter(context, noteList.noteArray, user.empId, 2)
        binding!!.lvNoteList.adapter = noteAdapter
        depertmentSpinnerAdapter = DepertmentSpinnerAdapter(context, departmentList.departmentArray)
        salesGroupSpinnerAdapter = SalesGroupSpinnerAdapter(context, salesGroupList.salesGroupArray)
        employeeSpinnerAdapter = EmployeeSpinnerAdapter(context, employeeList.employeeArray)
        noteCommentAdapter =
            NoteCommentAdapter(context, noteCommentList.noteCommentArray, user.empId)
        // Same pattern as the end picker: its own calendar keeps the last picked start day, and
        // the callback refetches when endDate is set.
        val myCalendarStart = Calendar.getInstance()
        val dateStart: DatePickerDialog.OnDateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendarStart[Calendar.YEAR] = year
                myCalendarStart[Calendar.MONTH] = monthOfYear
                myCalendarStart[Calendar.DAY_OF_MONTH] = dayOfMonth
                val sdfStart = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                binding!!.btnStartDate.text = sdfStart.format(myCalendarStart.time)
                startDate = sdfStart.format(myCalendarStart.time)

                if (endDate.isEmpty())
                    return@OnDateSetListener
                fetchData()
            }
        binding!!.btnStartDate.text = SSCalendar.getCurrentDate()
        binding!!.btnStartDate.setOnClickListener {

            DatePickerDialog(
                requireContext(),
                dateStart,
                myCalendarStart[Calendar.YEAR],
                myCalendarStart[Calendar.MONTH],
                myCalendarStart[Calendar.DATE]
            ).show()
        }
        // Row click handler. It reads the Note stored as the tag of the row's txtEmpFromName view,
        // so the row layout from NoteAdapter must set that tag, or the cast fails.
        val onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View, position: Int, id: Long ->
            val note = view.findViewById<View>(R.id.txtEmpFromName).tag as Note
            val inflatePopUp = layoutInflater
                .inflate(R.layout.popup_note_line, null)

            // full-screen PopupWindow
            val popNoteWindow = PopupWindow(inflatePopUp, -1, -1)

            val closeButton = inflatePopUp.findViewById<Button>(R.id.btnClose)
            val shareClick = inflatePopUp.findViewById<Button>(R.id.btnShare)
            val commentClick = inflatePopUp.findViewById<Button>(R.id.btnComment)
            val title = inflatePopUp.findViewById<TextView>(R.id.txtTitle)
            val text = inflatePopUp.findViewById<TextView>(R.id.txtNote)
            val date = inflatePopUp.findViewById<TextView>(R.id.txtDate)
            val typeName = inflatePopUp.findViewById<TextView>(R.id.txtType)
            val listView = inflatePopUp.findViewById<ListView>(R.id.txtCommentList)
            // The shared comment adapter is attached before the comments load. noteCommentList,
            // called at the end of this handler, refills its array for this note.
            listView.adapter = noteCommentAdapter
            title.text = note.title
            text.text = note.text
            date.text = note.date
            inflatePopUp.requestFocus()
            val imageView = inflatePopUp.findViewById<ViewPager>(R.id.IVSingleImage)
            // The image pager stays hidden unless the note has image names. fetchData fills that
            // array only when the server's image_name is not "null".
            if (note.noteImageArray.isNotEmpty()) {
                imageView.visibility = View.VISIBLE
                val adapter = NoteImageNetAdapter(context, note.noteImageArray)
                imageView.adapter = adapter
            }
            // fetchData maps a "null" type_name to "", so the type label appears only for notes
            // that have a real type name.
            if (!note.noteType.noteName.equals("", ignoreCase = true)) {
                typeName.visibility = View.VISIBLE
                typeName.text = note.noteType.noteName
            }
            commentClick.setOnClickListener {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.popup_note_comment, null)
                val comment = view.findViewById<EditText>(R.id.etNoteComment)
                val noteDialogBuilder = AlertDialog.Builder(context)
                noteDialogBuilder.setView(view)
                noteDialogBuilder.setCancelable(true)
                    .setPositiveButton("Submit") { di: DialogInterface, i: Int ->
                        if (comment.text.toString().length > 0) {
                            noteComment(
                                note.noteId,
                                comment.text.toString(),
                                "" + System.currentTimeMillis() + user.empId
                            )
                            popNoteWindow.dismiss()
                        }
                    }
                val noteAlert = noteDialogBuilder.create()
                noteAlert.setCanceledOnTouchOutside(true)
                noteAlert.show()
            }
            closeButton.setOnClickListener { // close the popup window on button click
                popNoteWindow.dismiss()
            }
            shareClick.setOnClickListener {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.popup_note_share, null)
                val spDepartmentId = view.findViewById<Spinner>(R.id.spDepartmentId)
                val spSalesGroupId = view.findViewById<Spinner>(R.id.spSalesGroupId)
                val spEmpId = view.findViewById<Spinner>(R.id.spEmpId)
                // The three spinners share the fragment's adapters. The department, sales group
                // and employee arrays are only read here, and none of the shown methods fills
                // them.
                spDepartmentId.adapter = depertmentSpinnerAdapter
                spSalesGroupId.adapter = salesGroupSpinnerAdapter
                spEmpId.adapter = employeeSpinnerAdapter
                (view.findViewById<TextView>(R.id.txtNoteTitle)).text = note.title
                val noteDialogBuilder = AlertDialog.Builder(context)
                noteDialogBuilder.setView(view)
                spDepartmentId.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // Each spinner row carries its model object as the tag of sptextView. The
                        // selection is copied into the fragment field that the OK button reads
                        // later.
                        val department =
                            view.findViewById<View>(R.id.sptextView).tag as Department
                        this@WorkReportFragment.department = department
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                spSalesGroupId.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        val salesGroup =
                            view.findViewById<View>(R.id.sptextView).tag as SalesGroup
                        this@WorkReportFragment.salesGroup = salesGroup
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                spEmpId.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        val employee =
                            view.findViewById<View>(R.id.sptextView).tag as Employee
                        this@WorkReportFragment.employee = employee
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                noteDialogBuilder.setCancelable(true)
                    .setPositiveButton("OK") { di: DialogInterface, i: Int ->
                        val url = ApiInterface.getBaseUrl() + "api/shareNote"
                        shareNote(
                            url,
                            note.noteId,
                            department.id,
                            salesGroup.id,
                            employee.empId
                        )
                    }
                val noteAlert = noteDialogBuilder.create()
                noteAlert.setCanceledOnTouchOutside(true)
                noteAlert.show()
            }

            // Focusable so the popup takes key and touch input, including the close and
            // dismiss-on-outside behaviour.
            popNoteWindow.isFocusable = true

            // make it outside touchable to dismiss the popup window
            popNoteWindow.setBackgroundDrawable(ColorDrawable())

            val location = IntArray(2)

            view.getLocationOnScreen(location)

            // Shown from the tapped row's window with NO_GRAVITY, offset down by the row's height.
            // Because the window is full screen, it covers the list.
            popNoteWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, view.height)
            // Comments are requested as soon as the popup opens. The list view is already bound,
            // so they appear when the reply arrives.
            noteCommentList(
                note.noteId
            )
        }
        binding!!.lvNoteList.onItemClickListener = onItemClickListener
    }

    /**
     * POSTs a share to the given url with form params from getParams. Returns silently when
     * offline, with no toast and no progress dialog.
     */
    fun shareNote(
        url: String?,
        noteId: String,
        departmentId: Int,
        salesGroupId: Int,
        empId: Int
    ) {
        if (!Utils.isConnectedToInternet(context)) {
            return
        }
        DialogManager.showProgressDialog(context)
        val requestQueue = queue()
        // Success only hides the progress dialog and toasts. The response body is not read, so any
        // reply the server accepts counts as shared.
        val responseListener = Response.Listener { response: String? ->
            DialogManager.hideProgressDialog()
            Utils.showToast(context, "Successfully Shared")
        }
        // Errors hide the progress dialog and tell the user the share failed.
        val errorListener = Response.ErrorListener { error: VolleyError? ->
            DialogManager.hideProgressDialog()
            Utils.showToast(context, "Share failed")
        }
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            responseListener,
            errorListener
        ) {
            // Volley calls this when building the POST body. share_by_id and country_id come from
            // the logged-in user, not from the caller.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["note_id"] = "" + noteId
                params["department_id"] = "" + departmentId
                params["sales_group_id"] = "" + salesGroupId
                params["emp_id"] = "" + empId
                params["share_by_id"] = "" + user.empId
                params["country_id"] = "" + user.countryId
                Log.e("emp_data", params.toString())
                return params
            }
        }
        // A 5000 ms timeout per attempt, with Volley's default retry count and backoff.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(stringRequest)
    }

    /**
     * Posts one comment on a note. The caller passes a token built from the time and employee id.
     * emp_id and share_by_id are both the current user.
     */
    fun noteComment(noteId: String, comment: String, token: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val requestQueue = queue()
        // An anonymous HashMap subclass fills itself in its init block. .also then hands that
        // finished map to the request.
        object : HashMap<String, String>() {
            init {
                put("note_id", "" + noteId)
                put("token", "" + token)
                put("comment", "" + comment)
                put("date_time", "" + SSCalendar.getCurrentTimeStamp())
                put("emp_id", "" + user.empId)
                put("share_by_id", "" + user.empId)
                put("country_id", "" + user.countryId)
                Log.e("up_data", this.toString())
            }
        }.also {
            requestQueue.add(
                volleyHelper.getData(
                    ApiInterface.getBaseUrl() + "api/v1/note/comment", it,
                    { response: String ->
                        Log.e("down_data", response)
                        DialogManager.hideProgressDialog()
                        // A short toast confirms success, then the comment list is reloaded so it
                        // includes the new comment.
                        Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show()
                        noteCommentList(noteId)
                    }
                ) { error: VolleyError ->
                    Log.e("down_data", error.toString())
                    DialogManager.hideProgressDialog()
                })
        }
    }

    /**
     * Loads notes between startDate and endDate for the current user and country, rebuilds
     * noteList from the reply, and sorts it by date. Both dates must be non-empty, and it stops
     * with a toast when offline.
     */
    fun fetchData() {
        if (startDate.isEmpty())
            return
        if (endDate.isEmpty())
            return
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        object : HashMap<String, String>() {
            init {
                put("emp_id", "" + user.empId)
                put("start_date", startDate)
                put("end_date", endDate)
                put("country_id", "" + user.countryId)
            }
        }.also { map ->

            Utils.log(map.toString())
            val url = ApiInterface.getBaseUrl() + "api/v3/note/noteListReport"
            val requestQueue = queue()
            val request = volleyHelper.getData(
                url,
                map,
                { response: String ->
                    DialogManager.hideProgressDialog()
                    try {
                        Timber.e("NOTE_REPORT: $response")
                        val jsonData = JSONObject(response)
                        val jsonObject = jsonData.getJSONObject("receive_data")
                        val jsonArray = jsonObject.getJSONArray("data")
                        // Cleared only after the reply parses as JSON with receive_data.data. A
                        // malformed reply throws before this point, so the previous notes stay. A
                        // bad entry later in the loop leaves the notes parsed before it.
                        noteList.clear()
                        var i = 0
                        val len = jsonArray.length()
                        while (i < len) {
                            val innerObj = jsonArray.getJSONObject(i)
                            val note = Note()
                            note.empId = innerObj.getInt("emp_id")
                            note.empName = innerObj.getString("emp_name")
                            note.noteId = innerObj.getString("note_id")
                            // The server sends a missing site as the literal text "null", which
                            // becomes an empty string.
                            note.siteName =
                                if (innerObj.getString("site_name")
                                        .equals("null", ignoreCase = true)
                                ) "" else innerObj.getString("site_name")
                            note.date = innerObj.getString("date_time")
                            note.statusName = innerObj.getString("status_name")
                            note.statusId = innerObj.getInt("status_id")
                            note.title = innerObj.getString("title")
                            note.text = innerObj.getString("note")
                            note.assignStatus = innerObj.getString("assign_status")
                            Log.e("setAssignStatus", "onResponse: " + note.assignStatus)
                            // image_name is a comma-separated list. getTokens splits it, and a
                            // "null" value keeps the Note's default image array.
                            if (!innerObj.getString("image_name")
                                    .equals("null", ignoreCase = true)
                            ) note.noteImageArray =
                                getTokens(innerObj.getString("image_name"))
                            note.noteType = NoteType(
                                innerObj.getInt("type_id"), if (!innerObj.getString("type_name").equals(
                                        "null",
                                        ignoreCase = true
                                    )
                                ) innerObj.getString("type_name") else ""
                            )
                            noteList.add(note)
                            i++
                        }
                    } catch (e: JSONException) {
                        Timber.e("NOTE_REPORT: catch: " + e.localizedMessage)
                    }
                    // Sorts ascending by the parsed date_time, so the oldest note comes first. The
                    // adapter is notified in both branches. When the reply is empty, the no-data
                    // label is also shown.
                    if (noteList.noteArray.size > 0) {
                        noteList.noteArray.sortWith(Comparator { a: Note, b: Note ->
                            (Utils.parseDate(a.date)!!.compareTo(
                                Utils.parseDate(b.date)
                            ))
                        })
                        binding!!.tvNoData.visibility = View.GONE
                        noteAdapter!!.notifyDataSetChanged()
                    } else {
                        binding!!.tvNoData.visibility = View.VISIBLE
                        noteAdapter!!.notifyDataSetChanged()
                    }
                }
            ) { error: VolleyError ->
                // handle error response
                Utils.showToast(context, error.message)
                DialogManager.hideProgressDialog()
                Timber.e("NOTE_REPORT: error: " + error.localizedMessage)
            }
            requestQueue.add(request)

        }
    }

    /**
     * Fetches the comments for one note into the shared noteCommentList. The list is cleared
     * before the request is sent, so comments from a previously opened note disappear as soon as
     * this is called.
     */
    fun noteCommentList(noteId: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        noteCommentList.clear()
        noteCommentAdapter?.notifyDataSetChanged()
        val requestQueue = queue()
        object : HashMap<String, String>() {
            init {
                put("note_id", "" + noteId)
                put("country_id", "" + user.countryId)
                Log.e("up_data", this.toString())
            }
        }.also {
            requestQueue.add(
                volleyHelper.getData(
                    ApiInterface.getBaseUrl() + "api/v1/note/commentList", it,
                    { response: String ->
                        Log.e("down_data", response)
                        DialogManager.hideProgressDialog()
                        try {
                            val rootObj = JSONObject(response)
                            Log.e("netData", response)
                            val receiveObj = rootObj.getJSONObject("receive_data")
                            val jsonArray = receiveObj.getJSONArray("data")
                            var i = 0
                            val len = jsonArray.length()
                            while (i < len) {
                                val innerObj = jsonArray.getJSONObject(i)
                                val noteComment = NoteComment()
                                noteComment.empId = innerObj.getInt("emp_id")
                                noteComment.empName = (innerObj.getString("emp_name"))
                                noteComment.noteId = innerObj.getInt("note_id")
                                noteComment.dateTime = innerObj.getString("date_time")
                                noteComment.comment = (innerObj.getString("comment"))
                                noteCommentList.add(noteComment)
                                i++
                            }
                            // The adapter is notified here only when comments arrived. With zero
                            // comments, the adapter was already told of the clear above.
                            if (jsonArray.length() > 0) {
                                noteCommentAdapter!!.notifyDataSetChanged()
                            }
                        } catch (e: JSONException) {
                            Log.e("Response Data Status:", e.localizedMessage)
                        }
                    }
                ) { error: VolleyError ->
                    DialogManager.hideProgressDialog()
                })
        }
    }

    /**
     * Splits a comma-separated string into tokens. StringTokenizer skips empty pieces, so
     * "a.jpg,,b.jpg" gives [a.jpg, b.jpg], and an empty string gives an empty list. Spaces are
     * kept, so "a, b" gives "a" and " b".
     */
    fun getTokens(string: String): ArrayList<String> {
        val tokenArray = ArrayList<String>()
        val tokens = StringTokenizer(string, ",")
        while (tokens.hasMoreElements()) {
            tokenArray.add(tokens.nextToken())
        }
        return tokenArray
    }
}
