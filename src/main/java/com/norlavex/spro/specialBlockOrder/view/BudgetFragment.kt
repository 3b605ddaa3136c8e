/*
 * Shows the category-wise budget list held by the activity-scoped view model as a vertical list
 * with dividers, and narrows it by a case-insensitive match on each item's itsgName typed into a
 * search box in the options menu. After the view is created, the fragment gets the shared view
 * model, attaches the adapter, and then copies categoryWiseBudgets into fullList once. Every
 * search filters fullList rather than the rows on screen, so clearing the query brings every item
 * back.
 */
package com.norlavex.spro.specialBlockOrder.view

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
import com.norlavex.spro.databinding.FragmentBudgetBinding
import com.norlavex.spro.specialBlockOrder.adapter.CategoryBudgetAdapter
import com.norlavex.spro.specialBlockOrder.model.CategoryWiseBudgetItem
import com.norlavex.spro.specialBlockOrder.viewModel.SpecialBlockOrderVM

class BudgetFragment : Fragment() {

    private var _binding: FragmentBudgetBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!

    private var viewModel: SpecialBlockOrderVM? = null
    /**
     * The adapter is created once per fragment instance, so it outlives view re-creation and is
     * attached again by setupRecyclerView.
     */
    private val adapter = CategoryBudgetAdapter()

    /**
     * This is the unfiltered source for filterItems, and it stays empty until observeViewModel
     * runs.
     */
    private var fullList: List<CategoryWiseBudgetItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBudgetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Scoping to requireActivity() gives the same view model instance that other fragments of
        // the activity get.
        viewModel = ViewModelProvider(requireActivity())[SpecialBlockOrderVM::class.java]
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BudgetFragment.adapter
            addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        }
    }

    private fun observeViewModel() {
        // Reads the current value a single time, so later changes to categoryWiseBudgets do not
        // reach the list, and a null value throws here.
        fullList = viewModel!!.getCategoryWiseBudgets()!!
        adapter.submitList(fullList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops menu items added earlier, so only the inflated search menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val sv = SearchView(requireContext())

        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchItem.setActionView(sv)

        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                return false
            }
        })
    }

    /**
     * An empty query shows fullList unchanged, and "ab" keeps an item named "Label" as well as one
     * named "ABC".
     */
    fun filterItems(query: String) {
        val filteredList = if (query.isNotEmpty()) {
            fullList.filter {
                it.itsgName.contains(query, ignoreCase = true)
            }
        } else {
            fullList
        }
        adapter.submitList(filteredList)
    }
}
