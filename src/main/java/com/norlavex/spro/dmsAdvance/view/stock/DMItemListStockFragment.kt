/*
 * Shows the item stock list, lets the user edit each item's quantity in cartons and pieces, and
 * sends the changed quantities through DmsVM. Stock arrives through DMItemStockLiveData into the
 * full items list. The availability switches, the category dropdown and the search box each
 * rebuild the adapter's rows from that full list, so the filter applied last decides what is
 * visible. Confirmed dialog edits collect in updatedStockList, one entry per item id, and the
 * update button posts them as JSON. On success the pending edits are dropped and stock is fetched
 * again, which refills the list through the observer.
 */
package com.norlavex.spro.dmsAdvance.view.stock

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.databinding.FragmentDMItemListStockBinding
import com.norlavex.spro.dmsAdvance.adapter.DMItemStockAdapter
import com.norlavex.spro.dmsAdvance.callBack.UpdateStockCallBack
import com.norlavex.spro.dmsAdvance.model.DMItemListStockResponse.DMItemListStockResponseItem
import com.norlavex.spro.dmsAdvance.model.UpdateStockModel
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.user
import com.velsator.core.utils.getValue
import com.wada811.viewbindingktx.viewBinding
import timber.log.Timber

/**
 * Passed as the UpdateStockCallBack to dmsVM.updateStock, so onUpdateSuccess and onUpdateFailed
 * report the outcome of that call.
 */
class DMItemListStockFragment : Fragment(R.layout.fragment_d_m_item_list_stock), UpdateStockCallBack {
    private val binding by viewBinding(FragmentDMItemListStockBinding::bind)
    /**
     * Scoped to the activity, so the stock LiveData is shared with other fragments of the same
     * activity and outlives this view.
     */
    private val dmsVM by lazy { ViewModelProvider(requireActivity())[DmsVM::class.java] }
    private val dmItemStockAdapter by lazy { DMItemStockAdapter(childFragmentManager) }
    /**
     * Pending edits not yet sent; it holds at most one entry per item id and is cleared only after
     * a successful update.
     */
    private val updatedStockList by lazy { mutableListOf<UpdateStockModel>() }
    /**
     * Copy of the last non-empty stock response; every filter reads from it rather than from what
     * the adapter currently shows.
     */
    private val items: MutableList<DMItemListStockResponseItem> by lazy { mutableListOf() }
    /**
     * Reused buffer for the switch filters; it is cleared and refilled each time and handed to the
     * adapter by reference.
     */
    private val filteredItems by lazy { mutableListOf<DMItemListStockResponseItem>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = getString(R.string.stock)
        setHasOptionsMenu(true)
        setUpRv()
        initObserver()
        initListener()
        // The update button is shown only when the lock value is exactly 0; any other value hides
        // it.
        binding.btnUpdateStock.isVisible = user.isStockEntryLockEnabled == 0
    }

    private fun initListener() {
        binding.btnUpdateStock.setOnClickListener {
            // Empty means no quantity dialog was confirmed since the last successful update, so
            // nothing is sent.
            if (updatedStockList.isEmpty()) toast(getString(R.string.you_didn_t_change_any_stock))
            else dmsVM.updateStock(requireContext(), updatedStockList.toJson().toString(), this)
        }
        // Checking a switch first unchecks the other one, whose listener then fires with false and
        // resets the adapter to all items; the filter below runs after that, so the filtered rows
        // win. Stock above 0 counts as available.
        binding.switchAvailable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                /* Now show only available only */
                binding.switchUnavailable.isChecked = false
                filteredItems.clear()
                items.forEach { item -> if (item.itemStock > 0) filteredItems.add(item) }
                dmItemStockAdapter.setData(filteredItems)
                binding.tvTotalCount.text = getString(R.string.total_tv, filteredItems.size.toString())
            } else {
                /* Now show all only */
                dmItemStockAdapter.setData(items)
                binding.tvTotalCount.text = getString(R.string.total_tv, items.size.toString())
            }
        }
        binding.switchUnavailable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                /* Now show only unavailable only */
                binding.switchAvailable.isChecked = false
                filteredItems.clear()
                // Zero and negative stock both count as unavailable, so the two switches split the
                // items with no overlap.
                items.forEach { item -> if (item.itemStock <= 0) filteredItems.add(item) }
                dmItemStockAdapter.setData(filteredItems)
                binding.tvTotalCount.text = getString(R.string.total_tv, filteredItems.size.toString())
            } else {
                /* Now show all only */
                dmItemStockAdapter.setData(items)
                binding.tvTotalCount.text = getString(R.string.total_tv, items.size.toString())
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is stopped only in the observer, so it keeps spinning until the
            // LiveData emits again.
            dmsVM.getDMItemStock(requireContext())
        }
    }

    private fun initObserver() {
        dmsVM.getDMItemStockLiveData().observe(viewLifecycleOwner) {
            // An empty response leaves the previous items and rows untouched and only shows a
            // toast.
            if (it.isNotEmpty()) {
                items.clear()
                items.addAll(it)
                // Reapplies whichever switch is on, so a reload keeps the availability filter; a
                // category choice or search text is not reapplied.
                when {
                    binding.switchAvailable.isChecked -> {
                        binding.switchUnavailable.isChecked = false
                        filteredItems.clear()
                        items.forEach { item -> if (item.itemStock > 0) filteredItems.add(item) }
                        dmItemStockAdapter.setData(filteredItems)
                        binding.tvTotalCount.text = getString(R.string.total_tv, filteredItems.size.toString())
                    }
                    binding.switchUnavailable.isChecked -> {
                        binding.switchAvailable.isChecked = false
                        filteredItems.clear()
                        items.forEach { item -> if (item.itemStock <= 0) filteredItems.add(item) }
                        dmItemStockAdapter.setData(filteredItems)
                        binding.tvTotalCount.text = getString(R.string.total_tv, filteredItems.size.toString())
                    }
                    else -> {
                        dmItemStockAdapter.setData(items)
                        binding.tvTotalCount.text = getString(R.string.total_tv, items.size.toString())
                    }
                }
                // Rebuilt on every load so that new categories appear; this also resets the
                // dropdown text to the first entry.
                setUpCategories()
            } else Toast.makeText(requireContext(), getString(R.string.data_not_found), Toast.LENGTH_SHORT).show()
            // Runs on both the empty and the non-empty path, ending any pull-to-refresh.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setUpCategories() {
        binding.spnCategory.root.hint = getString(R.string.category)
        // Null names are dropped and the All entry is put at index 0; for example, categories [A,
        // null, A, B] give [All, A, B].
        val catList = items.map { it.categoryName }.distinct().filterNotNull().toMutableList().apply { add(0, getString(R.string.all)) }
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, catList)
        binding.spnCategory.autoComTv.setAdapter(arrayAdapter)
        binding.spnCategory.autoComTv.setOnItemClickListener { _, _, position, _ ->
            val item = arrayAdapter.getItem(position).toString()
            if (item == getString(R.string.all)) {
                dmItemStockAdapter.setData(items)
                binding.tvTotalCount.text = getString(R.string.total_tv, items.size.toString())
            } else {
                // Exact, case-sensitive match on the category name over the full list, ignoring
                // the switch state.
                val filteredList = items.filter { it.categoryName == item }
                dmItemStockAdapter.setData(filteredList.toMutableList())
                binding.tvTotalCount.text = getString(R.string.total_tv, filteredList.size.toString())
            }
        }
        // Passing false sets the text without filtering the dropdown, so it still offers every
        // category.
        binding.spnCategory.autoComTv.setText(catList[0], false)
    }

    private fun setUpRv() {
        binding.dmStockRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.dmStockRv.adapter = dmItemStockAdapter
        dmItemStockAdapter.onItemClickListener = { item, position -> editQuantity(item, position) }
    }

    private fun editQuantity(item: DMItemListStockResponseItem, position: Int) {
        if (isAdded) {
            val dialog = Dialog(requireActivity())
            dialog.setContentView(R.layout.dialog_quantity_fractor)
            dialog.show()
            dialog.setCancelable(false)

            val ctnEt = dialog.findViewById<EditText>(R.id.edtCtnQty)
            val pcsEt = dialog.findViewById<EditText>(R.id.edtPcsQty)
            val okBtn = dialog.findViewById<Button>(R.id.btnOk)
            val cancelButton = dialog.findViewById<Button>(R.id.btnCancel)

            // Splits total pieces into whole cartons and leftover pieces: stock 25 with factor 12
            // gives 2 cartons and 1 piece. The factor must be non-zero.
            val ctn = item.itemStock / item.itemFactor
            val pcs = item.itemStock % item.itemFactor

            ctnEt.setText(ctn.toString())
            pcsEt.setText(pcs.toString())

            cancelButton.setOnClickListener { dialog.dismiss() }

            okBtn.setOnClickListener {
                // Both fields are parsed with toInt, so they must hold whole numbers.
                val updatedCtnQty = ctnEt.getValue().toInt()
                val updatedPcsQty = pcsEt.getValue().toInt()
                // Converts back to pieces: 3 cartons and 4 pieces with factor 12 give 3 * 12 + 4 =
                // 40.
                val updatedQty = (updatedCtnQty * item.itemFactor) + updatedPcsQty
                Timber.e("updatedQty: $updatedQty")
                // The item object itself is changed, so every list holding it shows the edit,
                // while its itemStock keeps the loaded value.
                item.updatedStockQty = updatedQty
                item.isStockUpdated = true
                dmItemStockAdapter.updateItem(item)
                val updateStockModel = UpdateStockModel(item.itemId!!, updatedQty)
                // Editing the same item again overwrites its earlier quantity instead of adding a
                // second entry.
                val alreadyExist = updatedStockList.find { it.amim_id == item.itemId }
                if (alreadyExist == null) updatedStockList.add(updateStockModel) else alreadyExist.qnty = updatedQty
                Timber.e("updatedStockList: ${updatedStockList.toJson()}")
                dialog.dismiss()
            }
        }
    }

    override fun onUpdateSuccess(message: String) {
        toast(message)
        // Cleared before refetching so that the reloaded stock starts with no pending edits.
        updatedStockList.clear()
        dmsVM.getDMItemStock(requireContext())
    }

    override fun onUpdateFailed(message: String) {
        // Pending edits are kept, so pressing the button again resends them.
        toast(message)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu before inflating, so the search item is not added
        // twice.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)

        val itemSearch = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())

        itemSearch.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        // The SearchView is built here and attached as the action view, expanding and collapsing
        // with the menu item.
        itemSearch.actionView = searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filters on every keystroke; returning false leaves the default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(newText)
                return false
            }
        })
    }

    fun filterItems(searchItem: String) {
        val itemList = mutableListOf<DMItemListStockResponseItem>()
        val query = searchItem.lowercase()
        for (item in items) {
            // Case-insensitive substring match on code, name or category; code and name must be
            // non-null for every item.
            if (item.itemCode!!.lowercase().contains(query) || item.itemMame!!.lowercase().contains(query) || item.categoryName?.lowercase()?.contains(query) == true) {
                itemList.add(item)
            }
        }
        dmItemStockAdapter.setData(itemList)
        binding.tvTotalCount.text = getString(R.string.total_tv, itemList.size.toString())
        // An empty query shows the full list, regardless of the switches or the chosen category.
        if (searchItem.isEmpty()) dmItemStockAdapter.setData(items)
    }
}
