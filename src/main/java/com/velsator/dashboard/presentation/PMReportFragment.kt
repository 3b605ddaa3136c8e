/*
 * Shows a drill-down report of employees with total sales and memo count for the date range held
 * in the activity-scoped DashboardViewModel. On view creation it reads its navigation arguments,
 * requests the report and renders each collected result as a totals card and list, or as an empty
 * state. Tapping a row whose roleId is not 1 opens this same destination one level deeper for that
 * employee. Confirming the date picker stores the range in the view model and notifies listeners,
 * and the listener registered here under a per-screen key refetches with the same arguments. That listener is
 * removed in onDestroyView, before the binding is cleared.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.gone
import com.velsator.core.utils.toDateRange
import com.velsator.core.utils.toTK
import com.velsator.core.utils.visible
import com.velsator.dashboard.R
import com.velsator.dashboard.databinding.FragmentPmReportBinding
import com.velsator.dashboard.presentation.adapter.PMReportAdapter
import java.util.UUID

class PMReportFragment: Fragment() {
    private var _binding: FragmentPmReportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so every drill-down level shares one date range.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

    private val adapter by lazy { PMReportAdapter() }

    private val dateRangeListenerKey = "PMReport-${UUID.randomUUID()}"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPmReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // --- Args ---
        val empId = arguments?.getInt("arg_emp_id")
        // With no arguments, level falls back to 1 while empId and categoryId stay null; when a
        // bundle exists but lacks a key, getInt yields 0.
        val level = arguments?.getInt("arg_level") ?: 1
        val title = arguments?.getString("arg_title")
        val categoryId=arguments?.getInt("arg_category_id")

        // The title text is still set below, but the view stays hidden.
        binding.includePmReport.titlePMReport.gone()
        binding.includePmReport.titlePMReport.text = title ?: "PM Details"
        binding.includePmReport.pmReportRecyclerView.adapter = adapter

        binding.datePeriod.text = viewModel.dateRange.toDateRange()
        resetDatePicker()

        // --- Observe data ---
        binding.includePmReport.loadingPMReport.visible()
        // A null categoryId is sent as 0, while a null empId is passed through unchanged.
        viewModel.getPMReport(empId,categoryId?:0, level)
        collectWithLifecycle(viewModel.pmReport) { data ->
            binding.includePmReport.loadingPMReport.gone()
            // Both branches run only after the loading indicator is hidden; an empty list hides
            // the card and shows the no-data view.
            if (data.data.isNotEmpty()) {
                binding.includePmReport.cardViewPMReport.visible()
                binding.includePmReport.tvTotalSales.text = data.totalSales.toTK()
                binding.includePmReport.tvTotalMemoCount.text =data.totalMemoCount.toString()

                adapter.submitList(data.data)
                binding.includePmReport.noDataPMReport.gone()
            } else {
                binding.includePmReport.cardViewPMReport.gone()
                binding.includePmReport.noDataPMReport.visible()
            }
        }

        // --- Drill-down click ---
        adapter.onItemClick = { emp ->
            if (emp.roleId != 1) {
                // For example, a row reporting level 2 opens the next screen with level 3.
                val nextLevel = emp.level + 1
                val bundle = Bundle().apply {
                    putInt("arg_emp_id", emp.id)
                    putInt("arg_level", nextLevel)
                    putString("arg_title", emp.aempName)
                    putInt("arg_category_id", emp.categoryId)
                }
                // This navigates to the same destination again, so each drill-down stacks a new
                // screen and Back pops one level.
                findNavController().navigate(R.id.navPMReport, bundle)
            }
        }

        binding.btnDatePicker.setOnClickListener(::btnDateRangeOnClick)
        binding.periodRow.setOnClickListener(::btnDateRangeOnClick)
        binding.txtDate.setOnClickListener(::btnDateRangeOnClick)
        binding.datePeriod.setOnClickListener(::btnDateRangeOnClick)
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        // The refetch reuses the empId, categoryId and level captured when this view was created.
        viewModel.setOnDateRangeSelectedListener(dateRangeListenerKey) {
            binding.includePmReport.loadingPMReport.visible()
            binding.datePeriod.text = viewModel.dateRange.toDateRange()
            viewModel.getPMReport(empId,categoryId?:0, level)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener first keeps the callback from touching the binding after it is set
        // to null.
        viewModel.removeListeners(dateRangeListenerKey)
        _binding = null
    }
    private fun resetDatePicker() {
        // The selection is seeded from the current view model range, so the picker opens on the
        // active period.
        dateRangePicker = MaterialDatePicker.Builder
            .dateRangePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(
                Pair(
                    viewModel.dateRange.first,
                    viewModel.dateRange.second
                )
            )
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        dateRangePicker.addOnPositiveButtonClickListener {
            val selectedRange = it.first to it.second
            viewModel.dateRange = selectedRange
            viewModel.notifyDateRangeChanged(selectedRange)
            binding.datePeriod.text = viewModel.dateRange.toDateRange()
            // A fresh picker is built after each confirmation so the next opening preselects the
            // range just chosen.
            resetDatePicker()
        }
    }

    private fun btnDateRangeOnClick(v: View) {
            showDialogSafely(dateRangePicker, "pmDateRangePicker")
    }
    private fun showDialogSafely(dialogFragment: DialogFragment, tag: String) {
        // Showing the dialog only when the fragment is attached and resumed avoids a fragment
        // transaction after the state is saved.
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dialogFragment.show(childFragmentManager, tag)
        }
    }

}
