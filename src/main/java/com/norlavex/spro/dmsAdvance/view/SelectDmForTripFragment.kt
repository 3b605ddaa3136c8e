/*
 * Shows a searchable list of DMs from a view model shared across the activity. From this list the
 * user can assign a vehicle to a DM or create a trip for one. On view creation the screen sets its
 * title, wires the adapter, requests the list and observes the result. Each non-empty result
 * replaces both the adapter rows and a local copy that search filters over. Tapping a row leads
 * through two confirmation dialogs: the first calls createTrip, and on success the second either
 * opens the order-push screen with the new trip number or pops back.
 */
package com.norlavex.spro.dmsAdvance.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.databinding.FragmentDMListBinding
import com.norlavex.spro.dmsAdvance.adapter.DMListAdapter
import com.norlavex.spro.dmsAdvance.callBack.CreateCallBack
import com.norlavex.spro.dmsAdvance.model.DMListResponse
import com.norlavex.spro.dmsAdvance.model.TripCreateResponse
import com.norlavex.spro.dmsAdvance.view.dialogView.VehicleListDialog
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class SelectDmForTripFragment : Fragment(R.layout.fragment_d_m_list) {

    private val binding by viewBinding(FragmentDMListBinding::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity get this DmsVM instance and
     * can read selectedTrip after a trip is created.
     */
    internal val dmsVM: DmsVM by lazy {
        ViewModelProvider(requireActivity())[DmsVM::class.java]
    }

    private val adapter by lazy { DMListAdapter() }
    /**
     * Full unfiltered list kept for search; filterItems always scans this copy rather than what
     * the adapter is currently showing.
     */
    private val items by lazy { mutableListOf<DMListResponse.DMListResponseItem>() }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClickListener()
        initObserver()
    }

    private fun initObserver() {
        dmsVM
            .getDMListLiveData()
            .observe(viewLifecycleOwner) {
                // An empty result only shows a toast and leaves the previous items and adapter
                // rows untouched, so a refresh that returns nothing keeps the old list on screen.
                if(it.isNotEmpty().not()) {
                    Toast.makeText(requireContext(),getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                }
                else{
                    // Both copies are replaced together, and any query typed in the search view is
                    // not reapplied, so fresh data always appears unfiltered.
                    items.clear()
                    items.addAll(it)
                    adapter.setData(it)
                }
            }
    }

    private fun initView() {
        requireActivity().title = getString(R.string.select_dm)
        setHasOptionsMenu(true)
        setUpRv()
        // Triggers the fetch; the list arrives through dmListLiveData, which initObserver
        // subscribes to.
        dmsVM.getDMList(requireContext())
    }

    private fun setUpRv() {

        binding.dmListRv.layoutManager = LinearLayoutManager(context)
        binding.dmListRv.adapter = adapter


        adapter.onItemClickListener = { _typeId ->
            if((_typeId.vhclId ?: 0) == 0) {
                Toast.makeText(requireContext(),getString(R.string.assign_vehicle_to_create_trip), Toast.LENGTH_SHORT).show()
            }
            else {
                DialogManager.build(requireContext())
                    .setTitle(getString(R.string.create_trip))
                    .setContent(getString(R.string.are_you_sure_to_create_trip))
                    .setPositiveTitle(getString(R.string.yes))
                    .setNegativeTitle(getString(R.string.no))
                    .show {
                        // Only a result of 1 creates the trip; any other dialog result does
                        // nothing.
                        if (it == 1) {
                            dmsVM.createTrip(
                                requireContext(),
                                _typeId.aempId ?: 0,
                                _typeId.vhclId ?: 0, object : CreateCallBack {
                                    override fun onSuccess(res: TripCreateResponse) {
                                        // The server message is shown whether or not success is 1.
                                        toast(res.message)
                                        if (res.success == 1) {
                                            // The created trip is stored on the shared view model
                                            // before the follow-up dialog, so it is set even if
                                            // the user declines to push orders.
                                            dmsVM.selectedTrip = res.data
                                            DialogManager.build(requireContext())
                                                .setTitle(getString(R.string.trip_created_successfully))
                                                .setContent(getString(R.string.would_you_like_to_push_order_to_this_trip_now))
                                                .setPositiveTitle(getString(R.string.yes))
                                                .setNegativeTitle(getString(R.string.no))
                                                .show {
                                                    if (it == 1) {
                                                        // The trip number goes to the next screen under the
                                                        // key "trip_no".
                                                        findNavController().navigate(
                                                            R.id.action_dmSelectFragment_to_srListDMSFragment,
                                                            bundleOf("trip_no" to res.data.tRIPNO)
                                                        )
                                                    } else {
                                                        // Declining leaves this screen, since the trip
                                                        // already exists.
                                                        findNavController().popBackStack()
                                                    }
                                                }


                                        }
                                    }

                                    override fun onFailed(msg: String) {
                                        toast(msg)
                                    }
                                })
                        }
                    }
            }
        }

        adapter.onVehicleAssignClickListener = {
            // A null aempId is passed to the dialog as 0.
            val dialog = VehicleListDialog(it.aempId?:0)
            dialog.show(requireActivity().supportFragmentManager,null)
            // After a successful assignment the list is fetched again, and the new vehicle reaches
            // the row through the observer.
            dialog.onAssignSuccessListener = {
                dmsVM.getDMList(requireContext())
            }
        }
    }

    private fun initClickListener() {
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu, so only the search menu's items remain.
        menu.clear() // Clear existing menu items
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())


        // Collapsible action view: the SearchView expands in the toolbar when the search item is
        // tapped.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchItem.actionView = searchView

        // Setup search view listeners
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Not needed for real-time search
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Real-time search handling
                newText?.let {
                    filterItems(it) // Filter items as the user types
                }
                // Returning false leaves default handling in place; filtering has already run for
                // this change.
                return false
            }
        })
    }

    /**
     * Case-insensitive substring match on aempName or aempUsnm, with null fields treated as empty
     * text. For example, the query "Ra" matches a row named "rahim" because both sides are
     * lowercased first.
     */
    fun filterItems(searchItem: String) {
        val filteredList = mutableListOf<DMListResponse.DMListResponseItem>()

        for (item in items) {
            if (    (item.aempName?.lowercase()   ?: "").contains(searchItem.lowercase()) ||
                (item.aempUsnm?.lowercase() ?: "").contains (searchItem.lowercase())) {
                filteredList.add(item)
            }
        }


        adapter.setData(filteredList)

        if (searchItem.isEmpty()) {
            adapter.setData(items)

        }
    }

}
