/*
 * Shows a searchable list of per-SR budget items held by the activity-scoped CreditApprovalVM.
 * onViewCreated gets the shared view model, attaches SrBudgetAdapter to the RecyclerView, then
 * reads srWiseBudgets once into fullList and submits it. The options menu adds a SearchView, and
 * each change to its text calls filterItems. filterItems always filters fullList rather than the
 * adapter's current list, so clearing the query brings back every item. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.norlavex.spro.creditApproval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.creditApproval.adapters.SrBudgetAdapter
import com.norlavex.spro.creditApproval.model.SrWiseBudgetItem
import com.norlavex.spro.creditApproval.viewModel.CreditApprovalVM
import com.norlavex.spro.databinding.FragmentSrWiseBudgetBinding
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson

class SrWiseBudgetFragment : Fragment() {
    private var _binding: FragmentSrWiseBudgetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var viewModel: CreditApprovalVM? = null
    private val adapter = SrBudgetAdapter()
    /**
     * Unfiltered source for searching; filterItems always derives its result from this list, never
     * from what the adapter currently shows.
     */
    private var fullList: List<SrWiseBudgetItem> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSrWiseBudgetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search action does not appear.
        setHasOptionsMenu(true)
        // Scoping to the activity shares one CreditApprovalVM with the activity and its other
        // fragments, so srWiseBudgets holds whatever they stored there before this view was
        // created.
        viewModel = ViewModelProvider(requireActivity()).get(CreditApprovalVM::class.java)
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is required: inside apply, a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@SrWiseBudgetFragment.adapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    private fun observeViewModel() {
        loge(viewModel!!.getSrWiseBudgets().size, "fullList123: observe")
        // This is a one-time snapshot, not a subscription; later changes to srWiseBudgets are not
        // shown until the view is created again.
        fullList = viewModel!!.getSrWiseBudgets()
        loge(fullList.toJson(),"fullList123")
        loge(fullList.size,"fullList123")
        adapter.submitList(fullList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes menu items added by the activity or other fragments, so the search action is the
        // only one shown.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        // COLLAPSE_ACTION_VIEW keeps the item as an icon until it is tapped, then expands it into
        // the SearchView set below.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchItem.actionView = searchView

        // Set listeners
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView; filtering has already
            // happened on each keystroke.
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                return false
            }
        })
    }

    fun filterItems(query: String) {
        // Matching is a case-insensitive substring test on name or username: the query "ra" keeps
        // "Rahim" or a username "RA12". An empty query submits fullList unchanged.
        val filteredList = if (query.isNotEmpty()){
            fullList.filter { item ->
                item.aempName.contains(query, ignoreCase = true) ||
                item.aempUsnm.contains(query, ignoreCase = true)
            }
        } else fullList

        adapter.submitList(filteredList)
    }
}
