/*
 * The dealer order's selected items, reached from CreateDealerOrderFragment: the items picked there
 * (the view model's selectedDoItems) with their gross total; a row swiped away leaves the order.
 * The order button sends the DO for the chosen distributor to the DO service; once
 * it is created the selection is cleared and the DMS home shows again.
 */
package com.velsator.dms.view.doCreation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import com.velsator.dms.adapter.DealerDemandOrderListAdapter
import com.velsator.dms.databinding.FragmentDealerOrderSelectedItemBinding
import com.velsator.dms.model.ItemData
import com.velsator.dms.model.RequestDoData
import com.velsator.dms.view.demand.SwipeToDeleteCallback
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

/**
 * Uses the activity-scoped view model, so selectedDoItems, selectedDistributorIdList and
 * dealerOrderSubmit are shared with CreateDealerOrderFragment.
 */
class DealerOrderSelectedItemFragment : Fragment(R.layout.fragment_dealer_order_selected_item) {
    private val binding by viewBinding(FragmentDealerOrderSelectedItemBinding::bind)
    private val viewModel: DmsLiteViewModel by activityViewModels()
    private val adapter by lazy { DealerDemandOrderListAdapter(viewModel) }
    /**
     * Created on first use, which is the first Loading state, when requireContext is valid.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOrderProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderProducts.adapter = adapter
        // The adapter gets its own list from toMutableList, so later emissions of selectedDoItems
        // do not replace its rows; only the totals below follow them.
        adapter.submitItems(viewModel.selectedDoItems.value.toMutableList())
        // Only a leftward swipe is handled; the swiped row is passed to adapter.removeItem.
        ItemTouchHelper(SwipeToDeleteCallback(requireContext(), SwipeToDeleteCallback.SwipeDirection.LEFT) { adapter.removeItem(it) })
            .attachToRecyclerView(binding.rvOrderProducts)
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = { adapter.filter("") },
            onSearch = { adapter.filter(it) },
            onTextChanged = { adapter.filter(it) }
        )
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        // Sending reads the view model's selectedDoItems, not the adapter's filtered rows.
        binding.btnOrder.setBounceClickListener { submit() }
        observeData()
    }

    private fun submit() {
        // Items with quantity zero or less are dropped; if none remain, an error toast is shown
        // and no request is made.
        val items = viewModel.selectedDoItems.value.filter { it.quantity > 0 }
        if (items.isEmpty()) {
            toastyError(getString(R.string.do_product_selection_validation))
            return
        }
        // DistId is the last entry of selectedDistributorIdList, and List.last throws
        // NoSuchElementException if that list is empty. Each item maps to its id as text, pcs as a
        // Double (12 becomes 12.0), itemPrice, an empty string and the note or an empty string.
        viewModel.submitDoOrder(
            RequestDoData(
                DistId = viewModel.selectedDistributorIdList.last().toString(),
                DoType = CreateDealerOrderFragment.DOType.CONFIRM_DO,
                data = items.map { ItemData(it.itemId.toString(), it.pcs.toDouble(), it.itemPrice, "", it.note.orEmpty()) }
            )
        )
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Gross is the sum of quantity times itemFactor times itemPrice, e.g. 2 × 12 × 5.0
                // = 120.0, rounded to two places.
                viewModel.selectedDoItems.collect { items ->
                    binding.grossAmnt.text = items.sumOf { it.quantity * it.itemFactor * it.itemPrice }.roundTo(2).toString()
                    binding.tvCount.text = "${items.size}"
                    binding.tvSelectionCount.text = "${items.size}"
                }
            }
        }
        // A second coroutine, so that waiting on dealerOrderSubmit does not block the totals
        // collector above.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Loading shows the dialog; Success and Error dismiss it; any other state is
                // ignored.
                viewModel.dealerOrderSubmit.collect { state ->
                    when (state) {
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // The order numbers are joined with the default separator ", " after
                            // the response message.
                            toastySuccess("${state.data.ResponseMessage} ${state.data.OrderNo.joinToString { it.OrderNo }}")
                            // The selection and distributor ids are cleared before leaving, so the
                            // next order starts empty.
                            viewModel.resetSelectDoItems()
                            viewModel.selectedDistributorIdList.clear()
                            // With inclusive false, dmsLiteHomeFragment stays on the stack and
                            // becomes the top destination.
                            findNavController().popBackStack(R.id.dmsLiteHomeFragment, false)
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
