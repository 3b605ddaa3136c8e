/*
 * Shows an MSP category report in which items are grouped by sub-category, totalled and listed by
 * amount, with a date range picked by the user. The first location update starts the first load
 * through the shared MspVM; after that, each date choice reloads using the latest location. The
 * observer in initObservers turns the view model's raw items into grouped rows, which fill both
 * the adapter and the items cache. The search box then filters that cache by sub-category name.
 * Tapping a row moves to the item detail screen.
 */
package com.norlavex.spro.search.msp.view

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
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
import com.norlavex.spro.search.msp.viewModel.MspVM
import com.norlavex.spro.search.nonMsp.model.NonMspItemResponse
import com.wada811.viewbindingktx.viewBinding
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class MspCategoryFragment : Fragment(R.layout.fragment_msp_category) {
    private val binding by viewBinding(FragmentMspCategoryBinding::bind)
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val mspVM by lazy {
        ViewModelProvider(requireActivity()).get(MspVM::class.java)
    }
    private val mspAdapter by lazy {
        MspCategoryAdapter()
    }
    /**
     * Holds the full grouped and sorted list, so that filterItems can always filter from the
     * complete set and not from the rows already shown.
     */
    private val items: ArrayList<NonMspItemResponse.ReceiveData> by lazy {
        arrayListOf()
    }

    /**
     * Read from the launching activity's intent; 0 when the extra is absent.
     */
    private val empId by lazy {
        requireActivity().intent.getIntExtra("empId", 0)
    }
    private val roleId by lazy {
        requireActivity().intent.getIntExtra("roleId", 0)
    }

    /**
     * Makes sure only the first location emission for each created view starts a fetch.
     */
    private var isApiCalled = false
    private var startDate = ""
    private var endDate = ""
    /**
     * The latest location, reused by fetches started from the date pickers.
     */
    private var locationG: Location? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = "MSP Categories Report"
        setHasOptionsMenu(true)
        setUpRv()
        initObservers()

        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()
        isApiCalled = false

        val endCal = Calendar.getInstance()
        val endDate = OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            endCal[Calendar.YEAR] = year
            endCal[Calendar.MONTH] = monthOfYear
            endCal[Calendar.DAY_OF_MONTH] = dayOfMonth

            // Locale.US keeps the digits ASCII, whatever the device locale.
            val format = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(format, Locale.US)
            val date = sdf.format(endCal.time)
            binding.btnEndDate.text = date
            this@MspCategoryFragment.endDate = date

            // The request reads both dates from the button labels, and a null locationG is passed
            // on as-is.
            if (startDate.isNotEmpty()) mspVM.fetchData(
                requireContext(), empId, roleId,
                binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString(),
                locationG
            )

        }
        // Reused on every opening, so the picker reopens on the last chosen start date.
        val cal = Calendar.getInstance()
        val date = OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            val format = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(format, Locale.US)
            val date = sdf.format(cal.time)
            binding.btnStartDate.text = date
            startDate = date

            if (this@MspCategoryFragment.endDate.isNotEmpty()) mspVM.fetchData(
                requireContext(), empId, roleId,
                binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString(),
                locationG
            )
        }
        binding.btnStartDate.text = SSCalendar.getCurrentDate()
        binding.btnStartDate.setOnClickListener {
            // Calendar months are zero-based, so a December pick gives monthOfYear 11, which is
            // stored unchanged.
            DatePickerDialog(
                requireContext(), date, cal[Calendar.YEAR], cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            ).show()
        }
        binding.btnEndDate.text = SSCalendar.getCurrentDate()
        binding.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(),
                endDate,
                endCal[Calendar.YEAR],
                endCal[Calendar.MONTH],
                endCal[Calendar.DAY_OF_MONTH]
            ).show()
        }
        GPSTrackingService.start(activity, false)
        // The first location update triggers the initial data load
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) {
            locationG = it
            // Later location updates only refresh locationG.
            if (!isApiCalled) {
                isApiCalled = true
                mspVM.fetchData(
                    requireContext(),
                    empId,
                    roleId,
                    binding.btnStartDate.text.toString(),
                    binding.btnEndDate.text.toString(),
                    it
                )
            }
        }

    }

    private fun initObservers() {
        mspVM.mspItemLd.observe(viewLifecycleOwner) { receiveData ->

            // Group items by sub-category code, summing amount, cartons and pieces per group
            val dataList = receiveData.groupBy { it.itsgCode }.map { entry ->
                val items = entry.value
                // Fields other than amount, ctn and pcs come from the group's first item, and
                // items.size records how many raw items were merged. For example, amounts 10 and 5
                // under code A give one row with amount 15 and a count of 2.
                NonMspItemResponse.ReceiveData(
                    items[0].amimCode, items[0].amimId, items[0].amimName,
                    items.sumOf { it.amount }, items[0].itsgCode, items[0].itsgName,
                    items[0].orddDuft, items[0].orddInty, items[0].orddUprc, items[0].ordmDate,
                    items[0].ordmOrnm, items[0].siteCode, items[0].siteId, items[0].siteName,
                    items.sumOf { it.ctn }, items.sumOf { it.pcs }, items.size
                )
            }
            // Continuing the example, if B totals 7, the order is A (15) and then B (7).
            val sorted = dataList.sortedByDescending { it.amount }
            items.clear()
            // Replaced in place, so the next search filters the new data.
            items.addAll(sorted)

            mspAdapter.setData(sorted)
            // Uses the adapter's own total of the rows it now holds.
            binding.tvTotalAmount.text = "Total Amt: ${roundDecimals(mspAdapter.totalAmount)}"
        }
    }

    private fun setUpRv() {
        binding.rvMspItem.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvMspItem.adapter = mspAdapter
        // The tapped row is passed as JSON under the key "data".
        mspAdapter.setOnItemClickListener { data ->
            findNavController().navigate(
                R.id.action_mspCategoryFragment_to_mspItemsFragment,
                bundleOf("data" to data.toJson())
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Cleared first so that only the items of search_menu appear.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu);
        val menuItem = menu.findItem(R.id.action_search);
        val searchView = SearchView(requireContext());
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        menuItem.actionView = searchView;
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filters on every keystroke; returning false leaves the SearchView's default handling
            // in place.
            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)

                return false
            }
        })
    }

    /**
     * A case-insensitive substring match on itsgName, so "cat" matches "Category".
     */
    fun filterItems(searchItem: String) {
        val filteredList =
            items.filter { it.itsgName.lowercase().contains(searchItem.lowercase()) }
        Timber.e("filterItems: _items.size: ${filteredList.size}")
        mspAdapter.setData(filteredList)
        // An empty query restores the full cached list.
        if (searchItem.isEmpty()) mspAdapter.setData(items)
    }
}
