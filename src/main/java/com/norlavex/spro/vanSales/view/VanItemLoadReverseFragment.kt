/*
 * Lists the items that can be load-reversed for the current van trip, lets the user search them
 * and submits them in one request. It uses the activity-scoped VanSalesVM. It starts the fetch and
 * observes loadReverseLD to fill the adapter, while searching and submitting both read
 * viewModel.trips. A successful submit shows the server message and pops this screen off the
 * navigation back stack.
 */
package com.norlavex.spro.vanSales.view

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
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.databinding.FragmentVanItemLoadReverseBinding
import com.norlavex.spro.vanSales.adapter.LoadReverseAdapter
import com.norlavex.spro.vanSales.model.LoadReverseItemResponse
import com.norlavex.spro.vanSales.viewmodel.VanSalesVM
import com.wada811.viewbindingktx.viewBinding
import java.util.Locale

class VanItemLoadReverseFragment : Fragment(R.layout.fragment_van_item_load_reverse) {

    /**
     * The binding is created by the library delegate from the layout passed to the Fragment
     * constructor, so it can only be read while the view exists.
     */
    private val binding by viewBinding(FragmentVanItemLoadReverseBinding::bind)

    /**
     * Scoped to the activity, so the trips and loadReverseLD values are shared with the other van
     * sales screens in the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(VanSalesVM::class.java)
    }

    private val adapter by lazy {
        LoadReverseAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setUpRv()
        setUpObserver()
        initClicks()
    }

    private fun init() {
        requireActivity().setTitle("Load Reverse")
        setHasOptionsMenu(true)
    }

    private fun initClicks() {
        binding.btnSubmit.setOnClickListener {
            // Blocks a submit with nothing to send, and also keeps trips[0] below from failing on
            // an empty list.
            if (viewModel.trips.isEmpty()) {
                toast("No data found")
                return@setOnClickListener
            }
            // The whole trips list is sent as one JSON string, not just the rows currently shown
            // by the filter.
            val gson = Gson().toJson(viewModel.trips)
            // The vid of the first trip is used for the whole submission.
            viewModel.submitLoadReverseItems(
                requireContext(),
                viewModel.trips[0].vID,
                gson, onSuccess = {
                    toast(it)
                    findNavController().popBackStack()
                }, onFailed = {
                    toast(it)
                })
        }
    }

    private fun setUpObserver() {
        // The fetch starts before observing; LiveData then delivers the latest value, including
        // one already set, once this view is at least started.
        viewModel.fetchLoadReverseItems(requireContext())
        viewModel.loadReverseLD.observe(viewLifecycleOwner) {
            // A null value is ignored, which keeps the previous rows on screen.
            if (it != null) {
                adapter.setData(it)
            }
        }
    }

    private fun setUpRv() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter

        adapter.onItemClickListener = { item, isReverse ->
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val item = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                return false
            }
        })
    }

    fun filterItems(searchItem: String) {
        // Name and code are both lowercased with Locale.ROOT, so matching does not depend on the
        // device language; for example "juice" matches "Mango JUICE".
        val filteredList: List<LoadReverseItemResponse.LoadReverseItemResponseItem> = viewModel.trips.filter {
            it.amimName.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT)) ||
                    it.amimCode.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))
        }

        adapter.setData(filteredList)
        // An empty query shows the full trips list again.
        if (searchItem.isEmpty()) {
            adapter.setData(viewModel.trips)
        }
    }

}
