/*
 * Shows work-note reports from an activity-scoped WorkNoteViewModel, with tab filters, a date
 * picker and text search. onCreate decodes the "nav_arg" argument into a list of Ints, and
 * fetchData uses it to pick the IDs for each report request. The tab bar sets
 * viewModel.isAssignedToMe and the picker buttons write the chosen dates back to the view model;
 * each then calls fetchData. observeData turns each RequestState into list items, a total count
 * and the progress dialog.
 */
package com.velsator.work_note.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.doOnLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user
import com.velsator.core.utils.*
import com.velsator.work_note.R
import com.velsator.work_note.databinding.FragmentWorkNoteReportBinding
import com.velsator.work_note.view.adapter.WorkNoteReportAdapter
import com.velsator.work_note.viewModel.WorkNoteViewModel
import com.wada811.viewbindingktx.viewBinding
import io.ktor.util.decodeBase64Bytes
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class WorkNoteReportFragment : Fragment(R.layout.fragment_work_note_report) {

    private val binding by viewBinding(FragmentWorkNoteReportBinding::bind)

    private val viewModel by activityViewModels<WorkNoteViewModel>()

    /**
     * Set only in onCreate. It stays null when the argument is missing, empty or fails to decode,
     * which makes fetchData use the current user's IDs.
     */
    private var decodedWorkNoteReport: List<Int>? = null

    val adapter = WorkNoteReportAdapter()

    /**
     * Lazy, so the dialog is created on the first Loading state. requireContext() needs the
     * fragment to be attached.
     */
    val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    /**
     * Label for the period header, built from the view model's dateRange as "<start> - <end>",
     * each end formatted by toDateModern.
     */
    private val selectedDate: String
        get() = "${viewModel.dateRange.first.toDateModern()} - ${viewModel.dateRange.second.toDateModern()}"

    /**
     * Both pickers are lateinit and assigned in setupDatePicker. btnDateRangeOnClick must not run
     * before that, including when called through viewModel.dateRangeOnClick.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>
    private lateinit var datePicker: MaterialDatePicker<Long>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val encodedWorkNoteReport = arguments?.getString("nav_arg")

        if (!encodedWorkNoteReport.isNullOrEmpty()) {
            try {
                // Decode Base64
                val decodedBytes = encodedWorkNoteReport.decodeBase64Bytes()
                // The argument is Base64 of UTF-8 JSON, such as the encoding of "[12,3,7]".
                val jsonString = String(decodedBytes, StandardCharsets.UTF_8)

                // Ensure Gson can handle this List type properly
                val type = object : TypeToken<List<Int>>() {}.type

                // Use a try-catch to provide a more specific error if parsing fails
                decodedWorkNoteReport = try {
                    // Gson returns null for empty JSON input. That case is turned into an
                    // exception so it takes the same failure path as malformed JSON.
                    Gson().fromJson<List<Int>>(jsonString, type) ?: throw IllegalArgumentException("Deserialization returned null")
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The rethrow is caught by the outer catch, which resets the field to null, so
                    // no parse failure escapes onCreate.
                    throw IllegalArgumentException("Failed to parse JSON to List", e)
                }

                decodedWorkNoteReport?.loge("decodedWorkNoteReport")
            } catch (e: Exception) {
                e.printStackTrace()
                loge("Failed to parse nav_arg: ${e.message}")
                decodedWorkNoteReport = null
            }
        } else {
            decodedWorkNoteReport = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRv()
        observeData()
        setupDatePicker()
        initListeners()
    }

    override fun onDestroyView() {
        viewModel.dateRangeOnClick = {}
        super.onDestroyView()
    }

    private fun fetchData() {
        "multipleCall".loge("multipleCall")
        // Handle the parsed data safely
        val decodedData = decodedWorkNoteReport
        // Needs at least two entries. For [12,3,7], empId is 12 and regId is 7, the last element.
        // A single-element list falls back to the user's IDs.
        if (decodedData != null && decodedData.isNotEmpty() && decodedData.size >= 2) {
            val empId = decodedData[0]
            val regId = decodedData[decodedData.size - 1]

            viewModel.fetchWorkReport(empId, regId)
        } else {
            // Fallback logic if nav_arg is missing
            viewModel.fetchWorkReport(user.empId, user.countryId)
        }
    }

    /**
     * Wires navigation, search, period and tab listeners. It runs after setupDatePicker, so
     * btnDatePicker already has its click handler when holderPeriod forwards to it.
     */
    private fun initListeners() = binding.run {
        btnBack.setBounceClickListener { findNavController().popBackStack() }

        btnMenu.setBounceClickListener {
            // The drawer ID is looked up by name in the host activity's package at runtime, and
            // the drawer is found in the activity's view tree, not in this fragment's binding.
            val resId = resources.getIdentifier(
                "drawer_layout", "id",
                requireActivity().packageName
            )

            requireActivity().findViewById<DrawerLayout>(resId).open()
        }

        holderPeriod.setBounceClickListener{
            btnDatePicker.callOnClick()
        }
        search.setupClearButtonWithAction()
        // Waits until typing pauses for 300 ms before filtering. transformLatest cancels a filter
        // still running when newer text arrives, so only the latest query is applied.
        collectWithLifecycle(
            search.doAfterTextChangedFlow()
                .debounce(300L)
                .transformLatest { text ->
                    emitAll(
                        flow {
                            adapter.filter(text)
                            emit(Unit)
                        }
                    )
                }
        ) { }


        // Each tab stores its filter key in the shared view model, shows or hides the period
        // header and refetches. The "totalAssignedToMe" tab hides the period and does not refresh
        // the date label.
        binding.bubbleTabBar.addBubbleListener {
            when (it) {
                R.id.filterUndelivered -> {
                    binding.holderPeriod.show()
                    viewModel.isAssignedToMe = "AssignedToMe"
                    date.text = selectedDate
                    fetchData()
                }

                R.id.filterDelivered -> {
                    viewModel.isAssignedToMe = "AssignedByMe"
                    binding.holderPeriod.show()
                    date.text = selectedDate
                    fetchData()
                }

                R.id.unsolved -> {
                    viewModel.isAssignedToMe = "totalAssignedToMe"
                    binding.holderPeriod.gone()
                    fetchData()
                }
            }
        }

        // Maps the view model's current filter back to a tab position, so a new view shows the
        // filter that was last chosen. Any unknown value selects the third tab.
        val viewIndex = when(viewModel.isAssignedToMe){
            "AssignedToMe" -> 0
            "AssignedByMe" -> 1
            else -> 2
        }

        // Selection waits until the tab bar has been laid out, so setSelected runs on a measured
        // view.
        bubbleTabBar.doOnLayout {
            bubbleTabBar.setSelected(viewIndex)
        }

    }

    private fun prepareRv()= binding.run {
        rvNoteReport.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@WorkNoteReportFragment.adapter
        }

        // Items whose noteTypeCode is "MNT002" go to the distributor solution destination and all
        // others go to details. Either way the item is passed as JSON under the "data" key.
        adapter.onClick = {
            if (it.noteTypeCode=="MNT002"){
                it.loge("distNoteDetailsFromWorkNoteReport")
                findNavController().navigate(R.id.actionWorkNoteReportFragmentToDistributorWorkNoteSolution, bundleOf("data" to it.toJson()))
            }
            else{
                findNavController().navigate(R.id.action_navWorkNoteReport_to_navWorkNoteDetails, bundleOf("data" to it.toJson()))
            }

        }
    }


    private fun setupDatePicker() {

        // Both pickers start from the dates held in the view model, so a recreated view reopens
        // with the last selection.
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(androidx.core.util.Pair(viewModel.dateRange.first, viewModel.dateRange.second))
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_date))
            .setSelection(viewModel.selectedDate)
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()
        binding.btnDatePicker.setBounceClickListener(::btnDateRangeOnClick)

        // Exposes the same picker-opening handler through the view model, so code outside this
        // fragment can open the picker.
        viewModel.dateRangeOnClick = ::btnDateRangeOnClick

        dateRangePicker.addOnPositiveButtonClickListener { dateRange ->
            val dateRange = kotlin.Pair(dateRange.first, dateRange.second)
            viewModel.dateRange = dateRange
            viewModel.dateRangeSelectedListener?.invoke(dateRange)
            // Fetching uses the updated view model state. The header label is rebuilt afterwards
            // from dateRange.
            fetchData()
            binding.date.text = selectedDate
        }

        datePicker.addOnPositiveButtonClickListener { date ->
            viewModel.selectedDate = date
            viewModel.dateSelectedListener?.invoke(date)
            fetchData()
            binding.date.text = date.toDateModern()
        }
    }

    fun btnDateRangeOnClick(view: View) {

        // isDateRange decides whether the range picker or the single-date picker opens. Both use
        // childFragmentManager under fixed tags.
        if (viewModel.isDateRange()) dateRangePicker.show(childFragmentManager, "dateRangePicker")
        else datePicker.show(childFragmentManager, "datePicker")

    }


    private fun observeData() {

        // Collecting in viewLifecycleOwner's scope stops when the view is destroyed. collectLatest
        // drops handling of a state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {

            viewModel.workNoteReports.collectLatest { state ->
                when (state) {
                    is RequestState.Idle -> {}

                    is RequestState.Loading -> {
                        // The list is cleared while loading, so rows from the previous filter or
                        // period are not shown beside the spinner.
                        adapter.submitItems(emptyList())
                        progressDialog.show()
                    }

                    is RequestState.Success -> {
                        adapter.submitItems(state.data.data)
                        // The total shows the number of items in the response, not the number left
                        // after text filtering.
                        binding.total.text = state.data.data.size.toString()
                        progressDialog.dismiss()
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(state.error)
                    }
                }
            }
        }
    }
}
