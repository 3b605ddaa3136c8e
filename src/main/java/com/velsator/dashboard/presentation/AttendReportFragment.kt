/*
 * Shows an attendance report list with veiled placeholder rows, a name search, and a single-date
 * or date-range picker, all backed by the activity-scoped DashboardViewModel. onViewCreated builds
 * the list, creates the pickers, subscribes to the view model's flows, and then wires the buttons
 * and the search box, in that order. Confirming a picker writes the choice into the view model,
 * calls its registered listener, and rebuilds both pickers so they reopen on the new selection.
 * Tapping a row selects that entry's list in the view model and navigates only when that list has
 * items.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.doAfterTextChangedFlow
import com.velsator.core.utils.getViewLifecycle
import com.velsator.core.utils.log
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateRange
import com.velsator.dashboard.R
import com.velsator.dashboard.databinding.FragmentAttendReportBinding
import com.velsator.dashboard.domain.model.AttendanceReport
import com.velsator.dashboard.presentation.adapter.AttendReportAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class AttendReportFragment : Fragment() {

    private lateinit var binding: FragmentAttendReportBinding
    /**
     * Scoped to the activity, so the date range, selected date and listeners are shared with other
     * fragments of the same activity.
     */
    val viewModel: DashboardViewModel by activityViewModels()
    private lateinit var datePicker: MaterialDatePicker<Long>
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

    private val adapter: AttendReportAdapter by lazy {
        AttendReportAdapter { position ->
            // The position is the row's place in the shown list, which a search may have narrowed,
            // so its report is looked up again in the full list.
            viewModel.setCurrentAttendList(
                viewModel.attendanceReports.value.orEmpty().indexOf(adapter.currentList.getOrNull(position))
            )
            val list = viewModel.currentAttendList.value
            // A null or empty selected list stops navigation, so the day screen is never opened
            // with nothing to show.
            if (list.isNullOrEmpty()) return@AttendReportAdapter
            navigateSafe(R.id.action_navAttendReport_to_navAttendDay)
        }
    }

    /**
     * Recomputed from the view model's dateRange on every read, so the label always reflects the
     * latest confirmed range.
     */
    private val selectedDate get() = viewModel.dateRange.toDateRange()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttendReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        resetDatePicker()
        setupObserver()
        setupListener()
    }

    /**
     * The listener is registered again on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding.date.text = selectedDate
        viewModel.setOnDateRangeSelectedListener {
            // The RESUMED check means the listener reloads data and updates the label only while
            // this view is in front; calls at other times do nothing.
            if (getViewLifecycle().currentState == Lifecycle.State.RESUMED) {
                viewModel.getDashboardInfo()
                viewModel.getDashboardExtendedInfo()
                viewModel.getCategoryWiseOrder()
                viewModel.getOutletSummary()
                viewModel.getZoneWiseSales()
                viewModel.getJourneyPlanDeviation()
                viewModel.getAttendanceReportManager()
                binding.date.text = selectedDate
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Removes the placeholders on pause so they are not left in place.
        binding.recyclerView.unVeil()
    }

    private fun setupUI() = with(binding) {
        viewModel.getAttendanceReportManager()
        recyclerView.apply {
            setAdapter(this@AttendReportFragment.adapter)
            setLayoutManager(LinearLayoutManager(context))
            addVeiledItems(10) // Add 10 items as veiled items
            // The list stays veiled until resultState reports code 4.
            veil()
        }
    }

    private fun setupObserver() {
        // Only code 4 unveils the list; any other code leaves the placeholders showing.
        collectWithLifecycle(viewModel.resultState) { (_, code) ->
            if (code == 4) binding.recyclerView.unVeil()
        }
        // Each new report list replaces the adapter contents, including any list currently
        // filtered by the search box.
        collectWithLifecycle(viewModel.attendanceReports) { reports ->
            adapter.submitList(reports)
        }
    }

    private fun setupListener() = with(binding) {
        btnBack.setBounceClickListener(this@AttendReportFragment::onBackPressed)
        btnMenu.setBounceClickListener {
            // On a deep backstack a side dialog is shown instead of the navigation drawer.
            if (viewModel.isOnDeepBackstack) {
                val sideDialog = BackstackFragment()
                sideDialog.show(parentFragmentManager, "side")
            } else {
                // The drawer is looked up by resource name at runtime; if none is found, the safe
                // call means the tap does nothing.
                activity?.findViewById<DrawerLayout>(
                    resources.getIdentifier(
                        "drawer_layout", "id", requireActivity().packageName
                    )
                )?.open()
            }
        }

        // Filters the loaded reports by name as the user types
        this@AttendReportFragment.collectWithLifecycle(
            searchBar.doAfterTextChangedFlow()
                .debounce(300)
                .transformLatest<String, List<AttendanceReport>?> { query ->
                    emitAll(
                        flow {
                            // Filters the current report list. If no reports are loaded, the
                            // result is null. Because transformLatest cancels unfinished
                            // filtering, typing "ab" and then "abc" within 300 ms filters only for
                            // "abc".
                            val filteredList = viewModel.attendanceReports.value?.filter { item ->
                                item.name.contains(query, ignoreCase = true)
                            }
                            emit(filteredList)
                        }.flowOn(Dispatchers.Default)
                    )
                }
        ) { filteredList ->
            filteredList.log("searchBar")
            adapter.submitList(filteredList)
        }
    }

    private fun resetDatePicker() {
        // Each picker's starting selection is fixed when it is built, so both are rebuilt from the
        // view model after every confirmation.
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(
                Pair(
                    viewModel.dateRange.first,
                    viewModel.dateRange.second
                )
            )
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(viewModel.selectedDate)
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        binding.date.setBounceClickListener(::btnDateRangeOnClick)
        // The view model holds the same click handler, so it can open the picker that matches the
        // current mode.
        viewModel.dateRangeOnClick = ::btnDateRangeOnClick

        dateRangePicker.addOnPositiveButtonClickListener {
            // Converts the picker's androidx Pair into a Kotlin Pair, the type that
            // viewModel.dateRange holds.
            val range = kotlin.Pair(it.first, it.second)
            viewModel.dateRange = range
            viewModel.dateRangeSelectedListener?.invoke(range)
            resetDatePicker()
        }

        datePicker.addOnPositiveButtonClickListener {
            viewModel.selectedDate = it
            viewModel.dateSelectedListener?.invoke(it)
            resetDatePicker()
        }
    }

    fun btnDateRangeOnClick(v: View) {
        val isDateRange = viewModel.isDateRange
        // isDateRange selects both the picker and its fragment tag.
        val pickerFragment = if (isDateRange) dateRangePicker else datePicker
        pickerFragment.showDialogSafely(childFragmentManager, if (isDateRange) "dateRangePicker" else "datePicker")
    }

    private fun DialogFragment.showDialogSafely(fragmentManager: FragmentManager, tag: String) {
        // The dialog is shown only while this fragment is added and at least RESUMED; at any other
        // time the tap is ignored.
        if (this@AttendReportFragment.isAdded && this@AttendReportFragment.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            show(fragmentManager, tag)
        }
    }

}
