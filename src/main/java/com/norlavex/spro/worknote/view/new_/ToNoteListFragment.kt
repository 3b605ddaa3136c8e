/*
 * Shows the signed-in employee's notes between two chosen dates and lets the user open, comment
 * on, submit and share each one. fetchData posts the date range to the note report endpoint, folds
 * one-row-per-assignee results into one Note per noteId, sorts them and refreshes the main list.
 * Tapping a note builds a full-screen PopupWindow whose two RecyclerViews are bound only then,
 * after which the note's comments are fetched into the shared noteCommentList. The share dialog
 * keeps its spinner picks in the department, salesGroup and employee fields until OK posts them.
 * Network calls share one Volley queue, stopped at destroy, and each wraps itself in the
 * DialogManager progress dialog.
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
import android.view.View
import android.view.ViewGroup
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
import com.android.volley.RequestQueue
import com.android.volley.Response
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
import com.norlavex.spro.databinding.FragmentToNoteListBinding
import com.norlavex.spro.worknote.adapter.AssignedUsersAdapter
import com.norlavex.spro.worknote.adapter.DepertmentSpinnerAdapter
import com.norlavex.spro.worknote.adapter.EmployeeSpinnerAdapter
import com.norlavex.spro.worknote.adapter.NoteCommentAdapter
import com.norlavex.spro.worknote.adapter.NoteCommentRvAdapter
import com.norlavex.spro.worknote.adapter.NoteImageNetAdapter
import com.norlavex.spro.worknote.adapter.RvNoteAdapter
import com.norlavex.spro.worknote.adapter.SalesGroupSpinnerAdapter
import com.norlavex.spro.worknote.model.AssignedUser
import com.wada811.viewbindingktx.viewBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.StringTokenizer

import org.json.JSONException
import org.json.JSONObject

class ToNoteListFragment : Fragment(R.layout.fragment_to_note_list) {
    private val binding by viewBinding(FragmentToNoteListBinding::bind)

    private lateinit var rvAssignedUser: RecyclerView

    private lateinit var rvComments: RecyclerView

    /**
     * Built on first use with requireContext(), so it must not be read before the fragment is
     * attached; every request sends user.empId from this object.
     */
    private val user by lazy {
        User(requireContext())
    }

    /**
     * Date range sent as start_date and end_date; fetchData returns without a request while either
     * is empty, and init sets both before the first fetch.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * The spinner adapters below are built over the arrays these list objects hold, so a spinner
     * position indexes straight into the same array in the selection listeners.
     */
    private val departmentList = DepartmentList()
    private var depertmentSpinnerAdapter: DepertmentSpinnerAdapter? = null

    private val salesGroupList = SalesGroupList()
    private var salesGroupSpinnerAdapter: SalesGroupSpinnerAdapter? = null

    private val employeeList = EmployeeList()
    private var employeeSpinnerAdapter: EmployeeSpinnerAdapter? = null
    private var noteCommentAdapter: NoteCommentAdapter? = null

    private val noteCommentList = NoteCommentList()

    /**
     * Current picks in the share dialog; OK sends their ids as they stand when it is pressed, so a
     * spinner that never reports a selection sends the default object's id.
     */
    var department = Department()
    var salesGroup = SalesGroup()
    var employee = Employee()

    /**
     * Backing store for the main list: fetchData clears and refills it in place and then only
     * notifies mRvNoteAdapter.
     */
    private val noteList = NoteList()
    private val mRvNoteAdapter by lazy {
        RvNoteAdapter()
    }

    private val mAssignedUsersAdapter by lazy {
        AssignedUsersAdapter()
    }
    private val mNoteCommentRvAdapter by lazy {
        NoteCommentRvAdapter()
    }

    private val volleyHelper = VolleyHelper()

    private var volleyQueue: RequestQueue? = null

    private fun sharedQueue(): RequestQueue =
        volleyQueue ?: Volley.newRequestQueue(requireContext().applicationContext)
            .also { volleyQueue = it }

    /**
     * init must run first because it sets startDate and endDate; with them still empty, fetchData
     * would return early and load nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        fetchData()
    }

    override fun onDestroy() {
        volleyQueue?.stop()
        volleyQueue = null
        super.onDestroy()
    }

    private fun init() {
        activity?.setTitle("Note List")

        // The fields start equal, so the first load covers one day.
        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()

        // Remembers the last picked end date so the picker reopens on it; it starts at today.
        val myEndDate = Calendar.getInstance()

        // This local shadows the endDate field, so inside the listener the field is reached
        // through this.endDate; the lambda's this is the fragment.
        val endDate = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myEndDate[Calendar.YEAR] = year
            myEndDate[Calendar.MONTH] = month
            myEndDate[Calendar.DAY_OF_MONTH] = day
            val myFormat = "yyyy-MM-dd" // mention the format you need
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            val dateTime = sdf.format(myEndDate.time)
            binding.btnEndDate.text = dateTime
            this.endDate = dateTime
            // The startDate local is not yet in scope here, so this is the field; init sets it
            // non-empty, so in practice each pick reloads the list.
            if (startDate.isNotEmpty())
                fetchData()
        }

        // Only the label is set from SSCalendar; myEndDate keeps its own value, so the picker
        // opens on the Calendar date, not on this text.
        binding.btnEndDate.text = SSCalendar.getCurrentDate()
        binding.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), endDate,
                myEndDate[Calendar.YEAR],
                myEndDate[Calendar.MONTH],
                myEndDate[Calendar.DAY_OF_MONTH]
            ).show()
        }



        // Adapters are created once here and reused by every share dialog, so all dialogs show the
        // same arrays.
        depertmentSpinnerAdapter = DepertmentSpinnerAdapter(context, departmentList.departmentArray)

        salesGroupSpinnerAdapter =
            SalesGroupSpinnerAdapter(context, salesGroupList.salesGroupArray)
        employeeSpinnerAdapter = EmployeeSpinnerAdapter(context, employeeList.employeeArray)
        noteCommentAdapter = NoteCommentAdapter(context, noteCommentList.noteCommentArray,
            user.empId)


        // Same pattern as myEndDate for the start bound; the listener below shadows the startDate
        // field, hence this.startDate inside it.
        val myCalendar = Calendar.getInstance()

        val startDate = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DAY_OF_MONTH] = day
            val myFormat = "yyyy-MM-dd" // mention the format you need
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            val dateTime = sdf.format(myCalendar.time)
            binding.btnStartDate.text = dateTime
            this.startDate = dateTime
            // this.endDate is needed because the local endDate listener would otherwise shadow the
            // field.
            if (this.endDate.isNotEmpty())
                fetchData()
        }

        binding.btnStartDate.text =   SSCalendar.getCurrentDate()
        binding.btnStartDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), startDate,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // The adapter is attached and handed noteList's array before any data arrives; later
        // fetches fill that array and call notifyDataSetChanged.
        prepRvNoteItem()
        mRvNoteAdapter.submitData(noteList.noteArray)

        // it is the tapped Note; everything below builds a fresh popup for that one note on each
        // tap.
        mRvNoteAdapter.onItemClick = {
            val inflater = layoutInflater

            val viewPopup = inflater.inflate(R.layout.popup_note_details, null)

            val popupWindow = PopupWindow(
                viewPopup,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Both lateinit RecyclerViews get their value only here, so prepRvAssignedUsers and
            // prepRvNoteComments may only run after a note has been tapped.
            rvAssignedUser = viewPopup.findViewById(R.id.rvAssignedUsers)
            val btnClose = viewPopup.findViewById<ImageView>(R.id.ivClose)
            val btnShare = viewPopup.findViewById<Button>(R.id.btnShare)
            val btnSendComment = viewPopup.findViewById<ImageButton>(R.id.btnSubmitComment)
            val txtTitle = viewPopup.findViewById<TextView>(R.id.txtTitle)
            val txtNote = viewPopup.findViewById<TextView>(R.id.txtNote)
            val txtDate = viewPopup.findViewById<TextView>(R.id.txtDate)
            val txtType = viewPopup.findViewById<TextView>(R.id.txtType)
            val txtAsignedUsers = viewPopup.findViewById<TextView>(R.id.tvAssignedUsers)
            val assignLine = viewPopup.findViewById<View>(R.id.assignLine)
            rvComments = viewPopup.findViewById(R.id.rvCommentList)
            val btnSubmit = viewPopup.findViewById<View>(R.id.btnSubmit)

            // The submit button is hidden for notes created by the current user and shown for
            // notes from others; this compares against User.getInstance(), not the user field.
            if(it.empId.equals(User.getInstance().empId)){
                btnSubmit.gone()
            }else{
                btnSubmit.show()
            }

            txtTitle.text = it.title
            txtNote.text = it.text
            txtDate.text = it.date

            viewPopup.requestFocus()

            val vpMultipleImage = viewPopup.findViewById<ViewPager>(R.id.IVSingleImage)
            // With no images the pager keeps its layout visibility and gets no adapter.
            if (it.noteImageArray.size > 0) {
                vpMultipleImage.visibility = View.VISIBLE

                vpMultipleImage.adapter =
                    NoteImageNetAdapter(
                        context,
                        it.noteImageArray
                    )
            }

            // type_name "null" was turned into "" by fetchData, so the type label is made visible
            // only for a real name.
            if (!(it.noteType.noteName.equals("", true))) {
                txtType.visibility = View.VISIBLE
                txtType.text = it.noteType.noteName
            }

            Log.d("sdfgsdsdf", it.assignedUsers.toString())

            // assignToEmp may hold merged ids such as "5,9"; only the literal text "null" hides
            // the assigned-users section.
            if (it.assignedUsers.size != 0 && it.assignedUsers != null
                && !it.assignToEmp.equals("null")
            ) {
                txtAsignedUsers.visibility = View.VISIBLE
                rvAssignedUser.visibility = View.VISIBLE
                assignLine.visibility = View.VISIBLE
            } else {
                txtAsignedUsers.visibility = View.GONE
                rvAssignedUser.visibility = View.GONE
                assignLine.visibility = View.GONE
            }


            // Comments of the previous popup are cleared and the view is bound to the emptied list
            // before the fetch for this note fills it.
            prepRvNoteComments()
            noteCommentList.clear()
            mNoteCommentRvAdapter.submitData(noteCommentList.noteCommentArray)
            fetchNoteCommentList(it.noteId.toString())

            btnSendComment.setOnClickListener { _ ->
                val etNoteComment = viewPopup.findViewById<EditText>(R.id.etNoteComment)
                if (etNoteComment.text.toString().isNotEmpty()) {
                    // Token is the current millisecond time followed by the employee id as text,
                    // e.g. time 1000 and id 42 give "100042".
                    val token_id = System.currentTimeMillis().toString() + UploadDataWorker.user.empId
                    // The comments are refetched by noteComment once the post succeeds.
                    noteComment(it.noteId.toString(), etNoteComment.text.toString(), token_id)
                    etNoteComment.setText("")
                }
            }

            btnSubmit.setOnClickListener {v->
                val intent = Intent(requireContext(),SubmitPendingActivity::class.java)
                // The whole Note is passed as JSON under "data"; the receiving activity has to
                // read that key.
                intent.putExtra("data",Gson().toJson(it))
                startActivity(intent)
            }

            btnClose.setOnClickListener {
                popupWindow.dismiss()
            }

            // Each press inflates a new dialog view but reuses the shared spinner adapters and
            // selection fields.
            btnShare.setOnClickListener { _ ->
                val mLayoutInflater = LayoutInflater.from(context)
                val mView = mLayoutInflater.inflate(R.layout.popup_note_share, null)

                val spinnerDepartment = mView.findViewById<Spinner>(R.id.spDepartmentId)
                val spinnerSalesGroup = mView.findViewById<Spinner>(R.id.spSalesGroupId)
                val spinnerEmployee = mView.findViewById<Spinner>(R.id.spEmpId)

                spinnerDepartment.adapter = depertmentSpinnerAdapter
                spinnerSalesGroup.adapter = salesGroupSpinnerAdapter
                spinnerEmployee.adapter = employeeSpinnerAdapter


                val txtNoteTitle = mView.findViewById<TextView>(R.id.txtNoteTitle)
                txtNoteTitle.text = it.title


                val mBuilder = AlertDialog.Builder(context)
                    .setView(mView)

                // Each listener copies the picked element from the array that also backs its
                // adapter, so positions always line up.
                spinnerDepartment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        department = departmentList.departmentArray[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
                spinnerSalesGroup.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        salesGroup = salesGroupList.salesGroupArray[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
                spinnerEmployee.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        employee = employeeList.employeeArray[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }

                // OK sends the ids held at that moment; Cancel is not offered, and tapping outside
                // just dismisses without sharing.
                mBuilder.setCancelable(true)
                    .setPositiveButton("OK") { _, _ ->

                        shareNote(
                            ApiInterface.getBaseUrl() + "api/shareNote",
                            it.noteId,
                            department.id,
                            salesGroup.id,
                            employee.empId
                        )

                    }
                val mAlertDialog = mBuilder.create()
                mAlertDialog.setCanceledOnTouchOutside(true)
                mAlertDialog.show()
            }

            // A focusable popup is needed so the comment EditText inside it can take keyboard
            // input.
            popupWindow.isFocusable = true

            popupWindow.setBackgroundDrawable(ColorDrawable())

            val location = IntArray(2)

            view?.getLocationOnScreen(location)

            // The y offset is the fragment root's height; the location array filled above is not
            // passed here.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, view!!.height)

            // Binds the assigned-users list only now, after rvAssignedUser was found in this
            // popup's view.
            prepRvAssignedUsers()

            Log.d("ToNoteListFragmentF", "assignedUsers: ${it.assignedUsers.size}")
            mAssignedUsersAdapter.submitData(it.assignedUsers)

            // Rebinds comments to the same array already being filled by fetchNoteCommentList.
            prepRvNoteComments()
            mNoteCommentRvAdapter.submitData(noteCommentList.noteCommentArray)
        }

    }

    /**
     * Runs once from init; the note list lives in the fragment layout, unlike the popup lists.
     */
    private fun prepRvNoteItem() {
        binding.rvNoteList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNoteList.adapter = mRvNoteAdapter
    }

    /**
     * Requires rvAssignedUser to be set by a note tap first, or the lateinit read throws.
     */
    private fun prepRvAssignedUsers() {
        rvAssignedUser.layoutManager = LinearLayoutManager(requireContext())
        rvAssignedUser.adapter = mAssignedUsersAdapter
    }

    /**
     * Same precondition as prepRvAssignedUsers, for rvComments.
     */
    private fun prepRvNoteComments() {
        rvComments.layoutManager = LinearLayoutManager(requireContext())
        rvComments.adapter = mNoteCommentRvAdapter
    }


    /**
     * Posts one share as form fields built in getParams; a success or a failure shows a toast.
     */
    fun shareNote(
        url: String?,
        noteId: String,
        departmentId: Int,
        salesGroupId: Int,
        empId: Int
    ) {
        // Offline returns before the progress dialog opens, so no dialog is left showing.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        // The fragment's shared queue is reused for every share.
        val requestQueue: RequestQueue = sharedQueue()

        // Sends the share request for the note with the selected recipients
        val vsr = object : StringRequest(
            Request.Method.POST, url,
            Response.Listener<String> { s ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Successfully Shared")
            },
            Response.ErrorListener {
                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Share failed")
            }
        ) {
            // Volley reads these as form parameters of the POST; shared_by is the current employee
            // id as text.
            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["note_id"] = noteId
                params["department_id"] = departmentId.toString()
                params["sales_group_id"] = salesGroupId.toString()
                params["emp_id"] = empId.toString()
                params["shared_by"] = "" + user.empId
                return params
            }
        }

        // Sets a 5000 ms per-attempt timeout, keeping Volley's default retry count and backoff
        // multiplier.
        vsr.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        requestQueue.add(vsr)
    }

    /**
     * Posts one comment through VolleyHelper; the response is logged and acknowledged with a
     * "Sent" toast, after which the note's comments are fetched again.
     */
    fun noteComment(noteId: String, comment: String, token: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        val queue = sharedQueue()

        // Anonymous HashMap subclass with an init block fills the map at construction; the same
        // idiom is used for every request below.
        val params: MutableMap<String, String> = object : HashMap<String, String>() {
            init {
                put("note_id", noteId)
                put("token_id", token)
                put("comment", comment)
                put("emp_id", "" + user.empId)
            }
        }

        // VolleyHelper.getData builds the request from the URL and params; the success and error
        // lambdas both close the progress dialog.
        val vsr = volleyHelper.getData(ApiInterface.getBaseUrl() + "api/v1/note/comment",
            params, { s ->
                Log.e("down_data", s)
                DialogManager.hideProgressDialog()
                Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show()
                fetchNoteCommentList(noteId)
            }) { error ->
            Log.e("down_data", error.toString())
            DialogManager.hideProgressDialog()
        }
        queue.add(vsr)
    }


    /**
     * Public and safe to call repeatedly; each call replaces noteList's contents when a parseable
     * response arrives.
     */
    fun fetchData() {
        if (startDate.isEmpty()) return
        if (endDate.isEmpty()) return
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        // type is sent as the fixed text "1"; the other fields come from the user object and the
        // chosen range.
        val param: MutableMap<String, String> = object : HashMap<String, String>() {
            init {
                put("emp_id", "" + user.empId)
                put("start_date", startDate)
                put("end_date", endDate)
                put("country_id", "" + user.countryId)
                put("type", "1")
            }
        }

        Utils.log(param.toString())

        val queue = sharedQueue()

        // The report returns one row per assignee, so a note assigned to three employees arrives
        // as three rows with the same note_id.
        val vsr = volleyHelper.getData(ApiInterface.getBaseUrl() + "api/v3/note/noteListReportFromTo",
            param, { s ->
                DialogManager.hideProgressDialog()
                try {
                    // A null body leaves root null, so data_res is null and the loop is skipped
                    // with an empty list.
                    val root = if (s != null) JSONObject(s) else null
                    val receive_data = root?.getJSONObject("receive_data")
                    val data_res = receive_data?.getJSONArray("data")
                    // The list is cleared only after the JSON root and its data array parse; a
                    // response failing earlier leaves the old notes in place.
                    noteList.clear()

                    if (data_res != null) {
                        Log.d("sfhsk", "data_res: $data_res")
                        for (i in 0 until data_res.length()) {
                            val noteJObject = data_res.getJSONObject(i)

                            val note = Note()
                            // Each getX call throws JSONException for a missing key, which ends
                            // the whole loop; rows already added stay in noteList.
                            note.empId = noteJObject.getInt("emp_id")
                            note.empName = noteJObject.getString("emp_name")
                            note.noteId = noteJObject.getString("note_id")
                            // The server sends the literal text "null" for an absent site name; it
                            // is stored as "".
                            note.siteName =
                                if (noteJObject.getString("site_name")
                                        .equals("null", ignoreCase = true)
                                ) "" else noteJObject.getString(
                                    "site_name"
                                )
                            note.date = noteJObject.getString("date_time")
                            note.statusName = noteJObject.getString("status_name")
                            note.statusId = noteJObject.getInt("status_id")
                            note.title = noteJObject.getString("title")
                            note.text = noteJObject.getString("note")
                            note.assignFrom = noteJObject.getString("assign_from")
                            note.assignTo = noteJObject.getString("assign_to")
                            note.assignToEmp = noteJObject.getString("assign_to_emp")
                            note.assignStatus = noteJObject.getString("assign_status")

                            // Every row starts with its own assignee, so a note seen once has one
                            // AssignedUser.
                            if (note.assignToEmp != null)
                                note.assignedUsers.add(
                                    AssignedUser(
                                        note.assignToEmp,
                                        note.assignStatus
                                    )
                                )


                            // image_name is a comma-separated list, split by getTokens; "null"
                            // leaves the note's default image list untouched.
                            if (!noteJObject.getString("image_name")
                                    .equals("null", ignoreCase = true)
                            ) note.noteImageArray =
                                getTokens(noteJObject.getString("image_name"))

                            // type_name "null" becomes ""; the popup uses that empty name to keep
                            // the type label hidden.
                            val tmpId = noteJObject.getInt("type_id")
                            val tmpName =
                                if (noteJObject.getString("type_name")
                                        .equals("null", ignoreCase = true)
                                ) "" else noteJObject.getString("type_name")

                            note.noteType = NoteType(tmpId, tmpName)

                            // One row per assignee: rows of an already listed note are merged into it
                            var noteItem: Note? = null
                            // Row 0 cannot match anything since the list was just cleared; later
                            // rows scan noteList for the same noteId, which is a linear search per
                            // row.
                            if (i != 0) {
                                for (existNote in noteList.noteArray) {
                                    Log.d("skjhfas", "ssd: ${noteList.noteArray.size}")
                                    if (existNote.noteId == note.noteId) {
                                        noteItem = existNote
                                        break
                                    }
                                }
                            }



                            if (noteItem != null) {
                                // Merging, e.g. rows (note 7, emp 5, status A) then (note 7, emp
                                // 9, status B) give assignToEmp "5,9", assignStatus "A,B" and two
                                // AssignedUsers; the second Note object is dropped.
                                noteItem.assignToEmp = noteItem.assignToEmp + "," + note.assignToEmp
                                noteItem.assignStatus =
                                    noteItem.assignStatus + "," + note.assignStatus
                                noteItem.assignedUsers.add(
                                    AssignedUser(
                                        note.assignToEmp,
                                        note.assignStatus
                                    )
                                )
                                Log.d(
                                    "Assigned_user M: ",
                                    noteItem.assignedUsers
                                        .size.toString()
                                )
                            } else {
                                // A new note is kept only when assign_to is numeric text other
                                // than 0; a dropped first row means later rows with that note_id
                                // find no match and are judged on their own.
                                if (note.assignTo != null && note.assignTo != "null" && Integer.parseInt(
                                        note.assignTo
                                    ) != 0
                                ) noteList.add(note)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // An empty result shows the no-data label; both branches notify the list adapter.
                if (noteList.noteArray.size > 0) {
                    // Ascending by Utils.parseDate of each date_time, so the earliest note comes
                    // first.
                    noteList.noteArray.sortWith { note1, note2 ->
                        Utils.parseDate(note1.date).compareTo(Utils.parseDate(note2.date))
                    }

                    binding.tvNoData.visibility = View.GONE
                    mRvNoteAdapter.notifyDataSetChanged()
                } else {
                    binding.tvNoData.visibility = View.VISIBLE
                    mRvNoteAdapter.notifyDataSetChanged()
                }
            }) { error ->
            Utils.showToast(context, error.message)
            DialogManager.hideProgressDialog()
        }

        queue.add(vsr)

    }



    /**
     * Clears noteCommentList before requesting, so a failed or offline-free error response leaves
     * the popup with no comments.
     */
    private fun fetchNoteCommentList(noteId: String) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        // Runs after the connection check: offline, the list keeps whatever it held, which the
        // popup handler had already cleared.
        noteCommentList.clear()
        val queue = sharedQueue()

        val params: MutableMap<String, String> = object : HashMap<String, String>() {
            init {
                put("note_id", noteId)
                put("emp_id", "" + user.empId)
            }
        }

        val vsr = volleyHelper.getData(ApiInterface.getBaseUrl() + "api/v1/note/commentList",
            params,
            { s ->
                Log.e("down_data", s)
                DialogManager.hideProgressDialog()
                try {
                    // Unlike fetchData, a null body is passed straight to JSONObject, and any
                    // parse error lands in the catch below.
                    val root = JSONObject(s)
                    Log.e("netData", s)
                    val receive_data = root.getJSONObject("receive_data")
                    val data_res = receive_data.getJSONArray("data")
                    val len = data_res.length()
                    noteCommentList.clear()

                    for (i in 0 until len) {
                        val noteJObject = data_res.getJSONObject(i)
                        val noteComment = NoteComment()
                        noteComment.empId = noteJObject.getInt("emp_id")
                        noteComment.empName = noteJObject.getString("emp_name")
                        noteComment.noteId = noteJObject.getInt("note_id")
                        noteComment.dateTime = noteJObject.getString("date_time")
                        noteComment.comment = noteJObject.getString("comment")

                        noteCommentList.add(noteComment)
                    }

                    // Rows are added in place to noteCommentList and the adapter is only notified,
                    // not handed a new list; zero rows skip the notify.
                    if (data_res.length() > 0)
                        mNoteCommentRvAdapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    // Parse errors are logged only; comments parsed before the failure stay in the
                    // list but no notify follows.
                    val tmp = e.localizedMessage
                    if (tmp != null)
                        Log.e("Response Data Status:", tmp)
                }
            }) {
            DialogManager.hideProgressDialog()
        }
        queue.add(vsr)
    }

    /**
     * Splits on commas and skips empty pieces, e.g. "a.jpg,,b.jpg" gives ["a.jpg", "b.jpg"] and ""
     * gives an empty list.
     */
    fun getTokens(imageNumberCommaSeparateString: String?): ArrayList<String> {
        val arrayList = ArrayList<String>()
        val tokens = StringTokenizer(imageNumberCommaSeparateString, ",")
        while (tokens.hasMoreElements()) {
            arrayList.add(tokens.nextToken())
        }
        return arrayList
    }

}
