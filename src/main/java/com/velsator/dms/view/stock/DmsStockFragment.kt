/*
 * Shows the item stock list from a view model shared across the activity. Users can filter it by
 * category, availability, search text and distributor, and can edit per-item quantities that are
 * uploaded together. onViewCreated requests the stock, binds the RecyclerView, starts three
 * lifecycle-bound flow collectors and wires the listeners. Each successful stock load replaces
 * `items`, reapplies the availability filter, refreshes the summary counters and rebuilds both
 * spinners. Quantity edits collect in updatedStockList until the update button sends them as JSON,
 * and the selected distributor ids live in the view model until this view is destroyed.
 */
package com.velsator.dms.view.stock

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.user
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.value
import com.velsator.dms.R
import com.velsator.dms.adapter.DMItemStockAdapter
import com.velsator.dms.databinding.FragmentDmsStockBinding
import com.velsator.dms.model.DMItemListStockResponse.DMItemListStockResponseItem
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.UpdateStockModel
import com.velsator.dms.view.settings.SettingsFragment
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import java.util.Locale
import kotlinx.coroutines.launch

class DmsStockFragment : Fragment(R.layout.fragment_dms_stock) {
    private val binding by viewBinding(FragmentDmsStockBinding::bind)
    /**
     * Scoped to the activity, so the stock, dealer-mapping and update flows and the distributor
     * selection are shared with other fragments of that activity instead of being recreated with
     * this fragment.
     */
    private val viewModel: DmsLiteViewModel by lazy {
        ViewModelProvider(requireActivity())[DmsLiteViewModel::class.java]
    }
    /**
     * Created once per fragment instance, so the same adapter is reattached by setUpRv whenever
     * the view is recreated.
     */
    private val dmItemStockAdapter by lazy { DMItemStockAdapter(childFragmentManager) }
    /**
     * Pending edits, at most one entry per item id because editQuantity overwrites an existing
     * entry; sent by the update button and emptied when the update request succeeds.
     */
    private val updatedStockList by lazy { mutableListOf<UpdateStockModel>() }
    /**
     * Full list from the last stock response; the filters read from it and never remove
     * entries from it.
     */
    private val items by lazy { mutableListOf<DMItemListStockResponseItem>() }
    /**
     * Reused buffer for the availability filter; it is cleared and refilled each time, so the
     * adapter always receives this same list instance.
     */
    private val filteredItems by lazy { mutableListOf<DMItemListStockResponseItem>() }
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is issued before the collectors start; its result arrives through the stocks
        // flow once the view reaches STARTED.
        viewModel.getDMItemStock()
        setUpRv()
        initObserver()
        initListener()
        // A stock entry lock flag of exactly 1 hides the update button; any other value shows it.
        binding.btnUpdateStock.visibility = if (user.isStockEntryLockEnabled == 1) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The selection is held by the view model, which outlives this view, so clearing it here
        // makes the next view start with no distributor filter.
        viewModel.selectedDistributorIdList.clear()
    }

    private fun initListener() {
        binding.apply {
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            btnMenu.setBounceClickListener {
                SettingsFragment().show(parentFragmentManager, "side")
            }
            spinnerDistributor.setBounceClickListener {
                showDistributorSpinner(viewModel.cachedDealerMappingList)
            }
            btnUpdateStock.setOnClickListener {
                // An empty pending list means no quantity was confirmed in the edit dialog, so
                // nothing is sent.
                if (updatedStockList.isEmpty()) {
                    toastyError("You didn't change any stock")
                    return@setOnClickListener
                }
                viewModel.updateStock(updatedStockList.toJson())
            }
            // The clear icon and the search action both route to filterItems; clearing passes an
            // empty query, which restores the full list.
            search.setupSearchWithClearButtonAndAction(
                onClear = { this@DmsStockFragment.filterItems("") },
                onSearch = { query -> filterItems(query) })
            { filterItems(it) }

            swipeRefreshLayout.setOnRefreshListener {
                // Called with no arguments, unlike the distributor dialog, which passes the
                // selected ids; the refresh indicator is switched off in the Success and Error
                // branches of the stocks collector.
                viewModel.getDMItemStock()
            }
        }
    }

    private fun initObserver() {
        // Each collector runs only while the view is at least STARTED, and collection restarts
        // when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stocks.collect { state ->
                    when (state) {
                        is RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // An empty result clears the shown items and shows a toast.
                            if (state.data.isNotEmpty()) {
                                items.clear()
                                items.addAll(state.data)
                                // This runs before setUpStatusSpinner. On the first load the
                                // status spinner has no adapter, so its selected position is -1,
                                // no branch matches, and the list is filled once a spinner
                                // selection listener reports position 0.
                                applyStatusFilter()
                                updateStockSummary()
                                // Both spinners receive a new adapter on every load and are set
                                // back to position 0 ("All").
                                setUpCategoriesNew()
                                setUpStatusSpinner()
                            } else {
                                items.clear()
                                applyStatusFilter()
                                Toast.makeText(requireContext(), "Data Not Found", Toast.LENGTH_SHORT).show()
                            }
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            binding.swipeRefreshLayout.isRefreshing = false
                            toastyError(state.error)
                        }

                        is RequestState.Idle -> {

                        }
                    }

                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dealerMappingList.collect { state ->
                    when (state) {
                        is RequestState.Loading -> {

                        }

                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            // A null data list becomes an empty mutable list; with zero or one
                            // distributor the distributor picker is hidden, since there is nothing
                            // to choose between.
                            viewModel.cachedDealerMappingList = state.data.data?.toMutableList() ?: mutableListOf()
                            if (viewModel.cachedDealerMappingList.size <= 1)
                                binding.spinnerDistributor.visibility = View.GONE
                        }

                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }

                        is RequestState.Idle -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.updateStockCallback.collect { state ->
                    when (state) {
                        is RequestState.Success -> {
                            // Only an explicit true counts as success; false or null shows the
                            // server message instead.
                            if(state.data.success == true) {
                                toastySuccess("Stock update successfully")
                                updatedStockList.clear()
                                // Reloads so the list and summary show the saved quantities.
                                viewModel.getDMItemStock()
                            } else {
                                toastyError(state.data.message)
                            }
                        }

                        is RequestState.Error -> {
                            toastyError(state.error)
                        }

                        is RequestState.Loading -> {
                            // The count label is reset as soon as the request starts; pending
                            // edits are kept until the update succeeds.
                            binding.tvTotalCount.text = getString(R.string.total_) + " 0"
                        }

                        is RequestState.Idle -> {

                        }
                    }
                }
            }
        }
    }
    //categorydata

    private fun setUpCategoriesNew() {
        // Nulls are dropped after distinct; for categories A, null, A, B the list becomes [All, A,
        // B], so a spinner position indexes this list directly.
        val categories = items.map { it.categoryName }.distinct().filterNotNull().toMutableList()
        categories.add(0, "All") // Add "All" option at the beginning of the list

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, categories)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedCategory = categories[position]
                if (selectedCategory == "All") {
                    dmItemStockAdapter.setData(items)
                    binding.tvTotalCount.text = getString(R.string.total_) + " ${items.size}"
                } else {
                    // Filters from the full list, so a category choice ignores the availability
                    // filter and any search text.
                    val filteredProducts = items.filter { it.categoryName == selectedCategory }
                    dmItemStockAdapter.setData(filteredProducts)
                    binding.tvTotalCount.text = getString(R.string.total_) + " ${filteredProducts.size}"
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        // Default selection to "All"
        binding.spinner.setSelection(0)
    }
    //find out and show the distributor spinner

    private fun showDistributorSpinner(distributor: List<Distributor>) {
        distributor.size.loge("setupDistributor: distributor.size: ")
        if (distributor.isEmpty()) {
            toastyError("No Distributor Found")
            return
        }
        // All flags are reset first, then only distributors whose dlrmId matches a stored id
        // (converted with toInt) are marked selected.
        distributor.forEach { it.isSelected = false }
        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.forEach {
                distributor.find { d -> d.dlrmId == it.toInt() }?.isSelected = true
            }
        }
        // Snapshot of the checked state taken before the dialog opens; isSelected maps a dealer
        // back to its index with indexOf, which returns the first equal element.
        val zs = BooleanArray(distributor.size) { i -> distributor[i].isSelected }
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_distributor),
            items = distributor,
            itemToString = { dealer -> dealer.dlrmCode + "-" + dealer.dlrmName },
            isSelected = { dealer -> zs[distributor.indexOf(dealer)] }) { selectedItemsList ->
            val empIdList =
                selectedItemsList.toMutableList().map { it.dlrmId }
            // The confirmed selection replaces the old one, and the stock is reloaded for those
            // ids; an empty selection labels the picker "All".
            viewModel.selectedDistributorIdList.clear()
            viewModel.selectedDistributorIdList.addAll(empIdList)
            viewModel.getDMItemStock(viewModel.selectedDistributorIdList)
            binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
            } else {
                getString(R.string.all)
            }

        }.show()

        // Sets the label as soon as the dialog opens, from the selection stored before any change
        // in the dialog.
        binding.spinnerDistributor.text =
            if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
            } else {
                getString(R.string.all)
            }
    }
    //set up Rv for this item

    private fun setUpRv() {
        binding.dmStockRv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = dmItemStockAdapter
            // A row tap opens the quantity dialog for that item; the position is passed along but
            // editQuantity reads only the item.
            dmItemStockAdapter.onItemClickListener = { item, pos ->
                editQuantity(item, pos)
            }
        }
    }

    private fun updateStockSummary() {
        if (items.isNotEmpty()) {
            val itemCount = items.size
            // Stock value is the sum of price times stock; for example, price 12.5 with stock 4
            // plus price 3 with stock 10 gives 80.0, shown as "80.00".
            val totalStockValue = items.sumOf { it.itemPrice * it.itemStock }
            // Counts items whose isLowStock field equals 0; out-of-stock counts items whose stock
            // is exactly 0.
            val lowStockCount = items.count { it.isLowStock == 0 }
            val outofstockcount=items.count{it.itemStock==0}
            binding.apply {
                tvTotalItem.text = itemCount.toString()
                // String.format without a locale uses the device default, so the decimal separator
                // follows the device settings.
                tvTotalStock.text = String.format("%.2f", totalStockValue)
                tvLowStock.text = lowStockCount.toString()
                tvOutofStock.text=outofstockcount.toString()
            }

        }
    }

    //find out the quantity
    private fun editQuantity(item: DMItemListStockResponseItem, position: Int) {
        // Skipped when the fragment is detached, because requireActivity would throw.
        if (isAdded) {
            val dialog = Dialog(requireActivity())
            dialog.setContentView(R.layout.dialog_quantity_fractor)
            dialog.show()
            dialog.setCancelable(false)
            val edtCtnQty = dialog.findViewById<EditText>(R.id.edtCtnQty)
            val edtPcsQty = dialog.findViewById<EditText>(R.id.edtPcsQty)
            val btnOk = dialog.findViewById<Button>(R.id.btnOk)
            val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)

            // Splits stock into cartons and loose pieces by itemFactor; stock 27 with factor 12
            // gives 2 cartons and 3 pieces.
            val ctnQty = item.itemStock / item.itemFactor
            val pcsQty = item.itemStock % item.itemFactor

            edtCtnQty.setText(ctnQty.toString())
            edtPcsQty.setText(pcsQty.toString())
            btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            btnOk.setOnClickListener {
                // An empty field counts as 0.
                val ctnQ = if (edtCtnQty.value.isNotEmpty()) Integer.parseInt(edtCtnQty.value) else 0
                val pcsQ = if (edtPcsQty.value.isNotEmpty()) Integer.parseInt(edtPcsQty.value) else 0
                // Converts back to pieces; 2 cartons and 5 pieces with factor 12 give 29.
                val finalStock = ctnQ * item.itemFactor + pcsQ
                // The item is changed in place, so the matching entry in items also carries the
                // new quantity and updated flag.
                item.updatedStockQty = finalStock
                item.isStockUpdated = true
                dmItemStockAdapter.updateItem(item)
                // Requires a non-null itemId.
                val updateStockModel = UpdateStockModel(item.itemId!!, finalStock)
                // An existing entry for the same item is updated rather than duplicated, so the
                // latest confirmed quantity wins.
                val oldUpdatedStockItem = updatedStockList.firstOrNull { it.amim_id == item.itemId }
                if (oldUpdatedStockItem == null) {
                    updatedStockList.add(updateStockModel)
                } else {
                    oldUpdatedStockItem.qnty = finalStock
                }
                dialog.dismiss()
            }
        }
    }

    //set up the filter
    fun filterItems(searchItem: String) {
        // Lowercasing with Locale.ROOT keeps matching independent of the device language; code,
        // name are asserted non-null, and a null category never matches.
        val query = searchItem.lowercase(Locale.ROOT)
        val filteredList = items.filter {
            it.itemCode!!.lowercase(Locale.ROOT).contains(query) ||
                    it.itemMame!!.lowercase(Locale.ROOT).contains(query) ||
                    it.categoryName?.lowercase(Locale.ROOT)?.contains(query) == true
        }
        dmItemStockAdapter.setData(filteredList)
        // An empty query replaces the filtered list with the full list, so clearing the search
        // always shows every item regardless of the spinners.
        if (searchItem.isEmpty()) {
            dmItemStockAdapter.setData(items)
        }
    }


    private fun setUpStatusSpinner() {
        val statuses = listOf("All", "Available", "Unavailable")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, statuses)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.statusSpinner.adapter = adapter

        binding.statusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions follow the statuses list. Available means stock above 0, and
                // Unavailable means stock of 0 or below, so negative stock also counts as
                // unavailable.
                when (position) {
                    0 -> {
                        dmItemStockAdapter.setData(items)
                        binding.tvTotalCount.text = getString(R.string.total_) + " ${items.size}"
                    }
                    1 -> {
                        filteredItems.clear()
                        filteredItems.addAll(items.filter { it.itemStock > 0 })
                        dmItemStockAdapter.setData(filteredItems)
                        binding.tvTotalCount.text = getString(R.string.total_) + " ${filteredItems.size}"
                    }
                    2 -> {
                        filteredItems.clear()
                        filteredItems.addAll(items.filter { it.itemStock <= 0 })
                        dmItemStockAdapter.setData(filteredItems)
                        binding.tvTotalCount.text = getString(R.string.total_) + " ${filteredItems.size}"
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }
        // Default selection to "All"
        binding.statusSpinner.setSelection(0)
    }

    /**
     * Applies the same rules as the status spinner listener to its current position, so a reload
     * keeps the chosen availability filter without waiting for a selection event.
     */
    private fun applyStatusFilter() {
        when (binding.statusSpinner.selectedItemPosition) {
            0 -> {
                dmItemStockAdapter.setData(items)
                binding.tvTotalCount.text = getString(R.string.total_) + " ${items.size}"
            }
            1 -> {
                filteredItems.clear()
                filteredItems.addAll(items.filter { it.itemStock > 0 })
                dmItemStockAdapter.setData(filteredItems)
                binding.tvTotalCount.text = getString(R.string.total_) + " ${filteredItems.size}"
            }
            2 -> {
                filteredItems.clear()
                filteredItems.addAll(items.filter { it.itemStock <= 0 })
                dmItemStockAdapter.setData(filteredItems)
                binding.tvTotalCount.text = getString(R.string.total_) + " ${filteredItems.size}"
            }
        }
    }

}
