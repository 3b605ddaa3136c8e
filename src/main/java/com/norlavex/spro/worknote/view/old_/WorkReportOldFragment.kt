/*
 * Loads the signed-in employee's notes for a chosen date range from the server and lets the user
 * open one note in a full-screen popup to read it, see its images and comments, add a comment or
 * share it. onCreateView inflates the binding, init sets both dates to today, builds the adapters
 * over this fragment's list objects and wires the date pickers, then fetchData runs the first
 * query. Every network method checks connectivity, shows the shared DialogManager progress dialog,
 * reuses the fragment's Volley queue, sends form parameters, and hides the dialog in both the success and
 * the error callback. Response handlers clear and refill the list objects the adapters were built
 * over, then call notifyDataSetChanged.
 */
package com.norlavex.spro.worknote.view.old_

import android.app.DatePickerDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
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
import com.norlavex.spro.worknote.adapter.NoteCommentAdapter
import com.norlavex.spro.worknote.adapter.NoteImageNetAdapter
import com.norlavex.spro.worknote.adapter.SalesGroupSpinnerAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.StringTokenizer

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WorkReportOldFragment : Fragment() {

    /**
     * Set in onCreateView and dereferenced with !! everywhere, so it must be inflated before init,
     * fetchData or any callback touches it.
     */
    private var binding: FragmentNoteBinding? = null
    private var noteAdapter: NoteOldAdapter? = null
    private var depertmentSpinnerAdapter: DepertmentSpinnerAdapter? = null
    private var salesGroupSpinnerAdapter: SalesGroupSpinnerAdapter? = null
    private var employeeSpinnerAdapter: EmployeeSpinnerAdapter? = null
    private var noteCommentAdapter: NoteCommentAdapter? = null
    private var sharedQueue: RequestQueue? = null
    /**
     * Range bounds sent as start_date and end_date; fetchData returns early while either is empty,
     * and the pickers write them as yyyy-MM-dd.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Lazy because requireContext only works once the fragment is attached; the first access
     * happens in init during onCreateView.
     */
    private val user: User by lazy {
        User(requireContext())
    }
    /**
     * Filled only by fetchData, which clears it before adding the parsed notes.
     */
    private val noteList = NoteList()

    private val departmentList: DepartmentList = DepartmentList()
    private val salesGroupList: SalesGroupList = SalesGroupList()
    private val employeeList: EmployeeList = EmployeeList()

    /**
     * Last values chosen in the share dialog's spinners; they start as default instances and keep
     * their value between shares, and the dialog's OK button reads their ids.
     */
    var department = Department()
    var salesGroup = SalesGroup()
    var employee = Employee()
    private val noteCommentList = NoteCommentList()

    /**
     * Builds the request objects for noteComment, fetchData and noteCommentList through getData.
     */
    private val volleyHelper =
        VolleyHelper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoteBinding.inflate(inflater, container, false)

        // init must run first: fetchData needs both dates set and dereferences noteAdapter, which
        // init creates.
        init()
        fetchData()
        return binding!!.root
    }

    override fun onDestroy() {
        sharedQueue?.stop()
        sharedQueue = null
        super.onDestroy()
    }

    private fun sharedRequestQueue(): RequestQueue {
        val queue = sharedQueue ?: Volley.newRequestQueue(requireContext().applicationContext)
        sharedQueue = queue
        return queue
    }

    private fun init() {
        if (activity != null)
            requireActivity().title = "Note List"
        // Both bounds start at today, so the first query covers a single day.
        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()


        // Holds the last picked end date so that reopening the picker starts on it; it begins at
        // the current date.
        val myCalendarEnd = Calendar.getInstance()
        val dateEnd =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendarEnd.set(Calendar.YEAR, year)
                myCalendarEnd.set(Calendar.MONTH, monthOfYear)
                myCalendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // DatePickerDialog months are zero-based like Calendar.MONTH, so no offset is
                // needed; Locale.US keeps the digits ASCII in the string sent to the server.
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                val date = sdf.format(myCalendarEnd.time)
                binding!!.btnEndDate.text = date
                endDate = date
                // Same guard as at the top of fetchData; the query only runs once both bounds are
                // known.
                if (startDate.isEmpty()) return@OnDateSetListener
                fetchData()
            }

        // Shows today's date on the button before the user picks anything, matching the endDate
        // set above.
        binding!!.btnEndDate.text = SSCalendar.getCurrentDate()

        binding!!.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), dateEnd, myCalendarEnd.get(Calendar.YEAR),
                myCalendarEnd.get(
                    Calendar.MONTH
                ),
                myCalendarEnd.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Built over noteList.noteArray, the array fetchData refills and sorts before notifying
        // this adapter.
        noteAdapter = NoteOldAdapter(
            context,
            noteList.noteArray,
            user.empId
        )
        binding!!.lvNoteList.adapter = noteAdapter

        depertmentSpinnerAdapter =
            DepertmentSpinnerAdapter(context, departmentList.departmentArray)

        salesGroupSpinnerAdapter =
            SalesGroupSpinnerAdapter(context, salesGroupList.salesGroupArray)

        employeeSpinnerAdapter =
            EmployeeSpinnerAdapter(context, employeeList.employeeArray)

        // One comment adapter serves every popup; noteCommentList clears and refills its array for
        // whichever note is open.
        noteCommentAdapter =
            NoteCommentAdapter(context, noteCommentList.noteCommentArray, user.empId)

        // Mirror of the end-date picker above, writing startDate and btnStartDate and refetching
        // once endDate is set.
        val myCalendarStart = Calendar.getInstance()
        val dateStart =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendarStart.set(Calendar.YEAR, year)
                myCalendarStart.set(Calendar.MONTH, monthOfYear)
                myCalendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                val date = sdf.format(myCalendarStart.time)
                binding!!.btnStartDate.text = date

                startDate = date
                if (endDate.isEmpty()) return@OnDateSetListener
                fetchData()
            }

        binding!!.btnStartDate.text = SSCalendar.getCurrentDate()

        binding!!.btnStartDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), dateStart, myCalendarStart.get(Calendar.YEAR),
                myCalendarStart.get(
                    Calendar.MONTH
                ),
                myCalendarStart.get(Calendar.DAY_OF_MONTH)
            ).show()
        }


        // Row click handler: the clicked row's txtEmpFromName view must carry its Note as tag, or
        // the cast throws.
        val selectedFromList =
            OnItemClickListener { _, view, _, _ ->
                val item = view.findViewById<View>(R.id.txtEmpFromName).tag as Note
                val popupView = layoutInflater
                    .inflate(R.layout.popup_note_line, null)

                val height = WindowManager.LayoutParams.MATCH_PARENT
                val width = WindowManager.LayoutParams.MATCH_PARENT
                val focusable = true

                // create a focusable PopupWindow with the given layout and correct size
                val popupWindow =
                    PopupWindow(popupView, width, height)

                val btnClose = popupView.findViewById<Button>(R.id.btnClose)
                val btnShare = popupView.findViewById<Button>(R.id.btnShare)
                val btnComment = popupView.findViewById<Button>(R.id.btnComment)

                val txtTitle = popupView.findViewById<TextView>(R.id.txtTitle)
                val txtNote = popupView.findViewById<TextView>(R.id.txtNote)
                val txtDate = popupView.findViewById<TextView>(R.id.txtDate)
                val txtType = popupView.findViewById<TextView>(R.id.txtType)
                val txtCommentList = popupView.findViewById<ListView>(R.id.txtCommentList)

                // Stays at its layout visibility unless the note has images.
                val viewPager = popupView.findViewById<ViewPager>(R.id.IVSingleImage)

                // Title, text and date are copied straight from the Note; the comment list fills
                // later, when noteCommentList returns.
                txtCommentList.adapter = noteCommentAdapter
                txtTitle.text = item.title
                txtNote.text = item.text
                txtDate.text = item.date
                popupView.requestFocus()

                // Example: image_name "a.jpg,b.jpg" gives two entries and shows the pager; a
                // "null" image_name leaves the array at its default and the pager is not set up.
                if (item.noteImageArray.size > 0) {
                    viewPager.visibility = View.VISIBLE
                    viewPager.adapter =
                        NoteImageNetAdapter(context, item.noteImageArray)
                }

                // fetchData maps a literal "null" type_name to "", so the type label appears only
                // when the server sent a real name.
                if (!item.noteType.noteName.equals("", ignoreCase = true)) {
                    txtType.visibility = View.VISIBLE
                    txtType.text = item.noteType.noteName
                }

                btnComment.setOnClickListener {
                    val view =
                        LayoutInflater.from(context)
                            .inflate(
                                R.layout.popup_note_comment, null
                            )
                    val edt = view.findViewById<EditText>(R.id.etNoteComment)
                    val alert =
                        AlertDialog.Builder(requireContext())
                    alert.setView(view)
                    alert.setCancelable(true)
                        .setPositiveButton(
                            "Submit"
                        ) { dialog, which ->
                            if (edt.text.toString().isEmpty()) return@setPositiveButton
                            // The token is the current millis joined to the employee id as text,
                            // e.g. millis 1000 and empId 42 give "100042".
                            noteComment(
                                item.noteId,
                                edt.text.toString(),
                                "" + System.currentTimeMillis() + user.empId
                            )
                            // Closes the popup; the comments are reloaded once the post succeeds.
                            popupWindow.dismiss()
                        }
                    val dialog = alert.create()
                    dialog!!.setCanceledOnTouchOutside(true)
                    dialog.show()
                }
                btnClose.setOnClickListener {
                    popupWindow.dismiss()
                }

                btnShare.setOnClickListener {
                    val view =
                        LayoutInflater.from(context)
                            .inflate(
                                R.layout.popup_note_share, null
                            )
                    val spDepartmentId = view.findViewById<Spinner>(R.id.spDepartmentId)
                    val spSalesGroupId = view.findViewById<Spinner>(R.id.spSalesGroupId)
                    val spEmpId = view.findViewById<Spinner>(R.id.spEmpId)

                    // The spinners reuse the adapters created in init, showing whatever
                    // departmentList, salesGroupList and employeeList hold at that moment.
                    spDepartmentId.adapter = depertmentSpinnerAdapter
                    spSalesGroupId.adapter = salesGroupSpinnerAdapter
                    spEmpId.adapter = employeeSpinnerAdapter

                    val txtTitle = view.findViewById<TextView>(R.id.txtNoteTitle)

                    txtTitle.text = item.title
                    val alert =
                        AlertDialog.Builder(requireContext())
                    alert.setView(view)

                    // Each spinner listener stores the object tagged on the selected row's
                    // sptextView; Spinner also reports its initial selection after layout, so the
                    // first item is stored even if the user never touches it.
                    spDepartmentId.onItemSelectedListener = object : OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            viewIn: View?,
                            position: Int,
                            id: Long
                        ) {
                            department = viewIn!!.findViewById<View>(R.id.sptextView).tag as Department
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                    spSalesGroupId.onItemSelectedListener = object : OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            viewIn: View?,
                            position: Int,
                            id: Long
                        ) {
                            salesGroup = viewIn!!.findViewById<View>(R.id.sptextView).tag as SalesGroup
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                    spEmpId.onItemSelectedListener = object : OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            viewIn: View?,
                            position: Int,
                            id: Long
                        ) {
                            employee = viewIn!!.findViewById<View>(R.id.sptextView).tag as Employee
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }

                    // OK sends the note id with the ids of the last stored department, sales group
                    // and employee; the fields are fragment state, so a value left from an earlier
                    // share is used when a spinner reported nothing new.
                    alert.setCancelable(true)
                        .setPositiveButton("OK") { _, _ ->
                            val url = ApiInterface.getBaseUrl() + "api/shareNote"
                            shareNote(url, item.noteId, department.id, salesGroup.id, employee.empId)
                        }
                    val dialog = alert.create()
                    dialog!!.setCanceledOnTouchOutside(true)
                    dialog.show()
                }


                // Focusable lets the popup take key events such as Back.
                popupWindow.isFocusable = focusable

                // A non-null background lets the popup close on an outside touch on older Android
                // versions.
                popupWindow.setBackgroundDrawable(ColorDrawable())

                // show the popup at the specified location
                val location = IntArray(2)

                view.getLocationOnScreen(location)

                // The y offset is the clicked row's height; with MATCH_PARENT for both sizes the
                // popup covers the window.
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, view.height)

                // Fetches the comments after the popup is shown; they appear when the request
                // returns.
                noteCommentList(item.noteId)
        }
        binding!!.lvNoteList.onItemClickListener = selectedFromList

    }

    /**
     * Posts a share of one note to one department, sales group and employee; success and error
     * each hide the progress dialog and show a toast.
     */
    fun shareNote(
        url: String?,
        noteId: String,
        departmentId: Int,
        salesGroupId: Int,
        empId: Int
    ) {

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        // Both callbacks below hide this dialog, so every request that gets this far ends with it
        // closed.
        DialogManager.showProgressDialog(context)
        // One RequestQueue shared by all network methods here.
        val requestQueue = sharedRequestQueue()
        val stringRequest: StringRequest = object : StringRequest(
            Request.Method.POST, url,
            Response.Listener { response ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Successfully Shared")
            },
            Response.ErrorListener {
                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Share failed")
            }) {

            // Volley form-encodes these pairs as the POST body; "" + turns the numeric ids into
            // strings, and share_by_id is the signed-in employee.
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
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
        // A 5000 ms timeout with Volley's default retry count and backoff multiplier.
        val socketTimeout = 5000
        val policy: RetryPolicy =
            DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        stringRequest.retryPolicy = policy
        requestQueue.add(stringRequest)
    }

    /**
     * Sends one comment with its client token and the current timestamp; emp_id and share_by_id
     * are both the signed-in employee.
     */
    fun noteComment(noteId: String, comment: String, token: String) {

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val requestQueue = sharedRequestQueue()
        // An anonymous HashMap subclass whose init block fills the entries, so the log call inside
        // it prints the finished map.
        val stringRequest = volleyHelper.getData(ApiInterface.getBaseUrl() + "api/v1/note/comment", object : HashMap<String, String>() {
            init {
                put("note_id", "" + noteId)
                put("token", "" + token)
                put("comment", "" + comment)
                put("date_time", "" + SSCalendar.getCurrentTimeStamp())
                put("emp_id", "" + user.empId)
                put("share_by_id", "" + user.empId)
                put("country_id", "" + user.countryId)
                Log.e("up_data", toString())
            }
        }, { response ->
            Log.e("down_data", response)
            DialogManager.hideProgressDialog()
            Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show()
            noteCommentList(noteId)
        }, { error ->
            Log.e("down_data", error.toString())
            DialogManager.hideProgressDialog()
        })
        requestQueue.add(stringRequest)
    }


    /**
     * Queries the note report for startDate to endDate, rebuilds noteList from the response, sorts
     * it and toggles the no-data label.
     */
    fun fetchData() {
        if (startDate.isEmpty()) return
        if (endDate.isEmpty()) return
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val param: Map<String, String> = object : HashMap<String, String>() {
            init {
                put("emp_id", "" + user.empId)
                put("start_date", startDate)
                put("end_date", endDate)
                put("country_id", "" + user.countryId)
            }
        }
        Utils.log(param.toString())
        val requestQueue = sharedRequestQueue()
        val stringRequest = volleyHelper.getData(
            ApiInterface.getBaseUrl() + "api/v3/note/noteListReport",
            param,
            { s: String ->
                DialogManager.hideProgressDialog()
                // Expected shape: an object with receive_data holding a data array, one object per
                // note.
                try {
                    val obj = JSONObject(s)
                    val data = obj.getJSONObject("receive_data")
                    val jsonArray: JSONArray = data.getJSONArray("data")
                    // The old notes are cleared only after the body parses and receive_data.data
                    // is found; if a later field is missing, the notes added so far stay and the
                    // rest are skipped.
                    noteList.clear()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                        val note = Note()
                        note.empId = jsonObject.getInt("emp_id")
                        note.empName = jsonObject.getString("emp_name")
                        note.noteId = jsonObject.getString("note_id")
                        // The server sends the text "null" for absent values, so it is turned into
                        // an empty string here and for type_name below.
                        note.siteName = if (jsonObject.getString("site_name")
                                .equals("null", ignoreCase = true)
                        ) "" else jsonObject.getString("site_name")
                        note.date = jsonObject.getString("date_time")
                        note.statusName = jsonObject.getString("status_name")
                        note.statusId = jsonObject.getInt("status_id")
                        note.title = jsonObject.getString("title")
                        note.text = jsonObject.getString("note")
                        note.assignStatus = jsonObject.getString("assign_status")
                        // image_name is a comma-separated list split by getTokens.
                        if (!jsonObject.getString("image_name")
                                .equals("null", ignoreCase = true)
                        ) note.noteImageArray =
                            jsonObject.getString("image_name").getTokens()
                        note.noteType = NoteType(
                            jsonObject.getInt("type_id"),
                            if (!jsonObject.getString("type_name")
                                    .equals("null", ignoreCase = true)
                            ) jsonObject.getString("type_name") else ""
                        )
                        noteList.add(note)
                    }
                } catch (e: JSONException) {
                }
                // Sorted oldest first by Utils.parseDate of each date_time, e.g. a note from 09:00
                // comes before one from 14:00 on the same day.
                if (noteList.noteArray.size > 0) {
                    val noteArray =
                        noteList.noteArray
                    noteArray.sortWith { arg0: Note, arg1: Note ->
                        Utils.parseDate(arg0.date)
                            .compareTo(Utils.parseDate(arg1.date))
                    }
                    binding!!.tvNoData.visibility = View.GONE
                    // Requires noteAdapter from init; the label is hidden only when at least one
                    // note was parsed.
                    noteAdapter!!.notifyDataSetChanged()
                } else {
                    binding!!.tvNoData.visibility = View.VISIBLE
                    noteAdapter!!.notifyDataSetChanged()
                }
            },
            { error ->
                Utils.showToast(context, error.message)
                DialogManager.hideProgressDialog()
            })

        requestQueue.add(stringRequest)
    }

    /**
     * Loads the comments of one note into noteCommentList, which is emptied as soon as the call
     * starts.
     */
    fun noteCommentList(noteId: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        // Cleared before the request is sent, so the shared list is empty while it is in flight.
        noteCommentList.clear()
        noteCommentAdapter!!.notifyDataSetChanged()
        val requestQueue = sharedRequestQueue()
        val stringRequest = volleyHelper.getData(ApiInterface.getBaseUrl() + "api/v1/note/commentList", object : HashMap<String, String>() {
            init {
                put("note_id", "" + noteId)
                put("country_id", "" + user.countryId)
                Log.e("up_data", toString())
            }
        }, { response ->
            Log.e("down_data", response)
            DialogManager.hideProgressDialog()
            try {
                val obj = JSONObject(response)
                Log.e("netData", response)
                val data = obj.getJSONObject("receive_data")
                val jsonArray: JSONArray = data.getJSONArray("data")
                // Each object becomes a NoteComment; note_id is read as an int here while Note
                // keeps it as a string.
                for (i in 0 until jsonArray.length()) {
                    val jsonObject: JSONObject =
                        jsonArray.getJSONObject(i)
                    val noteComment = NoteComment()
                    noteComment.empId = jsonObject.getInt("emp_id")
                    noteComment.empName = jsonObject.getString("emp_name")
                    noteComment.noteId = jsonObject.getInt("note_id")
                    noteComment.dateTime = jsonObject.getString("date_time")
                    noteComment.comment = jsonObject.getString("comment")
                    noteCommentList.add(noteComment)
                }
                // The adapter is notified only when at least one comment arrived.
                if (jsonArray.length() > 0) noteCommentAdapter!!.notifyDataSetChanged()
            } catch (e: JSONException) {
                Log.e("Response Data Status:", e.localizedMessage)
            }
        }, { error ->
            DialogManager.hideProgressDialog()
        })

        requestQueue.add(stringRequest)
    }

    /**
     * Splits on commas and drops empty pieces without trimming, e.g. "a,,b" gives [a, b] and "a,
     * b" gives [a, " b"].
     */
    fun String?.getTokens(): ArrayList<String> {
        val array: ArrayList<String> = ArrayList()
        val token = StringTokenizer(this, ",")
        while (token.hasMoreElements()) array.add(token.nextToken())
        return array
    }
}
