/*
 * Shows a paged list of delivered orders for a date range, filtered by SR, route and distributor,
 * and lets the user push the selected orders to a trip or cancel them. The date range, filter id
 * lists, selected orders and cached lookup lists all live in the activity-scoped DmsLiteViewModel,
 * so sibling pages see the same values. Every date or filter change goes through fetchInitialData,
 * which restarts at page 1. The scroll listener then asks for later pages, and the
 * deliveredOrderHistoryList collector writes currentPage and totalPage back from each response.
 * Deliver and cancel each chain a request into updateStock, which adjusts the cached stock and
 * sends the new quantities.
 */
package com.velsator.dms.view.delivery.tab_pages.delivered

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.viewLifecycle
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.dms.R
import com.velsator.dms.adapter.DeliveredHistoryAdapter
import com.velsator.dms.databinding.FragmentDmsDeliveredListBinding
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.Route
import com.velsator.dms.model.TripInfo
import com.velsator.dms.model.UpdateStockModel
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DeliveredListDmsFragment : Fragment(R.layout.fragment_dms_delivered_list) {
    internal val binding by viewBinding(FragmentDmsDeliveredListBinding::bind)
    internal val viewModel by activityViewModels<DmsLiteViewModel>()
    /**
     * Lazy and built with viewLifecycleOwner's scope, so it must first be touched after the view
     * exists; prepareRv, called from onViewCreated, is its first access.
     */
    internal val adapter by lazy { DeliveredHistoryAdapter(viewModel, viewLifecycleOwner.lifecycleScope) }
    /**
     * One dialog serves every request on this page: Loading states show it, and Error or final
     * Success states dismiss it.
     */
    internal val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Assigned only in setupDatePicker, and every show call reads it, so that method must run
     * before the user can tap.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

    /**
     * Recomputed from the view model on every read, so the label follows range changes made here
     * or on another page; the two formatted ends are joined by " - ".
     */
    private val selectedDate: String
        get() {
            val startDate = toDateModern(viewModel.dateRangeDelivered.first)
            val endDate = toDateModern(viewModel.dateRangeDelivered.second)
            return "$startDate - $endDate"
        }

    /**
     * Click listeners registered in initListeners read dateRangePicker, which setupDatePicker
     * assigns later, but taps cannot arrive before this method returns. fetchInitialData runs
     * last, so the first request uses the range and filters already stored in the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        prepareRv()
        observeData()
        initListeners()
        setupDatePicker()
        fetchInitialData()
    }

    override fun onDestroyView() {
        viewModel.setDateRangeOnClick { }
        super.onDestroyView()
    }

    private fun setupView() {
        binding.date.text = selectedDate
    }

    /**
     * The builder's selection is fixed when the picker is built, so it opens on the range held
     * when the view was created.
     */
    private fun setupDatePicker() {
        // Preselect the range currently stored in the view model
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(R.string.select_date)
            .setSelection(
                androidx.core.util.Pair(
                    viewModel.dateRangeDelivered.first, viewModel.dateRangeDelivered.second
                )
            )
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        // Gives the view model a callback that opens this fragment's picker, so other code can
        // open it through the view model.
        viewModel.setDateRangeOnClick { view -> btnDateRangeOnClick(view) }
        // On confirm, the range is stored as a kotlin.Pair, other listeners are told, paging
        // restarts and the label is refreshed.
        dateRangePicker.addOnPositiveButtonClickListener {
            viewModel.dateRangeDelivered = kotlin.Pair(it.first, it.second)
            viewModel.dateRangeSelectedListener2?.invoke(viewModel.dateRangeDelivered)
            fetchInitialData()
            binding.date.text = selectedDate
        }

        // Range changed elsewhere: reload only while this page is in front
        viewModel.setOnDateRangeSelectedListener2 {
            // The listener belongs to the shared view model, so it can fire while this page is
            // hidden behind another tab; the RESUMED check limits reloads to the visible page.
            if (viewLifecycle.currentState == Lifecycle.State.RESUMED) {
                fetchInitialData()
                binding.date.text = selectedDate
            }
        }
    }

    /**
     * Resets currentPage to 1, clears cachedItemsDelivered and requests page 1 with the stored
     * range and the SR, route and distributor id lists. It is used for the first load and after
     * every date or filter change.
     */
    fun fetchInitialData() {
        currentPage = 1
        viewModel.cachedItemsDelivered.clear()
        viewModel.fetchDeliveredOrderHistory(
            toDateServer(viewModel.dateRangeDelivered.first),
            toDateServer(viewModel.dateRangeDelivered.second),
            currentPage,
            viewModel.selectedSrIdList,
            viewModel.selectedRouteIdList,
            viewModel.selectedDistributorIdList
        )
    }

    /**
     * Opens the picker; this is the callback registered through setDateRangeOnClick.
     */
    fun btnDateRangeOnClick(v: View) {
        dateRangePicker.show(childFragmentManager, "dateRangePicker")
    }

    private fun initListeners() {
        binding.holderPeriod.setBounceClickListener {
            dateRangePicker.show(childFragmentManager, "dateRangePicker")
        }

        // Each spinner reads its list from the view model at tap time, so it shows whatever was
        // cached most recently.
        binding.spinnerSr.setBounceClickListener {
            showSrSpinner(viewModel.cachedDealerSrList)
        }
        binding.spinnerDistributor.setBounceClickListener {
            showDistributorSpinner(viewModel.cachedDealerMappingList)
        }
        binding.spinnerRoute.setBounceClickListener {
            showRouteSpinner(viewModel.cachedSrRouteList)

        }

        // Deliver chain: getTrip, then pushOrdersToTrip with the trip details, then
        // updateStock(false).
        binding.btnDeliver.setBounceClickListener {
            getTrip()
        }

        // Cancel chain: cancelOrders, then updateStock(true) on success.
        binding.btnBounce.setBounceClickListener {
            cancelSelectedOrders()
        }

        binding.rvOrder.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // Loads the next page only when no load is running and the last item is fully
                // visible. Example: with 20 items, last fully visible position 19, currentPage 1
                // and totalPage 3, page 2 is requested.
                if (!isLoading && lastVisibleItem == adapter.itemCount - 1 && currentPage < totalPage) {
                    loadMoreData()
                }
            }
        })
    }

    /**
     * Paging state. isLoading blocks repeat triggers while a page is in flight. currentPage and
     * totalPage are overwritten from each successful response, and the Error branch clears
     * isLoading.
     */
    var isLoading = false
    var currentPage = 1
    var totalPage = 1
    /**
     * Launched in the fragment's lifecycleScope rather than the view's, then requests currentPage
     * + 1. It leaves currentPage unchanged; the Success collector sets it from the response.
     */
    private fun loadMoreData() {
        lifecycleScope.launch {
            isLoading = true
            binding.holderLoading.showWithFadeInAnimation()
            // Keeps the loading footer visible for a second before the request starts; isLoading
            // is already set, so further scroll events are ignored.
            delay(1000L)

            viewModel.fetchDeliveredOrderHistory(
                toDateServer(viewModel.dateRangeDelivered.first),
                toDateServer(viewModel.dateRangeDelivered.second),
                currentPage + 1,
                viewModel.selectedSrIdList,
                viewModel.selectedRouteIdList,
                viewModel.selectedDistributorIdList
            )
        }
    }

    /**
     * Each call attaches a new observer, bound to the view lifecycle, to the LiveData returned by
     * getTrip.
     */
    private fun getTrip() {
        viewModel.getTrip().observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Loading -> progressDialog.show()
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this, it.error)
                }

                is RequestState.Success -> {
                    // The progress dialog is not dismissed here. The push request that follows
                    // shows it again through its own Loading state.
                    pushOrdersToTrip(it.data.data)
                }

                else -> Unit
            }
        }
    }


    /**
     * Sends the trip number, DMID, vehicle name and the selected orders serialized as JSON.
     */
    private fun pushOrdersToTrip(data: TripInfo.Data) {
        viewModel.pushOrderToTripAndDelivery(
            data.TRIPNO, data.DMID, data.vhclName, viewModel.selectedOrders.toJson()
        ).observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Loading -> progressDialog.show()
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this, it.error)
                }

                is RequestState.Success -> {
                    // A Success state whose success flag is false still reports an error and skips
                    // the stock update.
                    if (it.data.success) {
                        toastySuccess(this, getString(R.string.delivery_successful_updating_stock))
                        updateStock(false)
                    } else {
                        progressDialog.dismiss()
                        toastyError(this, getString(R.string.something_went_wrong))
                    }
                }

                else -> Unit
            }
        }

    }

    /**
     * Cancels every order in selectedOrders, sent as one JSON payload.
     */
    private fun cancelSelectedOrders() {
        viewModel.cancelOrders(viewModel.selectedOrders.toJson()).observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Loading -> progressDialog.show()
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this, it.error)
                }

                is RequestState.Success -> {
                    if (it.data.success) {
                        toastySuccess(
                            this, getString(R.string.cancelled_successfully_updating_stock)
                        )
                        // true tells updateStock to add the quantities back to stock instead of
                        // subtracting them.
                        updateStock(true)
                    } else {
                        progressDialog.dismiss()
                        toastyError(this, getString(R.string.something_went_wrong))

                    }
                }

                else -> Unit
            }
        }

    }

    /**
     * Changes the cached stock objects in place and builds one entry per itemId holding the final
     * quantity. Example: item 5 appears in two selected orders with quantities 2 and 3, and cached
     * stock is 10. On delivery it drops to 8, then 5, and the list holds a single entry (5, 5); on
     * cancel it ends at 15.
     */
    private fun updateStock(isCancelled: Boolean) {
        val list = ArrayList<UpdateStockModel>()

        viewModel.selectedOrders.forEach { order ->
            order.items.forEach { item ->
                val itemStock = viewModel.cachedStocks?.find {
                    it.itemId == item.itemId
                }
                if (isCancelled) itemStock?.let { it.itemStock = it.itemStock + item.orderQty }
                else itemStock?.let { it.itemStock = it.itemStock - item.orderQty }
                // An item missing from cachedStocks is reported with quantity 0.
                val q = itemStock?.itemStock ?: 0
                val i = list.firstOrNull {
                    it.amim_id == item.itemId
                }
                // When an entry for the item already exists, it is replaced by the newer quantity,
                // which always reflects every earlier change to that item.
                if (i == null) list.add(UpdateStockModel(item.itemId, q))
                else {
                    list.remove(i)
                    list.add(UpdateStockModel(item.itemId, q))
                }
            }

        }
        // The result arrives through the updateStock flow collected in observeData, which only
        // reports errors.
        viewModel.updateStock(list.toJson())
    }

    private fun prepareRv() {
        binding.rvOrder.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrder.adapter = adapter
        // Tapping a row opens the product dialog for that order, passing its order number under
        // the "orderNo" key.
        adapter.onClick = {
            DeliveredProductsDmsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("orderNo", it.ordmOrnm)
                }
            }.show(parentFragmentManager, "fullScreenDialog")
        }
        // Checkbox changes go straight to the view model's selection, which the deliver and cancel
        // chains read.
        adapter.onCheckBoxClick = { item, isChecked ->
            viewModel.addOrRemoveSelection(item, isChecked)
        }
    }

    /**
     * Each collector runs only while the view is at least STARTED and restarts on return.
     * collectLatest drops work for a state that a newer one replaces.
     */
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectDelivered()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The dealer mapping, SR and route flows only drive the shared progress dialog and
                // error toasts; their data is read from the view model's cached lists when a
                // spinner opens.
                collectDealerMappings()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUpdateStock(this@DeliveredListDmsFragment)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectDealerSr()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSrRoutes()
            }
        }
    }

    /**
     * An empty list shows an error and opens nothing. Otherwise the selection flags are reset,
     * then set again from selectedSrIdList by matching aempId against each stored id converted
     * with toInt().
     */
    private fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        if (dealerSrList.isEmpty()) {
            toastyError(this, getString(R.string.no_sr_found_error))
            return
        }
        loge("dealerSrList not empty", "spinnerSr")
        dealerSrList.forEach { it.isSelected = false }
        if (viewModel.selectedSrIdList.isNotEmpty()) viewModel.selectedSrIdList.forEach { aempId ->
            val i = dealerSrList.find { it.aempId == aempId.toInt() }
            i?.isSelected = true
        }
        // Use a boolean array to track the selected state of SRs
        val selectedSrState = BooleanArray(dealerSrList.size) {
            dealerSrList[it].isSelected
        }

        // On OK, the SR ids replace the stored list. The route selection and its label are
        // cleared, because routes depend on the chosen SRs, and routes for the new SRs are
        // requested before paging restarts.
        SearchableMultiSelectDialog(context = requireContext(),
            title = getString(R.string.select_sr),
            items = dealerSrList,
            itemToString = { dm -> dm.aempUsnm.plus("-").plus(dm.aempName) },
            isSelected = { item -> selectedSrState[dealerSrList.indexOf(item)] },
            onConfirm = { selectedItems ->
                val selectedIds = selectedItems.map {
                    it.aempId
                }
                viewModel.selectedSrIdList.clear()
                viewModel.selectedSrIdList.addAll(selectedIds)
                viewModel.selectedRouteIdList.clear()
                binding.spinnerRoute.text = (getString(R.string.route))

                viewModel.fetchSrRouteList(selectedIds)
                fetchInitialData()
                // Update the UI text for selected SRs
                binding.spinnerSr.text = if (viewModel.selectedSrIdList.isNotEmpty()) {
                    "${viewModel.selectedSrIdList.size} ${getString(R.string.sr)}"
                } else {
                    getString(R.string.all) + " " + getString(R.string.sr)
                }
            }).show()
        // Set right after the dialog opens, so the label shows the stored count, such as "2"
        // followed by the SR text, or "All" plus the SR text when none is chosen.
        binding.spinnerSr.text = if (viewModel.selectedSrIdList.isNotEmpty()) {
            "${viewModel.selectedSrIdList.size} ${getString(R.string.sr)}"
        } else getString(R.string.all) + " " + getString(R.string.sr)
    }

    /**
     * Works like the SR spinner, but matches on dlrmId, leaves the route filter alone, and uses
     * "All" alone as the empty label.
     */
    private fun showDistributorSpinner(distributor: List<Distributor>) {

        loge(distributor.size, "setupDistributor: distributor.size: ")
        if (distributor.isEmpty()) {
            toastyError(this, "No Distributor Found")
            return
        }

        // Reset selection state before applying new data
        distributor.forEach { it.isSelected = false }

        // Apply previously selected distributors
        if (viewModel.selectedDistributorIdList.isNotEmpty()) viewModel.selectedDistributorIdList.forEach { dealerId ->
            val i = distributor.find { it.dlrmId == dealerId.toInt() }
            // Ids not found in the current list are skipped, and they stay in
            // selectedDistributorIdList.
            i?.isSelected = true
        }

        // Use a boolean array to track the selected state
        val selectedDistributorState = BooleanArray(distributor.size) {
            distributor[it].isSelected
        }

        SearchableMultiSelectDialog(context = requireContext(),
            title = getString(R.string.select_distributor),
            items = distributor,
            itemToString = { dealer -> dealer.dlrmCode.plus("-").plus(dealer.dlrmName) },
            isSelected = { item -> selectedDistributorState[distributor.indexOf(item)] },
            onConfirm = { selectedItems ->
                val selectedIds = selectedItems.map { it.dlrmId }

                viewModel.selectedDistributorIdList.clear()
                viewModel.selectedDistributorIdList.addAll(selectedIds)

                fetchInitialData()

                // Update UI
                binding.spinnerDistributor.text =
                    if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                        "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
                    } else {
                        // With no distributor chosen, the label is only the "All" text, and
                        // fetchInitialData has already run without a distributor filter.
                        getString(R.string.all)
                    }
            }).show()

        // Update UI text initially
        binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
        } else getString(R.string.all)
    }


    /**
     * An empty list means no SR routes are cached yet, so the user is asked to pick an SR first.
     */
    private fun showRouteSpinner(srRoutes: List<Route>) {
        val routeNames = srRoutes
        loge(routeNames.size, "setupRouteSpinner: srRoutes.size: ")
        if (routeNames.isEmpty()) {
            toastyError(this, getString(R.string.select_an_sr_to_view_routes))
            return
        }

        routeNames.forEach { it.isSelected = false }
        // Apply previously selected Routes
        if (viewModel.selectedRouteIdList.isNotEmpty()) viewModel.selectedRouteIdList.forEach { routeId ->
            routeNames.find { it.routId == routeId.toInt() }?.isSelected = true
        }

        // Use a boolean array to track selected state
        val selectedRouteState = BooleanArray(routeNames.size) {
            routeNames[it].isSelected
        }

        // On OK, the label shows the count of the chosen routes, even when it is zero, and the new
        // route ids replace the stored ones before paging restarts.
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = "Select Route",
            items = routeNames,
            itemToString = { route -> "${route.rplnDay}-${route.routName}-${route.aempUserName}-${route.aempName}" },
            isSelected = { item -> selectedRouteState[routeNames.indexOf(item)] },
            onConfirm = { selectedItems ->
                binding.spinnerRoute.setText("${selectedItems.size} Routes Selected")

                val selectedRouteIds = selectedItems.map { it.routId }
                viewModel.selectedRouteIdList.clear()
                viewModel.selectedRouteIdList.addAll(selectedRouteIds)

                fetchInitialData()
            }).show()
    }

}
