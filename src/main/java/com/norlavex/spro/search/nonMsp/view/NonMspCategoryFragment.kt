/*
 * Builds a date-ranged report of non-MSP sales grouped by item category, with a search box that
 * filters the categories by name. The start and end buttons each open a date picker, and a new
 * pick refetches the data through the activity-scoped NonMspVM. The first GPS fix triggers the
 * first fetch, and later fixes only update the location used by date-driven fetches. Results
 * arrive through mspItemLd and are merged into one row per itsgCode. The merged list is kept in
 * items so that the search filter can always work from, and return to, the full set.
 */
package com.norlavex.spro.search.nonMsp.view

import android.app.DatePickerDialog
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.databinding.FragmentMspCategoryBinding
import com.norlavex.spro.search.adapter.MspCategoryAdapter
import com.norlavex.spro.search.nonMsp.model.NonMspItemResponse
import com.norlavex.spro.search.nonMsp.viewModel.NonMspVM
import com.wada811.viewbindingktx.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NonMspCategoryFragment : Fragment(R.layout.fragment_msp_category) {
    private val binding by viewBinding(FragmentMspCategoryBinding::bind)
    /**
     * Scoped to the activity, so every fragment of that activity shares this ViewModel and its
     * LiveData outlives this fragment's view.
     */
    private val mspVM by lazy { ViewModelProvider(requireActivity())[NonMspVM::class.java] }
    private val mspAdapter by lazy { MspCategoryAdapter() }
    /**
     * Holds the full grouped list from the last result, which filterItems searches and restores
     * when the query is cleared.
     */
    private val items by lazy { ArrayList<NonMspItemResponse.ReceiveData>() }
    /**
     * Falls back to 0 when the launching intent has no such extra; roleId below does the same.
     */
    private val empId by lazy { requireActivity().intent.getIntExtra("empId", 0) }
    private val roleId by lazy { requireActivity().intent.getIntExtra("roleId", 0) }
    /**
     * Latest GPS fix; stays null until the first location arrives, and date-driven fetches pass
     * whatever it holds at that moment.
     */
    private var locationG : Location? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = "Non-MSP Categories Report"
        setHasOptionsMenu(true)
        setUpRv()
        initObservers()

        var startDate = SSCalendar.getCurrentDate()
        var endDate = SSCalendar.getCurrentDate()
        val myCalendar = Calendar.getInstance()
        // Listener for the end date picker
        val fromDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            val selectedDate = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            ).format(myCalendar.time)
            binding.btnEndDate.text = selectedDate
            endDate = selectedDate

            // startDate and endDate only gate the fetch; the request itself reads both dates back
            // from the button labels.
            if (startDate.isNotEmpty()) {
                mspVM.fetchData(requireContext(), empId, roleId, binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString(), locationG)
            }
        }
        // Separate from myCalendar so each picker reopens on its own last chosen date, or on today
        // before any pick.
        val myCalendarT = Calendar.getInstance()
        // Listener for the start date picker
        val toDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendarT[Calendar.YEAR] = year
            myCalendarT[Calendar.MONTH] = monthOfYear
            myCalendarT[Calendar.DAY_OF_MONTH] = dayOfMonth
            val selectedDate = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            ).format(myCalendarT.time)
            binding.btnStartDate.text = selectedDate
            startDate = selectedDate

            if (endDate.isNotEmpty()) {
                mspVM.fetchData(requireContext(), empId, roleId, binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString(), locationG)
            }
        }

        binding.btnStartDate.text = SSCalendar.getCurrentDate()
        binding.btnStartDate.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                toDate,
                myCalendarT[Calendar.YEAR],
                myCalendarT[Calendar.MONTH],
                myCalendarT[Calendar.DAY_OF_MONTH]
            ).show()
        }
        binding.btnEndDate.text = SSCalendar.getCurrentDate()
        binding.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                fromDate,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // Fetching waits for a location, so nothing loads until the first fix; isApiCalled limits
        // that automatic fetch to once per view.
        GPSTrackingService.start(activity, false)
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) {
            locationG = it
            if(!isApiCalled) {
                isApiCalled = true
                mspVM.fetchData(requireContext(), empId, roleId, binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString(), it)
            }
        }
    }

    /**
     * Reset only when the fragment instance is recreated, so a view rebuilt on the same instance
     * skips the automatic fetch.
     */
    private var isApiCalled = false

    private fun initObservers() {
        mspVM.mspItemLd.observe(viewLifecycleOwner) {
            // First, group the receive data by itsgCode
            val groupedByItsgCode = it.groupBy { it.itsgCode }

            val sortedList = groupedByItsgCode.map { entry ->
                // Get the unique site codes for the current group
                val uniqueSites = entry.value.distinctBy { it.siteCode }
                // Only amount, ctn and pcs are summed and outlets counted; every other field,
                // including siteName and ordmDate, is copied from the group's first row.
                NonMspItemResponse.ReceiveData(
                    amimCode = entry.value.first().amimCode,
                    amimId = entry.value.first().amimId,
                    amimName = entry.value.first().amimName,
                    amount = entry.value.sumOf { it.amount },
                    itsgCode = entry.value.first().itsgCode,
                    itsgName = entry.value.first().itsgName,
                    orddDuft = entry.value.first().orddDuft,
                    orddInty = entry.value.first().orddInty,
                    orddUprc = entry.value.first().orddUprc,
                    ordmDate = entry.value.first().ordmDate,
                    ordmOrnm = entry.value.first().ordmOrnm,
                    siteCode = entry.value.first().siteCode,
                    siteId = entry.value.first().siteId,
                    siteName = entry.value.first().siteName,
                    ctn = entry.value.sumOf { it.ctn },
                    pcs = entry.value.sumOf { it.pcs },
                    siteCount = uniqueSites.count()
                )
            }.sortedByDescending { it.amount }
            // Replaced rather than appended, so a new fetch discards the previous range's rows and
            // any active filter is overridden by the full list.
            items.clear()
            items.addAll(sortedList)
            mspAdapter.setData(sortedList)
            // Read after setData, so the total reflects the list just given to the adapter.
            binding.tvTotalAmount.text = "Total Amt:" + mspAdapter.totalAmount.roundDecimals()
        }
    }

    private fun setUpRv() {
        binding.rvMspItem.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mspAdapter
        }
        mspAdapter.setOnItemClickListener {
            // The clicked merged row is passed to the items screen as JSON under the key data.
            findNavController().navigate(R.id.action_mspCategoryFragment_to_mspItemsFragment,
                bundleOf(
                    "data" to it.toJson()
                )
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Cleared first so items already added to the menu do not appear next to search_menu's
        // entries.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu);

        // Get the search menu item and attach a SearchView as its action view
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        // Shown as an icon when there is room, and expands into the full search field when tapped.
        searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchMenuItem.actionView = searchView

        // Configure the SearchView listeners
        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to SearchView; filtering already happens
                // as each character is typed.
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
                override fun onQueryTextChange(newText: String): Boolean {
                    // Filter the list as the search text changes
                    filterItems(newText)
                    return false
                }
            }
        )
    }

    /**
     * Case-insensitive substring match on itsgName using root-locale lowercasing, so a query of be
     * matches Beverage.
     */
    fun filterItems(searchItem: String){
        val arrayList = ArrayList<NonMspItemResponse.ReceiveData>()
        items.forEach { items ->
            if(items.itsgName.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))){
                arrayList.add(items)
            }
        }
        mspAdapter.setData(arrayList)
        // An empty query already matches every name; this hands the adapter the items list itself
        // rather than the copy built above.
        if(searchItem.isEmpty()) {
            mspAdapter.setData(items)
        }
    }
}
