/*
 * Shows the pending GRV block orders of one employee in a RecyclerView, with a search action that
 * filters them. init takes the activity-scoped GrvReleaseVM, starts the fetch for the employee id
 * from the intent extra or else the logged-in user, and observes pendingBlockOrderLD to fill the
 * adapter. Tapping a row stores that item as the selected invoice in the shared view model, then
 * navigates to the order-line destination. The items field keeps the last full list emitted, and
 * filterItems always builds subsets from it.
 */
package com.norlavex.spro.grvRelease.view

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
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.norlavex.spro.R
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentGrvPendingBlockOrderBinding
import com.norlavex.spro.grvRelease.adapter.GrvBlockOrderAdapter
import com.norlavex.spro.grvRelease.model.GrvPendingBlockResponse
import com.norlavex.spro.grvRelease.viewModel.GrvReleaseVM

import java.util.Locale

class PendingGrvBlockOrderFragment : Fragment() {

    private var adapter: GrvBlockOrderAdapter? = null
    private var specialBlockOrderVM: GrvReleaseVM? = null
    /**
     * This holds the unfiltered list from the latest LiveData emission, so clearing the search can
     * restore every row.
     */
    private var items: List<GrvPendingBlockResponse.GrvPendingBlockResponseItem>? = mutableListOf()

    private lateinit var binding: FragmentGrvPendingBlockOrderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGrvPendingBlockOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu would not be called and the search action would never
        // appear.
        setHasOptionsMenu(true)
        init()

    }

    override fun onResume() {
        super.onResume()
        // This adds another observer on each resume, alongside the one from init. Every emission
        // replaces items and hands the adapter the full list, so it replaces any filtered view.
        // The observers are tied to viewLifecycleOwner, and nothing observes if
        // pendingBlockOrderLD is null.
        specialBlockOrderVM!!.pendingBlockOrderLD?.observe(viewLifecycleOwner,
            { items ->
                this.items = items
                adapter?.setItems(items)
            })
    }

    private fun init() {


        // Scoping to requireActivity() returns the host activity's instance, so this fragment
        // shares state with it.
        specialBlockOrderVM = ViewModelProvider(requireActivity()).get(GrvReleaseVM::class.java)

        // Orders of the employee passed in the intent, otherwise of the logged-in user
        if (requireActivity().intent.hasExtra("custom_aemp_id")) {
            // The presence of the extra, not its value, picks this branch, and the id reaches the
            // fetch as text.
            val aempid = requireActivity().intent.getStringExtra("custom_aemp_id")

            specialBlockOrderVM!!.fetchPendingOrderSpecialBlock(requireContext(),aempid.toString())
        } else {

            specialBlockOrderVM!!.fetchPendingOrderSpecialBlock(requireContext(),User.getInstance().empId.toString())
        }



        // Only the itemView action is acted on, and every other action is ignored.
        val listener = GrvBlockOrderAdapter.OnItemClickListener { action, pos, item ->
                when(action) {
                    GrvBlockOrderAdapter.Action.itemView -> {

                        specialBlockOrderVM!!.selectedInvoice = item
                        // The navigation runs only while the fragment is attached to an activity.
                        if (null!=activity) {
                        Navigation.findNavController(binding.root)
                            .navigate(R.id.navToBlockOrderLine)
                        }
                    }
                    else -> {}
            }

        }
        adapter = GrvBlockOrderAdapter(listener)
        specialBlockOrderVM!!.pendingBlockOrderLD?.observe(viewLifecycleOwner,
            { items ->
                this.items = items
                adapter?.setItems(items)

                // The layout manager and adapter are assigned again on every emission of this
                // observer.
                binding.recycler.layoutManager = LinearLayoutManager(requireContext())
                binding.recycler.adapter = adapter
            })

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes items added by the activity or other fragments, so this screen shows
        // only the search action.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // The SearchView is built in code and set as the action view, and the collapse flag lets
        // it expand from the menu icon.
        val searchView = SearchView(requireContext())
        searchItem.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_IF_ROOM
                    or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
        )

        searchItem.actionView = searchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {


            override fun onQueryTextChange(newText: String): Boolean {

                filterItems(newText)
                // Filtering already runs on every keystroke, so neither callback claims the event.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        });
    }

    /**
     * Matching ignores case for rtanRtnm, siteName, date and aempName, but it is case-sensitive
     * for siteCode and aempUserName. For example, the query "ab" matches the siteName "AB Store"
     * but not the siteCode "AB01".
     */
    fun filterItems(searchItem:String) {
        if (!items.isNullOrEmpty())
        {


            val filteredItems =  items!!.filter {s->
                (s.rtanRtnm.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault())))
                        || (s.siteCode.contains(searchItem))
                        || (s.siteName.lowercase().contains(searchItem.lowercase()))
                        || (s.date.lowercase().contains(searchItem.lowercase()))
                        || (s.aempUserName.contains(searchItem))
                        || (s.aempName.lowercase().contains(searchItem.lowercase()))
            }
            adapter?.setItems(filteredItems)

        }
        // An empty query gives the adapter the full list directly. This also covers a null or
        // empty items, where the filter block above is skipped.
        if (searchItem.length == 0) {
            adapter?.setItems(items)
        }
    }


}
