/*
 * Shows a searchable list of SR entries fetched through the activity-scoped DmsVM. For an entry
 * that has a vehicle, the user can start a van trip; for any entry, the user can open a
 * vehicle-assignment dialog. The view model's list LiveData feeds both the adapter and a local
 * copy, and the search box filters that copy on each keystroke. Creating a trip asks for
 * confirmation, sends the request, stores the returned trip in the view model and pops back after
 * a success dialog. A successful vehicle assignment refetches the list.
 */
package com.norlavex.spro.dmsAdvance.view.vansales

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
import com.norlavex.spro.databinding.FragmentSelectSrVanTripListBinding
import com.norlavex.spro.dmsAdvance.adapter.SelectSrForVanTripAdapter
import com.norlavex.spro.dmsAdvance.callBack.CreateCallBack
import com.norlavex.spro.dmsAdvance.model.DmsSrListResponse.SrListOfDmsResponseItem
import com.norlavex.spro.dmsAdvance.model.TripCreateResponse
import com.norlavex.spro.dmsAdvance.view.dialogView.VehicleListDialog
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding
import java.util.Locale

class SelectSrForVanTripFragment : Fragment(R.layout.fragment_select_sr_van_trip_list) {
    private val binding: FragmentSelectSrVanTripListBinding by viewBinding(FragmentSelectSrVanTripListBinding::bind)
    /**
     * Scoped to the activity, so the trip stored via setSelectedTrip stays in a view model that
     * other fragments of the same activity share after this one is popped.
     */
    internal val dmsVM by lazy {
        ViewModelProvider(requireActivity())[DmsVM::class.java]
    }
    private val adapter by lazy { SelectSrForVanTripAdapter() }
    /**
     * Holds the last non-empty list from the view model. filterItems always searches this copy, so
     * clearing or widening a query brings back entries hidden by an earlier, narrower one.
     */
    private val dmsSrList : MutableList<SrListOfDmsResponseItem> by lazy { mutableListOf() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView starts the fetch before initObserver subscribes. LiveData hands its latest
        // value to a newly active observer, so a result that arrives first is still shown.
        initView()
        initClickListener()
        initObserver()
    }

    private fun initObserver() {
        dmsVM.getDmsSrListLiveData().observe(viewLifecycleOwner) {
            // An empty result only shows a toast. The local copy and the adapter keep their
            // previous entries.
            if (it.isNotEmpty()) {
                dmsSrList.clear()
                dmsSrList.addAll(it)
                adapter.setData(it)
            }else{
                Toast.makeText(requireContext(),getString(R.string.no_data_found),Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initView() {
        requireActivity().title=getString(R.string.select_sr)
        // Required for onCreateOptionsMenu to be called, which adds the search item.
        setHasOptionsMenu(true)
        setUpRv()
        dmsVM.fetchSrList(
            context = requireContext()
        )
    }

    private fun setUpRv() {
        binding.dmListRv.layoutManager=LinearLayoutManager(context)
        binding.dmListRv.adapter=adapter
        adapter.setOnItemClickListener {
            // Only entries whose vehicle id is set and not 0 can get a trip. For the rest, a toast asks
            // for a vehicle to be assigned first.
            if ((it.vhclId ?: 0) != 0) {
            DialogManager.build(requireContext())
                .setTitle(getString(R.string.create_van_trip))
                .setContent(getString(R.string.are_you_sure_to_create_trip))
                .setPositiveTitle(getString(R.string.yes))
                .setNegativeTitle(getString(R.string.no))
                .show { bttn ->
                    if (bttn == 1) {
                        // Runs only for a dialog callback value of 1. The clicked row's ids and
                        // names go into the request, and the callback object receives the outcome.
                        dmsVM.createVanTrip(
                            context = requireContext(),
                            dmId = it.aempId,
                            dmName = it.aempName,
                            dmCode = it.aempUsnm,
                            vehicleId = it.vhclId ?: 0,
                            createCallBack = object : CreateCallBack {
                                override fun onSuccess(tripCreateResponse: TripCreateResponse) {
                                    toast(tripCreateResponse.message)
                                    // The server message is toasted either way. Only success == 1
                                    // stores the returned trip and shows the confirmation dialog.
                                    if (tripCreateResponse.success == 1) {
                                        dmsVM.selectedTrip = tripCreateResponse.data
                                        DialogManager.build(requireContext())
                                            .setTitle(getString(R.string.success))
                                            .setContent(getString(R.string.trip_created_successfully))
                                            .setPositiveTitle(getString(R.string.ok))
                                            .show { button ->
                                                if (button == 1) {
                                                    // Leaves this screen after the user acknowledges,
                                                    // with the created trip already held in the shared
                                                    // view model.
                                                    findNavController().popBackStack()
                                                }
                                            }
                                    }
                                }

                                override fun onFailed(message: String) {
                                    toast(message)
                                }

                            })

                    }

                }
        }else{
                Toast.makeText(requireContext(),getString(R.string.assign_vehicle_to_create_trip),Toast.LENGTH_SHORT).show()
            }
        }

        adapter.setOnVehicleAssignClickListener {
            val dialog=VehicleListDialog(it.aempId)
            dialog.show(requireActivity().supportFragmentManager,null)
            // A successful assignment refetches the list. The observer then replaces the copy and
            // the adapter data, so the entry's new vehicle id makes trip creation possible.
            dialog.onAssignSuccessListener = {
                dmsVM.fetchSrList(
                    context = requireContext()
                )
            }
        }
    }

    private fun initClickListener() {

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops items already in the menu before inflating, so the menu holds only what
        // search_menu defines.
        menu.clear()
        // inflate menu to enable actionbar items
        inflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())

        // Shown as an icon when there is room, and expands into the SearchView set below when
        // tapped.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchItem.setActionView(searchView)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Filters on every keystroke rather than on submit. Returning false leaves default
                // handling to the SearchView.
                filterItems(newText)
                return false
            }

        })
    }

    /**
     * Example: query "An" becomes "an" and keeps an entry named "Planet" or one with user name
     * "man01", dropping entries where neither field contains "an".
     */
    fun filterItems(searchItem: String) {
        val list = ArrayList<SrListOfDmsResponseItem>()

        // Match on either the SR name or the user name, case-insensitively
        for (notification in dmsSrList) {
            // Locale.ROOT makes lowercasing independent of the device locale, so matching gives
            // the same result on every device.
            val name = notification.aempName.lowercase(Locale.ROOT)
            val query = searchItem.lowercase(Locale.ROOT)
            if ((name.contains(query)) ||(notification.aempUsnm.lowercase(Locale.ROOT).contains(query))) {
                list.add(notification)
            }
        }

        adapter.setData(list)

        // An empty query shows the full stored list. These are the same entries the loop kept,
        // since every string contains the empty string.
        if (searchItem.isEmpty()) {
            adapter.setData(dmsSrList)
        }
    }

}
