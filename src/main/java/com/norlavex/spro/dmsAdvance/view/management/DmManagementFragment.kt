/*
 * Shows a searchable list of DM records that come from a view model shared with the hosting
 * activity, and sends item actions back to that view model. When the view is created, the list is
 * requested. Each non-empty emission is copied into a local list, reversed, then sorted by status
 * before the adapter gets it. That local list feeds both the display and the search filter in the
 * options menu. Tapping a row writes fields onto the shared User instance and then opens the trip
 * activity, and setPrevUser is called at view creation and on every resume.
 */
package com.norlavex.spro.dmsAdvance.view.management

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentDmManagementBinding
import com.norlavex.spro.deliveryModuleUAE.view.TripNavActivity
import com.norlavex.spro.dmsAdvance.adapter.DMListAdapter
import com.norlavex.spro.dmsAdvance.model.DMListResponse.DMListResponseItem
import com.norlavex.spro.dmsAdvance.view.dialogView.VehicleListDialog
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.wada811.viewbindingktx.viewBinding

class DmManagementFragment : Fragment(R.layout.fragment_dm_management) {
    private val binding by viewBinding(FragmentDmManagementBinding::bind)
    /**
     * Scoped to the activity, so its LiveData and list state are shared with other fragments
     * hosted by the same activity.
     */
    private val dmsVM by lazy {
        ViewModelProvider(requireActivity())[DmsVM::class.java]
    }
    private val adapter by lazy { DMListAdapter() }
    /**
     * Holds the last non-empty list received, and filterItems searches only this list.
     */
    private val items by lazy { mutableListOf<DMListResponseItem>() }
    private val userMain by lazy { User.getInstance() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initClickListener()
        initObserver()
        userMain.setPrevUser()
    }

    private fun initObserver() {
        dmsVM.getDMListLiveData().observe(viewLifecycleOwner, {
            // An empty emission is ignored, so the previous rows stay on screen.
            if (it.isNotEmpty()) {
                items.clear()
                items.addAll(it)
                // The reverse must come before sortBy, which is stable, so items with equal status
                // keep the reversed order: [A(1), B(0), C(1)] becomes [C, B, A] and then [B, C,
                // A].
                items.reverse()
                if (items.size > 1)
                    items.sortBy { it.status }
                adapter.setData(items)
            }
        })
    }

    private fun initClickListener() {
        binding.fabAdd.setOnClickListener {
            findNavController().navigate(R.id.action_dmManagementFragment_to_createDMFragment)
        }
    }

    private fun initView() {
        this.requireActivity().title = this.getString(R.string.dm_list)
        setHasOptionsMenu(true)
        setUpRv()
        // The list is requested again every time the view is created, including on return from the
        // back stack.
        dmsVM.getDMList(requireContext())
    }

    private fun setUpRv() {
        binding.dmListRv.apply {
            layoutManager = LinearLayoutManager(this@DmManagementFragment.context)
            adapter = this@DmManagementFragment.adapter
        }
        adapter.onItemClickListener = {
            // These fields are written to the shared User singleton before TripNavActivity starts,
            // and aempId must be a non-null numeric string or the toInt call throws.
            userMain.forceChangeStatus = 1
            userMain.empId = it.aempId!!.toInt()
            userMain.userId = it.aempId
            userMain.userName = it.aempUsnm
            userMain.roleId = it.roleId ?: 0
            userMain.slgp = it.slgpId ?: 0
            startActivity(Intent(requireContext(), TripNavActivity::class.java))
        }
        adapter.onStatusChanged = { data, status ->
            dmsVM.updateDm(requireContext(), data, status)

        }
        adapter.onVehicleAssignClickListener = {
            // A missing aempId is passed as 0, and after a successful assignment the list is
            // fetched again so the row updates.
            VehicleListDialog(it.aempId ?: 0)
                .also { dialog ->
                    dialog.show(requireActivity().supportFragmentManager, null)
                    dialog.onAssignSuccessListener = {
                        dmsVM.getDMList(requireContext())
                    }
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items inflated by the activity or other fragments, so only the
        // search item remains.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)

        // Attach a SearchView to the search menu item
        val item: MenuItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = searchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change filters the list again at once, and newText is assumed
                // non-null.
                filterItems(newText!!)
                return false
            }
        }
        )
    }

    /**
     * Keeps items whose aempName or aempUsnm contains the query, ignoring case, so "ab" matches
     * "Abdul"; both fields must be non-null on every item.
     */
    fun filterItems(searchItem: String){
        val list= mutableListOf<DMListResponseItem>()
        for(it in items){
            if(it.aempName!!.lowercase().contains(searchItem.lowercase())
                ||it.aempUsnm!!.lowercase().contains(searchItem.lowercase())){
                list.add(it)
            }
        }
        adapter.setData(list)
        // An empty query shows the full sorted list again.
        if(searchItem.isEmpty())
            adapter.setData(items)
    }

    override fun onResume() {
        super.onResume()
            userMain.setPrevUser()
    }
}
