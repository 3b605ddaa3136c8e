/*
 * Shows outlet space requests for one status tab at a time, filtered by program, SR, search text
 * and distance from the device. Data comes from the activity-scoped SpaceManagementVM. fetchData
 * asks it for a status, and setupObserver collects the result, keeps the raw list in currentList,
 * fills per-status caches on the view model and calls updateUi. Every filter change (status chip,
 * radius chip, spinner, search text) reruns updateUi on currentList, which passes through
 * filterData, validateFilter and getOutletsByDistance before reaching the adapter. Switching
 * status tabs reuses a non-empty cache instead of refetching, and a "RefreshData" fragment result
 * clears the current tab's cache and refetches.
 */
package com.norlavex.spro.spaceManagement.view

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.databinding.FragmentRequestedOutletBinding
import com.norlavex.spro.spaceManagement.adapter.RequestedOutletAdapter
import com.norlavex.spro.spaceManagement.model.RequestedOutlet
import com.norlavex.spro.spaceManagement.model.RequestedOutlet.Outlet
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import com.velsator.core.domain.RequestState
import com.velsator.core.model.PreferenceDistance
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

/**
 * The layout is inflated by the Fragment constructor, so binding is only valid between
 * onViewCreated and view destruction.
 */
class RequestedOutletListFragment : Fragment(R.layout.fragment_requested_outlet) {

    private val binding by viewBinding(FragmentRequestedOutletBinding::bind)
    /**
     * Lazy because it needs a context, which exists only once the fragment is attached.
     */
    private val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }
    /**
     * Scoped to the activity, so the caches, selected SR/program names and selected radius outlive
     * this fragment's view and are shared with other fragments of the same activity.
     */
    private val spaceManagementVM by lazy {
        ViewModelProvider(requireActivity())[SpaceManagementVM::class.java]
    }
    private val mAdapter by lazy { RequestedOutletAdapter() }
    private var isApiCalled = false
    private val tmpOutlets = mutableListOf<RequestedOutlet.Outlet>()

    /**
     * Unfiltered outlets of the current status tab; every filter change re-filters this list. It
     * is always assigned a fresh copy via toMutableList, so clearing it never empties a view model
     * cache.
     */
    var currentList = mutableListOf<RequestedOutlet.Outlet>()
    /**
     * Options for the SR and program pickers, derived from the last successful fetch of the
     * current status.
     */
    var currentSRList = listOf<tempModel>()
    var currentProgramList = listOf<tempModel>()
    /**
     * Holds one of the companion status strings; it selects which cache is read or written and is
     * shown in the title.
     */
    var currentStatus = REQUESTED
    /**
     * Current search text, applied in filterData; the empty string means no text filter.
     */
    private var searchKey = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the search action appears.
        setHasOptionsMenu(true)
        init()
        prepareRv()
        // The collector is started before fetchData so the Loading and Success states of the first
        // request reach this view.
        setupObserver()
        fetchData()
        // Runs after fetchData, and the first status chip is checked before its listener is
        // attached, so the default tab does not trigger a second request.
        setupChipGroup()
        refreshData()
    }

    /**
     * Listens on parentFragmentManager, the same manager the details dialog is shown with, so a
     * "RefreshData" result sent there reloads this tab.
     */
    fun refreshData(){
        parentFragmentManager.setFragmentResultListener("RefreshData", this) { _, _ ->
            // Refresh data here
            when (currentStatus) {
                REQUESTED -> {
                    // An empty cache makes setupChipGroup refetch the next time this tab is chosen
                    // instead of showing stale rows.
                    spaceManagementVM.cachedOutletListRequested = listOf()
                }

                VERIFIED -> {
                    spaceManagementVM.cachedOutletListVerified = listOf()
                }

                APPROVED -> {
                    spaceManagementVM.cachedOutletListApproved = listOf()
                }

                LOADED -> {
                    spaceManagementVM.cachedOutletListLoaded = listOf()
                }

                REJECTED -> {
                    spaceManagementVM.cachedOutletListRejected = listOf()
                }
            }
            fetchData()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears earlier items so repeated menu creation does not stack duplicate search actions.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val item: MenuItem = menu.findItem(R.id.action_search)
        // The SearchView is built here and set as the action view, so its listeners live as long
        // as this menu.
        val searchView = SearchView(requireContext())
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = searchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Every keystroke updates searchKey and re-filters currentList. Returning false leaves
            // the default SearchView handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                enableCloseIcon(searchView)
                searchKey = newText
                updateUi(list = currentList)
                return false
            }
        })
        // Returning false lets SearchView also run its default close behaviour after the query is
        // cleared.
        searchView.setOnCloseListener {
            searchView.setQuery("", false)
            searchView.onActionViewCollapsed()
            searchView.clearFocus()
            updateUi(list = currentList)
            false
        }
    }

    private fun init() {
        binding.apply {
            // isRefreshing is set before fetching so the Loading branch in setupObserver skips the
            // progress dialog, and the user sees only the swipe indicator.
            swipeRefreshlayout.setOnRefreshListener {
                swipeRefreshlayout.isRefreshing = true
                fetchData()
            }
            spinnerProgram.setOnClickListener {
                // The pickers open only once a fetch has produced data. Otherwise there are no
                // options to choose from.
                if (currentList.isNotEmpty()) {
                    val list = currentList.toList()
                    showProgramNameSpinner(currentProgramList)
                }
            }
            spinnerSR.setOnClickListener {
                if (currentSRList.isNotEmpty()) {
                    val list = currentSRList.toList()
                    showSRSpinner(currentSRList)
                }
            }
        }
    }

    private fun prepareRv() {
        binding.rvRequestedOutlets.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // The tapped outlet is passed as Gson JSON under "clickedItem" to
        // ReqOutletDetailsFragment, shown as a dialog on parentFragmentManager.
        mAdapter.onItemClickListener = { outletItem ->
            isApiCalled = false
            val fragment = ReqOutletDetailsFragment()
            val bundle = Bundle()
            bundle.putString("clickedItem", Gson().toJson(outletItem))
            fragment.arguments = bundle
            fragment.show(parentFragmentManager, "detailsFragment")
        }
    }

    private fun fetchData() {
        // Requests the distance preferences, which arrive through preferenceDistance and rebuild
        // the radius chips.
        spaceManagementVM.getPreferences()
        // The backend status for the Requested tab is "waiting". The other tabs send their display
        // string as is, for example "Verified".
        val status = if (currentStatus == REQUESTED) "waiting" else currentStatus
        spaceManagementVM.fetchSpaceProgramByType(status)
    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on return, so
            // UI updates never target a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                spaceManagementVM.outletListFlow.collect {
                    when (it) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            // Avoids showing two loading indicators when the load was started by a
                            // swipe.
                            if (!binding.swipeRefreshlayout.isRefreshing) progressDialog.show()
                            // A non-empty msg makes updateUi show the message and hide the list,
                            // without filtering.
                            updateUi(
                                msg = "Outlet Loading...",
                                list = listOf()
                            )
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            binding.swipeRefreshlayout.isRefreshing = false
                            // The same error text is both toasted and left in the empty-state
                            // view.
                            toastyError(it.error.toString())
                            updateUi(msg = it.error.toString(), list = listOf())
                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            binding.swipeRefreshlayout.isRefreshing = false
                            val outletList = it.data.outletData
                            // Stored as a copy so later clear() calls in setupChipGroup do not
                            // touch the collected data.
                            currentList = outletList.toMutableList()
                            updateUi(list = outletList)
                            // Each status keeps its own outlet, SR and program caches, so
                            // switching back to a tab can skip the network.
                            when (currentStatus) {
                                REQUESTED -> {
                                    spaceManagementVM.cachedOutletListRequested = outletList
                                    // SR and program options are derived from the outlets just
                                    // received, so the pickers only list names that occur in this
                                    // tab.
                                    val srList = spaceManagementVM.getSRList(outletList)
                                    spaceManagementVM.cachedRequestedOutletSrList = srList
                                    currentSRList = srList

                                    val programList = spaceManagementVM.getProgramList(outletList)
                                    spaceManagementVM.cachedRequestedProgramList = programList
                                    currentProgramList = programList
                                }

                                VERIFIED -> {
                                    spaceManagementVM.cachedOutletListVerified = outletList
                                    val srList = spaceManagementVM.getSRList(outletList)
                                    spaceManagementVM.cachedVerifiedOutletSrList = srList
                                    currentSRList = srList

                                    val programList = spaceManagementVM.getProgramList(outletList)
                                    spaceManagementVM.cachedVerifiedProgramList = programList
                                    currentProgramList = programList
                                }

                                APPROVED -> {
                                    spaceManagementVM.cachedOutletListApproved = outletList
                                    val srList = spaceManagementVM.getSRList(outletList)
                                    spaceManagementVM.cachedApprovedOutletSrList = srList
                                    currentSRList = srList

                                    val programList = spaceManagementVM.getProgramList(outletList)
                                    spaceManagementVM.cachedApprovedProgramList = programList
                                    currentProgramList = programList
                                }

                                LOADED -> {
                                    spaceManagementVM.cachedOutletListLoaded = outletList
                                    val srList = spaceManagementVM.getSRList(outletList)
                                    spaceManagementVM.cachedLoadedOutletSrList = srList
                                    currentSRList = srList

                                    val programList = spaceManagementVM.getProgramList(outletList)
                                    spaceManagementVM.cachedLoadedProgramList = programList
                                    currentProgramList = programList
                                }

                                REJECTED -> {
                                    spaceManagementVM.cachedOutletListRejected = outletList
                                    val srList = spaceManagementVM.getSRList(outletList)
                                    spaceManagementVM.cachedRejectedOutletSrList = srList
                                    currentSRList = srList

                                    val programList = spaceManagementVM.getProgramList(outletList)
                                    spaceManagementVM.cachedRejectedProgramList = programList
                                    currentProgramList = programList
                                }
                            }
                        }
                    }
                }
            }
        }

        // Rebuilds the radius filter chips each time the distance preferences are emitted.
        spaceManagementVM.preferenceDistance.observe(viewLifecycleOwner) { data ->
            val prefList = data.prefList.toMutableList()
            // Add a default "All" option if the first item is not already with id 0
            if (prefList.isNotEmpty() && prefList[0].id != 0) {
                val defaultItem = PreferenceDistance.Data()
                // Inserted at index 0 only when the first item's id is not 0, so a list that
                // already starts with the "All" entry is left as is.
                prefList.add(0, defaultItem)  // Add "All" at the top
            }

            // Deferred with post so the chip rebuild runs on the UI thread after the current
            // layout pass. removeAllViews keeps repeated emissions from duplicating chips.
            binding.chipGroupReqOutlet.post {
                binding.chipGroupReqOutlet.removeAllViews()

                for (dataItem in prefList) {
                    // Resets the active radius to the first entry, normally "All", whenever the
                    // chips are rebuilt, so it matches the chip checked below.
                    spaceManagementVM.selectedRadius = prefList[0].radiusMeter
                    val chip = Chip(
                        ContextThemeWrapper(
                            requireContext(),
                            com.google.android.material.R.style.Widget_Material3_Chip_Filter_Elevated
                        )
                    )
                        .apply {
                            // An id of 0 marks the "All" entry; every other entry shows its
                            // radius, for example 500 becomes "500 M".
                            text = if (dataItem.id == 0) {
                                getString(R.string.all)  // Display "All" for a special case
                            } else {
                                "${dataItem.radiusMeter} M"  // Display radius Meter
                            }
                            // Each chip gets a fresh view id so the click handler can tell the
                            // clicked chip apart from the rest.
                            id = View.generateViewId()

                            isCheckable = true
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black
                                )
                            )
                            // Icon shown only on the selected chip
                            setChipIconResource(R.drawable.done_24px)
                            setChipIconTintResource(R.color.black)
                            // The check-mark icon starts hidden and is toggled by hand below,
                            // rather than by the chip's checked state.
                            isChipIconVisible = false
                        }

                    // Set the first chip as checked based on prefList
                    if (dataItem.id == prefList[0].id) {
                        // The chip whose id matches the first entry starts checked, with its icon
                        // shown.
                        chip.isChecked = true
                        chip.isChipIconVisible = true
                    }

                    binding.chipGroupReqOutlet.addView(chip)
                    // A tap stores the radius, shows the icon only on this chip and re-filters
                    // currentList. No refetch happens, because distance filtering is local.
                    chip.setOnClickListener {
                        spaceManagementVM.selectedRadius = dataItem.radiusMeter
                        for (i in 0 until binding.chipGroupReqOutlet.childCount) {
                            val child = binding.chipGroupReqOutlet.getChildAt(i) as Chip
                            child.isChipIconVisible = (child.id == chip.id)
                        }
                        updateUi(list = currentList)
                    }
                }
            }
        }

    }

    /**
     * The first status chip is checked before the listener is attached, so this default does not
     * fire a fetch.
     */
    private fun setupChipGroup() {
        (binding.chipGroupOutletStatus.getChildAt(0) as Chip).isChecked =
            true // Check the first item by default
        binding.chipGroupOutletStatus.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                // Single-selection group: only the first checked id matters, and an empty
                // checkedIds (nothing selected) is ignored.
                val checkedChip = group.findViewById<Chip>(checkedIds[0])
                // Clears only the fragment's own copy; the view model caches are separate lists.
                currentList.clear()
                when (checkedChip.text) {
                    REQUESTED -> {
                        currentStatus = REQUESTED
                        if (spaceManagementVM.cachedOutletListRequested.isEmpty()) {
                            // An empty cache means this tab was never loaded or was cleared by
                            // refreshData. The result then arrives through setupObserver, which
                            // fills the cache.
                            spaceManagementVM.fetchSpaceProgramByType("waiting")
                        } else {
                            // The cached branch restores outlets and SR options without a request.
                            // The chip text must equal one of the companion strings to reach any
                            // branch.
                            currentList = spaceManagementVM.cachedOutletListRequested.toMutableList()
                            currentSRList = spaceManagementVM.cachedRequestedOutletSrList
                            currentProgramList = spaceManagementVM.cachedRequestedProgramList
                            updateUi(list = currentList)
                        }
                    }

                    VERIFIED -> {
                        currentStatus = VERIFIED
                        if (spaceManagementVM.cachedOutletListVerified.isEmpty()) {
                            spaceManagementVM.fetchSpaceProgramByType(VERIFIED)
                        } else {
                            currentList = spaceManagementVM.cachedOutletListVerified.toMutableList()
                            currentSRList = spaceManagementVM.cachedVerifiedOutletSrList
                            currentProgramList = spaceManagementVM.cachedVerifiedProgramList
                            updateUi(list = currentList)
                        }
                    }

                    APPROVED -> {
                        currentStatus = APPROVED
                        if (spaceManagementVM.cachedOutletListApproved.isEmpty()) {
                            spaceManagementVM.fetchSpaceProgramByType(APPROVED)
                        } else {
                            currentList = spaceManagementVM.cachedOutletListApproved.toMutableList()
                            currentSRList = spaceManagementVM.cachedApprovedOutletSrList
                            currentProgramList = spaceManagementVM.cachedApprovedProgramList
                            updateUi(list = currentList)
                        }
                    }

                    LOADED -> {
                        currentStatus = LOADED
                        if (spaceManagementVM.cachedOutletListLoaded.isEmpty()) {
                            spaceManagementVM.fetchSpaceProgramByType(LOADED)
                        } else {
                            currentList = spaceManagementVM.cachedOutletListLoaded.toMutableList()
                            currentSRList = spaceManagementVM.cachedLoadedOutletSrList
                            currentProgramList = spaceManagementVM.cachedLoadedProgramList
                            updateUi(list = currentList)
                        }
                    }

                    REJECTED -> {
                        currentStatus = REJECTED
                        if (spaceManagementVM.cachedOutletListRejected.isEmpty()) {
                            spaceManagementVM.fetchSpaceProgramByType(REJECTED)
                        } else {
                            currentList = spaceManagementVM.cachedOutletListRejected.toMutableList()
                            currentSRList = spaceManagementVM.cachedRejectedOutletSrList
                            currentProgramList = spaceManagementVM.cachedRejectedProgramList
                            updateUi(list = currentList)
                        }
                    }

                    else -> updateUi(list = currentList)
                }
            }
        }
    }

    /**
     * Called on every text change, so the close button's listener is re-set each time. Any failure
     * finding or setting it is caught and only printed.
     */
    private fun enableCloseIcon(searchView: SearchView) {
        try {
            val closeButton: ImageView = searchView.findViewById(R.id.search_close_btn)
            closeButton.isEnabled = true
            closeButton.visibility = View.VISIBLE
            // Clearing the query, collapsing, dropping focus and hiding the keyboard together
            // return the screen to its unsearched state.
            closeButton.setOnClickListener {
                searchView.setQuery("", false)
                searchView.onActionViewCollapsed()
                searchView.clearFocus()
                hideKeyboardFromView(requireContext(), requireView())
                updateUi(list = currentList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the soft keyboard tied to the given view's window. The flag 0 means no special hide
     * conditions.
     */
    fun hideKeyboardFromView(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Selection is keyed by name: an option is marked selected when its name is in
     * selectedSpaceId, which the filter compares against outlet.spcmName.
     */
    private fun showProgramNameSpinner(programList: List<tempModel>) {
        if (programList.isEmpty()) {
            toastyError(getString(R.string.no_program_list_found_or_try_again))
            return
        }
        // isSelected lives on shared tempModel objects, so it is reset first and rebuilt from the
        // view model; stale flags from a previous dialog never carry over.
        programList.forEach { it.isSelected = false }
        spaceManagementVM.selectedSpaceId.forEach { selectedId ->
            programList.find { it.name == selectedId }?.isSelected = true
        }
        // Snapshot of the initial check states. The dialog reads it through indexOf, which relies
        // on data-class equality, so two identical entries resolve to the first index.
        val checkedItems = BooleanArray(programList.size) { programList[it].isSelected }
        SearchableMultiSelectDialog(
            requireContext(),
            getString(R.string.select_program),
            programList,
            { it.name },
            { checkedItems[programList.indexOf(it)] }
        ) { selectedItems ->
            if (selectedItems.isNotEmpty()) {
                // Several picks are joined, for example "Alpha" and "Beta" give "Alpha, Beta".
                // Picking none restores the placeholder text.
                binding.spinnerProgram.setText(selectedItems.joinToString(", ") { it.name })
            } else {
                binding.spinnerProgram.setText(getString(R.string.select_program))
            }

            // Stored as names, then currentList is re-filtered. An empty list means no program
            // filter.
            val selectedIds = selectedItems.map { it.name }
            spaceManagementVM.selectedSpaceId = selectedIds
            updateUi(list = currentList)
        }.show()
    }

    /**
     * Same flow as the program picker, but for SR names, which the filter compares against
     * outlet.requestedSrName.
     */
    private fun showSRSpinner(srList: List<tempModel>) {
        if (srList.isEmpty()) {
            toastyError(getString(R.string.no_sr_found_or_try_again))
            return
        }
        srList.forEach { it.isSelected = false }
        spaceManagementVM.selectedSRId.forEach { selectedId ->
            srList.find { it.name == selectedId }?.isSelected = true
        }
        val checkedItems = BooleanArray(srList.size) { srList[it].isSelected }
        SearchableMultiSelectDialog(
            requireContext(),
            getString(R.string.select_sr),
            srList,
            { it.name },
            { checkedItems[srList.indexOf(it)] }
        ) { selectedItems ->
            if (selectedItems.isNotEmpty()) {
                binding.spinnerSR.setText(selectedItems.joinToString(", ") { it.name })
            } else {
                binding.spinnerSR.setText(getString(R.string.select_sr))
            }

            val selectedIds = selectedItems.map { it.name }
            spaceManagementVM.selectedSRId = selectedIds
            updateUi(list = currentList)
        }.show()
    }

    /**
     * Writes the status text to the view model's title holder, read by whatever observes it.
     */
    fun updateTitleBar(status: String) {
        spaceManagementVM.spaceManagementTitle.value = status
    }

    /**
     * Work runs in a coroutine because filtering waits for the device location. The view-lifecycle
     * scope cancels it when the view is destroyed.
     */
    fun updateUi(msg: String = "", list: List<Outlet> = emptyList()) {
        viewLifecycleOwner.lifecycleScope.launch {
            loge("msg: $msg, list = ${list.size}")
            // A message replaces the list and skips filtering entirely, as used for loading and
            // error states.
            if (msg.isNotEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvRequestedOutlets.visibility = View.GONE
                binding.tvNoData.text = msg
                return@launch
            }
            // Copied into a mutable list before it is counted and submitted.
            val outletList = filterData(list).toMutableList()
            // Overrides the plain status title set during filtering with a count, for example
            // "Requested(3)".
            updateTitleBar("$currentStatus(${outletList.size})")
            binding.swipeRefreshlayout.isRefreshing = false
            if (outletList.isNotEmpty()) {
                binding.tvNoData.visibility = View.GONE
                binding.rvRequestedOutlets.visibility = View.VISIBLE
                mAdapter.submitItems(outletList)
            } else {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvRequestedOutlets.visibility = View.GONE
                binding.tvNoData.text = getString(R.string.no_outlet_found)
            }
        }
    }

    /**
     * Clears stale SR and program selections first, then keeps outlets that pass every active
     * filter. An empty selection or empty searchKey disables that filter.
     */
    suspend fun filterData(outletList: List<Outlet>): List<Outlet> {
        validateFilter()
        // The search matches site name, code or first mobile number case-insensitively. For
        // example, "dh0" matches the code "DH01".
        val list =
            outletList.asSequence().filter { outlet ->
                (spaceManagementVM.selectedSpaceId.isEmpty() || spaceManagementVM.selectedSpaceId.contains(
                    outlet.spcmName
                )) &&
                        (spaceManagementVM.selectedSRId.isEmpty() || spaceManagementVM.selectedSRId.contains(
                            outlet.requestedSrName
                        )) &&
                        (searchKey.isEmpty() ||
                                outlet.siteName.contains(searchKey, ignoreCase = true) ||
                                outlet.siteCode.contains(searchKey, ignoreCase = true) ||
                                outlet.siteMob1.contains(searchKey, ignoreCase = true))
            }.toList()
        // Distance filtering and sorting come last, only on outlets that passed the other filters.
        return getOutletsByDistance(list)
    }

    /**
     * Computes each outlet's distance from the current device location, keeps those within the
     * selected radius and sorts them nearest first.
     */
    private suspend fun getOutletsByDistance(list: List<Outlet>): List<Outlet> {
        // A fresh list is built on every call, so overlapping runs never share it.
        val outletByDistance = mutableListOf<RequestedOutlet.Outlet>()
        val location = requireContext().getCurrentLocationSuspend()
        // With no location, 0.0 is used for both coordinates and distances are measured from that
        // point.
        val startLat = location?.first ?: 0.0f
        val startLng = location?.second?.toDouble() ?: 0.0
        for (outlet in list) {
            // Stores the result on the outlet itself in distanceLocal, which the radius check and
            // the sort then read.
            outlet.calculateOutletDistance(startLat.toDouble(), startLng)
            // A radius of 0 keeps everything. Otherwise the distance is truncated to an Int, so
            // 150.9 becomes 150 and passes a radius of 150.
            val execute =
                if (spaceManagementVM.selectedRadius == 0 || outlet.distanceLocal.toInt() <= spaceManagementVM.selectedRadius) true else false
            if (execute) {
                outletByDistance.add(outlet)
            }
        }
        // Sets the bare status title. updateUi replaces it with the counted title right after this
        // returns.
        updateTitleBar(currentStatus)
        // Sorted ascending by distanceLocal; lists of 0 or 1 items need no sort.
        if (outletByDistance.size > 1) {
            outletByDistance.sortBy { it.distanceLocal }
        }
        // Returns the list built by this call.
        return outletByDistance
    }

    /**
     * Drops an SR or program selection that matches nothing in the current tab's cached options,
     * so a filter chosen on another tab cannot hide every row here.
     */
    private fun validateFilter() {
        // Picks the cached SR and program option lists of the current status. An unknown status
        // leaves the selections untouched.
        val (outletListSR, outletListProgram) = when (currentStatus) {
            REQUESTED -> {
                spaceManagementVM.cachedRequestedOutletSrList to spaceManagementVM.cachedRequestedProgramList
            }

            VERIFIED -> {
                spaceManagementVM.cachedVerifiedOutletSrList to spaceManagementVM.cachedVerifiedProgramList
            }

            APPROVED -> {
                spaceManagementVM.cachedApprovedOutletSrList to spaceManagementVM.cachedApprovedProgramList
            }

            LOADED -> {
                spaceManagementVM.cachedLoadedOutletSrList to spaceManagementVM.cachedLoadedProgramList
            }

            REJECTED -> {
                spaceManagementVM.cachedRejectedOutletSrList to spaceManagementVM.cachedRejectedProgramList
            }

            else -> {
                return
            }
        }
        // Validate Selected SR against the updated list
        val isSelectedSRInList = outletListSR.any { srItem -> spaceManagementVM.selectedSRId.contains(srItem.name) }
        // Cleared only when no cached SR name is selected. If even one selected name is present,
        // the whole selection is kept. An already empty selection is simply cleared again.
        if (!isSelectedSRInList) {
            spaceManagementVM.selectedSRId = emptyList()
            binding.spinnerSR.setText(getString(R.string.select_sr))
        }

        // Validate Selected Program against the updated list
        val isSelectedProgramInList = outletListProgram.any { programItem -> spaceManagementVM.selectedSpaceId.contains(
            programItem.name) }
        // Same rule for programs: with selectedSpaceId ["A"] and cached programs ["B", "C"], the
        // selection is emptied and the placeholder text is restored.
        if (!isSelectedProgramInList) {
            spaceManagementVM.selectedSpaceId = emptyList()
            binding.spinnerProgram.setText(getString(R.string.select_program))
        }
    }

    /**
     * These strings are compared with the status chip texts and the SR/program caches, and all but
     * Requested are sent to the backend as the status.
     */
    companion object {
        val REQUESTED = "Requested"
        val VERIFIED = "Verified"
        val APPROVED = "Approved"
        val LOADED = "Loaded"
        val REJECTED = "Rejected"
    }

    /**
     * Option entry for the SR and program pickers. Selection matches on name only, and isSelected
     * is mutable so the pickers can rebuild it on each opening.
     */
    data class tempModel(
        val name: String,
        val spcm_id: Int = 0,
        var isSelected: Boolean = false
    )
}
