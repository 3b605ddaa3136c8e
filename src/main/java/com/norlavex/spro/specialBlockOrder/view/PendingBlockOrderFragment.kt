/*
 * Lists pending special block orders for the employee id passed in the host activity's intent
 * under "custom_aemp_id", or else for the signed-in user. It also shows budget, balance and spend
 * totals from the shared view model and opens an order's lines when a row is tapped. init starts
 * the fetch, builds the adapter and observes the pending-order data. Each value that arrives
 * replaces items, refreshes the rows and totals, and reattaches the list's layout manager and
 * adapter. onResume adds one more observer that refreshes only the rows. The menu search filters
 * items on several order fields.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentPendingBlockOrderBinding
import com.norlavex.spro.order.Config
import com.norlavex.spro.specialBlockOrder.adapter.SpecialBlockOrderAdapter
import com.norlavex.spro.specialBlockOrder.model.BlockOrder
import com.norlavex.spro.specialBlockOrder.viewModel.SpecialBlockOrderVM
import com.velsator.core.user
import com.velsator.core.utils.gone
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import java.util.Locale

class PendingBlockOrderFragment : Fragment() {

    /**
     * Assigned again on every onCreateView and never cleared.
     */
    private lateinit var binding: FragmentPendingBlockOrderBinding
    private var specialBlockOrderVM: SpecialBlockOrderVM? = null
    private var adapter: SpecialBlockOrderAdapter? = null
    /**
     * Holds the last complete list received from the view model; filterItems always searches this
     * list, not the filtered rows.
     */
    private var items: MutableList<BlockOrder.Data> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPendingBlockOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Each resume registers another observer bound to the view's lifecycle; this one updates
        // rows only, leaving the totals to the observer set up in init.
        specialBlockOrderVM!!.pendingBlockOrderLD?.observe(viewLifecycleOwner) {
            items = it.orEmpty().toMutableList()
            adapter?.items = items
        }
    }


    private fun init() {
        specialBlockOrderVM = ViewModelProvider(requireActivity())[SpecialBlockOrderVM::class.java]

        // An employee id supplied by the launching intent takes priority over the signed-in user's
        // id.
        if (requireActivity().intent.hasExtra("custom_aemp_id")) {
            val empID = requireActivity().intent.getStringExtra("custom_aemp_id")
            specialBlockOrderVM!!.fetchPendingOrderSpecialBlock(requireContext(), empID.toString())
        } else {
            specialBlockOrderVM!!.fetchPendingOrderSpecialBlock(
                requireContext(),
                User.getInstance().empId.toString()
            )

        }

        // Only the itemView action is handled: the tapped order is stored as the selected invoice
        // in the shared view model, and its orderAmount and the label "Pending" go to the line
        // screen as arguments.
        adapter = SpecialBlockOrderAdapter(SpecialBlockOrderAdapter.OnItemClickListener { action, index, item ->
            if (action.name == SpecialBlockOrderAdapter.Action.itemView.name) {
                specialBlockOrderVM!!.selectedInvoice = item
                val userRole = User.getInstance().roleId
                // Navigation runs only while the fragment is attached to an activity.
                activity?.let {
                    val bundle = bundleOf(
                        "amount" to item.orderAmount,
                        "fragment" to "Pending"
                    )
                    Navigation.findNavController(
                        binding.root
                    ).navigate(R.id.navToBlockOrderLine, bundle)
                }


            }
        })
        // On every emission the three totals are read fresh from the view model's budget,
        // balance and spend fields after roundTo(), so they track the latest fetch.
        specialBlockOrderVM!!.pendingBlockOrderLD?.observe(viewLifecycleOwner) {
            items = it.orEmpty().toMutableList()
            adapter?.items = items
            binding.txtTotalBudget.text = specialBlockOrderVM!!.getBudget().roundTo().toString()
            binding.txtTotalBalance.text = specialBlockOrderVM!!.getBalance().roundTo().toString()
            binding.txtTotalSpend.text = specialBlockOrderVM!!.getSpend().roundTo().toString()

            // The layout manager and adapter are set on each emission, not once, so the list only
            // gets an adapter after the first data arrives.
            binding.recycler.layoutManager = LinearLayoutManager(requireContext())
            binding.recycler.adapter = adapter
        }

        // Budget summary navigation is only offered for country ids 3 and 30
        if (user.countryId == Config.COUNTRY_UAE || user.countryId == 30) {
            binding.ivArrow.show()
            binding.summaryCard.setBounceClickListener {
                findNavController().navigate(R.id.navToBudgetFragment)
            }
        } else {
            binding.ivArrow.gone()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves the search item as the only entry in the menu.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val sv = SearchView(requireContext())

        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchItem.setActionView(sv)

        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                return false
            }
        })
    }

    /**
     * Text fields are matched against the query ignoring case, while siteId and srId are matched
     * as raw text. For example, "dhaka" keeps a site named "Dhaka Store", and "12" keeps siteId
     * 3120. Nothing is filtered while items is empty.
     */
    fun filterItems(searchItem: String) {
        if (items.isNotEmpty()) {
            val filteredData =
                items.filter { it.orderId.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault()))|| it.siteId.toString().contains(searchItem)|| it.siteName.lowercase().contains(searchItem.lowercase())|| it.date.lowercase().contains(searchItem.lowercase())|| it.srId.contains(searchItem)|| it.srName.lowercase().contains(searchItem.lowercase()) }

            adapter?.items = filteredData as MutableList<BlockOrder.Data>
        }
        // An empty query puts the full list back on screen.
        if (searchItem.length == 0) {
            adapter?.items = items
        }
    }

}
