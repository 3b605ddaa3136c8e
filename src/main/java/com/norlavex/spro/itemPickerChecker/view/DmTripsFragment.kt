/*
 * Shows a searchable list of trips with one row per trip number, and opens the item summary for a
 * trip once the view model has assigned it to the picker. The fragment shares the activity-scoped
 * ItemPickerVM with its host. init clears the view model's selected list, and fetchData requests
 * trip items and observes the result. A row click asks the view model to assign the trip, then
 * navigates on success or shows a warning dialog on failure. The deduplicated list is kept in
 * trips, which the search filter reads and restores when the query is empty.
 */
package com.norlavex.spro.itemPickerChecker.view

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
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.databinding.FragmentDmTripsBinding
import com.norlavex.spro.itemPickerChecker.adapter.DmTripListAdapter
import com.norlavex.spro.itemPickerChecker.model.TripItemForPickerResponse
import com.norlavex.spro.itemPickerChecker.viewModel.ItemPickerVM
import com.wada811.viewbindingktx.viewBinding
import java.util.Locale

class DmTripsFragment : Fragment(R.layout.fragment_dm_trips) {
    private val binding by viewBinding(FragmentDmTripsBinding::bind)
    private val adapter by lazy { DmTripListAdapter() }
    /**
     * Scoped to the activity, so this is the same ItemPickerVM instance the host activity creates
     * and initializes.
     */
    private val viewModel by lazy {  ViewModelProvider(requireActivity()).get(ItemPickerVM::class.java)  }
    private val trips by lazy { ArrayList<TripItemForPickerResponse.TripItemForPickerResponseItem>() }
    /**
     * Read from the activity's launch intent and passed to the fetch; it is 0 when the extra is
     * absent.
     */
    private val type by lazy { requireActivity().intent.getIntExtra(Constants.EXTRA_TYPE_PICKER_CHECKER, 0) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setUpRv()
        fetchData()
    }

    private fun init() {
        requireActivity().setTitle("Dm Wise Trips")
        setHasOptionsMenu(true)
        viewModel.selectedList.clear()
    }

    private fun fetchData() {
        viewModel.fetchTripItemsForPicker(requireContext(), type)
        // Each emission rebuilds trips from scratch, and a null value leaves the current list and
        // adapter untouched.
        viewModel.tripItemsForPicker.observe(viewLifecycleOwner) {
            it?.let {
                trips.clear()
                val uniqueTripNoSet = HashSet<String>()
                val uniqueTripListDm = mutableListOf<TripItemForPickerResponse.TripItemForPickerResponseItem>()

                // Keep only the first item of each trip number
                it.forEach { tripItem ->
                    if (uniqueTripNoSet.add(tripItem.tripNo)) {
                        uniqueTripListDm.add(tripItem)
                    }
                }
                trips.addAll(uniqueTripListDm)
                // The adapter receives the trips list itself, so filterItems can later restore it
                // without refetching.
                adapter.setData(trips)
            }
        }
    }

    private fun setUpRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // The trip is assigned before navigating, and its tripNo is passed as the summary
        // fragment's argument.
        adapter.onItemClickListener = { item ->
            viewModel.assignTripToPicker(requireContext(), item.tripNo, {
                findNavController().navigate(R.id.action_dmTripsFragment_to_dmTripWiseItemSummaryFragment, bundleOf(
                        Pair(DmTripWiseItemSummaryFragment.EXTRA_TRIP_NO, item.tripNo)))
            }, {
                // The failure callback's message is shown in a dialog that cannot be dismissed by
                // tapping outside it.
                DialogManager.build(requireContext())
                        .setTitle("Warning")
                        .setContent(it)
                        .setPositiveTitle("Ok")
                        .setCancelable(false)
                        .show {  res ->
                            when(res) {
                                1 -> {
                                    // A dialog result of 1 requests the trips again so the list
                                    // reflects the current assignments.
                                    fetchData()
                                }
                            }
                        }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first removes any items already in the menu, so only the search item is shown.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        // Collapsing the action view makes the search item expand into the SearchView when tapped
        // and collapse back afterwards.
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        menuItem.actionView = searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(searchItem: String): Boolean {
                filterItems(searchItem)
                // Returning false leaves the SearchView's default handling in place; filtering
                // happens on every keystroke.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
    }

    /**
     * Matching is a case-insensitive substring test on tripNo, dmName or dmCode, with Locale.ROOT
     * so the result does not depend on the device locale; for example, the query "tr" matches
     * tripNo "TR-12".
     */
    fun filterItems(searchItem: String) {
        val filteredList = mutableListOf<TripItemForPickerResponse.TripItemForPickerResponseItem>()
        for (item in trips) {
            if (item.tripNo.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))
                    || item.dmName.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))
                    || item.dmCode.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))) {
                filteredList.add(item)
            }
        }
        adapter.setData(filteredList)
        // An empty query already matches every item because contains("") is true, and this step
        // then shows the original trips list instead of the copy.
        if(searchItem.isEmpty()) {
            adapter.setData(trips)
        }
    }
}
