/*
 * Full-screen order dialog of the counter sale, opened from CounterSaleOutletFragment with the
 * picked outlet as JSON under "item". It lists the products the outlet's SR sells, lets the user
 * set quantities, and submits the counter sale against the distributor's open trip; the sold
 * quantities then come off the distributor's stock and the dialog closes.
 */
package com.velsator.dms.view.counterSale

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.datastore.readAsFlow
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.disable
import com.velsator.core.utils.enable
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.dms.R
import com.velsator.dms.adapter.OrderProductCounterSaleAdapter
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.model.TripInfo
import com.velsator.dms.model.UpdateStockModel
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class CounterSaleOrderDialogFragment : DialogFragment(R.layout.fragment_counter_sale_order) {

    /**
     * The binding is read through the view, so it is only usable between onViewCreated and the
     * view's destruction.
     */
    private val binding by viewBinding(BindFragmentCounterSaleOrder)
    /**
     * Activity-scoped, so this view model and its cached stock outlive the dialog and are shared
     * with the outlet list.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    internal val promoVm by activityViewModels<PromoRecalculationVM>()
    /**
     * Lazy because requireContext is only valid once the fragment is attached; the same dialog
     * instance is shown and dismissed across the product load, trip lookup, submission and stock
     * upload.
     */
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    internal val adapter by lazy { OrderProductCounterSaleAdapter(viewModel) }

    /** The outlet picked on the outlet list. */
    private val outlet: CounterSaleOutlet.Data by lazy {
        // Parsed once, on first access in onViewCreated; requireArguments throws if the dialog was
        // opened without arguments.
        Gson().fromJson(requireArguments().getString("item"), CounterSaleOutlet.Data::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog itself is created, or it is not applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and observers are wired before the two requests below, so their results have
        // a collector waiting.
        prepareRv()
        setupObservers()
        initClicks()
        progressDialog.show()
        viewModel.getDMItemStock(listOf(outlet.dlrmId))
        viewModel.fetchCounterSaleProducts(outlet.srId, outlet.srGroupId, outlet.dlrmId)
    }

    private fun prepareRv() {
        binding.rvOrderProducts.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderProducts.adapter = adapter
        adapter.onCalculateTotal = { calculateTotal() }
    }

    /**
     * An item counts as selected only with a quantity above zero; this one list drives the
     * counters, the order button and the submitted lines.
     */
    private fun selectedItems() = adapter.currentList.filter { it.quantity > 0 }

    /**
     * Gross multiplies each quantity by its rate over the whole list, so unselected items add
     * zero, but discount is summed over every item. For example, 2 × 10.5 plus 0 × 5 with
     * discounts 1 and 0 gives gross 21.0, payable 20.0 and a count of 1.
     */
    private fun calculateTotal() {
        val count = selectedItems().size
        val gross = adapter.currentList.sumOf { it.quantity * it.itemRate }
        val discount = adapter.currentList.sumOf { it.discount }
        with(binding) {
            tvSelectionCount.text = "$count"
            tvCount.text = "$count"
            grossAmnt.text = gross.roundTo(2).toString()
            tvPayableAmountBeforeRound.text = (gross - discount).roundTo(2).toString()
            // The button stays disabled until at least one quantity is positive.
            if (count > 0) btnOrder.enable() else btnOrder.disable()
        }
    }

    private fun initClicks() {
        with(binding) {
            btnBack.setBounceClickListener { findNavController().popBackStack() }
            search.setupSearchWithClearButtonAndAction(
                onClear = { adapter.filter("") },
                onSearch = { adapter.filter(it) },
                onTextChanged = { adapter.filter(it) }
            )
            btnOrder.setBounceClickListener {
                // A second guard for taps that reach the listener while nothing is selected.
                if (selectedItems().isEmpty()) {
                    toastyError(getString(R.string.select_an_item))
                    return@setBounceClickListener
                }
                getTrip()
            }
        }
    }

    /**
     * Each collector suspends indefinitely, so each gets its own coroutine; the first three stop
     * below STARTED and restart on return, while the two store readers run for the whole view
     * lifetime.
     */
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeCounterSaleProducts() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeDataPromotions() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeUpdateStock() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            store.readAsFlow("check_stock", false).collect(CounterSaleStockCheckCollector(this@CounterSaleOrderDialogFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            store.readAsFlow("selected_language", "en").collect(LanguageChangeCollector(this@CounterSaleOrderDialogFragment))
        }
    }

    private fun getTrip() {
        // Success does not dismiss the progress dialog, because it stays up through submission and
        // the stock update.
        viewModel.getTrip().observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> progressDialog.show()
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(state.error)
                }
                is RequestState.Success -> submitOrder(state.data.data)
            }
        }
    }

    private fun submitOrder(trip: TripInfo.Data) {
        // Taken before the location lookup suspends, so the submitted lines and the later stock
        // deduction use the same snapshot.
        val items = selectedItems()
        viewLifecycleOwner.lifecycleScope.launch {
            val (lat, lon) = getCurrentLocationSuspend(context)
            // The trip supplies the trip, delivery and vehicle fields, the outlet supplies the
            // site, route, company, price list and dealer fields, and lineData is the selected
            // items as JSON.
            viewModel.submitCounterSaleOrder(
                tripId = trip.tripId,
                tripCode = trip.TRIPNO,
                dmId = trip.DMID,
                vehicleName = trip.vhclName,
                siteId = outlet.siteId,
                siteName = outlet.siteName,
                siteCode = outlet.siteCode,
                siteMob = outlet.siteMob1,
                routeId = outlet.srRouteId,
                srGroupId = outlet.srGroupId,
                srCompanyId = outlet.srCompanyId,
                srPriceListId = outlet.srPriceListId,
                dealerId = outlet.dlrmId,
                dealerCode = outlet.dlrmCode,
                geoLat = lat,
                geoLon = lon,
                lineData = items.toJson()
            ).observe(viewLifecycleOwner) { state ->
                when (state) {
                    is RequestState.Idle -> {}
                    is RequestState.Loading -> progressDialog.show()
                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(state.error)
                    }
                    is RequestState.Success -> {
                        // A Success state only means a reply arrived; its success flag decides
                        // whether the order was accepted, and a false flag shows the returned
                        // message.
                        if (state.data.success) {
                            toastySuccess(getString(R.string.confirm_order_successful))
                            // The progress dialog stays shown while the stock upload runs.
                            updateStock(items)
                        } else {
                            progressDialog.dismiss()
                            toastyError(state.data.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the sold quantities off the cached distributor stock and uploads the new stock of each
     * sold item; observeUpdateStock closes the dialog once that is saved.
     */
    private fun updateStock(items: List<CounterSaleProduct.ProductInfoData>) {
        // Each sold item is matched to its cached stock by itemId and that cached entry is reduced
        // in place; for example, stock 10 with 3 sold becomes 7 and is sent as 7. Items with no
        // cached entry, or all items when the cache is null, are skipped.
        val list = items.mapNotNull { item ->
            viewModel.cachedStocks?.find { it.itemId == item.itemId }?.let { stock ->
                stock.itemStock -= item.quantity
                UpdateStockModel(item.itemId, stock.itemStock)
            }
        }
        // With nothing to upload, no stock reply will arrive to close the dialog, so it is
        // dismissed and popped here.
        if (list.isEmpty()) {
            progressDialog.dismiss()
            findNavController().popBackStack()
        } else viewModel.updateStock(list.toJson())
    }
}
