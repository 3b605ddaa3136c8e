/*
 * Collects one or more work notes on a form and saves them together under one shared tag. On view
 * creation, init fills the visit-type dropdown from OrderDao, starts GPS tracking to fill in the
 * location and address, and wires up the outlet search, scan and save buttons. initListeners and
 * prepareRecyclerView then set up an editable note list that starts with one entry and supports
 * adding rows and swipe-to-remove with undo. The list adapter calls back through WorkNoteCallBack
 * to open the assign-user and attachment dialogs, and their results are written back into the
 * adapter. The chosen outlet is kept in a companion field, so it outlives this fragment until it
 * is overwritten. saveNote checks every note, stamps shared fields on each, moves images into a
 * dated folder, writes each note, starts the upload worker and leaves the screen.
 */
package com.norlavex.spro.worknote.view.new_

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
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
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.ScannerActivity
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentNoteAddBinding
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.worknote.adapter.NoteImageRvAdapter
import com.norlavex.spro.worknote.adapter.WorkNoteAddAdapter
import com.norlavex.spro.worknote.callback.WorkNoteCallBack
import com.norlavex.spro.worknote.dialog.AssignUserDialog
import com.norlavex.spro.worknote.dialog.SelectOutletDialog
import com.norlavex.spro.worknote.dialog.WorkNoteAttachmentDialog
import com.norlavex.spro.worknote.model.SubNoteType
import com.norlavex.spro.worknote.model.SubNoteTypes
import com.norlavex.spro.worknote.viewmodel.SubNoteVM
import com.velsator.core.utils.Image
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.generateTagId
import com.velsator.core.utils.getGeoAddress
import com.wada811.viewbindingktx.viewBinding

import java.util.ArrayList

import timber.log.Timber

/**
 * Implements WorkNoteCallBack so that each row of WorkNoteAddAdapter can ask this fragment to open
 * the assign-user or attachment dialog for its Note.
 */
class NoteAddFragment : Fragment(R.layout.fragment_note_add), WorkNoteCallBack {

    private lateinit var subNoteVm: SubNoteVM
    private val binding by viewBinding(FragmentNoteAddBinding::bind)
    private var workNoteAddAdapter: WorkNoteAddAdapter? = null
    private var noteImageRvAdapter: NoteImageRvAdapter? = null

    /**
     * Set together with noteType, either from the first loaded type in init or when the user picks
     * a type; fetchSubNoteTypes is keyed by this id.
     */
    private var noteTypeId: Int = 0
    private var noteType: NoteType? = null
    private var subNoteType: SubNoteType.SubNote? = null
    private val subNoteTypes= ArrayList<SubNoteTypes.SubNote>()
    private val user by lazy { User.getInstance() }
    /**
     * Replaced with the current date in init and joined with selectedTime to build each note's
     * remindTime.
     */
    private var selectedDate = "0000-00-00"
    /**
     * Fixed, so every saved remindTime has the form "<current date> 00:00:00".
     */
    private val selectedTime = "00:00:00"
    /**
     * Holds the last address resolved from a GPS update; it stays null until the first location
     * arrives and is copied onto every saved note.
     */
    private var geoAddress: String? = null
    private var siteCode: String? = null
    /**
     * One Site object is assigned to every note in saveNote, so all notes saved together share the
     * same instance and the same siteCode.
     */
    private val site by lazy { Site() }
    /**
     * Filled only from the "phone_book" argument; its groupList becomes each note's
     * departmentArray.
     */
    private val phoneBookList by lazy { PhoneBookList() }
    private val orderDao by lazy { OrderDao(context) }
    private val mergedList: List<Image> by lazy { arrayListOf() }
    /**
     * Holds "", "up", "down", "top" or "bottom", set by the scroll listener and read when a swipe
     * is undone.
     */
    private var nestedScrollAt = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
        initListeners()
        prepareRecyclerView()
    }

    private fun prepareRecyclerView() {

        workNoteAddAdapter = WorkNoteAddAdapter(context, this)
        noteImageRvAdapter = context?.let { NoteImageRvAdapter(it, mergedList as ArrayList<Image>) }
        // The adapter calls back here whenever its data changes.
        workNoteAddAdapter!!.dataChanged = { updateCalculation() }

        // The list starts with one blank Note whose id is 1; saveNote shows this id in its
        // validation message.
        workNoteAddAdapter!!.replaceDataSet(getInitialValue())
        val linearLayoutManager = LinearLayoutManager(context)

        binding.rvWorkTasks.layoutManager = linearLayoutManager
        binding.rvWorkTasks.adapter = workNoteAddAdapter

        // Remembers the scroll direction / edge so an undo knows whether to scroll to the bottom
        binding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                nestedScrollAt = "down"
                Log.i("nestedScroll", "Scroll DOWN")
            }

            if (scrollY < oldScrollY) {
                nestedScrollAt = "up"
                Log.i("nestedScroll", "Scroll UP")
            }

            // Runs after the direction checks, so reaching the very top overrides "up" and the
            // value becomes "top".
            if (scrollY == 0) {
                nestedScrollAt = "top"
                Log.i("nestedScroll", "TOP SCROLL")
            }

            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                nestedScrollAt = "bottom"
                Log.i("nestedScroll", "BOTTOM SCROLL")
            }
        })

        // Keeps up to 20 off-screen rows bound, so scrolling back to them does not rebind them.
        binding.rvWorkTasks.setItemViewCacheSize(20)

        // Drag flags of 0 turn off dragging, and onMove returning false never reorders rows;
        // swiping in any of the four directions removes a row.
        val callback = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                // The note is read before it is removed so the undo action can put the same object
                // back at the same position; the removal is made directly on the list returned by
                // fetchList, and the whole list is then refreshed.
                val position = viewHolder.bindingAdapterPosition
                Timber.e("Position: $position")
                val notes = workNoteAddAdapter!!.fetchList()[position]
                workNoteAddAdapter!!.getNoteByPosition(position)
                workNoteAddAdapter!!.fetchList().removeAt(position)
                workNoteAddAdapter!!.notifyDataSetChanged()
                val snackbar: Snackbar = Snackbar.make(binding.rvWorkTasks, "Item was removed from the list.", Snackbar.LENGTH_LONG)
                snackbar.setAction("UNDO") {
                    workNoteAddAdapter?.restoreItem(notes, position)
                    // The scroll is posted so it runs after the restored row is laid out. It jumps
                    // to the bottom unless the last scroll state was "top" or "down"; for example,
                    // at "bottom" or "up" the view scrolls to the end.
                    binding.nestedScroll.post {
                        Log.e("ITEM_COUNT", "nestedScrollAt: $nestedScrollAt")
                        if (nestedScrollAt != "top" && nestedScrollAt != "down") {
                            binding.nestedScroll.fullScroll(View.FOCUS_DOWN)
                        }
                    }
                }
                snackbar.setActionTextColor(Color.YELLOW)
                snackbar.show()
            }
        }
        // Attach ItemTouchHelper with Callback to RecyclerView
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvWorkTasks)
    }

    override fun onAddAssignedUser(note: Note) {
        showAssignUserDialog(note)
    }

    /**
     * Builds the one-note list the adapter starts with.
     */
    private fun getInitialValue(): ArrayList<Note> {
        val list = arrayListOf<Note>()

        list.add(Note().apply {
            id = 1
        })

        return list
    }

    private fun updateCalculation() {

    }

    private fun initListeners() {
        binding.btnAddTask.setOnClickListener {
            workNoteAddAdapter!!.addSingleData(Note())
            // Posting waits until the new row is laid out, so fullScroll(FOCUS_DOWN) reaches the
            // newly added note.
            binding.nestedScroll.post {
                Log.e("ITEM_COUNT", "run: ${workNoteAddAdapter!!.itemCount}")
                binding.nestedScroll.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resetAssign()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (instance === this) instance = null
    }

    private fun init() {
        // The view model is scoped to the activity, so fragments of the same activity get the same
        // SubNoteVM; init runs again each time this view is created.
        subNoteVm = ViewModelProvider(requireActivity())[SubNoteVM::class.java]
        subNoteVm.init()

        activity?.setTitle("Add Work Note")

        // Publishes this fragment through the companion while its view exists.
        instance = this

        selectedDate = SSCalendar.getCurrentDate()
        // The phone book is added only when the "phone_book" argument exists and is a PhoneBook;
        // otherwise phoneBookList stays empty.
        if (arguments != null && requireArguments().getParcelable<Parcelable?>("phone_book") is PhoneBook) {
            phoneBookList.add(requireArguments().getParcelable("phone_book"))
        }
        site.siteCode = ""
        binding.spVisitType.root.hint = "Select Visit Type"
        binding.spVisitType2.root.hint = "Select Sub Type"

        val adapter: ArrayAdapter<*>
        val noteTypes = orderDao.getNoteTypes()
        Log.d("subNoteTypes: ", "subNoteTypes " + subNoteTypes.size)

        adapter = ArrayAdapter(requireActivity(), R.layout.row_spinner, noteTypes)
        binding.spVisitType.autoComTv.setAdapter(adapter)
        // Picking a visit type stores both the type and its id, then reloads the sub-type dropdown
        // for that id.
        binding.spVisitType.autoComTv.setOnItemClickListener { adapterView: AdapterView<*>?, view1: View?, i: Int, l: Long ->
            noteType = noteTypes[i]
            Timber.e("noteType.noteName: ${noteType!!.noteCode}")
            noteTypeId = noteTypes[i].typeId
            fetchSubNoteTypes(typeId = noteTypeId)
        }

        // The first note type is preselected; when the DAO returns no types, noteType stays null
        // and saveNote's outlet check never applies.
        if (noteTypes.isNotEmpty()) {
            binding.spVisitType.autoComTv.setText(noteTypes[0].noteName, false)
            noteType = noteTypes[0]
            noteTypeId = noteTypes[0].typeId
            fetchSubNoteTypes(typeId = noteTypeId)
        }

        GPSTrackingService.start(activity, false)
        // Each location emitted while the lifecycle is active overwrites the site's coordinates
        // (third value 0.0), the stored address and the location label, so the latest fix wins.
        collectWithLifecycle(
            flow = GPSTrackingService.currentLocation.asFlow(),
        ) { location ->
            site.currentLocation = SSLocation(
                location.latitude, location.longitude, 0.0
            )
            geoAddress =
                getGeoAddress(context, location.latitude, location.longitude)
            site.address = geoAddress
            binding.tvLocation.text = "Location: $geoAddress"
        }

        binding.ivSearchOutlet.setOnClickListener {
            // Replaces the shared outlet with an empty Outlet before the dialog opens; the dismiss
            // listener then stores whatever the dialog returns and refreshes the search field.
            outlet = Outlet()
            val searchQuery = binding.etSearch.text.toString().trim()
            with(SelectOutletDialog(searchQuery)) {
                show(this@NoteAddFragment.requireActivity().supportFragmentManager, null)
                dialogDismissListener = { outlet ->
                    NoteAddFragment.outlet = outlet
                    updateUI(outlet)
                }
            }
        }

        binding.btnScan.setOnClickListener {
            startScan()
        }
        binding.btnSave.setOnClickListener {
            saveNote()
        }
    }

    /**
     * Loads the sub-types for the given type id into the second dropdown by name; a null result
     * from the DAO leaves the previous adapter in place.
     */
    private fun fetchSubNoteTypes(typeId: Int) {
        val subNoteTypes = orderDao.getSubNoteTypes(typeId)
        val subNoteTypeList = arrayListOf<String?>()
        if (subNoteTypes != null) {
            for (i in subNoteTypes.indices) {
                subNoteTypeList.add(subNoteTypes[i].sntpName)
            }
            val adapter = ArrayAdapter(requireActivity(), R.layout.row_spinner, subNoteTypeList)
            binding.spVisitType2.autoComTv.setAdapter(adapter)
            binding.spVisitType2.autoComTv.setOnItemClickListener { adapterView: AdapterView<*>?, view1: View?, i: Int, l: Long -> subNoteType = subNoteTypes[i] }
            if (subNoteTypes.isNotEmpty()) {
                binding.spVisitType2.til.visibility = View.VISIBLE

                binding.spVisitType2.autoComTv.setText(subNoteTypes[0]?.sntpName, false)
                subNoteType = subNoteTypes[0]
            } else {
                subNoteType = null
                binding.spVisitType2.til.visibility = View.GONE
            }
        }
    }

    private fun saveNote() {
        val notes = workNoteAddAdapter!!.fetchList()
        val noteSize = notes.size
        // Every note is checked before anything is written, so one note without text stops the
        // whole save. For example, with notes 1 and 2 where note 2 has no text, the toast reads
        // "Please enter text on Note: 2" and nothing is saved. An empty employeeArray is replaced
        // with a single empty string.
        for (i in 0 until noteSize) {
            if (notes[i].text == null || notes[i].text.isEmpty()) {
                Toast.makeText(requireContext(), "Please enter text on Note: ${notes[i].id}", Toast.LENGTH_SHORT).show()
                return
            }
            if (notes[i].employeeArray.size == 0) {
                notes[i].employeeArray = arrayListOf(
                    ""
                )
            }
        }

        // An outlet is required only when the selected note type's code is "MNT001".
        if (noteType?.noteCode == "MNT001" && outlet == null) {
            Toast.makeText(requireContext(), "Please select outlet!!", Toast.LENGTH_SHORT).show()
            return
        }

        // One tag id is generated per save and shared by every note written in the loop below.
        val newTagId = generateTagId(empId = user.empId, countryId = user.countryId)
        Log.e("Note1122", "tagId: $newTagId")
        for (i in 0 until noteSize) {

            val note = notes[i]
            site.siteCode = ""
            note.site = site
            // The id is the employee id followed by the current time in milliseconds plus the note's index.
            note.noteId = "" + user.empId + (System.currentTimeMillis() + i)
            note.title = ""
            note.empId = user.empId
            note.noteTypeCode = "office"
            note.remindTime = "$selectedDate $selectedTime"
            note.departmentArray = phoneBookList.groupList
            note.noteType = noteType
            // Stored as 0 when no sub-type has been selected.
            note.noteSubTypeId = if (subNoteType != null) subNoteType!!.sntpId else 0
            note.geoAdrs = geoAddress

            note.tagId = newTagId

            if (outlet != null) {
                // Because the Site object is shared, this sets the outlet code for every note in
                // the batch.
                note.site.siteCode = outlet?.code
            }

            // Images go into "<imageFolder>/note/<current date>". Each image is resized at its old
            // path and copied there, then its path and name both become the full new path; for
            // example, name "a.jpg" becomes "<folder>/a.jpg".
            val path = user.imageFolder + "/note/" + SSCalendar.getCurrentDate()
            val imageList: List<Image>? = note.noteImages
            if (imageList != null) {
                for (image in imageList) {
                    SSImage(context).resize(image.path)
                    ImageModel(requireContext().contentResolver).saveImage(image.path, path)
                    image.path = "$path/${image.name}"
                    image.name = "$path/${image.name}"
                }
            }

            orderDao.saveNote(note)
            Log.e("SAVING", "init: $i")
        }
        // The upload worker starts only after every note has been written through OrderDao; the
        // screen is then popped off the navigation back stack.
        UploadDataWorker.start(requireContext())
        Navigation.findNavController(binding.root).popBackStack()
        Toast.makeText(requireContext(), "Note added successfully", Toast.LENGTH_SHORT).show()
    }

    private fun assignNoteWarning(notes: List<Note>, i: Int, note: Note) {
        DialogManager.build(context).setTitle("Warning!!").setContent("You didn't assign any user on Note: ${notes[i].id}").setPositiveTitle("Own Note").setNegativeTitle("Assign Other")
            .show() {
                when (it) {
                    1 -> {
                        val employeeList = arrayListOf(
                            ""
                        )
                        note.employeeArray = employeeList
                    }

                    2 -> {
                        showAssignUserDialog(note)
                    }

                    else -> {}
                }
            }
    }

    /**
     * The companion fields persist across fragment instances. outlet is written by the search
     * dialog and the scanner and read by saveNote, and assignedUserList is read by updateUI.
     */
    companion object {
        var instance: NoteAddFragment? = null
            private set
        @JvmField
        var assignedUser: SimpleUser? = null
        @JvmField
        var outlet: Outlet? = null
        var assignedUserList: ArrayList<SimpleUser>? = null
    }

    /**
     * Shows the outlet name in the search field and records its code in siteCode; a null outlet
     * clears the field.
     */
    private fun updateUI(outlet: Outlet?) {
        var userName = ""
        if (outlet != null) {
            binding.etSearch.setText(outlet.name)
            siteCode = outlet.code
        } else {
            Log.e("OUTLET", "updateUI: is null")
            binding.etSearch.setText("")
        }
        if (assignedUserList != null) {

            Log.e("assignedUserList2", "init: ${Gson().toJson(assignedUserList)}")
            for (i in assignedUserList!!.indices) {
                val removeWhiteSpace = assignedUserList!![i].name + " (" + assignedUserList!![i].staffId + ")"

                if (!userName.contains(removeWhiteSpace)) {
                    userName += assignedUserList!![i].name + " (" + assignedUserList!![i].staffId + ")"
                }
            }
        }
    }

    /**
     * Launches the scanner and observes its response for as long as this view exists. A null
     * result shows a failure toast; any other result becomes a new outlet that uses the scanned
     * text as both its code and its name.
     */
    private fun startScan() {
        ScannerActivity.start(requireContext())
        ScannerActivity.getResponse().observe(this@NoteAddFragment.viewLifecycleOwner) { result ->
            if (result == null) {
                Utils.showToast(context, "Scan failed. Please try again")
                return@observe
            }

            val mOutlet = Outlet()
            mOutlet.code = result
            mOutlet.name = result
            outlet = mOutlet
            updateUI(outlet)
        }
    }

    private fun resetAssign() {
        var userName = ""
        for (employee in phoneBookList.phoneBookArray) {
            userName += employee.phoneBookName + " ,"
        }
    }

    /**
     * The dialog edits the given note, and its selection callback passes the updated note back to
     * the adapter.
     */
    private fun showAssignUserDialog(note: Note) {
        val assignUserDialog = AssignUserDialog(note)
        assignUserDialog.show(requireActivity().supportFragmentManager, null)
        assignUserDialog.onSelectionUserCount = {
            workNoteAddAdapter?.updateNote(it)
        }
    }


    /**
     * Opens the attachment dialog for the tapped note and writes the returned note back into the
     * adapter, so attached images reach saveNote through note.noteImages.
     */
    override fun onCameraClick(note: Note) {
        val assignUserDialog = WorkNoteAttachmentDialog(note)
        assignUserDialog.show(requireActivity().supportFragmentManager, null)
        assignUserDialog.onSelectionCount = {
            workNoteAddAdapter?.updateNote(it)
        }
    }
}
