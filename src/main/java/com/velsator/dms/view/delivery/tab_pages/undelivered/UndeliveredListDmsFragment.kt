/*
 * Shows the undelivered orders as a list, filtered by a date range and by SR, distributor and
 * route, and lets the user select orders to deliver or bounce. All lasting state lives in the
 * activity-scoped DmsLiteViewModel: the date range, the filter id lists, the select-all flag and
 * the selectedOrders list. fetchData asks the view model to reload; observeData collects the
 * result and passes it through updateDataToAdapter, which merges selection flags before
 * submitting. Delivering first observes the trip, then pushes the selected orders to it and
 * updates stock. Bouncing cancels the selected orders and refetches.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.getViewLifecycle
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.datastore.getStore
import com.velsator.dms.R
import com.velsator.dms.adapter.UndeliveredHistoryPagingAdapter
import com.velsator.dms.databinding.FragmentDmsOrderListBinding
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.Route
import com.velsator.dms.model.TripInfo
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The layout is inflated by the Fragment constructor, so onViewCreated can bind to it directly.
 */
class UndeliveredListDmsFragment : Fragment(R.layout.fragment_dms_order_list) {

    internal val binding by viewBinding(FragmentDmsOrderListBinding::bind)
    /**
     * Scoped to the activity, so the selections, filters and date range outlive this view and are
     * shared with the activity's other fragments.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()

    /**
     * Lazy because viewLifecycleOwner exists only once the view is created. The first access comes
     * from prepareRv inside onViewCreated.
     */
    internal val adapter by lazy {
        UndeliveredHistoryPagingAdapter(viewModel, viewLifecycleOwner.lifecycleScope)
    }
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Assigned in setupDatePicker. showDatePicker relies on that having run, or the lateinit
     * access throws.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

    /**
     * A single dialog shared by every request observer below, created on first show so that
     * requireContext is called only while attached.
     */
    internal val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    /**
     * Formats the stored pair of epoch-millisecond bounds as "from - to" text for the period
     * label.
     */
    private val selectedDate: String
        get() {
            val toDate = viewModel.dateRangeUndelivered.first.toDateModern()
            val upToDate = viewModel.dateRangeUndelivered.second.toDateModern()
            return "$toDate - $upToDate"
        }

    /**
     * initListeners runs before setupDatePicker, but no click can arrive until this method
     * returns, so the picker already exists by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLang()
        setupView()
        prepareRv()
        observeData()
        initListeners()
        setupDatePicker()
        fetchData()
    }

    override fun onDestroyView() {
        viewModel.setDateRangeOnClick { }
        super.onDestroyView()
    }

    private fun initListeners() {
        binding.apply {

            holderPeriod.setBounceClickListener { showDatePicker() }

            // Each spinner is built from the list cached in the view model. An empty list only
            // shows an error toast.
            spinnerSr.setBounceClickListener {
                showSrSpinner(viewModel.cachedDealerSrList)
            }

            spinnerDistributor.setBounceClickListener {
                showDistributorSpinner(viewModel.cachedDealerMappingList)
            }

            spinnerRoute.setBounceClickListener {
                showRouteSpinner(viewModel.cachedSrRouteList)
            }

            // trigger on select all checkbox change
            selectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isSelectAllChecked = isChecked
                // select all checkbox change
                lifecycleScope.launch {
                    // Rows already paged in are selected up to 80 (and only when in stock while
                    // stock checking is on), resubmitted and copied into the selection.
                    updateSelection(isChecked)
                }
            }

            // Delivery starts only after the user confirms; getTrip then drives the rest of the
            // flow.
            btnDeliver.setBounceClickListener {
                requireContext().showCustomDialog(
                    4,
                    message = getString(R.string.deliver_confirmation),
                    onPositiveClick = { getTrip() }
                )
            }

            // Bouncing also waits for confirmation, then cancels every order in selectedOrders.
            btnBounce.setBounceClickListener {
                requireContext().showCustomDialog(
                    4,
                    message = getString(R.string.bounce_confirmation),
                    onPositiveClick = { cancelSelectedOrders() }
                )
            }

        }
    }

    internal fun updateSelectionCount() {
        // Counts the view model's selection list, not the checked rows, so the number matches what
        // deliver or bounce will send.
        binding.tvSelectedCount.text = viewModel.selectedOrders.size.toString()
    }


    private fun setupView() {
        binding.apply {
            // Restores the period text, the checkbox and the counter from the view model when the
            // view is recreated.
            date.text = selectedDate
            // set checkbox state without triggering listener
            selectAllCheckbox.isChecked = viewModel.isSelectAllChecked
            updateSelectionCount()
        }
    }

    private fun initLang() {
        // checkLanguage suspends, and the fragment may be detached by the time it returns. The
        // isAdded check keeps requireContext from throwing.
        viewLifecycleOwner.lifecycleScope.launch {
            val lang = viewModel.checkLanguage()
            if (isAdded) {
                changeLanguage(requireContext(), lang)
            }
        }
    }

    private fun setupDatePicker() {
        val today = System.currentTimeMillis()
        // Window lengths in milliseconds, computed as Long: 4 days is 345,600,000 ms and 21 days
        // is 1,814,400,000 ms.
        val fourDaysInMillis = 4L * 24 * 60 * 60 * 1000
        val twentyOneInMillis = 21L * 24 * 60 * 60 * 1000
        // For example, with isSalesGroupIdNine true the earliest pickable day is today minus 21
        // days, otherwise today minus 4.
        val startMillis = if (viewModel.isSalesGroupIdNine) today - twentyOneInMillis else today - fourDaysInMillis
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(R.string.select_date)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setStart(startMillis)
                    .setEnd(today)
                    // only days between the start and today can be picked
                    .setValidator(
                        CompositeDateValidator.allOf(
                            listOf(
                                DateValidatorPointForward.from(startMillis - startMillis % (24L * 60 * 60 * 1000)),
                                DateValidatorPointBackward.before(today)
                            )
                        )
                    )
                    .build()
            )
            .setSelection(
                Pair(
                    viewModel.dateRangeUndelivered.first,
                    viewModel.dateRangeUndelivered.second
                )
            )
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()
        // Lets other views open this fragment's picker through the view model.
        viewModel.setDateRangeOnClick(::btnDateRangeOnClick)
        // Listen for selection
        dateRangePicker.addOnPositiveButtonClickListener { selection ->
            kotlin.Pair(selection.first, selection.second).apply {
                // Stores the pick as a Kotlin Pair, so selectedDate and later picker selections
                // read the same range.
                viewModel.dateRangeUndelivered = this
                // Tells whichever listener is registered on the view model about the new range,
                // then reloads and refreshes the label here.
                viewModel.dateRangeSelectedListener1?.invoke(this)
                fetchData()
                binding.date.text = selectedDate
            }
        }
        viewModel.setOnDateRangeSelectedListener1 {
            // The check limits the reload to when this fragment's view is resumed, so a tab that
            // is not in front does not refetch.
            if (getViewLifecycle().currentState == Lifecycle.State.RESUMED) {
                fetchData()
                binding.date.text = selectedDate
            }
        }
    }

    internal fun fetchData() {
        // Reads the current date range and filter lists from the view model, so change those
        // before calling.
        viewModel.fetchUndeliveredOrderHistory()
    }

    /**
     * The View parameter is ignored. It exists so the method matches a click-handler signature.
     */
    internal fun btnDateRangeOnClick(it: View) {
        showDatePicker()
    }

    private fun showDatePicker() {
        dateRangePicker.show(childFragmentManager, "dateRangePicker")
    }

    private fun getTrip() {
        // Success does not dismiss the progress dialog here. pushOrdersToTrip's observer takes
        // over from the same dialog.
        viewModel.getTrip().observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(it.error)
                }

                is RequestState.Success -> {
                    // push orders to trip
                    pushOrdersToTrip(it.data.data)
                }
            }
        }
    }

    private fun pushOrdersToTrip(trip: TripInfo.Data) {
        lifecycleScope.launch {
            // The trip's number, DM id and vehicle name go with the selected orders, serialised as
            // JSON.
            val response = viewModel.pushOrderToTripAndDelivery(
                tripCode = trip.TRIPNO,
                dmId = trip.DMID,
                vehicleName = trip.vhclName,
                lineData = viewModel.selectedOrders.toJson()
            )
            // The returned LiveData reports Loading, Error and Success in turn. Error and a
            // Success whose success flag is false dismiss the dialog in this observer.
            response.observe(viewLifecycleOwner) {
                when (it) {
                    is RequestState.Idle -> {}
                    is RequestState.Loading -> {
                        progressDialog.show()
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(it.error)
                    }

                    is RequestState.Success -> {
                        // On success the delivered rows are dropped from the list locally instead
                        // of refetched, and the stock changes are sent afterwards.
                        if (it.data.success) {
                            context?.resources?.getString(R.string.delivery_successful_updating_stock)
                                .apply {
                                    toastySuccess(this)
                                }

                            // keep only the unselected items in the list
                            val updatedList = adapter.snapshot().items.filter { data ->
                                data.isSelected == false
                            }
                            lifecycleScope.launch {
                                adapter.submitData(PagingData.from(updatedList))
                            }
                            // update stock
                            viewModel.updateStock(viewModel.updatedStockList.toJson())

                        } else {
                            progressDialog.dismiss()
                            context?.resources?.getString(R.string.something_went_wrong).apply {
                                toastyError(this)
                            }
                        }


                    }
                }
            }
        }
    }

    private fun cancelSelectedOrders() {
        // The cancel request carries every order in selectedOrders as JSON.
        val result = viewModel.cancelOrders(viewModel.selectedOrders.toJson())
        result.observe(viewLifecycleOwner) {
            when (it) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(it.error)
                }

                is RequestState.Success -> {
                    if (it.data.success) {
                        context?.resources?.getString(R.string.cancelled_successfully).apply {
                            toastySuccess(this)
                        }
                        progressDialog.dismiss()
                        // The selection is cleared before the checkbox is reset, so the listener
                        // has nothing left to clear.
                        viewModel.selectedOrders.clear()
                        // CompoundButton calls its listener only when the state changes, so this
                        // re-runs the select-all block only if the box was checked.
                        binding.selectAllCheckbox.isChecked = false
                        // Refetches so that the cancelled orders leave the list and the counts
                        // refresh.
                        fetchData()
                    } else {
                        progressDialog.dismiss()
                        context?.resources?.getString(R.string.something_went_wrong).apply {
                            toastyError(this)
                        }
                    }


                }
            }
        }
    }

    private fun prepareRv() {
        binding.rvOrder.layoutManager =
            LinearLayoutManager(requireContext())
        binding.rvOrder.adapter = adapter

        // Opens the product dialog for a row, passing the row as JSON under the "data" key.
        adapter.onClick = { item ->

            val dialog = UndeliveredProductsDmsDialogFragment()
            val bundle = Bundle().apply {
                putString("data", item.toJson())
            }
            dialog.arguments = bundle
            dialog.show(parentFragmentManager, "fullScreenDialog")
            // After a change in the dialog, the current snapshot is re-merged with selectedOrders
            // so the row flags match.
            dialog.onSelection = {
                lifecycleScope.launch {
                    updateDataToAdapter(adapter.snapshot().items)
                    updateSelectionCount()
                }
            }
            dialog.onNotify = {
                adapter.notifyDataSetChanged()
            }
        }

        // A row checkbox toggles that order in the view model's selection, then refreshes the
        // counter.
        adapter.onCheckBoxClick = { it, isChecked ->
            viewModel.addOrRemoveSelection(it, isChecked)
            updateSelectionCount()
        }

        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = {
            // An empty result after refresh shows the no-data view, sets the total to "0/0" and
            // reports a count of 0.
            if (it.refresh is LoadState.NotLoading && adapter.itemCount == 0) {
                binding.rvOrder.hideWithFadeOutAnimation()
                binding.noDataFound.showWithFadeInAnimation()
                binding.total.text = "0/0"
                viewModel.updateUndeliveredCount(0)

            } else if (it.source.refresh is LoadState.NotLoading) {

                binding.rvOrder.showWithFadeInAnimation()
                binding.noDataFound.hideWithFadeOutAnimation()
                // The total reads as loaded over total, where the total comes from the last item.
                // For example, 20 loaded rows whose last totalItemCount is 57 show "20/57".
                binding.total.text = if (adapter.snapshot().items.isNotEmpty())
                    adapter.itemCount.toString() + "/" + adapter.snapshot().items.last().totalItemCount.toString()
                else
                    "0/0"
                // Reports the number of loaded rows to the view model.
                viewModel.updateUndeliveredCount(adapter.itemCount)

            }

        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }


    private fun observeData() {

        lifecycleScope.launch {
            // collectLatest cancels an unfinished submit when new data arrives, so only the newest
            // list reaches the adapter.
            viewModel.dataUndelivered.collectLatest { data ->
                submitPagingData(data)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts it
            // on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDealerMappingList()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDealerSrList()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                RouteListObserver(this@UndeliveredListDmsFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                UpdateStockObserver(this@UndeliveredListDmsFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The "check_stock" setting defaults to true; each change re-checks the stock of the
            // loaded orders. distinctUntilChanged skips repeated values.
            getStore().readAsFlow("check_stock", true)
                .distinctUntilChanged()
                .collect(StockCheckCollector(this@UndeliveredListDmsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each stored language change re-applies the locale and reloads the label texts while
            // the fragment is still attached.
            getStore().readAsFlow("selected_language", "en")
                .collect { lang ->
                    loge(lang, "onViewCreated: getSetting")
                    if (isAdded) {
                        changeLanguage(requireContext(), lang)
                        updateViewsForLocale()
                    }
                }
        }

    }

    /**
     * For each row, looks for an order with the same orderId in selectedOrders and copies its
     * isSelected and isRejected. Rows not found get both set to false. For example, if the
     * selection holds order 7 as selected and not rejected, row 7 gets those flags and row 8 gets
     * false for both. The result is submitted as fixed PagingData.
     */
    internal suspend fun updateDataToAdapter(data: List<OrderHistory.Data>) {
        val updatedData = data.map { orderHistory ->
            val findItem = viewModel.selectedOrders.find { item ->
                orderHistory.orderId == item.orderId
            }
            loge(findItem.toJson(), "fullScreenDialog: findItem: ")
            if (findItem != null) {
                orderHistory.copy(
                    isSelected = findItem.isSelected,
                    isRejected = findItem.isRejected
                )
            } else {
                orderHistory.copy(
                    isSelected = false,
                    isRejected = false
                )
            }
        }
        adapter.submitData(PagingData.from(updatedData))
    }

    /**
     * Reloads the two labels that are set in code and rebinds the rows so they pick up the new
     * locale strings.
     */
    fun updateViewsForLocale() {
        binding.apply {
            txtTotal.text = getString(R.string.total_)
            txtSelected.text = getString(R.string.selected_)

        }

        adapter.notifyDataSetChanged()
    }


    private fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        // With no SRs cached, this shows an error and returns without opening the dialog.
        if (dealerSrList.isEmpty()) {
            context?.resources?.getString(R.string.no_sr_found_error).apply {
                toastyError(this)
            }
            return
        }
        // Clears every flag, then marks only SRs whose aempId matches a stored id, so the dialog
        // opens with the current selection.
        dealerSrList.forEach { it.isSelected = false }
        if (viewModel.selectedSrIdList.isNotEmpty()) {
            viewModel.selectedSrIdList.forEach { id ->
                dealerSrList.find { it.aempId == id.toInt() }?.isSelected = true
            }
        }
        // The checked states are copied up front and looked up by each item's index in the list.
        val checkedItem: BooleanArray = dealerSrList.map { it.isSelected }.toBooleanArray()
        // The dialog's choice replaces the SR ids, clears the route choice and resets its label,
        // reloads routes for the chosen SRs, and refetches orders.
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_sr),
            items = dealerSrList,
            itemToString = { "${it.aempUsnm}-${it.aempName}" },
            isSelected = { checkedItem[dealerSrList.indexOf(it)] },
            onConfirm = { items ->
                val selectedIDs = items.toMutableList().map { it.aempId }
                viewModel.selectedSrIdList.clear()
                viewModel.selectedSrIdList.addAll(selectedIDs)
                viewModel.selectedRouteIdList.clear()
                binding.spinnerRoute.text = getString(R.string.route)
                // fetch routes based on selected SR
                viewModel.fetchSrRouteList(selectedIDs)
                fetchData()
                binding.spinnerSr.text = if (viewModel.selectedSrIdList.isNotEmpty()) {
                    "${viewModel.selectedSrIdList.size}  ${getString(R.string.sr)}"
                } else "${getString(R.string.all)} ${getString(R.string.sr)}"
            }
        ).show()

        // The dialog does not block, so this sets the label from the selection as it stood before
        // the user chooses.
        binding.spinnerSr.text = if (viewModel.selectedSrIdList.isNotEmpty()) {
            "${viewModel.selectedSrIdList.size}  ${getString(R.string.sr)}"
        } else "${getString(R.string.all)} ${getString(R.string.sr)}"
    }

    /**
     * Works like showSrSpinner, matching distributors by dlrmId against selectedDistributorIdList.
     */
    private fun showDistributorSpinner(distributor: List<Distributor>) {
        loge(distributor.size, "setupDistributor: distributor.size: ")
        if (distributor.isEmpty()) {
            context?.resources?.getString(R.string.no_distributor_found).apply {
                toastyError(this)
            }
            return
        }

        // Resets every flag first, so only the stored ids show as checked.
        distributor.forEach { it.isSelected = false }
        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.forEach { id ->
                distributor.find { it.dlrmId == id.toInt() }?.isSelected = true
            }
        }
        val checkedItem: BooleanArray = distributor.map { it.isSelected }.toBooleanArray()

        // Choosing replaces the distributor ids and refetches. An empty choice labels the spinner
        // "All".
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_distributor),
            items = distributor,
            itemToString = { "${it.dlrmCode}-${it.dlrmName}" },
            isSelected = { checkedItem[distributor.indexOf(it)] },
            onConfirm = { items ->
                val selectedIDs = items.toMutableList().map { it.dlrmId }
                viewModel.selectedDistributorIdList.clear()
                viewModel.selectedDistributorIdList.addAll(selectedIDs)
                fetchData()
                binding.spinnerDistributor.text =
                    if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                        "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
                    } else "${getString(R.string.all)}"

            }
        ).show()
        // Runs right after show, before any choice is made, so the label reflects the existing
        // selection.
        binding.spinnerDistributor.text =
            if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
            } else "${getString(R.string.all)}"

    }

    private fun showRouteSpinner(srRoutes: List<Route>) {
        loge(srRoutes.size, "setupRouteSpinner: srRoutes.size: ")
        // The route list is empty until an SR is picked, so the message asks the user to pick an
        // SR first.
        if (srRoutes.isEmpty()) {
            context?.resources?.getString(R.string.select_an_sr_to_view_routes).apply {
                toastyError(this)
            }

            return
        }
        // Clears every flag, then marks each route whose routId matches a stored id before
        // building the checked states.
        srRoutes.forEach { it.isSelected = false }
        if (viewModel.selectedRouteIdList.isNotEmpty()) {
            viewModel.selectedRouteIdList.forEach { id ->
                srRoutes.find { it.routId == id.toInt() }?.isSelected = true
            }
        }
        val checkedItem: BooleanArray = srRoutes.map { it.isSelected }.toBooleanArray()
        // Choosing sets the label to the count of chosen routes, replaces the route ids and
        // refetches.
        SearchableMultiSelectDialog(
            requireContext(),
            "Select Route",
            srRoutes,
            {
                "${it.rplnDay}-${it.routName}-${it.aempUserName}-${it.aempName}"
            },
            onConfirm = { items ->
                binding.spinnerRoute.text =
                    getString(R.string.number_of_routes_selected, items.size)
                val selectedIDs = items.toMutableList().map { it.routId }
                viewModel.selectedRouteIdList.clear()
                viewModel.selectedRouteIdList.addAll(selectedIDs)
                fetchData()
            },
            isSelected = { checkedItem[srRoutes.indexOf(it)] }
        ).show()

    }

}
