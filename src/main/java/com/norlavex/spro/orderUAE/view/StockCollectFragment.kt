/*
 * Shows the products of every order item in a list, filters it by name as the user types, and
 * submits the list as JSON. The view model is scoped to the activity, so its data is shared with
 * other fragments of that activity. fullStockItemList keeps the unfiltered products and every
 * search rebuilds adapter.data from it. Loading runs in a coroutine, while listeners are attached
 * at once, so a search typed before loading ends filters an empty list.
 */
package com.norlavex.spro.orderUAE.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.norlavex.spro.R
import com.norlavex.spro.adapter.NonProductiveListAdapter
import com.norlavex.spro.databinding.FragmentStockCollectBinding
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.wada811.viewbindingktx.viewBinding

import kotlinx.coroutines.launch

class StockCollectFragment : Fragment(R.layout.fragment_stock_collect) {

    private val binding by viewBinding(FragmentStockCollectBinding::bind)
    private var orderUaeViewModel: OrderUaeViewModel? = null
    /**
     * Lazy, so the adapter is first built in onViewCreated; it uses childFragmentManager, which
     * ties it to this fragment.
     */
    private val adapter: NonProductiveListAdapter by lazy {
        NonProductiveListAdapter(childFragmentManager)
    }

    // Unfiltered products, used as the source for search filtering
    private var fullStockItemList: List<Product> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderUaeViewModel = ViewModelProvider(requireActivity())[OrderUaeViewModel::class.java]
        binding.rvProductList.layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvProductList.adapter = adapter

        try {
            orderUaeViewModel = ViewModelProvider(requireActivity())[OrderUaeViewModel::class.java]
            binding.rvProductList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvProductList.adapter = adapter

            // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed and never writes to a stale adapter.
            viewLifecycleOwner.lifecycleScope.launch {
                // Items without a product are dropped, and a null result gives an empty list. For
                // example, three items where one has no product give two products.
                fullStockItemList = orderUaeViewModel!!.getOrderItems("all")?.mapNotNull { it.product } ?: emptyList()
                adapter.data = fullStockItemList
            }

            // init() runs right after the launch without waiting for the load.
            init()
        } catch (e: Exception) {
            Log.e("NonProductiveFragment", "Error initializing fragment", e)
        }
    }

    private fun init() {
        if(activity!=null)
            requireActivity().title = getString(R.string.stock_collection)
        binding.btnCollect.setOnClickListener {
            submitStock()
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Called on every keystroke. Filtering always starts again from the full list, so
            // deleting characters widens the results.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filter the RecyclerView list based on the search text
                val searchText = s.toString()
                filterStockList(searchText)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Returns every product whose name contains the query, ignoring case. For example, "cola"
     * matches "Coca Cola" and "COLA 250ml", and an empty query restores the full list.
     */
    fun filterStockList(query: String) {
        val filteredList = if (query.isEmpty()) {
            fullStockItemList
        } else {
            fullStockItemList.filter { product ->
                product.name.contains(query, ignoreCase = true)

            }
        }
        adapter.data = filteredList
    }

    /**
     * Sends adapter.data, which is the currently filtered list, so an active search limits which
     * products are submitted. Success shows a toast and navigates away; failure shows the error
     * and stays here.
     */
    private fun submitStock(){
        val data = adapter.data
        val json = data.toJson()

        orderUaeViewModel?.submitStock(requireContext(),
            json,
            onSuccess = {
                toastySuccess(message = it)
                Navigation.findNavController(binding.root).navigate(R.id.nonProductiveToOutletList)
            },
            onFailure = {
                toastyError(message = it)
            })
    }
}
