/*
 * Shows the orders already chosen in the activity-scoped DmsVM and lets the user toggle their
 * selection, open one as an invoice, go back to add more, or submit them to a trip. Submitting
 * calls pushOrderToTrip with this fragment as SubmitCallBack. On success, ordered quantities are
 * deducted from the cached item stock and sent to updateStock, with this fragment as
 * UpdateStockCallBack. Only when that update succeeds is the selection cleared and the back stack
 * popped. A stored language setting is observed so the button labels follow the chosen locale.
 */
package com.norlavex.spro.dmsAdvance.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.databinding.FragmentDmsOrderSelectedBinding
import com.norlavex.spro.dmsAdvance.adapter.DmsSrOrdersAdapter
import com.norlavex.spro.dmsAdvance.callBack.SubmitCallBack
import com.norlavex.spro.dmsAdvance.callBack.UpdateStockCallBack
import com.norlavex.spro.dmsAdvance.model.UpdateStockModel
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DmsOrderSelectedFragment : Fragment(R.layout.fragment_dms_order_selected), SubmitCallBack,
    UpdateStockCallBack {

    private val binding by viewBinding<FragmentDmsOrderSelectedBinding>()

    /**
     * Scoped to the activity, so the selection lists, selectedInvoice and cached stock are shared
     * with other fragments of the same activity.
     */
    private val dmsVM: DmsVM by lazy {
        ViewModelProvider(requireActivity())[DmsVM::class.java]
    }


    private val adapter: DmsSrOrdersAdapter by lazy { DmsSrOrdersAdapter(dmsVM) }

    /**
     * Lazy so that requireContext is not called until the dialog is first shown, after the
     * fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog.Builder(requireContext()).build() }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.selected_orders) // Set initial title

        setUpRv()



        adapter.setData(dmsVM.getDmsSelectedSrOrdersList())

        initClickListener()
        initObserver()

    }


    private fun initObserver() {

        viewLifecycleOwner.lifecycleScope.launch {
            store.repo.readStringFlow("selected_language")
                .map { language -> language ?: "en" }
                .catch { exception ->
                    "DataStore Error reading key 'selected_language': ${exception.message}".loge()
                    // Falls back to English on a read error so the collector still runs and the
                    // buttons get labels.
                    emit("en")
                }
                .collect { language ->
                    requireContext().changeLanguage(language)
                    // Runs on every emitted language, after changeLanguage, so the labels are
                    // re-read in the new locale.
                    updateViewsForLocale()
                }

        }
    }

    private fun updateViewsForLocale() {
        binding.btnAddMore.text = getString(R.string.add_more)
        binding.btnSubmit.text = getString(R.string.submit_to_trip)
    }

    private fun initClickListener() {

        binding.apply {
            btnAddMore.setOnClickListener { findNavController().popBackStack() }
            btnSubmit.setOnClickListener {
                dmsVM.pushOrderToTrip(
                    requireContext(),
                    this@DmsOrderSelectedFragment
                )
            }
        }

    }

    private fun setUpRv() = binding.recycler.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@DmsOrderSelectedFragment.adapter

        this@DmsOrderSelectedFragment.adapter.apply {

            setOnItemClickListener {
                // Copies the clicked order into the shared selectedInvoice before navigating, and
                // blanks tripCode.
                dmsVM.selectedInvoice.orderId = it.ordmId.toString()
                dmsVM.selectedInvoice.siteId = it.siteId
                dmsVM.selectedInvoice.siteName = it.siteName
                dmsVM.selectedInvoice.siteCode = it.siteCode
                dmsVM.selectedInvoice.invoiceNo = it.ordmOrnm
                dmsVM.selectedInvoice.siteMobileNo = it.siteMob1
                dmsVM.selectedInvoice.tripCode = ""


                findNavController().navigate(R.id.action_dmsOrderSelectedFragment_to_dmsInvoiceFragmentUae)

            }

            // Checkbox state is mirrored into the view model's selection: checked adds the model,
            // unchecked removes it.
            setOnCheckClickListener { model, isChecked ->
                if (isChecked)
                    dmsVM.addItemInSelection(model)
                else
                    dmsVM.removeItemInSelection(model)

            }
        }
    }


    override fun onSuccess(message: String) {
        // Stays visible until onUpdateSuccess or onUpdateFailed dismisses it.
        progressDialog.show()
        val stockList = ArrayList<UpdateStockModel>()
        // The cached stock is decremented in place once per order line. For example, stock 10 with
        // two selected orders of 3 each becomes 7, then 4. The remove-then-add keeps one entry per
        // item, so (itemId, 4) is sent. An item missing from the cache is sent with 0.
        dmsVM.selectedList.forEach {
            it.orderIdLists.forEach { itemId ->
                dmsVM.dmItemStockResponse.value?.find { item -> item.itemId == itemId.itemId }?.let { listItem ->
                    listItem.itemStock -= itemId.orderQty
                }

                val qty = dmsVM.dmItemStockResponse.value?.find { item ->
                    item.itemId == itemId.itemId
                }?.let { item ->
                    item.itemStock
                } ?: 0

                val model = stockList.find { item -> item.amim_id == itemId.itemId }

                if (model == null)
                    stockList.add(UpdateStockModel(itemId.itemId, qty))
                else {
                    stockList.remove(model)
                    stockList.add(UpdateStockModel(itemId.itemId, qty))
                }
            }


        }

        dmsVM.updateStock(requireContext(), stockList.toJson().toString(), this)

    }

    /**
     * The dialog is not shown yet at this point, so there is nothing to dismiss.
     */
    override fun onFailed(message: String) {
        message.toast()
    }

    override fun onUpdateSuccess(message: String) {
        getString(R.string.success).toast()
        progressDialog.dismiss()

        // The selection is cleared only after the stock update succeeds, so a failed update leaves
        // it intact for another submit.
        dmsVM.clearDmsSelectedSrOrdersList()

        // Passing false keeps dmsTripAssignedOrdersFragment on the stack and removes everything
        // above it.
        findNavController().popBackStack(R.id.dmsTripAssignedOrdersFragment, false)


    }

    override fun onUpdateFailed(message: String) {
        message.toast()
        progressDialog.dismiss()
        // Restores the cached stock lowered in onSuccess, so another submit starts from the same
        // quantities.
        dmsVM.selectedList.forEach {
            it.orderIdLists.forEach { line ->
                dmsVM.dmItemStockResponse.value?.find { item -> item.itemId == line.itemId }?.let { listItem ->
                    listItem.itemStock += line.orderQty
                }
            }
        }
    }
}
