/*
 * The dealer demand's selected items, reached from DealerDemandFragment: the products picked there
 * (the view model's selectedDealerDemandOrderItems), searchable, with their gross and payable
 * totals kept as their quantities change.
 */
package com.velsator.dms.view.demand

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.dms.R
import com.velsator.dms.adapter.DealerDemandProductAdapter
import com.velsator.dms.databinding.FragmentDealerDemandOrderListBinding
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

/**
 * Shares the activity-scoped DmsLiteViewModel, so selectedDealerDemandOrderItems here is the same
 * state that the other fragments of that activity read and write.
 */
class DealerDemandOrderListFragment : Fragment(R.layout.fragment_dealer_demand_order_list) {
    private val binding by viewBinding(FragmentDealerDemandOrderListBinding::bind)
    private val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Built lazily from the view model; its first use is in onViewCreated.
     */
    private val adapter by lazy { DealerDemandProductAdapter(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOrderProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderProducts.adapter = adapter
        // Seeds the adapter once with the current snapshot; later emissions of the flow only
        // refresh the totals and counts below, not the adapter's rows.
        adapter.submitItems(viewModel.selectedDealerDemandOrderItems.value)
        // All three callbacks filter inside the adapter over the items submitted above; the view
        // model's list is not touched.
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = { adapter.filter("") },
            onSearch = { adapter.filter(it) },
            onTextChanged = { adapter.filter(it) }
        )
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so the labels are only written while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Gross is the sum of quantity times itemRate, e.g. 2 at 10.5 plus 1 at 4.0 gives
                // 25.0; with discounts of 1.25 the payable is 23.75, subtracted before rounding to
                // two places.
                viewModel.selectedDealerDemandOrderItems.collect { items ->
                    val gross = items.sumOf { it.quantity * it.itemRate }
                    binding.grossAmnt.text = gross.roundTo(2).toString()
                    binding.tvPayableAmountBeforeRound.text = (gross - items.sumOf { it.discount }).roundTo(2).toString()
                    // Counts every entry in the list, including any with zero quantity.
                    binding.tvCount.text = "${items.size}"
                    binding.tvSelectionCount.text = "${items.size}"
                }
            }
        }
    }
}
