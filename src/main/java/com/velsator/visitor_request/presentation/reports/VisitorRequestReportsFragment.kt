/*
 * Shows a paged, searchable list of visitor requests held in an activity-scoped view model, and
 * turns user input into view model calls. Scrolling near the end, pull to refresh, typed or
 * submitted search text, the filter and sort bottom sheets and the quick filter chip row each
 * update view model state and usually ask for a reload. A single collector on the reports state
 * then redraws the list, shimmer, refresh indicator, empty views and error snackbar. The filter
 * sheet's chips are rebuilt on every open and pre-checked by comparing today's computed ranges
 * with the stored dates.
 */
package com.velsator.visitor_request.presentation.reports

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.velsator.core.utils.gone
import com.velsator.core.utils.show
import com.velsator.visitor_request.R
import com.velsator.visitor_request.databinding.DialogEnhancedFilterBinding
import com.velsator.visitor_request.databinding.DialogSortOptionsBinding
import com.velsator.visitor_request.databinding.FragmentVisitorRequestReportsBinding
import com.velsator.visitor_request.presentation.main.SortOption
import com.velsator.visitor_request.presentation.main.VisitorRequestReportsState
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel
import com.velsator.visitor_request.presentation.reports.FilterChipsManager.FilterType
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VisitorRequestReportsFragment : Hilt_VisitorRequestReportsFragment(R.layout.fragment_visitor_request_reports) {

    /**
     * Resolved from the fragment's root view, so it can only be read once onViewCreated has run.
     */
    private val binding by viewBinding(FragmentVisitorRequestReportsBinding::bind)
    /**
     * Scoped to the hosting activity, so the reports state, filters, sort and query outlive this
     * fragment's view.
     */
    private val viewModel: VisitorRequestViewModel by activityViewModels()

    private lateinit var reportsAdapter: VisitorRequestReportsAdapter
    /**
     * Pending debounced reload for typed search text. Each text change cancels the previous job,
     * so only the last change within 300 ms leads to a page-1 load.
     */
    private var searchJob: Job? = null
    /**
     * Stops the scroll listener from calling loadNextPage again on every scroll event while a page
     * is pending. It is set just before that call and cleared after every collected state, so any
     * emission re-arms paging.
     */
    private var isLoadingMore = false
    private var filterChipsManager: FilterChipsManager? = null
    /**
     * Order matters here: setupRecyclerView must run before observeViewModel, because the
     * collector calls submitList on the lateinit adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSwipeRefresh()
        setupSearchView()
        setupFilterChips()
        setupFilterAndSortButtons()
        observeViewModel()
        // The first load is requested only when the state has never held data. Recreating the
        // view, or returning to it, keeps the existing list, page and filters instead of fetching
        // again.
        if (!viewModel.reportsState.value.hasLoadedData) {
            viewModel.loadVisitorRequests()
        }

        // Restores the stored query into the search field. Passing false means it is not treated
        // as a submit, so searchReports is not called again.
        binding.searchView.setQuery(viewModel.reportsState.value.searchQuery, false)
    }

    private fun setupRecyclerView() {
        // Tapping an OTP in a row copies the value through the view model and confirms with a
        // snackbar on this fragment's root.
        reportsAdapter = VisitorRequestReportsAdapter(requireContext()) { otpValue ->
            viewModel.copyOtpToClipboard(otpValue)
            Snackbar.make(binding.root, getString(R.string.msg_otp_copied),Snackbar.LENGTH_SHORT).show()
        }

        binding.recyclerViewReports.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = reportsAdapter
            // Tells RecyclerView that changes to the list contents do not change its own size, so
            // list updates need no relayout of the parent.
            setHasFixedSize(true)


            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Pagination asks for the next page once the last loaded item is on screen.
                    // Example: with 20 items loaded, first visible position 14 and 6 children
                    // visible, 14 + 6 = 20 >= 20, so loadNextPage runs. With first visible
                    // position 10 the sum is 16 and nothing happens.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                    // Both the local flag and the state's hasNext must allow the request. Once
                    // hasNext is false, scrolling further never calls loadNextPage.
                    if (!isLoadingMore && viewModel.reportsState.value.hasNext) {
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out. The >=
                        // 0 check keeps an empty list (0 + 0 >= 0) from counting as scrolled to
                        // the end.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0) {
                            isLoadingMore = true
                            viewModel.loadNextPage()
                        }
                    }
                }
            })
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is switched off by state.isRefreshing in updateUI, not here.
            viewModel.refreshReports()
        }
    }

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting runs the view model search at once and drops focus from the field. A
                // null query is ignored, but the event is still reported as handled by returning
                // true.
                query?.let { viewModel.searchReports(it)
                    binding.searchView.clearFocus()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // Every change that differs from the stored query stores the text in state
                // immediately, then schedules a page-1 reload after 300 ms. Typing three characters
                // quickly creates three jobs; the first two are cancelled, so one load runs with
                // the full text.
                newText?.takeIf { it != viewModel.reportsState.value.searchQuery }?.let { text ->
                    viewModel.updateSearchQuery(text)
                    searchJob?.cancel()


                    // Launched in the fragment's lifecycleScope rather than the view's, so a
                    // pending reload is cancelled by the next keystroke or by destruction of the
                    // fragment itself.
                    searchJob = lifecycleScope.launch {
                        delay(300)

                        viewModel.loadVisitorRequests(page = 1)
                    }
                }
                return true
            }
        })
    }

    private fun setupFilterAndSortButtons() {
        binding.buttonFilter.setOnClickListener {
            showEnhancedFilterDialog()
        }

        binding.buttonSort.setOnClickListener {
            showSortDialog()
        }
    }


    private fun showEnhancedFilterDialog() {
        // The sheet is inflated fresh on every open, with no parent. Chips, date fields and
        // listeners start from scratch, and the view model state is the only thing carried between
        // opens.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_enhanced_filter, null)
        val dialogBinding = DialogEnhancedFilterBinding.bind(view)

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(view)


        // Each helper fills or wires one section of the newly bound sheet. Nothing reaches the
        // view model until Apply is pressed.
        setupDateFilterChips(dialogBinding)


        setupStatusFilterChips(dialogBinding)


        setupSpecialFilterChips(dialogBinding)


        setupCustomDateFields(dialogBinding)


        dialogBinding.toolbar.setNavigationOnClickListener {
            dialog.dismiss()
        }

        // Reset only clears the sheet's controls. The view model keeps its filters until Apply
        // sends the cleared selection.
        dialogBinding.buttonReset.setOnClickListener {
            resetFilters(dialogBinding)
        }

        // Apply writes every section to the view model and requests one reload before the sheet
        // closes.
        dialogBinding.buttonApply.setOnClickListener {
            applyFilters(dialogBinding)
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun setupDateFilterChips(dialogBinding: DialogEnhancedFilterBinding) {
        // Labels map to tag ids. applyFilters decides the range by the tag, not by the label or
        // the view id, so these numbers must stay in step with its when branches.
        val dateFilterOptions = mapOf(
            "Today" to 1,
            "Last 7 Days" to 2,
            "Next 7 Days" to 3,
            "This Month" to 4,
            "Custom Range" to 5
        )

        dateFilterOptions.forEach { (text, id) ->
            val chip = Chip(requireContext()).apply {
                this.text = text
                isCheckable = true
                tag = id
            }


            // A chip is pre-checked only when both stored dates equal the ISO yyyy-MM-dd strings
            // that chip would produce today. For example, a Last 7 Days range saved yesterday no
            // longer matches, so its chip opens unchecked.
            when (id) {
                1 -> if (viewModel.reportsState.value.dateFrom == LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE) &&
                    viewModel.reportsState.value.dateTo == LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)) {
                    chip.isChecked = true
                }
                // Subtracting 6 days and ending today gives seven calendar days, both ends
                // included: if today is the 10th, the range runs from the 4th to the 10th.
                2 -> if (viewModel.reportsState.value.dateFrom == LocalDate.now().minusDays(6).format(DateTimeFormatter.ISO_LOCAL_DATE) &&
                    viewModel.reportsState.value.dateTo == LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)) {
                    chip.isChecked = true
                }
                3 -> if (viewModel.reportsState.value.dateFrom == LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE) &&
                    viewModel.reportsState.value.dateTo == LocalDate.now().plusDays(6).format(DateTimeFormatter.ISO_LOCAL_DATE)) {
                    chip.isChecked = true
                }
                4 -> {
                    val firstDayOfMonth = LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ISO_LOCAL_DATE)
                    // lengthOfMonth gives the last day number of the current month, such as 30 for
                    // a 30-day month or 29 for February in a leap year.
                    val lastDayOfMonth = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).format(DateTimeFormatter.ISO_LOCAL_DATE)
                    if (viewModel.reportsState.value.dateFrom == firstDayOfMonth && viewModel.reportsState.value.dateTo == lastDayOfMonth) {
                        chip.isChecked = true
                    }
                }
            }

            dialogBinding.chipGroupDateFilters.addView(chip)
        }


        // Only the first checked id is read. The custom date fields are visible exactly while the
        // chip tagged 5 is selected, and hidden when another chip or no chip is checked.
        dialogBinding.chipGroupDateFilters.setOnCheckedStateChangeListener { group, checkedIds ->
            val selectedChip = if (checkedIds.isNotEmpty()) {
                group.findViewById<Chip>(checkedIds[0])
            } else {
                null
            }

            if (selectedChip?.tag == 5) { // Custom Range
                dialogBinding.layoutCustomDate.visibility = View.VISIBLE
            } else {
                dialogBinding.layoutCustomDate.visibility = View.GONE
            }
        }
    }

    private fun setupStatusFilterChips(dialogBinding: DialogEnhancedFilterBinding) {
        // Tag 0 means no status restriction and becomes null in applyFilters. The other tags are
        // passed on unchanged as the status value.
        val statusOptions = mapOf(
            "All" to 0,
            "Pending" to 1,
            "Completed" to 3
        )

        statusOptions.forEach { (text, id) ->
            val chip = Chip(requireContext()).apply {
                this.text = text
                isCheckable = true
                tag = id

                // Pre-selection compares the stored status with the tag. A null stored status,
                // which is what All sends, leaves every chip here unchecked, All included.
                if (viewModel.reportsState.value.statusFilter == id) {
                    isChecked = true
                }
            }

            dialogBinding.chipGroupStatusFilters.addView(chip)
        }
    }

    private fun setupSpecialFilterChips(dialogBinding: DialogEnhancedFilterBinding) {
        val specialOptions = mapOf(
            "For Others" to 1,
            "With Special Requirements" to 2,
            "With OTP" to 3
        )

        // applyFilters reads every checked chip in this group and treats each one as an
        // independent flag.
        specialOptions.forEach { (text, id) ->
            val chip = Chip(requireContext()).apply {
                this.text = text
                isCheckable = true
                tag = id


                // Tag 1 reflects showOnlyWithHostUser and tag 2 reflects
                // showOnlyWithSpecialRequirements.
                when (id) {
                    1 -> if (viewModel.reportsState.value.showOnlyWithHostUser) isChecked = true
                    2 -> if (viewModel.reportsState.value.showOnlyWithSpecialRequirements) isChecked = true
                }
            }

            dialogBinding.chipGroupSpecialFilters.addView(chip)
        }
    }

    private fun setupCustomDateFields(dialogBinding: DialogEnhancedFilterBinding) {
        // Both pickers open on the day the sheet was built, because year, month and day are read
        // once here.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Calendar months run from 0 to 11 while LocalDate months run from 1 to 12, hence month +
        // 1. The first month arrives as 0 and is stored as month 1.
        val fromDatePicker = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val selectedDate = LocalDate.of(year, month + 1, day)
            // The visible text uses a month-name pattern for the user, while the tag keeps the ISO
            // form. applyFilters reads back only the tag.
            dialogBinding.editFromDate.setText(selectedDate.format(DateTimeFormatter.ofPattern("MMM dd, yyyy")))
            dialogBinding.editFromDate.tag = selectedDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }

        // Mirrors the from-date listener but writes to the to-date field. The two pickers are
        // independent, so nothing checks that from comes before to.
        val toDatePicker = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val selectedDate = LocalDate.of(year, month + 1, day)
            dialogBinding.editToDate.setText(selectedDate.format(DateTimeFormatter.ofPattern("MMM dd, yyyy")))
            dialogBinding.editToDate.tag = selectedDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }

        dialogBinding.editFromDate.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                fromDatePicker,
                year, month, day
            ).show()
        }

        dialogBinding.editToDate.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                toDatePicker,
                year, month, day
            ).show()
        }
    }

    private fun resetFilters(dialogBinding: DialogEnhancedFilterBinding) {
        // Clearing every group and both tags matches what applyFilters treats as no filter: no
        // date chip sends a null range, no status chip sends null, and no special chips send false
        // for both flags.
        dialogBinding.chipGroupDateFilters.clearCheck()
        dialogBinding.chipGroupStatusFilters.clearCheck()
        dialogBinding.chipGroupSpecialFilters.clearCheck()
        dialogBinding.layoutCustomDate.visibility = View.GONE
        dialogBinding.editFromDate.setText("")
        dialogBinding.editFromDate.tag = null
        dialogBinding.editToDate.setText("")
        dialogBinding.editToDate.tag = null
    }

    private fun applyFilters(dialogBinding: DialogEnhancedFilterBinding) {

        // checkedChipId is View.NO_ID when no chip in the group is checked, and that case clears
        // the date range.
        val checkedDateId = dialogBinding.chipGroupDateFilters.checkedChipId
        if (checkedDateId != View.NO_ID) {
            val chip = dialogBinding.chipGroupDateFilters.findViewById<Chip>(checkedDateId)
            when (chip.tag) {
                1 -> { // Today
                    val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                    viewModel.updateDateRange(today, today)
                }
                2 -> { // Last 7 Days
                    val sevenDaysAgo = LocalDate.now().minusDays(6).format(DateTimeFormatter.ISO_LOCAL_DATE)
                    val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                    viewModel.updateDateRange(sevenDaysAgo, today)
                }
                3 -> { // Next 7 Days
                    val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                    val sevenDaysLater = LocalDate.now().plusDays(6).format(DateTimeFormatter.ISO_LOCAL_DATE)
                    viewModel.updateDateRange(today, sevenDaysLater)
                }
                4 -> { // This Month
                    val firstDayOfMonth = LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ISO_LOCAL_DATE)
                    val lastDayOfMonth = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).format(DateTimeFormatter.ISO_LOCAL_DATE)
                    viewModel.updateDateRange(firstDayOfMonth, lastDayOfMonth)
                }
                // A custom range is sent only when both pickers have set a tag. If either is null,
                // updateDateRange is not called and the range already stored stays in effect.
                5 -> { // Custom Range
                    val fromDate = dialogBinding.editFromDate.tag as? String
                    val toDate = dialogBinding.editToDate.tag as? String
                    if (fromDate != null && toDate != null) {
                        viewModel.updateDateRange(fromDate, toDate)
                    }
                }
            }
        } else {
            // No date filter selected
            viewModel.updateDateRange(null, null)
        }


        // The All chip and an empty status selection both send null, so they filter the same way.
        val checkedStatusId = dialogBinding.chipGroupStatusFilters.checkedChipId
        if (checkedStatusId != View.NO_ID) {
            val chip = dialogBinding.chipGroupStatusFilters.findViewById<Chip>(checkedStatusId)
            when (chip.tag) {
                0 -> viewModel.updateStatusFilter(null) // All
                1 -> viewModel.updateStatusFilter(1) // Pending
                3 -> viewModel.updateStatusFilter(3) // Completed
            }
        } else {
            viewModel.updateStatusFilter(null) // All
        }


        // Both flags start false, so a special chip left unchecked turns its filter off on Apply.
        val checkedSpecialIds = dialogBinding.chipGroupSpecialFilters.checkedChipIds
        var withHostUser = false
        var withSpecialRequirements = false

        checkedSpecialIds.forEach { id ->
            val chip = dialogBinding.chipGroupSpecialFilters.findViewById<Chip>(id)
            when (chip.tag) {
                1 -> withHostUser = true // For Others
                2 -> withSpecialRequirements = true // With Special Requirements
            }
        }

        // Both flags are always sent, even when unchanged, so after Apply the view model matches
        // the sheet.
        viewModel.updateHostUserFilter(withHostUser)
        viewModel.updateSpecialRequirementsFilter(withSpecialRequirements)


        // The reload comes after every filter has been written, so the request sees the complete
        // new combination.
        viewModel.loadVisitorRequests()

        Snackbar.make(binding.root, "Filters applied", Snackbar.LENGTH_SHORT).show()
    }


    private fun showSortDialog() {
        // Like the filter sheet, this sheet is built fresh on every open and pre-selected from the
        // stored sortBy.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_sort_options, null)
        val dialogBinding = DialogSortOptionsBinding.bind(view)

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(view)

        // Set up current selection
        val currentSort = viewModel.reportsState.value.sortBy
        // Covers every SortOption. The matching radio is checked before the group listeners are
        // attached below, so this pre-selection does not run clearOtherGroups.
        when (currentSort) {
            SortOption.DATE_DESC -> dialogBinding.radioDateNewest.isChecked = true
            SortOption.DATE_ASC -> dialogBinding.radioDateOldest.isChecked = true
            SortOption.NAME_ASC -> dialogBinding.radioNameAZ.isChecked = true
            SortOption.NAME_DESC -> dialogBinding.radioNameZA.isChecked = true
            SortOption.COMPANY_ASC -> dialogBinding.radioCompanyAZ.isChecked = true
            SortOption.COMPANY_DESC -> dialogBinding.radioCompanyZA.isChecked = true
            SortOption.VISITOR_DATE_ASC -> dialogBinding.radioVisitedDateOldest.isChecked = true
            SortOption.VISITOR_DATE_DESC -> dialogBinding.radioVisitedDateNewest.isChecked = true
        }

        // Set up toolbar
        dialogBinding.toolbar.setNavigationOnClickListener {
            dialog.dismiss()
        }

        // Set up reset button
        dialogBinding.buttonReset.setOnClickListener {
            // Checking the newest-date radio fires the date group's listener, which clears the
            // other three groups, so Reset leaves exactly one selection.
            dialogBinding.radioDateNewest.isChecked = true
        }

        // Set up radio group selection
        val radioGroups = listOf(
            dialogBinding.radioGroupDate,
            dialogBinding.radioGroupName,
            dialogBinding.radioGroupCompany,
            dialogBinding.radioGroupVisitedDate
        )

        // The four RadioGroups act as one choice: when any group gains a checked button, the
        // others are cleared. Each listener is kept in this map so clearOtherGroups can reattach
        // it after clearing.
        val originalListeners = mutableMapOf<RadioGroup, RadioGroup.OnCheckedChangeListener>()

        radioGroups.forEach { radioGroup ->
            val listener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
                if (checkedId != -1) {
                    // Runs only for a real selection. An id of -1 means a group was cleared, which
                    // needs no follow-up.
                    clearOtherGroups(radioGroups, originalListeners, group)
                }
            }
            originalListeners[radioGroup] = listener
            radioGroup.setOnCheckedChangeListener(listener)
        }

        // Set up apply button
        dialogBinding.buttonApply.setOnClickListener {
            // Radios are tested in a fixed order, and DATE_DESC is the fallback when none is
            // checked.
            val selectedSortOption = when {
                dialogBinding.radioDateNewest.isChecked -> SortOption.DATE_DESC
                dialogBinding.radioDateOldest.isChecked -> SortOption.DATE_ASC
                dialogBinding.radioNameAZ.isChecked -> SortOption.NAME_ASC
                dialogBinding.radioNameZA.isChecked -> SortOption.NAME_DESC
                dialogBinding.radioCompanyAZ.isChecked -> SortOption.COMPANY_ASC
                dialogBinding.radioCompanyZA.isChecked -> SortOption.COMPANY_DESC
                dialogBinding.radioVisitedDateNewest.isChecked -> SortOption.VISITOR_DATE_DESC
                dialogBinding.radioVisitedDateOldest.isChecked -> SortOption.VISITOR_DATE_ASC
                else -> SortOption.DATE_DESC
            }

            // The fragment never reorders the list itself. It only renders the requests that the
            // state collector delivers.
            viewModel.sortReports(selectedSortOption)
            dialog.dismiss()

            // Show feedback
            val sortName = when (selectedSortOption) {
                SortOption.DATE_DESC -> "Date (Newest First)"
                SortOption.DATE_ASC -> "Date (Oldest First)"
                SortOption.NAME_ASC -> "Name (A-Z)"
                SortOption.NAME_DESC -> "Name (Z-A)"
                SortOption.COMPANY_ASC -> "Company (A-Z)"
                SortOption.COMPANY_DESC -> "Company (Z-A)"
                SortOption.VISITOR_DATE_ASC -> "Visitor Date (Oldest First)"
                SortOption.VISITOR_DATE_DESC -> "Visitor Date (Newest First)"
            }
            Snackbar.make(binding.root, "Sorted by: $sortName", Snackbar.LENGTH_SHORT).show()
        }

        dialog.show()
    }

    /**
     * Each other group's listener is detached while it is cleared, so clearCheck cannot call back
     * into this method. The saved listener is then reattached, so later picks in that group still
     * clear the rest.
     */
    private fun clearOtherGroups(
        allGroups: List<RadioGroup>,
        originalListeners: Map<RadioGroup, RadioGroup.OnCheckedChangeListener>,
        checkedGroup: RadioGroup
    ) {
        allGroups.forEach { group ->
            if (group != checkedGroup) {
                group.setOnCheckedChangeListener(null)
                group.clearCheck()
                group.setOnCheckedChangeListener(originalListeners[group])
            }
        }
    }

    /**
     * Collection runs in the view lifecycle's scope. It stops when the view is destroyed and
     * restarts when onViewCreated calls this again for a new view.
     */
    private fun observeViewModel() {
        // Main state observer
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.reportsState.collect { state ->
                if (binding.searchView.query.toString() != state.searchQuery) {
                    // The query is written back only when it differs from the field's text. This
                    // keeps the field in step with state without rewriting identical text on every
                    // emission.
                    binding.searchView.setQuery(state.searchQuery, false)
                }
                updateUI(state)
                // Any emission, even one unrelated to paging, re-arms the scroll listener for the
                // next page request.
                isLoadingMore = false
            }
        }

    }

    /**
     * Rebuilds every visible part of the screen from one state snapshot, so the result depends
     * only on that state and not on earlier calls.
     */
    private fun updateUI(state: VisitorRequestReportsState) {
        Log.d("VisitorRequest", "updateUI called - requests: ${state.requests.size}, filteredRequests: ${state.filteredRequests.size}, isLoading: ${state.isLoading}")

        // Show/hide loading states
        if (state.isLoading && state.currentPage == 1) {
            // The shimmer covers only a page-1 load. Loading later pages leaves the existing list
            // on screen.
            binding.shimmerLayout.show()
        } else {
            binding.shimmerLayout.gone()
        }

        // Handle refresh indicator
        binding.swipeRefreshLayout.isRefreshing = state.isRefreshing

        // Update list only if not refreshing
        if (!state.isRefreshing) {
            // Submit list to adapter
            reportsAdapter.submitList(state.filteredRequests)

            // The list and the empty view are updated only when no refresh is running.
            Log.d("VisitorRequest", "Adapter updated with ${state.filteredRequests.size} items")

            // Handle empty state
            if (state.filteredRequests.isEmpty() && !state.isLoading) {
                // An empty result while not loading picks the search wording when a query is set,
                // and the general wording otherwise. If the list is empty but still loading, the
                // list stays visible rather than an empty view.
                if (state.searchQuery.isNotEmpty()) {
                    showEmptySearchState()
                } else {
                    showEmptyState()
                }
            } else {
                hideEmptyState()
            }
        } else {
            // Hide list and empty state during refresh
            binding.recyclerViewReports.visibility = View.GONE
            // During a pull to refresh, both the list and the empty view are hidden and the
            // adapter keeps its old items. The list returns with the first state that is no longer
            // refreshing.
            binding.layoutEmpty.visibility = View.GONE
        }

        // Handle errors
        state.error?.let { error ->
            Log.e("VisitorRequest", "Error in UI: $error")
            // Every emitted state that carries an error shows this snackbar. Retry requests a
            // fresh load with the filters currently stored.
            Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG)
                .setAction("Retry") {
                    viewModel.loadVisitorRequests()
                }
                .show()
        }
    }

    /**
     * Shown when there are no requests and no search text, using resource strings and the
     * empty-requests image.
     */
    private fun showEmptyState() {
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.recyclerViewReports.visibility = View.GONE
        binding.textEmptyTitle.text = getString(R.string.empty_requests_title)
        binding.textEmptyMessage.text = getString(R.string.empty_requests_message)
        binding.imageEmpty.setImageResource(R.drawable.ic_empty_requests)
    }

    /**
     * Shown when a search or filter leaves nothing to display.
     */
    private fun showEmptySearchState() {
        binding.layoutEmpty.visibility = View.VISIBLE
        binding.recyclerViewReports.visibility = View.GONE
        binding.textEmptyTitle.text = "No Results Found"
        binding.textEmptyMessage.text = "Try adjusting your search terms or filters."
        binding.imageEmpty.setImageResource(R.drawable.ic_search_empty)
    }

    /**
     * Restores the list after an empty state. It is also the only path that makes the list visible
     * again after a refresh has hidden it.
     */
    private fun hideEmptyState() {
        binding.layoutEmpty.visibility = View.GONE
        binding.recyclerViewReports.visibility = View.VISIBLE
    }

    private fun setupFilterChips() {
        // The manager owns the quick-filter chip row and reports each tap as a FilterType, which
        // is handed to applyChipFilter.
        filterChipsManager = FilterChipsManager(
            context = requireContext(),
            chipGroup = binding.chipGroupFilters
        ) { filterType ->
            applyChipFilter(filterType)
        }
    }
    /**
     * Each quick filter resets the filters it does not set, then requests one load, so the chips
     * act as presets rather than adding to one another. Date presets match the filter sheet: TODAY
     * gives today to today, THIS_WEEK the last seven days, NEXT_WEEK today plus six days, and
     * THIS_MONTH the first to the last day of the month.
     */
    private fun applyChipFilter(filterType: FilterType) {
        when (filterType) {
            FilterType.ALL -> {
                viewModel.updateStatusFilter(null)
                viewModel.updateDateRange(null, null)
                viewModel.updateHostUserFilter(false)
                viewModel.updateSpecialRequirementsFilter(false)
                viewModel.loadVisitorRequests()
            }
            FilterType.TODAY -> {
                val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                viewModel.updateDateRange(today, today)
                viewModel.updateHostUserFilter(false)
                viewModel.updateSpecialRequirementsFilter(false)
                viewModel.updateStatusFilter(null)
                viewModel.loadVisitorRequests()
            }
            FilterType.THIS_WEEK -> {
                val weekStart = LocalDate.now().minusDays(6).format(DateTimeFormatter.ISO_LOCAL_DATE)
                val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                viewModel.updateDateRange(weekStart, today)
                viewModel.updateSpecialRequirementsFilter(false)
                viewModel.updateHostUserFilter(false)
                viewModel.updateStatusFilter(null)
                viewModel.loadVisitorRequests()
            }
            FilterType.NEXT_WEEK -> {
                val today = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
                val weekEnd = LocalDate.now().plusDays(6).format(DateTimeFormatter.ISO_LOCAL_DATE)
                viewModel.updateDateRange(today, weekEnd)
                viewModel.updateSpecialRequirementsFilter(false)
                viewModel.updateHostUserFilter(false)
                viewModel.updateStatusFilter(null)
                viewModel.loadVisitorRequests()
            }
            FilterType.THIS_MONTH -> {
                val monthStart = LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ISO_LOCAL_DATE)
                val monthEnd = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).format(DateTimeFormatter.ISO_LOCAL_DATE)
                viewModel.updateDateRange(monthStart, monthEnd)
                viewModel.updateSpecialRequirementsFilter(false)
                viewModel.updateHostUserFilter(false)
                viewModel.updateStatusFilter(null)
                viewModel.loadVisitorRequests()
            }
            // Only shows a message. No filter is changed and no load is requested.
            FilterType.WITH_SPECIAL_REQUIREMENTS -> {
                Snackbar.make(binding.root, "Filtering by special requirements requires API support", Snackbar.LENGTH_SHORT).show()
            }
            // Uses the same status value as the sheet's Pending chip, and clears the date range
            // and the host-user flag.
            FilterType.PENDING -> {
                viewModel.updateStatusFilter(1)
                viewModel.updateHostUserFilter(false)
                viewModel.updateSpecialRequirementsFilter(false)
                viewModel.updateDateRange(null, null)
                viewModel.loadVisitorRequests()
            }
            FilterType.COMPLETED -> {
                viewModel.updateStatusFilter(3)
                viewModel.updateHostUserFilter(false)
                viewModel.updateSpecialRequirementsFilter(false)
                viewModel.updateDateRange(null, null)
                viewModel.loadVisitorRequests()
            }
            // Turns on the host-user flag and clears the date range and the status filter.
            FilterType.WITH_HOST_USER -> {
                viewModel.updateHostUserFilter(true)
                viewModel.updateSpecialRequirementsFilter(false)
                viewModel.updateDateRange(null, null)
                viewModel.updateStatusFilter(null)
                viewModel.loadVisitorRequests()
            }
        }
    }


}
