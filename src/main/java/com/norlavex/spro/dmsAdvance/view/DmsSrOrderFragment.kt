/*
 * Shows one SR's orders for a date range and lets the user tick orders into a selection held by
 * the activity-scoped DmsVM, then move on to the selected-orders screen. onViewCreated runs init,
 * which sets up the list, loads the saved date range, fetches orders and observes the results. It
 * then wires the Next button and starts the language observer. The two date pickers refetch and
 * save the range under two preference keys. When an order is ticked with stock check on,
 * quantities above the available stock are capped and shown in a dialog before the order joins the
 * selection.
 */
package com.norlavex.spro.dmsAdvance.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.databinding.DialogProductStockInfoBinding
import com.norlavex.spro.databinding.FragmentDmsSrOrderBinding
import com.norlavex.spro.databinding.ItemStockInfoBinding
import com.norlavex.spro.dmsAdvance.adapter.DmsSrOrdersAdapter
import com.norlavex.spro.dmsAdvance.model.DmsSrOrderResponse
import com.norlavex.spro.dmsAdvance.viewModel.DmsVM
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.wada811.viewbindingktx.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class DmsSrOrderFragment : Fragment(R.layout.fragment_dms_sr_order) {
    private val binding by viewBinding(FragmentDmsSrOrderBinding::bind)
    /**
     * Scoped to the activity, so selectedList and selectedInvoice are shared with the screens this
     * fragment navigates to and survive coming back.
     */
    private val dmsVM: DmsVM by lazy { ViewModelProvider(requireActivity()).get(DmsVM::class.java) }
    /**
     * Assigned in setUpRv, which init calls before registering the observer that fills it.
     */
    private lateinit var dmsSrOrderList: MutableList<DmsSrOrderResponse.DmsSrOrderResponseItem>
    private val adapter by lazy { DmsSrOrdersAdapter(dmsVM) }
    /**
     * getInt falls back to 0 when the key is missing, so this is null only when there is no
     * arguments bundle; callers then substitute 0 as well.
     */
    private val srId: Int? by lazy { arguments?.getInt(EXTRA_SR_ID, 0) }
    private val srCode: String? by lazy { arguments?.getString(EXTRA_SR_CODE) }
    private val dlrmId: Int? by lazy { arguments?.getInt(EXTRA_DLRM_ID, 0) }
    private var startDate = ""
    private var endDate = ""

    private val TAG = "DmsSrOrderFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e("savedInstanceState calling onViewCreated")
        init()
        initClickListener()
        initObserver()
    }
    private fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            store.repo.readStringFlow("selected_language")
                .map { it ?: "en" }
                .catch { e ->
                    loge("DataStore Error reading key 'selected_language': ${e.message}")
                    // A failed read is replaced by English, so the labels are still set once
                    // rather than left untranslated.
                    emit("en")
                }
                .collect { langCode ->
                    requireContext().changeLanguage(langCode)
                    // The labels were set at inflation, so they are read again after the locale
                    // changes.
                    updateViewsForLocale()
                }
        }
    }

    fun updateViewsForLocale() {
        with(binding) {
            tvStartDateTitle.text = getString(R.string.start)
            tvEndDateTitle.text = getString(R.string.end)
            cbStockCheck.text = getString(R.string.stock)
            btnNext.text = getString(R.string.next)
        }
    }


    private fun initClickListener() {
        binding.btnNext.setOnClickListener {
            // Navigation is blocked until at least one order is ticked.
            if (dmsVM.selectedList.isEmpty()) return@setOnClickListener toast(getString(R.string.please_select_any_order))
            findNavController().navigate(R.id.action_dmsSrOrderFragment_to_dmsOrderSelectedFragment)
        }
    }

    private fun init() {
        activity?.setTitle(getString(R.string.order_list))
        setUpRv()
        // The range from the previous visit is restored, defaulting to today's date for a bound
        // that was never saved.
        startDate = SpManager.getSpString("dms_orders_s", SSCalendar.getCurrentDate()).toString()
        endDate = SpManager.getSpString("dms_orders_e", SSCalendar.getCurrentDate()).toString()
        initDateListener()
        // Reset to true on every view creation, whatever the checkbox held before.
        dmsVM.isStockCheckEnable = true
        binding.cbStockCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            dmsVM.isStockCheckEnable = isChecked
            // Rebinds every row because rows read isStockCheckEnable when bound.
            adapter.notifyDataSetChanged()
        }

        dmsVM.fetchSrOrderList(requireContext(),srId ?: 0,dlrmId ?: 0,startDate,endDate)

        // Each emission replaces the whole list, stamps the SR id and code on every order, and
        // re-marks as selected the orders whose ordmId is already in selectedList, so ticks
        // survive a return from the next screen. The non-null assertions require the arguments
        // bundle to carry these values.
        dmsVM.getDmsSrOrdersLiveData().observe(viewLifecycleOwner) {
            dmsSrOrderList.clear()
            dmsSrOrderList.addAll(it)
            loge("observer called", "DMS_BUG1890")
            dmsSrOrderList.forEach {
                it.empId = srId!!
                it.empCode = srCode!!
                loge("forEach called", "DMS_BUG1890")
                val selected = dmsVM.selectedList.any { item -> item.ordmId == it.ordmId }

                loge("isSelected: $selected", "DMS_BUG1890")
                it.isSelected = if (selected) 1 else 0}
            adapter.setData(dmsSrOrderList)
        }
    }

    private fun initDateListener() {
        // The same calendar keeps the picked date for the next time the picker opens
        val sCalendar = Calendar.getInstance()
        // DatePicker months are zero-based like Calendar.MONTH, so they are stored unchanged;
        // choosing 5 March gives "2024-03-05".
        val startDateListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            sCalendar.set(Calendar.YEAR, year)
            sCalendar.set(Calendar.MONTH, month)
            sCalendar.set(Calendar.DAY_OF_MONTH, day)
            val myFormat = "yyyy-MM-dd"
            val dateFormat = SimpleDateFormat(myFormat, Locale.US)
            startDate = dateFormat.format(sCalendar.time)
            binding.btnStartDate.text = startDate

            // The refetch reads both bounds from the button texts, which hold the same strings as
            // startDate and endDate.
            if (endDate.length > 0) {
                dmsVM.fetchSrOrderList(
                    requireContext(),
                    srId ?: 0,
                    dlrmId ?: 0,
                    binding.btnStartDate.text.toString(),
                    binding.btnEndDate.text.toString()
                )
            }
            // Saved after the fetch starts, so the next visit reopens with this start date.
            SpManager.saveSPString("dms_orders_s", startDate)

        }

        binding.btnStartDate.text = startDate
        binding.btnStartDate.setOnClickListener {

            // The picker opens on sCalendar, which starts at today rather than at the saved start
            // date until a date has been picked in this view.
            DatePickerDialog(
                requireContext(), startDateListener, sCalendar.get(Calendar.YEAR),
                sCalendar.get(Calendar.MONTH), sCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // The end date has its own calendar, so picking one bound never moves the other picker's
        // initial date.
        val eCalendar = Calendar.getInstance()
        val endDateListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            eCalendar.set(Calendar.YEAR, year)
            eCalendar.set(Calendar.MONTH, month)
            eCalendar.set(Calendar.DAY_OF_MONTH, day)
            val myFormat = "yyyy-MM-dd"
            val dateFormat = SimpleDateFormat(myFormat, Locale.US)
            endDate = dateFormat.format(eCalendar.time)
            binding.btnEndDate.text = endDate
            if (startDate.length > 0) {
                dmsVM.fetchSrOrderList(
                    requireContext(),
                    srId ?: 0,
                    dlrmId ?: 0,
                    binding.btnStartDate.text.toString(),
                    binding.btnEndDate.text.toString()
                )

            }
            SpManager.saveSPString("dms_orders_e", endDate)

        }

        binding.btnEndDate.text = endDate
        binding.btnEndDate.setOnClickListener {

            DatePickerDialog(
                requireContext(), endDateListener, eCalendar.get(Calendar.YEAR),
                eCalendar.get(Calendar.MONTH), eCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    private fun setUpRv() {
        dmsSrOrderList = mutableListOf()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener {
            // Tapping a row, as opposed to ticking it, copies the order into selectedInvoice with
            // a blank trip code and opens the invoice screen.
            dmsVM.selectedInvoice.orderId = it.ordmId.toString()
            dmsVM.selectedInvoice.siteId = it.siteId
            dmsVM.selectedInvoice.siteName = it.siteName
            dmsVM.selectedInvoice.siteCode = it.siteCode
            dmsVM.selectedInvoice.invoiceNo = it.ordmOrnm
            dmsVM.selectedInvoice.siteMobileNo = it.siteMob1
            dmsVM.selectedInvoice.tripCode = ""

            findNavController().navigate(R.id.action_dmsSrOrderFragment_to_dmsInvoiceFragmentUae)
        }
        // Unticking removes the order; ticking adds it, after stock capping when the stock check
        // is on.
        adapter.setOnCheckClickListener { e, chexked ->
            if (chexked) {

                if (dmsVM.isStockCheckEnable) {
                    // Only when this reports the order as not fully available are any items capped
                    // below.
                    val stockAvailable = dmsVM.stockAvailabilityOfOrder(e.orderIdLists)
                    val originalQtys = e.orderIdLists.map { it.invoiceQty to it.dealerStockQty }

                    // Items short on stock get their quantities capped to the available stock
                    val updatedOrders = e.orderIdLists.mapNotNull { orderItem ->
                        val availableStock = dmsVM.dmItemStockResponse.value
                            ?.find { it.itemId == orderItem.itemId }
                            ?.itemStock ?: 0


                        // An item missing from dmItemStockResponse counts as stock 0. Example:
                        // invoiceQty 10 with stock 4 sets invoiceQty and dealerStockQty to 4 and
                        // lists the item. Items with enough stock yield null and are left out.
                        // Capping changes the items in place before the dialog is shown; the
                        // original quantities are restored if the dialog is cancelled.
                        if (!stockAvailable && availableStock < orderItem.invoiceQty) {
                            orderItem.apply {
                                invoiceQty = availableStock
                                dealerStockQty = availableStock
                            }
                        }else null
                    }

                    // Some items were capped, so the user confirms the reduced quantities before
                    // the order is added.
                    if (updatedOrders.isNotEmpty()) {
                        val dialogView = DialogProductStockInfoBinding.inflate(
                            LayoutInflater.from(requireContext())
                        )
                        val builder =
                            MaterialAlertDialogBuilder(requireContext())
                                .setView(dialogView.root)

                        val dialog = builder.create()

                        dialogView.llItems.removeAllViews()

                        for (stock in updatedOrders) {
                            val itemView = ItemStockInfoBinding.inflate(LayoutInflater.from(requireContext()))
                            itemView.tvItemName.text = stock.itemName
                            // The issue quantity shows the capped invoiceQty, next to the
                            // originally ordered quantity for comparison.
                            itemView.tvIssueQty.text = "${stock.invoiceQty}"
                            itemView.tvOrderQty.text = "${stock.orderQty}"
                            itemView.tvStockQty.text = "${stock.dealerStockQty}"
                            dialogView.llItems.addView(itemView.root)
                        }

                        dialogView.btnSubmit.setOnClickListener {
                            // Items capped to zero are dropped, so the selection never holds lines
                            // with nothing to issue.
                            e.orderIdLists = e.orderIdLists.filter { it.invoiceQty > 0 }.toMutableList()
                            dmsVM.addItemInSelection(e)
                            dialog.dismiss()
                        }

                        // Cancelling restores the quantities and unticks the row; the order is
                        // not added.
                        dialog.setOnCancelListener {
                            e.orderIdLists.forEachIndexed { i, item ->
                                item.invoiceQty = originalQtys[i].first
                                item.dealerStockQty = originalQtys[i].second
                            }
                            e.isSelected = 0
                            adapter.notifyDataSetChanged()
                        }
                        dialogView.btnCancel.setOnClickListener {

                            dialog.cancel()
                        }
                        // A transparent window background lets the dialog layout's own shape show.
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.show()
                    }else{
                        // Nothing was capped, but items already at zero quantity are still removed
                        // before the order is added.
                        e.orderIdLists = e.orderIdLists.filter { it.invoiceQty > 0 }.toMutableList()
                        dmsVM.addItemInSelection(e)
                    }
                } else dmsVM.addItemInSelection(e)
            } else dmsVM.removeItemInSelection(e)
        }
    }

    /**
     * Argument keys for this fragment; only the SR id, SR code and dlrm id keys are read here.
     */
    companion object {
        const val EXTRA_DLRM_ID = "dlrm_id"
        const val EXTRA_END_DATE = "t_date"
        const val EXTRA_ROUTE_ID = "route_id"
        const val EXTRA_SR_CODE = "sr_cpde"
        const val EXTRA_SR_ID = "sr_id"
        const val EXTRA_START_DATE = "f_date"
        const val EXTRA_VISIT_TYPE = "visit_type"
    }
}
