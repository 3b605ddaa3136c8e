/*
 * Lists the signed-in employee's notes over a chosen date range, keeping only notes whose
 * assign_from value is a nonzero number, and lets the user read, comment on and share each one.
 * Two date buttons set startDate and endDate. When both are set, fetchData posts them with the
 * user's ids, parses the JSON reply into noteList, sorts it by date and notifies the list adapter.
 * Tapping a row opens a full-screen popup built from that Note, which loads comments through
 * fetchNoteCommentList, posts new ones through noteComment, opens SubmitPendingActivity, or opens
 * a share dialog whose spinners feed shareNote. Each request uses the fragment's Volley queue and shows
 * the shared progress dialog until its callback runs.
 */
package com.norlavex.spro.worknote.view.new_

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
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

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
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
import com.norlavex.spro.databinding.FragmentFromNoteListBinding
import com.norlavex.spro.worknote.adapter.AssignedUsersAdapter
import com.norlavex.spro.worknote.adapter.DepertmentSpinnerAdapter
import com.norlavex.spro.worknote.adapter.EmployeeSpinnerAdapter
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
 * Data lives in list objects the fragment owns. Adapters read those lists' arrays and are
 * refreshed with notifyDataSetChanged after the lists are refilled in place.
 */
class FromNoteListFragment : Fragment() {
    private lateinit var binding: FragmentFromNoteListBinding
    private lateinit var depertmentSpinnerAdapter: DepertmentSpinnerAdapter
    private lateinit var employeeSpinnerAdapter: EmployeeSpinnerAdapter
    private lateinit var noteCommentAdapter: NoteCommentAdapter
    /**
     * These are set only when a note popup opens. prepRvAssignedUsers and prepRvNoteComments read
     * them, so calling either before the first item click throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvAssignedUser: RecyclerView
    private lateinit var rvComments: RecyclerView

    private lateinit var salesGroupSpinnerAdapter: SalesGroupSpinnerAdapter

    /**
     * Sent as start_date and end_date, and fetchData returns early while either is empty. init
     * fills both from SSCalendar.getCurrentDate before the first fetch, and the pickers overwrite
     * them with yyyy-MM-dd strings.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Lazy, so User is built on first use, after the fragment is attached. requireContext throws
     * if it is read before then.
     */
    internal val user by lazy {
        User(requireContext())
    }
    private val noteList: NoteList = NoteList()

    private val departmentList: DepartmentList = DepartmentList()
    private val salesGroupList: SalesGroupList = SalesGroupList()
    private val employeeList: EmployeeList = EmployeeList()
    /**
     * These hold the current share-dialog choices. Spinner listeners replace them and the OK
     * button reads them, so a choice carries over to later share dialogs until another selection
     * replaces it. Before any selection they are default-constructed objects.
     */
    internal var department: Department = Department()

    internal var salesGroup: SalesGroup = SalesGroup()

    internal var employee: Employee = Employee()

    private val noteCommentList: NoteCommentList = NoteCommentList()

    private val volleyHelper = VolleyHelper()
    private val requestQueueDelegate = lazy { Volley.newRequestQueue(requireContext().applicationContext) }
    private val mRequestQueue by requestQueueDelegate
    /**
     * Each adapter is created once per fragment instance. The note-list adapter is attached once
     * in prepRvNoteItem, while the two popup adapters are reattached to every new popup's
     * RecyclerViews.
     */
    private val mRvNoteAdapter: RvNoteAdapter by lazy {
        RvNoteAdapter()
    }

    private val mAssignedUsersAdapter: AssignedUsersAdapter by lazy {
        AssignedUsersAdapter()
    }
    private val mNoteCommentRvAdapter: NoteCommentRvAdapter by lazy {
        NoteCommentRvAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater. The
        // binding is kept for all later view access.
        binding = FragmentFromNoteListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first, because it sets the default dates that fetchData checks and
        // attaches the adapter that fetchData's callback notifies.
        init()
        fetchData()
    }

    override fun onDestroy() {
        if (requestQueueDelegate.isInitialized()) mRequestQueue.stop()
        super.onDestroy()
    }

    private fun init() {
        // Sets the host activity's title only while the fragment is attached.
        activity?.let {
            requireActivity().title = "Note List"
        }
        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()

        // Each picker keeps its own Calendar, so reopening a button's dialog starts on the date
        // last chosen there instead of today.
        val endCalendar = Calendar.getInstance()
        val mDateEndListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                endCalendar[Calendar.YEAR] = year
                // DatePicker months and Calendar.MONTH are both zero-based, so the value is stored
                // as given. Month index 0 is printed by MM as 01.
                endCalendar[Calendar.MONTH] = monthOfYear
                endCalendar[Calendar.DATE] = dayOfMonth
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                val date = sdf.format(endCalendar.time)
                binding.btnEndDate.text = date
                endDate = date
                // Refetches only when the other bound is set. Because init fills both bounds, each
                // pick normally sends a new request.
                if (startDate.isNotEmpty()) {
                    fetchData()
                }
            }
        // The label starts from the same current date as the field, so the button shows the range
        // being queried.
        binding.btnEndDate.text = SSCalendar.getCurrentDate()
        binding.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), mDateEndListener, endCalendar[Calendar.YEAR],
                endCalendar[Calendar.MONTH], endCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // The spinner adapters are built once here over the list objects' arrays and are reused by
        // every share dialog.
        depertmentSpinnerAdapter = DepertmentSpinnerAdapter(context, departmentList.departmentArray)
        salesGroupSpinnerAdapter = SalesGroupSpinnerAdapter(context, salesGroupList.salesGroupArray)
        employeeSpinnerAdapter = EmployeeSpinnerAdapter(context, employeeList.employeeArray)
        noteCommentAdapter =
            NoteCommentAdapter(context, noteCommentList.noteCommentArray, user.empId)


        val startCalendar = Calendar.getInstance()
        val mDateStartListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                startCalendar[Calendar.YEAR] = year
                startCalendar[Calendar.MONTH] = monthOfYear
                startCalendar[Calendar.DATE] = dayOfMonth
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.US)
                val date = sdf.format(startCalendar.time)
                binding.btnStartDate.text = date
                startDate = date
                // Works like the end-date listener: a new start date refetches with the current
                // end date. The range is sent as chosen, even when the start is after the end.
                if (endDate.isNotEmpty()) {
                    fetchData()
                }
            }
        binding.btnStartDate.text = SSCalendar.getCurrentDate()
        binding.btnStartDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), mDateStartListener, startCalendar[Calendar.YEAR],
                startCalendar[Calendar.MONTH], startCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // The list adapter must be attached before the click handler is set and before any fetch
        // callback notifies it.
        prepRvNoteItem()
        // Each tap inflates a new popup and rebinds the shared popup adapters and the lateinit
        // RecyclerViews to it, so only the most recently opened popup's lists get updates.
        mRvNoteAdapter.onItemClick = { note ->
            Log.d("ITEM_CLICK: ", "clicked!")
            val popupView = layoutInflater.inflate(R.layout.popup_note_details, null)
            val popupWindow = PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            rvAssignedUser = popupView.findViewById(R.id.rvAssignedUsers)
            val ivClose = popupView.findViewById<ImageView>(R.id.ivClose)
            val btnShare = popupView.findViewById<Button>(R.id.btnShare)
            val btnSubmitComment = popupView.findViewById<ImageButton>(R.id.btnSubmitComment)

            val txtTitle = popupView.findViewById<TextView>(R.id.txtTitle)
            val txtNote = popupView.findViewById<TextView>(R.id.txtNote)
            val txtDate = popupView.findViewById<TextView>(R.id.txtDate)
            val txtType = popupView.findViewById<TextView>(R.id.txtType)


            val tvAssignedUsers = popupView.findViewById<TextView>(R.id.tvAssignedUsers)
            val assignLine = popupView.findViewById<View>(R.id.assignLine)
            rvComments = popupView.findViewById(R.id.rvCommentList)
            val btnSubmit = popupView.findViewById<View>(R.id.btnSubmit)

            // The submit button is hidden when the note's author id equals the empId from
            // User.getInstance, which is a different source from the lazy user field.
            if (note.empId == User.getInstance().empId) {
                btnSubmit.gone()
            } else {
                btnSubmit.show()
            }

            txtTitle.text = note.title
            txtNote.text = note.text
            txtDate.text = note.date

            popupView.requestFocus()
            val mImgPager = popupView.findViewById<ViewPager>(R.id.IVSingleImage)
            // The image pager gets an adapter and becomes visible only when the note has image
            // names. Otherwise it keeps its layout visibility.
            if (note.noteImageArray.size > 0) {
                mImgPager.visibility = View.VISIBLE

                mImgPager.adapter =
                    NoteImageNetAdapter(context, note.noteImageArray)
            }


            // Type names that arrived as the text null were already turned into empty strings, so
            // the label is shown only for a real type name.
            if (!note.noteType.noteName.equals("", ignoreCase = true)) {
                txtType.visibility = View.VISIBLE
                txtType.text = note.noteType.noteName
            }


            Log.d("sdfgsdsdf", note.assignedUsers.toString())

            // The assigned-users header, list and divider are shown or hidden together, depending
            // on whether the note has any assigned users and whether assignToEmp is the text null.
            if (note.assignedUsers.size == 0 || note.assignedUsers == null || note.assignToEmp.equals("null")) {
                tvAssignedUsers.visibility = View.GONE
                rvAssignedUser.visibility = View.GONE
                assignLine.visibility = View.GONE
            } else {
                tvAssignedUsers.visibility = View.VISIBLE
                rvAssignedUser.visibility = View.VISIBLE
                assignLine.visibility = View.VISIBLE
            }

            // Attaches the comment adapter to this popup's list and clears comments left from a
            // previously opened note before the fetch refills them.
            prepRvNoteComments()
            noteCommentList.clear()
            mNoteCommentRvAdapter.submitData(noteCommentList.noteCommentArray)
            fetchNoteCommentList(note.noteId.toString())

            btnSubmitComment.setOnClickListener {
                val etNoteComment = popupView.findViewById<EditText>(R.id.etNoteComment)
                // Only an empty field is skipped; text made only of spaces is still sent.
                if (etNoteComment.text.toString().isNotEmpty()) {
                    // The token is the current epoch milliseconds followed directly by the
                    // employee id. For example, 1700000000000 and 42 give 170000000000042.
                    noteComment(
                        "" + note.noteId,
                        etNoteComment.text.toString(),
                        "" + System.currentTimeMillis() + UploadDataWorker.user.empId
                    )
                    // The comment list is refetched once the post succeeds, and the input is
                    // emptied now.
                    etNoteComment.setText("")
                }
            }
            btnSubmit.setOnClickListener {
                val intent = Intent(requireContext(), SubmitPendingActivity::class.java)

                // The whole Note is serialized by Gson under the key data, so
                // SubmitPendingActivity must decode the same shape.
                intent.putExtra("data", Gson().toJson(note))
                startActivity(intent)
            }


            ivClose.setOnClickListener {
                popupWindow.dismiss()
            }

            btnShare.setOnClickListener {

                val viewDialog = LayoutInflater.from(context)
                    .inflate(R.layout.popup_note_share, null)
                // A new share view is inflated for each click, but the three spinners use the
                // shared adapters built in init.
                val spDepartmentId = viewDialog.findViewById<Spinner>(R.id.spDepartmentId)
                val spSalesGroupId = viewDialog.findViewById<Spinner>(R.id.spSalesGroupId)
                val spEmpId = viewDialog.findViewById<Spinner>(R.id.spEmpId)
                spDepartmentId.adapter = depertmentSpinnerAdapter
                spSalesGroupId.adapter = salesGroupSpinnerAdapter
                spEmpId.adapter = employeeSpinnerAdapter

                viewDialog.findViewById<TextView>(R.id.txtNoteTitle).text = note.title
                val alertDialog = AlertDialog.Builder(context)

                alertDialog.setView(viewDialog)

                spDepartmentId.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The selection is read straight from the backing array by position, so
                        // the array must match what the adapter shows.
                        department = departmentList.departmentArray[position]
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {}
                }

                spSalesGroupId.onItemSelectedListener = object :
                    AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        salesGroup = salesGroupList.salesGroupArray[position]
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {}
                }

                spEmpId.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        employee = employeeList.employeeArray[position]
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {}
                }


                // OK posts to api/shareNote with the department, sales group and employee last
                // selected. Cancelling or touching outside the dialog sends nothing.
                alertDialog.setCancelable(true).setPositiveButton("OK") { dialog, which ->
                    val url = ApiInterface.getBaseUrl() + "api/" + "shareNote"

                    shareNote(
                        url,
                        note.noteId,
                        department.id,
                        salesGroup.id,
                        employee.empId
                    )
                }
                val dialog = alertDialog.create()
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }

            // Focusable, with a background set, so the popup takes focus. A ColorDrawable created
            // with no color is transparent.
            popupWindow.isFocusable = true
            popupWindow.setBackgroundDrawable(ColorDrawable())
            val location = IntArray(2)

            this.view?.getLocationOnScreen(location)
            // Shown at gravity 0, x 0, with a y offset equal to the fragment view's height, and
            // sized to match its parent.
            popupWindow.showAtLocation(this.view, 0, 0, this.view!!.height)

            // After showing, the assigned-user list gets this note's assignedUsers, and the
            // comment adapter is reattached and given the comment array again.
            prepRvAssignedUsers()
            Log.d("FromNoteListFragmentF", "assignedUsers: " + note.assignedUsers.size)
            mAssignedUsersAdapter.submitData(note.assignedUsers)
            prepRvNoteComments()
            mNoteCommentRvAdapter.submitData(noteCommentList.noteCommentArray)
        }
    }


    /**
     * Called once from init. fetchData later refills noteList in place and notifies this adapter
     * instead of submitting again.
     */
    private fun prepRvNoteItem() {
        binding.rvNoteList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNoteList.adapter = mRvNoteAdapter
        mRvNoteAdapter.submitData(noteList.noteArray)
    }


    /**
     * Rebinds the shared adapter to the RecyclerView of the popup opened last, giving it a layout
     * manager so it can lay out items.
     */
    private fun prepRvAssignedUsers() {
        rvAssignedUser.layoutManager = LinearLayoutManager(requireContext())
        rvAssignedUser.adapter = mAssignedUsersAdapter
    }

    private fun prepRvNoteComments() {
        rvComments.layoutManager = LinearLayoutManager(requireContext())
        rvComments.adapter = mNoteCommentRvAdapter
    }

    /**
     * Posts the share as form fields through Volley's getParams, turning every numeric id into a
     * string and adding the user's country id. Success and failure each hide the progress dialog
     * and show a toast. When offline, it returns with a toast before any dialog is shown.
     */
    fun shareNote(
        url: String,
        noteId: String,
        departmentId: Int,
        salesGroupId: Int,
        empId: Int
    ) {

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        val requestQueue = mRequestQueue

        val postRequest = object : StringRequest(
            Request.Method.POST,
            url,
            { response ->

                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Successfully Shared")
            },
            { error ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Share failed")
            }) {
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["note_id"] = noteId
                params["department_id"] = "" + departmentId
                params["sales_group_id"] = "" + salesGroupId
                params["emp_id"] = "" + empId
                params["country_id"] = "" + user.countryId
                return params
            }
        }

        // Each attempt waits 5000 ms, with Volley's default retry count and backoff multiplier.
        postRequest.retryPolicy = DefaultRetryPolicy(
            5000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(postRequest)

    }

    /**
     * Sends note_id, token, comment and emp_id through VolleyHelper.getData to
     * api/v1/note/comment. The reply body is logged before the Sent toast and a comment refetch, and a failure just
     * logs the error and hides the progress dialog.
     */
    fun noteComment(
        noteId: String,
        comment: String,
        token: String
    ) {

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        mRequestQueue.add(
            volleyHelper.getData(
                ApiInterface.getBaseUrl() + "api/v1/note/comment",
                object : HashMap<String, String>() {
                    // The map is an anonymous HashMap subclass filled in its initializer, and
                    // every request map in this class follows the same pattern.
                    init {
                        put("note_id", noteId)
                        put("token", token)
                        put("comment", comment)
                        put("emp_id", "" + user.empId)
                    }
                }
                , {
                    Log.e("down_data", it)
                    DialogManager.hideProgressDialog()
                    Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show()
                    fetchNoteCommentList(noteId)
                },
                {
                    Log.e("down_data", it.toString())
                    DialogManager.hideProgressDialog()
                })
        )

    }

    /**
     * Needs both dates and a connection, and otherwise returns before the progress dialog is
     * shown. The type parameter is always the literal 3. Because it is public, callers can trigger
     * a reload with the current range.
     */
    fun fetchData() {
        if (startDate.isEmpty()) return
        if (endDate.isEmpty()) return
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        val params = object : HashMap<String, String>() {
            init {
                put("emp_id", "" + user.empId)
                put("start_date", startDate)
                put("end_date", endDate)
                put("country_id", "" + user.countryId)
                put("type", "" + 3)
            }
        }
        Timber.e("FROM_NOTE: params: $params")
        Utils.log(params.toString())
        mRequestQueue.add(
            volleyHelper.getData(
                ApiInterface.getBaseUrl() + "api/v3/note/noteListReportFromTo",
                params
                , {
                    // The dialog is hidden before parsing, so a parse failure never leaves it
                    // showing.
                    DialogManager.hideProgressDialog()

                    try {
                        // A null body makes these objects null, so noteList is still cleared and
                        // the loop is skipped. A missing receive_data or data key throws before
                        // the clear, so the catch shows the error and leaves the previous notes in place.
                        val jsonObjectData = it?.let { JSONObject(it) }
                        val jsonDataObject =
                            jsonObjectData?.getJSONObject("receive_data")
                        val jsonArrayData = jsonDataObject?.getJSONArray("data")
                        noteList.clear()
                        jsonArrayData?.let {
                            for (i in 0 until jsonArrayData.length()) {
                                Log.d("NOTE_LIST_TEST", "size " + jsonArrayData.length())
                                val jsonItemObject = jsonArrayData.getJSONObject(i)
                                val note = Note()
                                // Each getInt and getString throws JSONException on a missing or
                                // mistyped key. That ends the whole loop, and notes added before
                                // it stay in noteList.
                                note.empId = jsonItemObject.getInt("emp_id")
                                note.empName = jsonItemObject.getString("emp_name")
                                note.noteId = jsonItemObject.getString("note_id")
                                // Absent text fields arrive as the text null. site_name and
                                // type_name turn it into an empty string, and image_name leaves
                                // noteImageArray unset.
                                note.siteName =
                                    if (jsonItemObject.getString("site_name")
                                            .equals("null", ignoreCase = true)
                                    ) ""
                                    else jsonItemObject.getString("site_name")
                                note.date = jsonItemObject.getString("date_time")
                                note.statusName = jsonItemObject.getString("status_name")
                                note.statusId = jsonItemObject.getInt("status_id")
                                note.title = jsonItemObject.getString("title")
                                note.text = jsonItemObject.getString("note")
                                note.assignFrom = jsonItemObject.getString("assign_from")
                                note.assignTo = jsonItemObject.getString("assign_to")
                                note.assignStatus = jsonItemObject.getString("assign_status")
                                note.assignToEmp = jsonItemObject.getString("assign_to_emp")
                                // assignedUsers gets one entry pairing assignToEmp with
                                // assign_status, but only when assignToEmp is non-null.
                                if (note.assignToEmp != null) {
                                    note.assignedUsers.add(
                                        AssignedUser(
                                            note.assignToEmp,
                                            note.assignStatus
                                        )
                                    )
                                }
                                if (!jsonItemObject.getString("image_name")
                                        .equals("null", ignoreCase = true)
                                ) {
                                    // image_name holds comma-separated names, which getTokens
                                    // splits into the pager's list.
                                    note.noteImageArray =
                                        getTokens(jsonItemObject.getString("image_name"))
                                }

                                note.noteType = NoteType(
                                    jsonItemObject.getInt("type_id"),
                                    if (jsonItemObject.getString("type_name")
                                            .equals("null", ignoreCase = true)
                                    ) "" else jsonItemObject.getString("type_name")
                                )


                                // A note is kept only when assign_from is present, is not the text
                                // null, and parses to a nonzero integer. For example, 0 drops the
                                // note and 15 keeps it.
                                if (note.assignFrom != null && note.assignFrom != "null" && note.assignFrom.toInt() != 0) {
                                    noteList.add(note)
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        Utils.showToast(context, e.message)
                    }

                    // Sorts ascending by Utils.parseDate of date_time, so the oldest note comes
                    // first. An empty result shows the no-data label instead.
                    if (noteList.noteArray.size > 0) {
                        noteList.noteArray.sortWith { n1, n2 ->
                            Utils.parseDate(n1.date).compareTo(Utils.parseDate(n2.date))
                        }
                        binding.tvNoData.visibility = View.GONE
                        mRvNoteAdapter.notifyDataSetChanged()
                    } else {
                        binding.tvNoData.visibility = View.VISIBLE
                        mRvNoteAdapter.notifyDataSetChanged()
                    }
                },
                {
                    // On a Volley error, shows the error message as a toast, hides the dialog and
                    // leaves noteList as it was.
                    Utils.showToast(context, it.message)
                    DialogManager.hideProgressDialog()
                })
        )

    }

    /**
     * Clears noteCommentList before the request, so the popup list stays empty until the reply
     * arrives. Rows are appended in server order, and the adapter is notified at the clear and
     * again when at least one row arrived.
     */
    private fun fetchNoteCommentList(noteId: String) {

        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        noteCommentList.clear()
        mNoteCommentRvAdapter.notifyDataSetChanged()

        mRequestQueue.add(
            volleyHelper.getData(
                ApiInterface.getBaseUrl() + "api/v1/note/commentList",
                object : HashMap<String, String>() {
                    init {
                        put("note_id", noteId)
                        put("emp_id", "" + user.empId)
                    }
                }
                , {
                    Log.e("down_data", it)
                    DialogManager.hideProgressDialog()
                    try {
                        // Reads receive_data.data, which holds one object per comment. A missing
                        // key logs the message and keeps the comments parsed so far.
                        val mainObject = JSONObject(it)
                        Log.e("netData", it);

                        val allItems = mainObject.getJSONObject("receive_data")
                        val dataArray = allItems.getJSONArray("data")
                        noteCommentList.clear()

                        for (i in 0 until dataArray.length()) {
                            val row = dataArray.getJSONObject(i)
                            val noteComment = NoteComment()
                            noteComment.empId = row.getInt("emp_id")
                            noteComment.empName = row.getString("emp_name")
                            noteComment.noteId = row.getInt("note_id")
                            noteComment.dateTime = row.getString("date_time")
                            noteComment.comment = row.getString("comment")
                            noteCommentList.add(noteComment)
                        }
                        if (dataArray.length() > 0) {
                            mNoteCommentRvAdapter.notifyDataSetChanged()
                        }


                    } catch (e: JSONException) {
                        e.localizedMessage?.let { it1 -> Log.e("Response Data Status:", it1) }
                    }

                },
                {
                    // A failure hides the dialog and leaves the cleared list empty.
                    DialogManager.hideProgressDialog()
                })
        )

    }
    /**
     * Splits on commas with StringTokenizer, which drops empty tokens but keeps spaces. For
     * example, a.jpg,,b.jpg gives a.jpg and b.jpg, while a.jpg, b.jpg gives a.jpg and " b.jpg". An
     * empty string gives an empty list.
     */
    fun getTokens(str: String): ArrayList<String> {
        val tokens: MutableList<String> = ArrayList()
        val tokenizer = StringTokenizer(str, ",")
        while (tokenizer.hasMoreElements()) {
            tokens.add(tokenizer.nextToken())
        }
        // The list was created as an ArrayList, so this cast always succeeds.
        return tokens as ArrayList<String>
    }
}
