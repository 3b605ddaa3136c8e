/*
 * Shows the survey sales groups from the activity-scoped view model and lets the user pick an
 * outlet, add a note or a camera photo to each group, and submit. The first GPS fix is stored
 * once, with its reverse-geocoded address, and sent with the submission. A successful save resizes
 * each attached photo and copies it into the dated survey folder, starts the upload worker and
 * leaves the screen. `items` is the master list. Search swaps a filtered copy into the adapter,
 * and `clickedItem` links a camera launch to its result.
 */
package com.norlavex.spro.worknote.view.new_

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SSImage
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentSurveyBinding
import com.norlavex.spro.model.ImageModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.worknote.adapter.SurveyNoteAdapter
import com.norlavex.spro.worknote.dialog.SelectOutletDialog
import com.norlavex.spro.worknote.model.SurveySalesGroupResponse
import com.norlavex.spro.worknote.viewmodel.OutletWiseNoteVM
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.getGeoAddress
import com.wada811.viewbindingktx.viewBinding
import java.io.File
import java.util.ArrayList
import java.util.Locale

class SurveyFragment : Fragment(R.layout.fragment_survey) {

    private val binding by viewBinding(FragmentSurveyBinding::bind)
    /**
     * Scoped to the activity, so the selected site and group list are shared with other fragments
     * of the same activity.
     */
    private val outletWiseNoteVM by lazy {
        ViewModelProvider(requireActivity()).get(OutletWiseNoteVM::class.java)
    }

    private val adapter by lazy {
        SurveyNoteAdapter()
    }

    private val user by lazy {
        User.getInstance()
    }

    /**
     * Set just before the camera intent is launched. The result callback writes the photo into it
     * through safe calls, so a null value drops the result.
     */
    private var clickedItem: SurveySalesGroupResponse? = null
    private var myLocation: Location? = null
    private var geoAddress: String? = null

    /**
     * Computed once when the fragment instance is created, so a screen left open past midnight
     * keeps the earlier date. The same value is used as the image_name prefix and as the saveImage
     * target, which keeps the two in step.
     */
    val folderName = "${user.imageFolder}/survey_note/${SSCalendar.getCurrentDate()}"

    /**
     * Master copy of the groups. The adapter may hold a filtered list, but filtering always reads
     * from here.
     */
    private val items = ArrayList<SurveySalesGroupResponse>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = "Survey"

        setHasOptionsMenu(true)

        prepareRv()
        initCLicks()
        fetchData()
        gpsTracker()
    }

    private fun gpsTracker() {
        GPSTrackingService.start(activity, false)
        collectWithLifecycle(GPSTrackingService.currentLocation.asFlow()) { location ->

            // Only the first known location is used for the address lookup
            if (myLocation == null && location != null) {
                myLocation = location
                // The lookup runs only for the first fix. If it yields null, no later fix retries
                // it, and the submission sends an empty address.
                geoAddress = context?.getGeoAddress(
                    myLocation!!.latitude,
                    myLocation!!.longitude
                )
            }

        }
    }

    private fun fetchData() {
        outletWiseNoteVM.getGroupList(requireContext())
        // If salesGroupList is null, no observer is attached and the list stays empty. Each
        // emission replaces `items` and resets any active filter in the adapter.
        outletWiseNoteVM.salesGroupList?.observe(viewLifecycleOwner) {
            items.clear()
            items.addAll(it)
            adapter.setData(items)
        }
    }

    private fun initCLicks() {

        binding.ivSearchOutlet.setOnClickListener {
            // Clears the outlet held on NoteAddFragment before a new selection is made.
            NoteAddFragment.outlet = Outlet()

            // The `<= ' '` predicate strips spaces and control characters from both ends, the same
            // as Java's trim.
            val searchKey = binding.etSearch.text.toString().trim { it <= ' ' }

            val selectOutletDialog = SelectOutletDialog(searchKey)

            selectOutletDialog.show(requireActivity().supportFragmentManager, null)

            selectOutletDialog.dialogDismissListener = {
                outletWiseNoteVM.selectedSite = it
                updateUI(it)
            }
        }

        binding.ivSiteClose.setOnClickListener {
            outletWiseNoteVM.selectedSite = null
            updateUI(null)
        }

        binding.btnSubmit.setOnClickListener {
            val list = adapter.findSelectedList()

            val note = binding.etCommonNote.editText?.text.toString()
            // A submission needs at least one selected group or a non-empty common note.
            if (list.isEmpty() && note.isEmpty()) {
                toast("No Activity Found")
                return@setOnClickListener
            }
            val json = list.toJson()

            // Without a fix, the coordinates go as 0.0, 0.0 and the address as an empty string. On
            // failure the user only sees a toast and stays on the screen, so they can submit
            // again.
            outletWiseNoteVM.saveSurveyNote(
                requireContext(),
                note,
                myLocation?.latitude ?: 0.0,
                myLocation?.longitude ?: 0.0,
                geoAddress ?: "",
                json,
                {

                    toast(it)
                    uploadImages(list)
                },
                {
                    toast(it)
                }
            )
        }
    }

    private fun uploadImages(list: List<SurveySalesGroupResponse>) {

        // Only groups with an image path are processed. Each image is resized first and then saved
        // into folderName.
        list.forEach { item ->
            if (!item.image_path.isNullOrEmpty()) {
                SSImage(context).resize(item.image_path)
                val imageModel = ImageModel(requireContext().contentResolver)
                imageModel.saveImage(item.image_path, folderName)

            }
        }
        // Runs after the loop, so every file saved above already exists when the worker starts. It
        // also runs when no image was attached.
        UploadDataWorker.start(requireContext())
        findNavController().popBackStack()
    }

    private fun prepareRv() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        adapter.onNoteClick = {
            showNoteDialog(it)
        }

        adapter.onCameraClick = {
            // createIntent delivers the intent through a callback. The tapped item is stored
            // before launch so the result can find it.
            ImagePicker.with(requireActivity())
                .cameraOnly()
                .createIntent { intent ->
                    clickedItem = it
                    startForImageResult.launch(intent)
                }
        }
    }

    private fun updateUI(outlet: Outlet?) {
        if (outlet != null) {

            binding.etSearch.setText(outlet.name)
            binding.tvSelectedSite.text = outlet.name
            show(binding.holderSite)
        } else {
            binding.etSearch.setText("")
            binding.tvSelectedSite.text = ""
            gone(binding.holderSite)
        }
    }

    private fun showNoteDialog(item: SurveySalesGroupResponse) {
        // The style is applied first, and the window width is then forced to match the parent.
        val dialog = Dialog(requireContext(), R.style.Dialog60Percent)
        dialog.setContentView(R.layout.dialog_note)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        val edtNote = dialog.findViewById<EditText>(R.id.edtNote)
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)

        edtNote.isFocusable = true
        edtNote.isFocusableInTouchMode = true
        edtNote.requestFocus()

        if (!item.sub_note.isNullOrEmpty()) {
            edtNote.setText(item.sub_note)
        }

        tvSubmit.setOnClickListener {
            // The note is written onto the shared item object itself. A filtered list holds the
            // same objects as `items`, so the edit survives clearing the search.
            item.sub_note = edtNote.text.toString()
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }

        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val startForImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        val fileUri = data.data

                        if (fileUri != null) {
                            val file = fileUri.path?.let { File(it) }

                            // For a picked file named photo.jpg, image_name becomes folderName
                            // followed by /photo.jpg.
                            clickedItem?.image_name = "$folderName/${file?.name}"
                            clickedItem?.image_path = file?.absolutePath
                            clickedItem?.image_file = file
                            adapter.notifyDataSetChanged()
                        } else {
                            toast("data.data is null")
                        }
                    } else toast("data is null")
                }
                // Any other result code, such as a cancel, is ignored.
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(requireContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
            }
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is cleared before inflating so that items already in it are not shown twice.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val menuItem = menu.findItem(R.id.action_search)

        val context = requireContext()

        val searchView = SearchView(context)
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        menuItem.actionView = searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            // Filters on every keystroke. Returning false leaves the SearchView's default handling
            // in place.
            override fun onQueryTextChange(s: String): Boolean {
                filterItems(s)
                return false
            }
        })
    }

    /**
     * Name matching ignores case, but code matching does not. For the query "AB", name "Abc" and
     * code "XAB1" match, while code "xab1" matches only if its name contains "ab". Nothing happens
     * while `items` is empty.
     */
    fun filterItems(searchItem: String) {
        if (items.size > 0) {
            val filteredList = ArrayList<SurveySalesGroupResponse>()
            for (item in items) {
                if (item.name.lowercase(Locale.getDefault())
                        .contains(searchItem.lowercase(Locale.getDefault())) ||
                    item.code.contains(searchItem)
                ) {
                    filteredList.add(item)
                }
            }

            adapter.setData(filteredList)
        }
        // An empty query puts the master list itself back into the adapter, replacing the filtered
        // copy built above.
        if(searchItem.isEmpty()) adapter.setData(items)
    }

}
