/*
 * Shows a full-screen dialog of nearby outlets as paged data, where the user can search them or
 * jump to outlet creation. On view creation the list is bound to a paged adapter that first
 * receives the view model's outlet stream. Each search text change cancels the previous search job
 * and starts a new one, which debounces, reads the device location and streams the fetched pages
 * into the same adapter. Picking an outlet shows a toast, passes it to the caller's onItemClick
 * and dismisses the dialog.
 */
package com.velsator.work_note.view.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.getUser
import com.velsator.core.model.Outlet
import com.velsator.core.navigation.CoreNavGraph.navigateFromLibraryModule
import com.velsator.core.navigation.Screens
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.work_note.R
import com.velsator.work_note.databinding.DialogOultetWnBinding
import com.velsator.work_note.view.adapter.OutletsAdapterPaged
import com.velsator.work_note.viewModel.WorkNoteViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OutletDialogFragment : DialogFragment() {

    private var _binding: DialogOultetWnBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!
    private val viewModel: WorkNoteViewModel by activityViewModels()
    /**
     * Set by the host before showing; when null, a selection still toasts and dismisses but
     * reports nothing back.
     */
    var onItemClick: ((Outlet) -> Unit)? = null

    /**
     * Lazy, so one adapter instance receives both the initial stream and every search result.
     */
    private val adapter by lazy {
        OutletsAdapterPaged(
            onClickSelect = { selectedOutlet ->
                toastyInfo(getString(R.string.outlet_selected, selectedOutlet.outletName))
                onItemClick?.invoke(selectedOutlet) // Invoke the callback
                dismiss() // Close dialog after selection
            }
        )
    }

    /**
     * Holds the latest search coroutine so a new query can cancel the old one before it submits
     * stale pages.
     */
    private var searchJob: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getTheme())
        _binding = DialogOultetWnBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // The attributes are read, set to match parent in both directions, then reassigned so the
        // window applies them.
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = layoutParams
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogOultetWnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        observeOutlets()

        binding.searchEditText.setupSearchWithClearButtonAndAction(
            onClear = {
                // Reset Outlet search results handling
                getOutletsPaged(searchText = "", from = "SearchAction")

            },
            onTextChanged = { searchText ->
                getOutletsPaged(searchText = searchText, from = "SearchAction")

            },
            onSearch = { }
        )
        binding.btnClose.setOnClickListener { dismiss() }
        binding.fabAddOutlet.setOnClickListener {

            lifecycleScope.launch {
                // Waits half a second, then dismisses before starting navigation.
                delay(500)
                dismiss()
                navigateToAddOutlet()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getTheme(): Int {
        return R.style.Dialog95Percent
    }

    /**
     * radius defaults to 500 and goes straight to fetchOutlets. A null searchText skips the
     * debounce, while the clear action's empty string still waits 400 ms.
     */
    private fun getOutletsPaged(radius: Int = 500, searchText: String?=null, from: String="") {
        searchJob?.cancel() // Cancel any ongoing job

        searchJob = lifecycleScope.launch {
            // Debounce only when a search text is given
            if (searchText != null) {
                delay(400)
            }
            // A null pair means no location was obtained, so the user is told and nothing is
            // submitted, which leaves the current list in place.
            val locationPair = getCurrentLocationSuspend(context)
            if (locationPair == null) {
                toastyError(getString(R.string.unable_to_get_location))
                return@launch
            }
            val (latitude, longitude) = locationPair
            val results = viewModel.fetchOutlets(
                latitude.toDouble(), longitude.toDouble(), radius, searchText
            )
            // Each emitted PagingData replaces the adapter content; cancelling searchJob stops
            // this collection.
            results.collect { data ->
                adapter.submitData(data)
            }
        }
    }

    private fun observeOutlets() {
        lifecycleScope.launch {
            // collectLatest drops work for an older emission when a newer one arrives.
            viewModel.getOutletsPaged().collectLatest {
                adapter.submitData(it)
            }
        }
    }
    private fun navigateToAddOutlet() {
        lifecycleScope.launch {
            // Check the country ID and navigate to the appropriate screen
            if (getUser().countryId == 14) {
                Screens.ManageOutlet.CreateMY.navigateFromLibraryModule()
            } else {
                Screens.ManageOutlet.Create.navigateFromLibraryModule()
            }

        }

    }
}
