/*
 * Shows undelivered, delivered and cancelled orders as three ViewPager2 pages, with a chip group
 * acting as the tab bar, plus a shared search box, a date range picker and per-tab counts on the
 * chips. Chips and pager are kept in step both ways: checking a chip moves the pager, and a page
 * change checks the matching chip and puts that tab's saved search text back in the box. Search
 * text, date ranges, filter id lists, cached items and counts all live in the activity-scoped
 * DmsLiteViewModel, so they outlive this fragment's view. Search and date picking always act on
 * the current page: they write that tab's state into the view model, then start its fetch or call
 * its listener.
 */
package com.velsator.dms.view.delivery

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toDateServer
import com.velsator.dms.R
import com.velsator.dms.databinding.FragmentDeliveryDmsLiteBinding
import com.velsator.dms.view.settings.SettingsFragment
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DeliveryHomeDmsLiteFragment : Fragment(R.layout.fragment_delivery_dms_lite) {
    private val binding by viewBinding(FragmentDeliveryDmsLiteBinding::bind)
    /**
     * Written on every page change; within this class it is only logged.
     */
    var selectedTab = 0
    /**
     * Rebuilt in each branch of showDatePicker before it is shown, so it is never read before
     * being set.
     */
    private lateinit var dateRangePicker:
            MaterialDatePicker<androidx.core.util.Pair<Long, Long>>
    /**
     * Scoped to the activity, so tab state set here stays when this fragment's view is destroyed
     * and recreated.
     */
    private val viewModel: DmsLiteViewModel by activityViewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the distributor selection is reset when the view goes; the SR and route id lists
        // stay in the view model.
        viewModel.selectedDistributorIdList.clear()
    }

    private fun initListeners() {
        binding.apply {
            btnBack.setOnClickListener { findNavController().popBackStack() }
            btnMenu.setBounceClickListener { SettingsFragment().show(parentFragmentManager, "side") }
            // All three callbacks go through search(); clearing passes an empty query, which
            // resets the current tab's saved text and fetches again.
            search.setupSearchWithClearButtonAndAction(
                onClear = { search("") },
                onTextChanged = { search(it) },
                onSearch = { search(it) }
            )
            viewPager.adapter = BubbleTabBarAdapter(requireActivity())

            // An empty checkedIds list means nothing is checked, and then the pager is left alone;
            // only the first id is used. Moving the pager fires onPageSelected, which checks the
            // chip that is already checked.
            chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
                if (checkedIds.isNotEmpty()) {
                    when (checkedIds[0]) {
                        R.id.chipUndelivered -> viewPager.setCurrentItem(0)
                        R.id.chipDelivered -> viewPager.setCurrentItem(1)
                        R.id.chipCanceled -> viewPager.setCurrentItem(2)
                    }
                    updateChipTextColors()
                }
            }

            // Handles swipes as well as chip-driven moves, so the chip, the search text and the
            // chip colours follow whichever page ends up shown.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedTab = position
                    Log.e("ViewPager", "onPageSelected: Tab Changed to $selectedTab")
                    when (position) {
                        0 -> {
                            chipUndelivered.isChecked = true
                            search.setText(viewModel.searchTextUndelivered)
                        }
                        1 -> {
                            chipDelivered.isChecked = true
                            search.setText(viewModel.searchTextDelivered)
                        }
                        2 -> {
                            chipCanceled.isChecked = true
                            search.setText(viewModel.searchTextCancelled)
                        }
                    }
                    updateChipTextColors()
                }
            })

            // Runs after both listeners are registered, so checking the restored chip also moves
            // the pager to that page through the chip listener.
            when (viewModel.tabSelectedPage) {
                0 -> chipUndelivered.isChecked = true
                1 -> chipDelivered.isChecked = true
                2 -> chipCanceled.isChecked = true
            }
            updateChipTextColors()

            // Chip labels are set once from initializeCounts and then replaced whenever a count
            // flow emits.
            observeDataChanges()
            initializeCounts()

            btnDatePicker.setBounceClickListener {
                showDatePicker()
            }

            btnPrint.setBounceClickListener {
                findNavController().navigate(R.id.action_deliveryHomeDmsLiteFragment_to_orderWisePrintFragment)
            }
        }
    }

    private fun showDatePicker() {
        // Each tab keeps its own stored range and its own listener, chosen by the page shown when
        // the button is pressed.
        when (binding.viewPager.currentItem) {
            0 -> {
                val today = System.currentTimeMillis()
                // Undelivered orders reach back 21 days for sales group nine, otherwise 4 days
                val minDate = today - (if (viewModel.isSalesGroupIdNine) 1814400000L else 345600000L)

                // The constraints limit both the months shown and each selectable date to
                // minDate..today in milliseconds. Because minDate keeps the current time of day,
                // the window is measured back from this moment and not from midnight.
                val constraintsBuilder = CalendarConstraints.Builder()
                    .setStart(minDate)
                    .setEnd(today)
                    .setValidator(
                        CompositeDateValidator.allOf(
                            listOf(
                                DateValidatorPointForward.from(minDate),
                                DateValidatorPointBackward.before(today)
                            )
                        )
                    )

                // The picker opens with the range last saved for this tab already selected.
                dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                    .setTitleText(R.string.select_date)
                    .setCalendarConstraints(constraintsBuilder.build())
                    .setSelection(
                        androidx.core.util.Pair(
                            viewModel.dateRangeUndelivered.first,
                            viewModel.dateRangeUndelivered.second
                        )
                    )
                    .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
                    .build()

                // The range is saved before the listener is called. If no listener is set, the
                // range is only stored and no reload starts from here.
                dateRangePicker.addOnPositiveButtonClickListener { dateRange ->
                    val selectedRange = Pair(dateRange.first, dateRange.second)
                    viewModel.dateRangeUndelivered = selectedRange
                    viewModel.dateRangeSelectedListener1?.invoke(selectedRange)
                }

                dateRangePicker.show(childFragmentManager, "dateRangePicker")
            }
            1 -> {
                // The delivered and cancelled pickers have no calendar constraints, so any range
                // can be chosen.
                dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                    .setTitleText(R.string.select_date)
                    .setSelection(androidx.core.util.Pair(viewModel.dateRangeDelivered.first, viewModel.dateRangeDelivered.second))
                    .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
                    .build()

                dateRangePicker.addOnPositiveButtonClickListener { dateRange ->
                    val selectedRange = Pair(dateRange.first, dateRange.second)
                    viewModel.dateRangeDelivered = selectedRange
                    viewModel.dateRangeSelectedListener2?.invoke(selectedRange)
                }

                dateRangePicker.show(childFragmentManager, "dateRangePicker")
            }
            else -> {
                dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                    .setTitleText(R.string.select_date)
                    .setSelection(androidx.core.util.Pair(viewModel.dateRangeCancelled.first, viewModel.dateRangeCancelled.second))
                    .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
                    .build()

                dateRangePicker.addOnPositiveButtonClickListener { dateRange ->
                    val selectedRange = Pair(dateRange.first, dateRange.second)
                    viewModel.dateRangeCancelled = selectedRange
                    viewModel.dateRangeSelectedListener3?.invoke(selectedRange)
                }

                dateRangePicker.show(childFragmentManager, "dateRangePicker")
            }
        }
    }



    /**
     * Saves the query for the current tab, then reloads that tab's list.
     */
    private fun search(query: String) {
        when (binding.viewPager.currentItem) {
            0 -> {
                viewModel.searchTextUndelivered = query
                // Unlike the other two tabs, this fetch gets no dates, page or filter lists and
                // does not clear a cache first.
                viewModel.fetchUndeliveredOrderHistory()
            }
            1 -> {
                viewModel.searchTextDelivered = query
                // The cache is emptied and page 1 is requested, so results for the new query start
                // from the first page instead of adding to earlier ones.
                viewModel.cachedItemsDelivered.clear()
                // Dates come from this tab's stored range, converted from milliseconds by
                // toDateServer. The SR, route and distributor filters are shared by both tabs.
                viewModel.fetchDeliveredOrderHistory(
                    startDate = viewModel.dateRangeDelivered.first.toDateServer(),
                    endDate = viewModel.dateRangeDelivered.second.toDateServer(),
                    currentPage = 1,
                    srList = viewModel.selectedSrIdList,
                    routeList = viewModel.selectedRouteIdList,
                    distributorList = viewModel.selectedDistributorIdList
                )
            }
            2 -> {
                viewModel.searchTextCancelled = query
                viewModel.cachedItemsCancelled.clear()
                viewModel.fetchCancelledOrderHistory(
                    startDate = viewModel.dateRangeCancelled.first.toDateServer(),
                    endDate = viewModel.dateRangeCancelled.second.toDateServer(),
                    currentPage = 1,
                    srList = viewModel.selectedSrIdList,
                    routeList = viewModel.selectedRouteIdList,
                    distributorList = viewModel.selectedDistributorIdList
                )
            }
        }
    }


    private fun updateChipTextColors() {
        // Posting waits until the group has applied the check change, so checkedChipId gives the
        // new selection rather than the old one.
        binding.chipGroup.post {
            val checkedId = binding.chipGroup.checkedChipId
            if (checkedId != View.NO_ID) {
                val selectedChip = binding.chipGroup.findViewById<Chip>(checkedId)
                selectedChip?.setTextColor(resources.getColor(R.color.white, null))

                // The checked chip turns white and the other two turn black. When nothing is
                // checked, all colours stay as they were.
                listOf(binding.chipUndelivered, binding.chipDelivered, binding.chipCanceled).forEach { chip ->
                    if (chip.id != checkedId) {
                        chip.setTextColor(resources.getColor(R.color.black, null))
                    }
                }
            }
        }
    }

    private fun observeDataChanges() {
        // Three separate collectors each update their own chip. They are tied to the
        // view's lifecycle, so they end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.undeliveredCount.collectLatest { count ->
                updateChipCount(R.id.chipUndelivered, count)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deliveredCount.collectLatest { count ->
                updateChipCount(R.id.chipDelivered, count)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelledCount.collectLatest { count ->
                updateChipCount(R.id.chipCanceled, count)
            }
        }

    }

    /**
     * For example, chipDelivered with count 12 becomes the delivered label followed by " (12)".
     * The cancelled chip uses the bounced string. A missing chip is skipped.
     */
    private fun updateChipCount(chipId: Int, count: Int) {
        val chip = binding.chipGroup.findViewById<Chip>(chipId)
        chip?.apply {
            val baseText = when (chipId) {
                R.id.chipUndelivered -> getString(R.string.undelivered)
                R.id.chipDelivered -> getString(R.string.delivered)
                R.id.chipCanceled -> getString(R.string.bounced)
                else -> ""
            }
            text = "$baseText ($count)"
        }
    }

    /**
     * Undelivered always starts at 0, while delivered and cancelled start from the sizes of their
     * cached lists. For example, with 20 cached delivered items the label shows 20 until
     * deliveredCount emits.
     */
    private fun initializeCounts() {
        updateChipCount(R.id.chipUndelivered, 0)
        updateChipCount(R.id.chipDelivered, viewModel.cachedItemsDelivered.size)
        updateChipCount(R.id.chipCanceled, viewModel.cachedItemsCancelled.size)
    }

}
