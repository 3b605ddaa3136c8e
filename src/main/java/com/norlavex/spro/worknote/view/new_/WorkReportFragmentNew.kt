/*
 * Shows a date-range report of work notes, and for a tapped note opens a full-screen popup with
 * its details, comments and a share dialog. The fragment owns mutable lists (notes, comments,
 * departments, sales groups, employees) that its adapters wrap directly, so each network callback
 * refills a list in place and then notifies the adapter. Start and end dates come from two date
 * pickers; changing either one, once both are set, calls fetchData. Popup views are looked up
 * fresh on every tap and stored in lateinit fields, which the prep helpers need before they can
 * bind adapters. Every request first checks connectivity and shows a progress dialog that both the
 * success and error listeners hide.
 */
package com.norlavex.spro.worknote.view.new_

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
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
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentWorkReportBinding
import com.norlavex.spro.worknote.adapter.AssignedUsersAdapter
import com.norlavex.spro.worknote.adapter.DepertmentSpinnerAdapter
import com.norlavex.spro.worknote.adapter.EmployeeSpinnerAdapter
import com.norlavex.spro.worknote.adapter.NoteAdapter
import com.norlavex.spro.worknote.adapter.NoteCommentAdapter
import com.norlavex.spro.worknote.adapter.NoteCommentRvAdapter
import com.norlavex.spro.worknote.adapter.NoteImageNetAdapter
import com.norlavex.spro.worknote.adapter.RvNoteAdapter
import com.norlavex.spro.worknote.adapter.SalesGroupSpinnerAdapter
import com.norlavex.spro.worknote.model.AssignedUser

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.StringTokenizer

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * One instance serves the report list, the per-note popup and the share dialog, sharing its list
 * objects and selection fields across all of them.
 */
class WorkReportFragmentNew : Fragment() {
    /**
     * Set in onCreateView before init runs; init and the callbacks dereference it with !!, so they
     * must not run before inflation.
     */
    private var binding: FragmentWorkReportBinding? = null
    /**
     * An empty start or end date makes fetchData return without a request; init sets both to
     * today, so the first load covers one day.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Lazy because requireContext only works once the fragment is attached; the first use happens
     * inside init or a request.
     */
    val user by lazy { User(requireContext()) }
    /**
     * Backing list for mRvNoteAdapter: prepRvNoteItem hands over its array once, and fetchData
     * clears and refills that same array, so the adapter sees new data without being given a new
     * list.
     */
    private val noteList = NoteList()
    private val departmentList = DepartmentList()
    private val salesGroupList = SalesGroupList()
    private val employeeList = EmployeeList()
    /**
     * Current share-dialog selections, written by the spinner listeners and read when OK is
     * pressed; until a listener fires they hold default-constructed objects.
     */
    var department = Department()
    var salesGroup = SalesGroup()
    var employee = Employee()
    /**
     * Wrapped by both comment adapters; fetchNoteCommentList clears it and appends parsed comments
     * in place.
     */
    private val noteCommentList = NoteCommentList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkReportBinding.inflate(inflater, container, false)
        // init must run before fetchData because it sets the dates that fetchData needs.
        init()
        fetchData()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        if (requestQueueDelegate.isInitialized()) requestQueue.stop()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops any items already in the menu so only the search item from this
        // fragment remains.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        // The SearchView is built in code and set as the item's action view, and both typing and
        // submitting run the same filter.
        val searchView = SearchView(requireContext())
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = searchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                filterItems(query)
                // Returning false leaves the SearchView to do its default handling after
                // filtering.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                return false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles only this one item; any other id goes to the base implementation.
        if (item.itemId == R.id.home) {
            requireActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun init() {
        activity?.title = "Note List"
        // Without this call the fragment's onCreateOptionsMenu would not be invoked.
        setHasOptionsMenu(true)

        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()

        // The listener writes the chosen date back into this calendar, so the next picker opens on
        // the last date picked rather than on today.
        val myCalendar = Calendar.getInstance()
        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Locale.US keeps digits ASCII; month indexes are zero-based in both the picker
                // and Calendar, so index 0 passes through unchanged and is printed as 01.
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(
                    myFormat,
                    Locale.US
                )

                val entryDate = sdf.format(myCalendar.time)
                binding!!.btnEndDate.text = entryDate
                endDate = entryDate
                // Only reloads once the other bound is also set.
                if (startDate.isEmpty()) return@OnDateSetListener
                fetchData()
            }
        binding!!.btnEndDate.text = SSCalendar.getCurrentDate()
        binding!!.btnEndDate.setOnClickListener {
            DatePickerDialog(
                context!!, date,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // The empId and the trailing 1 are passed to the adapter as given; no shown code changes
        // its contents.
        noteAdapter = NoteAdapter(context, noteList.getNoteArray(), user.empId, 1)


        // Built once and reused by every share dialog, so each dialog's spinners show the same
        // list objects.
        depertmentSpinnerAdapter = DepertmentSpinnerAdapter(context, departmentList.departmentArray)
        salesGroupSpinnerAdapter = SalesGroupSpinnerAdapter(context, salesGroupList.salesGroupArray)
        employeeSpinnerAdapter = EmployeeSpinnerAdapter(context, employeeList.employeeArray)
        noteCommentAdapter = NoteCommentAdapter(context, noteCommentList.noteCommentArray, user.empId)

        // Kept separate from the end-date calendar so each picker remembers its own last choice.
        val myCalendarStart = Calendar.getInstance()
        val dateStart =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendarStart.set(Calendar.YEAR, year)
                myCalendarStart.set(Calendar.MONTH, monthOfYear)
                myCalendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(
                    myFormat,
                    Locale.US
                )

                val entryDate = sdf.format(myCalendarStart.time)
                binding!!.btnStartDate.text = entryDate
                startDate = entryDate
                if (endDate.isEmpty()) return@OnDateSetListener
                fetchData()
            }
        binding!!.btnStartDate.text = SSCalendar.getCurrentDate()
        binding!!.btnStartDate.setOnClickListener {
            DatePickerDialog(
                context!!, dateStart,
                myCalendarStart[Calendar.YEAR],
                myCalendarStart[Calendar.MONTH],
                myCalendarStart[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // Attaches the RecyclerView and binds noteList's array before any data arrives.
        prepRvNoteItem()

        // Each tap inflates a new popup and rebinds the comment and assigned-user lists for that
        // note.
        mRvNoteAdapter.onItemClick = { note ->
            Log.d("ITEM_CLICK: ", "clicked!")

            val inflater: LayoutInflater =
                layoutInflater
            val layout = inflater.inflate(R.layout.popup_note_details, null)

            // MATCH_PARENT in both directions makes the popup cover the screen.
            val popUp = PopupWindow(
                layout,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            // These lateinit fields point into the newest popup and are read later by
            // prepRvAssignedUsers and prepRvNoteComments.
            rvAssignedUser = layout.findViewById(R.id.rvAssignedUsers)

            val ivClose = layout.findViewById<ImageView>(R.id.ivClose)
            val btnShare = layout.findViewById<Button>(R.id.btnShare)
            val btnSubmitComment = layout.findViewById<ImageButton>(R.id.btnSubmitComment)
            val txtTitle = layout.findViewById<TextView>(R.id.txtTitle)
            val txtNote = layout.findViewById<TextView>(R.id.txtNote)
            val txtDate = layout.findViewById<TextView>(R.id.txtDate)
            val txtType = layout.findViewById<TextView>(R.id.txtType)
            val tvAssignedUsers = layout.findViewById<TextView>(R.id.tvAssignedUsers)
            val assignLine = layout.findViewById<View>(R.id.assignLine)
            rvComments = layout.findViewById(R.id.rvCommentList)

            val btnSubmit = layout.findViewById<View>(R.id.btnSubmit)

            // The author of a note cannot submit it
            if (note.empId == User.getInstance().empId) {
                btnSubmit.gone()
            } else {
                btnSubmit.show()
            }

            txtTitle.text = note.title
            txtNote.text = note.text
            txtDate.text = note.date

            layout.requestFocus()

            // The image pager stays hidden unless the note carries at least one image name.
            val ivSingleImage = layout.findViewById<View>(R.id.IVSingleImage) as ViewPager

            if (note.noteImageArray.size > 0) {
                ivSingleImage.visibility = View.VISIBLE
                ivSingleImage.adapter = NoteImageNetAdapter(context, note.noteImageArray)
            }

            // Type label is shown only when the parsed type name is not empty; fetchData maps the
            // string "null" to "" for this.
            if (!note.noteType.noteName.equals("", ignoreCase = true)) {
                txtType.visibility = View.VISIBLE
                txtType.text = note.noteType.noteName
            }

            Log.d("sdfgsdsdf", note.assignedUsers.toString())

            // The assigned-users header, list and divider are hidden together when the list is
            // empty or the assignee field is the string "null".
            if (note.assignedUsers.size == 0 || note.assignedUsers == null || note.assignToEmp == "null") {
                tvAssignedUsers.visibility = View.GONE
                rvAssignedUser.visibility = View.GONE
                assignLine.visibility = View.GONE
            } else {
                tvAssignedUsers.visibility = View.VISIBLE
                rvAssignedUser.visibility = View.VISIBLE
                assignLine.visibility = View.VISIBLE
            }

            // Attaching the adapter and submitting a cleared list first ensures comments from the
            // previous note are not shown while the new ones load.
            prepRvNoteComments()
            noteCommentList.clear()
            mNoteCommentRvAdapter.submitData(noteCommentList.noteCommentArray)

            // Fills noteCommentList asynchronously; the adapter is notified when the response is
            // parsed.
            fetchNoteCommentList(note.noteId.toString())

            btnSubmitComment.setOnClickListener {
                val edtNoteComment = layout.findViewById<EditText>(R.id.etNoteComment)
                // An empty comment box sends nothing.
                if (edtNoteComment.text.toString().length > 0) {
                    noteComment(
                        note.noteId.toString(),
                        edtNoteComment.text.toString(),
                        "" + System.currentTimeMillis() + UploadDataWorker.user.empId
                    )
                    edtNoteComment.setText("")
                }
            }

            btnSubmit.setOnClickListener {
                // The whole note is serialized with Gson under the extra "data" for the submit
                // screen.
                val intent = Intent(requireContext(), SubmitPendingActivity::class.java)
                intent.putExtra("data", Gson().toJson(note))
                startActivity(intent)
            }

            ivClose.setOnClickListener {
                popUp.dismiss()
            }

            // Opens an AlertDialog with three spinners whose choices feed shareNote when OK is
            // pressed.
            btnShare.setOnClickListener {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.popup_note_share, null)
                val spDepartment = dialogView.findViewById<Spinner>(R.id.spDepartmentId)
                val spSalesGroup = dialogView.findViewById<Spinner>(R.id.spSalesGroupId)
                val spEmp = dialogView.findViewById<Spinner>(R.id.spEmpId)

                spDepartment.adapter = depertmentSpinnerAdapter
                spSalesGroup.adapter = salesGroupSpinnerAdapter
                spEmp.adapter = employeeSpinnerAdapter

                dialogView.findViewById<TextView>(R.id.txtNoteTitle).text = note.title

                val dialog = AlertDialog.Builder(context)
                dialog.setView(dialogView)

                // Spinners report their first position once laid out, so the first item of each
                // list becomes the selection unless the user changes it.
                spDepartment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        department = departmentList.departmentArray[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                spSalesGroup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        salesGroup = salesGroupList.salesGroupArray[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                spEmp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        employee = employeeList.employeeArray[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

                dialog
                    .setCancelable(true)
                    .setPositiveButton(
                        "OK"
                    ) { dialog, which ->
                        val url = ApiInterface.getBaseUrl() + "api/shareNote"
                        val noteId = note.noteId
                        shareNote(url, noteId, department.id, salesGroup.id, employee.empId)
                    }

                val alert = dialog.create()
                alert.setCanceledOnTouchOutside(true)
                alert.show()
            }

            // Focusable lets the comment EditText inside the popup take keyboard input.
            popUp.setFocusable(true)
            popUp.setBackgroundDrawable(ColorDrawable())
            val location = IntArray(2)
            view?.getLocationOnScreen(location)
            // The y offset is the fragment view's height, passed with NO_GRAVITY.
            popUp.showAtLocation(view, Gravity.NO_GRAVITY, 0, view!!.height)
            // Binding happens after the popup is shown and after rvAssignedUser was set from the
            // new layout above.
            prepRvAssignedUsers()
            Log.d("FromNoteListFragmentF", "assignedUsers: " + note.assignedUsers.size)
            mAssignedUsersAdapter.submitData(note.assignedUsers)
            prepRvNoteComments()
            mNoteCommentRvAdapter.submitData(noteCommentList.noteCommentArray)
        }
    }

    /**
     * Matches notes whose assignFrom contains the query, ignoring case via the default locale; an
     * empty query matches every note, and the second block then reloads the full list into
     * the shown list.
     */
    fun filterItems(searchItem: String) {
        Timber.e("TEST: $searchItem")
        if (noteList.noteArray != null) {
            val tempList = NoteList()
            for (item in noteList.noteArray) {
                if (item.assignFrom.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault())))
                    tempList.noteArray.add(item)
            }

            // Submit and notify run as a set so the adapter swaps its whole content in one
            // refresh.
            mRvNoteAdapter.submitData(tempList.noteArray)
            mRvNoteAdapter.notifyDataSetChanged()
        }
        if (searchItem.isEmpty()) {
            mRvNoteAdapter.submitData(noteList.noteArray)
            mRvNoteAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Uses safe calls on binding, so it does nothing when the view is gone, but still submits the
     * note array to the adapter.
     */
    private fun prepRvNoteItem() {
        binding?.rvNoteList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvNoteList?.adapter = mRvNoteAdapter
        mRvNoteAdapter.submitData(noteList.noteArray)
    }

    /**
     * Each lazy adapter is created once and reused by every popup for the life of the fragment.
     */
    private val mAssignedUsersAdapter by lazy {
        AssignedUsersAdapter()
    }

    private val mRvNoteAdapter by lazy {
        RvNoteAdapter()
    }

    private val mNoteCommentRvAdapter by lazy {
        NoteCommentRvAdapter()
    }

    /**
     * Loads comments for one note into noteCommentList, which the popup's comment list wraps.
     */
    private fun fetchNoteCommentList(noteId: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")

            return
        }
        DialogManager.showProgressDialog(context)

        // Cleared before the request is sent, so the list is empty while waiting for the reply.
        noteCommentList.clear()

        // One Volley queue is shared by every request of this fragment.
        val queue = requestQueue
        val url = "${ApiInterface.getBaseUrl()}api/v1/note/commentList"

        // The anonymous HashMap subclass fills the map in its init block; emp_id is sent as text.
        val params: Map<String, String> = object : HashMap<String, String>() {
            init {
                put("note_id", noteId)
                put("emp_id", "" + user.empId)
            }
        }

        queue.add(
            volleyHelper.getData(
                url,
                params, { response: String? ->

                    Log.e("down_data", response!!)
                    DialogManager.hideProgressDialog()
                    try {
                        val dataObject = JSONObject(response)
                        Log.e("netData", response)

                        // Expects the response shape receive_data.data as an array of comment
                        // objects.
                        val jsonArray = dataObject.getJSONObject("receive_data").getJSONArray("data")
                        noteCommentList.clear()

                        for (loop in 0 until jsonArray.length()) {
                            val commentObject = jsonArray.getJSONObject(loop)

                            val noteComment = NoteComment()
                            // getInt and getString throw JSONException on a missing key, which
                            // ends the loop; comments parsed before that stay in the list.
                            noteComment.empId = commentObject.getInt("emp_id")
                            noteComment.empName = commentObject.getString("emp_name")
                            noteComment.noteId = commentObject.getInt("note_id")
                            noteComment.dateTime = commentObject.getString("date_time")
                            noteComment.comment = commentObject.getString("comment")

                            noteCommentList.add(noteComment)
                        }

                        // The adapter is refreshed only when at least one comment arrived.
                        if (jsonArray.length() > 0) mNoteCommentRvAdapter.notifyDataSetChanged()

                    } catch (e: JSONException) {
                        // Parse errors are only logged; the progress dialog has already been
                        // hidden above.
                        val errorMessage = e.localizedMessage
                        if (errorMessage != null) {
                            Log.e("Response Data Status:", errorMessage)
                        }
                    }
                }) { error: VolleyError? -> DialogManager.hideProgressDialog() }
        )
    }

    /**
     * Reads the lateinit rvAssignedUser, so calling this before a popup has set it throws
     * UninitializedPropertyAccessException.
     */
    private fun prepRvAssignedUsers() = rvAssignedUser.run {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = mAssignedUsersAdapter
    }

    private fun prepRvNoteComments() = rvComments.run {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = mNoteCommentRvAdapter
    }

    /**
     * Nullable adapters are set in init.
     */
    private var noteAdapter: NoteAdapter? = null
    private var employeeSpinnerAdapter: EmployeeSpinnerAdapter? = null
    private var salesGroupSpinnerAdapter: SalesGroupSpinnerAdapter? = null
    private var depertmentSpinnerAdapter: DepertmentSpinnerAdapter? = null
    private var noteCommentAdapter: NoteCommentAdapter? = null
    private lateinit var rvAssignedUser: RecyclerView
    private lateinit var rvComments: RecyclerView

    /**
     * One helper instance builds the GET requests for the comment list, the comment post and the
     * report.
     */
    private val volleyHelper = VolleyHelper()

    private val requestQueueDelegate = lazy { Volley.newRequestQueue(requireContext().applicationContext) }
    private val requestQueue by requestQueueDelegate

    /**
     * Posts the note id with the chosen department, sales group and employee as form fields, and
     * shows a toast on success and on failure.
     */
    fun shareNote(url: String, noteId: String, departmentId: Int, salesGroupId: Int, empId: Int) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")

            return
        }

        DialogManager.showProgressDialog(context)
        val queue = requestQueue

        val listener = Response.Listener<String> {
            DialogManager.hideProgressDialog()
            Utils.showToast(context, "Successfully Shared")
        }

        val errorListener = Response.ErrorListener {
            DialogManager.hideProgressDialog()
            Utils.showToast(context, "Share failed")
        }

        val request = object : StringRequest(
            Request.Method.POST,
            url,
            listener,
            errorListener
        ) {
            // Volley calls this when encoding the body; each Int is turned into a string by
            // concatenating with "".
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["note_id"] = noteId
                params["department_id"] = "" + departmentId
                params["sales_group_id"] = "" + salesGroupId
                params["assign_to_emp"] = "" + empId
                params["emp_id"] = "" + user.empId
                return params
            }
        }

        // With Volley's defaults of one retry and multiplier 1, the first attempt waits 5000 ms
        // and the retry waits 5000 + 5000 × 1 = 10000 ms.
        val socketTimeOut = 5000
        val retryPolicy: RetryPolicy = DefaultRetryPolicy(
            socketTimeOut,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )

        request.retryPolicy = retryPolicy
        queue.add(request)
    }

    /**
     * Sends one comment with its token and the current user's id; on success it toasts and
     * reloads the comment list for that note.
     */
    fun noteComment(noteId: String, comment: String, token: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")

            return
        }
        DialogManager.showProgressDialog(context)
        val queue = requestQueue
        val url = "${ApiInterface.getBaseUrl()}api/v1/note/comment"

        val params: Map<String, String> = object : HashMap<String, String>() {
            init {
                put("note_id", noteId)
                // The token is the millis-plus-empId string built by the caller.
                put("token", token)
                put("comment", comment)
                put("emp_id", "" + user.empId)
            }
        }

        queue.add(
            volleyHelper.getData(
                url,
                params,
                { response: String? ->

                    Log.e("down_data", response!!)
                    DialogManager.hideProgressDialog()

                    // The response body is logged but not parsed before the toast.
                    Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show()
                    fetchNoteCommentList(noteId)
                }
            ) { error: VolleyError ->
                Log.e("down_data", error.toString())
                DialogManager.hideProgressDialog()
            })
    }

    /**
     * Requests notes between startDate and endDate for the current user and country, rebuilds
     * noteList, sorts it and toggles the empty-state text.
     */
    fun fetchData() {
        // Both bounds must be set; either empty string skips the request entirely.
        if (startDate.isEmpty()) return
        if (endDate.isEmpty()) return

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")

            return
        }

        DialogManager.showProgressDialog(context)

        val params: Map<String, String> = object : HashMap<String, String>() {
            init {
                put("emp_id", "" + user.empId)
                put("start_date", startDate)
                put("end_date", endDate)
                put("country_id", "" + user.countryId)
                // The fixed type value 1 is sent with every report request.
                put("type", "1")
            }
        }
        Utils.log(params.toString())

        val queue = requestQueue
        val url = "${ApiInterface.getBaseUrl()}api/v3/note/noteListReportFromTo"

        queue.add(volleyHelper.getData(url, params, { response: String? ->

            DialogManager.hideProgressDialog()

            try {

                Timber.e("NOTE_REPORT: $response")

                // If the outer object fails to parse, the catch runs before noteList.clear, so the
                // previous notes remain.
                val dataObject = JSONObject(response)
                val jsonArray = dataObject.getJSONObject("receive_data").getJSONArray("data")
                noteList.clear()

                for (loop in 0 until jsonArray.length()) {
                    val noteObject = jsonArray.getJSONObject(loop)

                    val note = Note()
                    note.empId = noteObject.getInt("emp_id")
                    note.empName = noteObject.getString("emp_name")
                    note.noteId = noteObject.getString("note_id")
                    // The server's literal "null" text becomes an empty site name.
                    note.siteName =
                        if ((noteObject.getString("site_name").equals("null", true))) "" else noteObject.getString("site_name")
                    note.date = noteObject.getString("date_time")
                    note.statusName = noteObject.getString("status_name")
                    note.statusId = noteObject.getInt("status_id")
                    note.title = noteObject.getString("title")
                    note.text = noteObject.getString("note")
                    note.assignStatus = noteObject.getString("assign_status")
                    note.assignToEmp = noteObject.getString("assign_to_emp")
                    // One assigned-user entry is added from the note's assignee and the parsed
                    // assign_status.
                    if (note.assignToEmp != null) {
                        note.assignedUsers.add(AssignedUser(note.assignToEmp, note.assignStatus))
                    }
                    // Image names arrive as one comma-separated string and are split by getTokens;
                    // the string "null" leaves the array as created by Note.
                    if (!noteObject.getString("image_name").equals("null", ignoreCase = true))
                        note.noteImageArray = getTokens(noteObject.getString("image_name"))

                    val id = noteObject.getInt("type_id")
                    val name =
                        if (noteObject.getString("type_name").equals("null", ignoreCase = true)) "" else noteObject.getString(
                            "type_name"
                        )
                    // The type id is kept even when the name maps to "".
                    val noteType = NoteType(id, name)
                    note.noteType = noteType
                    noteList.add(note)

                }

            } catch (e: JSONException) {

                Timber.e("NOTE_REPORT: catch: ${e.localizedMessage}")

            }

            mRvNoteAdapter.submitData(noteList.noteArray)

            if (noteList.getNoteArray().size > 0) {

                // Sorts in ascending order by the value Utils.parseDate returns for each note's
                // date_time text.
                noteList.noteArray.sortWith { first, second ->
                    Utils.parseDate(first.date).compareTo(Utils.parseDate(second.date))
                }

                // The adapter was given noteList's array above, so notifying is enough to show the
                // sorted result.
                binding!!.tvNoData.visibility = View.GONE

                mRvNoteAdapter.notifyDataSetChanged()

            } else {
                // When no notes parsed, the empty-state text is shown.
                binding!!.tvNoData.visibility = View.VISIBLE
                mRvNoteAdapter.notifyDataSetChanged()
            }

        }) { error: VolleyError ->
            Utils.showToast(context, error.message)
            DialogManager.hideProgressDialog()
            Timber.e("NOTE_REPORT: error: ${error.localizedMessage}")
        })
    }

    /**
     * Splits on commas and StringTokenizer skips empty pieces but keeps spaces, so "a.jpg,,b.jpg"
     * gives [a.jpg, b.jpg] and "a, b" gives ["a", " b"].
     */
    fun getTokens(data: String?): java.util.ArrayList<String> {
        val tokens = java.util.ArrayList<String>()
        val st = StringTokenizer(data, ",")
        while (st.hasMoreElements()) {
            tokens.add(st.nextToken())
        }
        return tokens
    }
}
