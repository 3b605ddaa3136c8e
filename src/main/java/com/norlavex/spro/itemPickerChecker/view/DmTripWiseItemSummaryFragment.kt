/*
 * Shows the items of one trip, lets the user tick them, and submits the ticked lines. Items come
 * from the activity-scoped ItemPickerVM's tripItemsForPicker, are narrowed to the trip number from
 * the fragment arguments, and are handed to DmTripWiseItemAdapter. Row taps edit
 * viewModel.selectedList, which lives in the shared view model rather than in the fragment. A
 * toolbar search narrows the shown rows by name or code, and submit turns selectedList into JSON
 * and sends it with the type read from the activity intent.
 */
package com.norlavex.spro.itemPickerChecker.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.Constants
import com.norlavex.spro.databinding.FragmentDmTripWiseItemSummaryBinding
import com.norlavex.spro.itemPickerChecker.adapter.DmTripWiseItemAdapter
import com.norlavex.spro.itemPickerChecker.model.TripItemForPickerResponse
import com.norlavex.spro.itemPickerChecker.viewModel.ItemPickerVM
import com.velsator.core.utils.loge
import com.wada811.viewbindingktx.viewBinding
import java.util.Locale

class DmTripWiseItemSummaryFragment : Fragment(R.layout.fragment_dm_trip_wise_item_summary) {

    companion object {
        var EXTRA_TRIP_NO = "tripNo"
    }

    private val binding: FragmentDmTripWiseItemSummaryBinding by viewBinding(FragmentDmTripWiseItemSummaryBinding::bind)
    private val tripNo by lazy {
        arguments?.getString(EXTRA_TRIP_NO)
    }
    private val adapter by lazy {
        DmTripWiseItemAdapter()
    }
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ItemPickerVM::class.java)
    }

    /**
     * Holds the full list for this trip; filterItems always reads from it, so clearing the search
     * can bring every row back.
     */
    private val trips by lazy {
        ArrayList<TripItemForPickerResponse.TripItemForPickerResponseItem>()
    }

    /**
     * Falls back to 0 when the activity intent lacks the extra; the value picks the button label
     * and is passed to the submit call.
     */
    private val type by lazy {
        requireActivity().intent.getIntExtra(Constants.EXTRA_TYPE_PICKER_CHECKER, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setUpRv()
        setUpObserver()
        initClicks()
    }

    private fun init() {
        requireActivity().title = "Item Summary"
        setHasOptionsMenu(true)
        if (type == Constants.TYPE_CHECKER) {
            binding.btnSubmit.text = getString(R.string.submit_send_trip_to_dm)
        } else {
            binding.btnSubmit.text = getString(R.string.submit)
        }
    }

    private fun initClicks() {
        binding.btnSubmit.setOnClickListener {
            if (viewModel.selectedList.isEmpty()) {
                toast("You didn't check any single item")
            } else {
                // Each selected item becomes one map, so a single selection serializes to a
                // one-element JSON array holding line_id, qty and selected_qty.
                val data = viewModel.selectedList.map {
                    mapOf(
                        "line_id" to it.lineId,
                        "qty" to it.pickQty,
                        "selected_qty" to it.selectedQty
                    )
                }
                val jsonString = Gson().toJson(data)
                loge("$jsonString", "jsonString1122")
                // On success the message is shown and the screen closes; on error only the message
                // is shown and the selection stays as it was.
                viewModel.submitTripItemForPicker(requireContext(), type,jsonString, tripNo.toString(), onSuccess = {
                    toast(it)
                    findNavController().popBackStack()
                }, onFailed = {
                    toast(it)
                })
            }
        }
    }

    private fun setUpObserver() {
        viewModel.tripItemsForPicker.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each non-null emission replaces trips with the rows whose tripNo equals this
                // fragment's argument, then hands trips to the adapter.
                trips.clear()
                trips.addAll(it.filter {
                    it.tripNo == tripNo
                })
                adapter.setData(trips)
            }
        })
    }


    private fun setUpRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // Keeps at most one selected entry per item code
        adapter.onItemClickListener = { item, isSelected ->
            when (isSelected) {
                true -> {
                    // Any earlier entry with the same amimCode is dropped before the clicked item
                    // is added, so re-selecting an item replaces its entry instead of duplicating
                    // it.
                    viewModel.selectedList.firstOrNull {
                        it.amimCode == item.amimCode
                    }.let {
                        viewModel.selectedList.remove(it)
                    }
                    viewModel.selectedList.add(item)
                }
                else -> {
                    viewModel.selectedList.firstOrNull {
                        it.amimCode == item.amimCode
                    }.let {
                        viewModel.selectedList.remove(it)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items added by the activity or other fragments, so the menu holds only what
        // search_menu inflates.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())

        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchItem.actionView = searchView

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

    fun filterItems(searchItem: String) {
        val filteredList = ArrayList<TripItemForPickerResponse.TripItemForPickerResponseItem>()
        for (item in trips) {
            // Case-insensitive substring match on name or code, using Locale.ROOT so the result
            // doesn't depend on the device language; the query "ab" matches the code "XAB1".
            if (item.amimName.lowercase(Locale.ROOT)
                    .contains(searchItem.lowercase(Locale.ROOT)) || item.amimCode.lowercase(
                    Locale.ROOT
                ).contains(searchItem.lowercase(Locale.ROOT))
            ) {
                filteredList.add(item)
            }
        }
        adapter.setData(filteredList)
        // An empty query is contained in every string, so filteredList already holds every row;
        // the adapter is then given trips itself instead of the copy.
        if (searchItem.isEmpty()) {
            adapter.setData(trips)
        }

    }

}
