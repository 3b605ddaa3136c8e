/*
 * Shows the list of DMs and lets the user make one of them the DM of a trip, or assign a vehicle
 * to one. Data comes from the activity-scoped DmsVM. initView requests the list, and the LiveData
 * observer copies each non-empty result into items and the adapter. The search box filters that
 * cached copy. A confirmed row click calls changeDm with the trip number from the arguments, and a
 * successful vehicle assignment requests the list again so the observer refreshes it.
 */
package com.norlavex.spro.dmsAdvance.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.databinding.FragmentDMListBinding
import com.norlavex.spro.dmsAdvance.adapter.DMListAdapter
import com.norlavex.spro.dmsAdvance.model.DMListResponse
import com.norlavex.spro.dmsAdvance.view.dialogView.VehicleListDialog
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class ChangeDmForTripFragment : Fragment(R.layout.fragment_d_m_list) {

    companion object {
        const val TRIP_NO = "trip_no"
    }

    private val binding by viewBinding(FragmentDMListBinding::bind)
    /**
     * Scoped to the activity, so screens in the same activity share this instance, and a list it
     * already posted is delivered as soon as the observer attaches.
     */
    private val dmsVM by lazy {
        ViewModelProvider(requireActivity()).get(DmsVM::class.java)
    }

    private val adapter by lazy {
        DMListAdapter()
    }
    /**
     * Full, unfiltered copy of the last non-empty list; filterItems always searches this rather
     * than what the adapter currently shows.
     */
    private val items by lazy {
        mutableListOf<DMListResponse.DMListResponseItem>()
    }
    /**
     * Read once on first use; null when the fragment was opened without a trip_no argument.
     */
    private val tripNo by lazy {
        arguments?.getString(TRIP_NO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initView() {
        requireActivity().title = getString(R.string.change_dm)
        setHasOptionsMenu(true)
        setUpRv()
        // The result comes back through the observer set in initObserver, not as a return value.
        dmsVM.getDMList(requireContext())
    }

    private fun initObserver() {
        dmsVM.getDMListLiveData().observe(viewLifecycleOwner) { data ->
            if (data.isNotEmpty()) {
                items.clear()
                items.addAll(data)
                adapter.setData(data)
            } else {
                // An empty result only shows a message; items and the adapter keep the previous
                // list.
                Toast.makeText(requireContext(), getString(R.string.no_data_found),Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setUpRv() {
        binding.dmListRv.layoutManager = LinearLayoutManager(context)
        binding.dmListRv.adapter = adapter
        adapter.onItemClickListener = { data ->
            DialogManager.build(requireContext())
                .setTitle(getString(R.string.change_dm))
                .setContent(getString(R.string.are_you_sure_to_change_the_dm))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show {
                    // 1 is the positive (yes) button
                    if (it == 1) {
                        // A missing id is sent as 0. On success the screen pops back before the
                        // message shows; on failure it stays open and shows the error.
                        dmsVM.changeDm(
                            requireContext(),
                            data.aempId ?: 0,
                            "${data.aempUsnm}",
                            tripNo.toString(),
                            { message ->
                                findNavController().popBackStack()
                                toast(message)
                            },
                            { error ->
                                toast(error)
                            }
                        )
                    }
                }
        }
        adapter.onVehicleAssignClickListener = { data ->
            VehicleListDialog(data.aempId ?: 0).apply {
                show(requireActivity().supportFragmentManager, null)
                // A successful assignment fetches the whole list again, which reaches the adapter
                // through the observer.
                onAssignSuccessListener = {
                    dmsVM.getDMList(requireContext())
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        // Clears items already in the menu, so only the search action inflated next remains.
        menu.clear()
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        searchItem.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            actionView = searchView
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                // Filtering runs on every text change; returning false keeps the SearchView's
                // default handling.
                return false
            }
        })
    }

    fun filterItems(searchItem: String) {
        val filteredItems = mutableListOf<DMListResponse.DMListResponseItem>()
        for (item in items) {
            // Case-insensitive substring match on the name or the username, so the query "ab"
            // keeps a row named "Abdul".
            if (item.aempName?.lowercase()?.contains(searchItem.lowercase()) == true
                || item.aempUsnm?.lowercase()?.contains(searchItem.lowercase()) == true
            ) {
                filteredItems.add(item)
            }
        }
        adapter.setData(filteredItems)
        // An empty query always ends on the full cached list.
        if (searchItem.isEmpty()) {
            adapter.setData(items)
        }
    }
}
