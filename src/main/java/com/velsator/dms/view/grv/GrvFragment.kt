/*
 * Shows a paged list of GRV history items, filtered by SR, route, distributor and date range, and
 * lets the user pick items to collect against a trip or to bounce. Filter choices are written into
 * list fields on the activity-scoped DmsLiteViewModel, and then fetchGrvPaging asks that view
 * model to refetch. New PagingData arrives through grvList and goes to GrvHistoryAdapter. The
 * selection lives in viewModel.selectedGrv, and updateDataToAdapter re-submits the loaded items
 * with their selection copied from it so the checkboxes match. Collect first observes
 * viewModel.trip and then posts the selection as JSON with that trip's identifiers; bounce posts
 * the same JSON to cancelGrvOrders.
 */
package com.velsator.dms.view.grv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.utils.viewLifecycle
import com.velsator.core.utils.loge
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.animation.showOrHideWithAnimation
import com.velsator.dms.R
import com.velsator.dms.adapter.GrvHistoryAdapter
import com.velsator.dms.databinding.FragmentGrvBinding
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.model.Route
import com.velsator.dms.model.TripInfo
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class GrvFragment: Fragment(R.layout.fragment_grv) {
    internal val binding by viewBinding(FragmentGrvBinding::bind)
    
    /**
     * Shared with the hosting activity, so filter lists, selections and the date range outlive
     * this fragment's view and are read back by setupView when the view is created again.
     */
    internal val viewModel by activityViewModels<DmsLiteViewModel>()
    /**
     * Built on first use, which happens in initListener when the load-state listener is attached,
     * so it exists before setupRecyclerView assigns it to the list.
     */
    internal val adapter by lazy {
        GrvHistoryAdapter(viewModel)
    }

    var currentPage = 1
    private var totalPage  = 0
    private var isLoading=false
    private var collectJob: Job? = null
    
    /**
     * Created on first show and reused for every request state handled below.
     */
    internal val progressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    /**
     * Assigned in setupDatePicker, which runs after initListener. The buttons that open it are
     * wired earlier, but taps can only arrive after onViewCreated returns.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        fetchGrvPaging()
        initListener()
        setupRecyclerView()
        setupDatePicker()
        observeData()

    }

    /**
     * Only the distributor ids are cleared here. SR ids, route ids and selectedGrv stay in the
     * view model and are used again when the view returns.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.selectedDistributorIdList.clear()
        viewModel.setDateRangeOnClick { }
    }

    private fun setupView() {
       with(binding){
        date.text = selectedDate
        // With 3 stored SR ids the label reads "3", two spaces, then the sr string. With none it
        // reads the all string, a space, then the sr string.
        spinnerSr.text = if (viewModel.selectedGrvSrIdList.isNotEmpty()) {
            viewModel.selectedGrvSrIdList.size.toString() + "  "+ getString(R.string.sr)
        } else {
            getString(R.string.all) +" "+ getString(R.string.sr)
        }
       }
    }

    private fun initListener() {
        with(binding){
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            btnDatePicker.setBounceClickListener { 
                dateRangePicker.show(childFragmentManager, "dateRangePicker")
            }

            holderPeriod.setBounceClickListener { 
                dateRangePicker.show(childFragmentManager, "dateRangePicker")
            }

            spinnerSr.setBounceClickListener {
                showSrSpinner(viewModel.cachedDealerSrList)
            }

            spinnerRoute.setBounceClickListener{
                showRouteSpinner(viewModel.cachedSrRouteList)
            }
            spinnerDistributor.setBounceClickListener {
                showDistributorSpinner(viewModel.cachedDealerMappingList)
            }

            // Applies the checked state to every item currently loaded in the adapter snapshot.
            // Pages that are not loaded yet are not touched.
            selectAllCheckbox.setOnCheckedChangeListener { _, checked ->
                lifecycleScope.launch {
                    // Apply the checkbox state to every loaded item
                    adapter.snapshot().items.forEach { item ->
                        viewModel.addOrRemoveGrvSelection(item, checked)
                    }
                    // Re-submits the loaded items so each row's isSelected reflects selectedGrv
                    // after the loop.
                    updateDataToAdapter(adapter.snapshot().items)
                    tvSelectedCount.text = viewModel.selectedGrv.size.toString()
                }

            }

            // Collect goes through a confirmation dialog and then getTrip, which fetches a trip
            // before anything is submitted.
            btnCollect.setBounceClickListener {
                requireContext().showCustomDialog(4,
                    title = getString(R.string.deliver_confirmation),
                    onPositiveClick = {
                        getTrip()
                    })
            }

            // Bounce sends the current selection to cancelGrvOrders after confirmation.
            btnBounce.setBounceClickListener {
                requireContext().showCustomDialog(4,
                    title = getString(R.string.bounce_confirmation),
                    onPositiveClick = {
                        cancelSelectedOrders()
                    })
            }
            // A refresh error shows its message as a toast. A null message shows as the text null.
            viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                holderLoading.showOrHideWithAnimation()
                if (loadState.refresh is LoadState.Error){
                    toastyError((loadState.refresh as LoadState.Error).error.message.toString())
                }
                if (loadState.source.refresh is LoadState.NotLoading) {
                    total.text = adapter.itemCount.toString()

                    if (adapter.snapshot().items.isNotEmpty()) {
                        // The count is loaded rows over the totalItemCount carried by the last
                        // loaded item. For example, 20 loaded rows whose last item reports 57 show
                        // "20/57". An empty snapshot shows "0/0".
                        total.text = adapter.itemCount.toString()+"/"+adapter.snapshot().items.last().totalItemCount
                    } else {
                        total.text = "0/0"
                    }

                }
            }
            }
            btnPrint.setBounceClickListener{
                findNavController().navigate(R.id.action_grvFragment_to_grvPrintFragment)
            }
        }

    }

    /**
     * The picker opens on the range stored in viewModel.dateRangeGrv. Because the range lives in
     * the view model, it survives the view being recreated.
     */
    private fun setupDatePicker(){
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.select_date))
            .setSelection(
                androidx.core.util.Pair(viewModel.dateRangeGrv.first, viewModel.dateRangeGrv.second)
            )
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        // Gives the view model a function that shows this fragment's picker on its child fragment
        // manager.
        viewModel.setDateRangeOnClick(::btnDateRangeOnClick)

        dateRangePicker.addOnPositiveButtonClickListener {
            // Turns the picker's androidx Pair into a Kotlin Pair, which is the type stored in
            // dateRangeGrv.
            val range = Pair(it.first, it.second)
            viewModel.dateRangeGrv = range
            // Passes the new range to whatever listener 3 the view model currently holds, then
            // refetches and relabels here.
            viewModel.dateRangeSelectedListener3?.invoke(range)
            fetchGrvPaging()
            binding.date.text = selectedDate
        }

        viewModel.setOnDateRangeSelectedListener3 {
            // The RESUMED check keeps this listener from refetching or writing to the binding
            // unless this view's lifecycle is in front.
            if (viewLifecycle.currentState == Lifecycle.State.RESUMED) {
                fetchGrvPaging()
                binding.date.text = selectedDate
            }
        }
    }

    /**
     * Built from both ends of dateRangeGrv through toDateModern and joined with a spaced dash.
     */
    private val selectedDate : String
        get() = "${viewModel.dateRangeGrv.first.toDateModern()} - ${viewModel.dateRangeGrv.second.toDateModern()}"

    internal fun btnDateRangeOnClick(v: View?) {
        dateRangePicker.show(this.childFragmentManager,"dateRangePicker")
    }

    /**
     * Called only from getTrip once a trip has loaded. An empty selection stops here with an error
     * toast and no request is made.
     */
    private fun submitCollection(tripInfo: TripInfo.Data){
        val selectedOrder = viewModel.selectedGrv
        if (selectedOrder.isEmpty()){
            toastyError(getString(R.string.no_items_selected_to_collect))
            return
        }
        // The JSON is taken before launching, so it holds the selection as it was when the trip
        // arrived.
        val combinedPayload = selectedOrder.toJson()
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.collectGrvs(
                tripInfo.TRIPNO,
                tripInfo.DMID,
                tripInfo.vhclName,
                combinedPayload
            )
            // After collectGrvs returns, this collects grvResponseCollect and handles every state
            // it emits until the next collection starts or the view is destroyed.
            viewModel.grvResponseCollect.collect { result ->
                when (result) {
                    is RequestState.Idle -> {}
                    is RequestState.Loading -> {
                        progressDialog.show()
                    }
                    is RequestState.Success -> {
                        progressDialog.dismiss()
                        if (result.data.success) {
                            toastySuccess(getString(R.string.order_handle_successfully))
                            // The selection and the counter are reset before the refetch, so
                            // reloaded rows appear unchecked.
                            viewModel.selectedGrv.clear()
                            binding.tvSelectedCount.text = "0"
                            fetchGrvPaging()
                        } else {
                            toastyError(getString(R.string.something_went_wrong))
                        }
                    }
                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        loge(result.error, "TRIP API ERROR: ")
                        toastyError(result.error)
                    }
                }
            }
        }


    }

    private fun cancelSelectedOrders(){
        if (viewModel.selectedGrv.isEmpty()){
            toastyError(getString(R.string.no_items_selected_to_collect))
            return
        }
        // The returned LiveData is observed with the view's lifecycle owner, so updates stop when
        // the view is destroyed.
        viewModel.cancelGrvOrders(viewModel.selectedGrv.toJson()).observe(viewLifecycleOwner) { response ->
            when (response) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> {
                    progressDialog.show()
                }
                is RequestState.Success -> {
                    progressDialog.dismiss()
                    loge(response.data.success, "cancelSelectedOrders:")
                    if (response.data.success) {
                        toastySuccess(getString(R.string.cancelled_successfully))
                        // Here the list is refetched before the selection is cleared. The collect
                        // path clears the selection first.
                        fetchGrvPaging()
                        binding.tvSelectedCount.text = "0"
                        viewModel.selectedGrv.clear()
                    } else {
                        toastyError(getString(R.string.something_went_wrong))
                    }
                }
                is RequestState.Error -> {
                    progressDialog.dismiss()
                    loge(response.error, "cancelSelectedOrders: ")
                    toastyError(response.error)
                }
            }
        }
    }

    private fun setupRecyclerView(){
        binding.rvGrvOrderList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvGrvOrderList.adapter = adapter
        // A row click opens GrvProductsDialogFragment with the row's JSON under the key "data".
        adapter.onClick = {
            val bundle = Bundle()
            loge(it.toJson(), "adapter_click")
            bundle.putString("data", it.toJson())
            val fullscreenDIalog = GrvProductsDialogFragment().apply {
                arguments = bundle
            }
            fullscreenDIalog.show(parentFragmentManager, "fullScreenDialog")
            // When the dialog reports a selection, the loaded rows are re-submitted with their
            // state taken from selectedGrv, and the counter is refreshed.
            fullscreenDIalog.onSelection = {
                loge("on selection invoked", "fullScreenDialog")
                updateDataToAdapter(adapter.snapshot().items)
                binding.tvSelectedCount.text = viewModel.selectedGrv.size.toString()
                loge(viewModel.selectedGrv, "selectedGrv")
            }
            
            // This callback only refreshes the counter and leaves the list as it is.
            fullscreenDIalog.onSelectionUpdate = {
                binding.tvSelectedCount.text = viewModel.selectedGrv.size.toString()
            }
            
        }
        
        // Updates selectedGrv for one row, then re-submits all loaded rows so they stay consistent
        // with it.
        adapter.onCheckBoxClick = { data, isChecked ->
            viewModel.addOrRemoveGrvSelection(data, isChecked)
            updateDataToAdapter(adapter.snapshot().items)
            binding.tvSelectedCount.text = viewModel.selectedGrv.size.toString()
            loge(viewModel.selectedGrv, "selectedGrv")
        }
        
    }

    /**
     * All filters and dates are read from the view model. This method only triggers the fetch
     * there.
     */
    private fun fetchGrvPaging(){
        viewModel.fetchGrvList()
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A StateFlow already drops a result equal to the previous one. Each return to
                // STARTED begins a new collection.
                viewModel.srRouteList
                    .collectLatest { result ->
                        when (result) {
                            is RequestState.Idle -> {}
                            is RequestState.Loading -> {
                                binding.holderLoading.visibility = View.VISIBLE
                            }
                            is RequestState.Success -> {
                                binding.holderLoading.visibility = View.GONE
                                // A non-empty route list starts a refetch of the GRV list.
                                if (result.data.isNotEmpty()) {
                                    fetchGrvPaging()

                                } else {
                                    // An empty route list is reported only when SRs have been
                                    // chosen, so having no filter at all stays silent.
                                    if (viewModel.selectedGrvSrIdList.isNotEmpty()) {
                                        toastyError("No routes found for the selected SR")
                                    }
                                }
                            }
                            is RequestState.Error -> {
                                binding.holderLoading.visibility = View.GONE
                                toastyError(result.error)
                            }
                        }
                    }
            }
        }
        // A non-empty distributor mapping result also triggers a refetch. An empty one only hides
        // the loader.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dealerMappingList.collectLatest { result ->
                    when (result) {
                        is RequestState.Idle -> {}
                        is RequestState.Loading -> {
                            binding.holderLoading.visibility = View.VISIBLE
                        }
                        is RequestState.Success -> {
                            binding.holderLoading.visibility = View.GONE
                            if (!result.data.data.isNullOrEmpty()) {
                                fetchGrvPaging()
                            }
                        }
                        is RequestState.Error -> {
                            binding.holderLoading.visibility = View.GONE
                            toastyError(result.error)
                        }
                    }
                }
            }
        }
        // The outer collection runs in the view's lifecycle scope. Each emitted PagingData is
        // submitted again each time the view reaches STARTED, until the next emission.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.grvList.collectLatest {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    adapter.submitData(it)
                }
            }
        }
    }

    /**
     * Rebuilds the loaded rows from selectedGrv and submits them as static PagingData.
     */
    private fun updateDataToAdapter(data: List<GrvHistoryResponse.Data>) {
        val selectedGrv = viewModel.selectedGrv
        loge(selectedGrv.toJson(), "selectedGrv")
        val updatedData = data.map { item ->
            val findItem = selectedGrv.find { it.ordmId == item.ordmId }
            loge(findItem.toJson(), "fullScreenDialog: findItem: ")
            if (findItem != null) {
                item.copy(
                    isSelected = findItem.isSelected,
                    items = findItem.items
                )
            } else {
                // A row with no match is forced to unselected and keeps its own items.
                item.copy(
                    isSelected = false
                )
            }
        }
        loge(updatedData.toJson(), "updatedData_changes")
        // PagingData.from holds exactly these rows and loads no further pages, so the adapter
        // shows only them until grvList emits again.
        val pagingData = PagingData.from(updatedData)
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)

    }


    /**
     * An empty SR list stops with an error toast and opens no dialog.
     */
    private fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        if (dealerSrList.isEmpty()){
            toastyError(getString(R.string.no_sr_found_error))
            return
        }
        // Every flag is reset first, so only the ids stored in selectedGrvSrIdList end up
        // preselected. Stored ids are converted with toInt before they are compared.
        dealerSrList.forEach {
            it.isSelected = false
        }
        if (viewModel.selectedGrvSrIdList.isNotEmpty()) {
            viewModel.selectedGrvSrIdList.forEach { aempId ->
                val item = dealerSrList.find {
                    it.aempId == aempId.toInt()
                }
                item?.isSelected = true
            }
        }
        // The flags are copied into an array by position, and the dialog finds each item's
        // position again with indexOf.
        val preSelectedSr = BooleanArray(dealerSrList.size) { index ->
            dealerSrList[index].isSelected
        }
        SearchableMultiSelectDialog<DmsSrListResponse.SrListOfDmsResponseItem>(
            context = requireContext(),
            title = getString(R.string.select_sr),
            items = dealerSrList,
            itemToString = { "${it.aempUsnm}-${it.aempName}" },
            isSelected = { preSelectedSr[dealerSrList.indexOf(it)] },
            onConfirm = { selectedItems ->
                val aempIdList = selectedItems.map { it.aempId }
                viewModel.selectedGrvSrIdList.clear()
                viewModel.selectedGrvSrIdList.addAll(aempIdList)
                binding.spinnerRoute.text = getString(R.string.route)
                viewModel.fetchSrRouteList(aempIdList)
                fetchGrvPaging()
                loge(viewModel.selectedGrvSrIdList.size, "SearchableMultiSelectDialog")
                binding.spinnerSr.text =
                    if (viewModel.selectedGrvSrIdList.isNotEmpty()) {
                        viewModel.selectedGrvSrIdList.size.toString() + "  "+getString(R.string.sr)
                    } else {
                        getString(R.string.all) +" "+ getString(R.string.sr)
                    }


            }
        ).show()



    }
    /**
     * An empty route list, for example when no SR has been chosen yet, stops with an error toast.
     */
    private fun showRouteSpinner(srRoutes: List<Route>) {
        loge(srRoutes.size, "setupRouteSpinner: srRoutes.size: ")
        if (srRoutes.isEmpty()) {
            toastyError(getString(R.string.select_an_sr_to_view_routes_if_already_selected_try_again_later_or_no_routes_found))
            return
        }


        srRoutes.forEach {
            it.isSelected = false
        }
        // Marks every route whose id is in selcetedGrvRouteIdList as selected, converting the
        // stored id with toInt first.
        if (viewModel.selcetedGrvRouteIdList.isNotEmpty()) {
            viewModel.selcetedGrvRouteIdList.forEach { routId ->
                val item = srRoutes.find {
                    it.routId == routId.toInt()
                }
                item?.isSelected = true
            }
        }
        val preSelectedRoutes = BooleanArray(srRoutes.size) { index ->
            srRoutes[index].isSelected
        }
        SearchableMultiSelectDialog<Route>(
            context = requireContext(),
            title = getString(R.string.select_route),
            items = srRoutes,
            itemToString = {
                "${it.rplnDay}-${it.routName}-${it.aempUserName}-${it.aempName}"
            },
            isSelected = { preSelectedRoutes[srRoutes.indexOf(it)] },
            onConfirm = { selectedItems ->
                binding.spinnerRoute.text = "${selectedItems.size} Routes Selected"
                val routeIdList = selectedItems.map { it.routId }
                viewModel.selcetedGrvRouteIdList.clear()
                viewModel.selcetedGrvRouteIdList.addAll(routeIdList)
                fetchGrvPaging()
            }
        ).show()

    }

    /**
     * Follows the same preselect, confirm and refetch pattern as the SR dialog, but keys on dlrmId
     * and labels rows with code and name.
     */
    private fun showDistributorSpinner(distributor: List<Distributor>) {
        loge(distributor.size, "setupDistributor: distributor.size: ")
        if (distributor.isEmpty()) {
            toastyError(getString(R.string.no_distributor_found))
            return
        }
        distributor.forEach {
            it.isSelected = false
        }
        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.forEach { dlrmId ->
                val item = distributor.find {
                    it.dlrmId == dlrmId.toInt()
                }
                item?.isSelected = true
            }
        }
        val preSelectedDistributor = BooleanArray(distributor.size) { index ->
            distributor[index].isSelected
        }
        SearchableMultiSelectDialog<Distributor>(
            context = requireContext(),
            title = getString(R.string.select_distributor),
            items = distributor,
            itemToString = {
                "${it.dlrmCode}-${it.dlrmName}"
            },
            isSelected = { preSelectedDistributor[distributor.indexOf(it)] },
            onConfirm = { selectedItems ->
                val distributorIdList = selectedItems.map { it.dlrmId }
                viewModel.selectedDistributorIdList.clear()
                viewModel.selectedDistributorIdList.addAll(distributorIdList)
                fetchGrvPaging()
                binding.spinnerDistributor.text =
                    if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                        viewModel.selectedDistributorIdList.size.toString() +
                                "  " +
                                getString(R.string.distributor)
                    } else {
                        getString(R.string.all)
                    }
            }
        ).show()

        // This runs straight after show(), so the label reflects the stored ids before the user
        // confirms anything.
        binding.spinnerDistributor.text =
            if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                viewModel.selectedDistributorIdList.size.toString() +
                        "  " +
                        getString(R.string.distributor)
            } else {
                getString(R.string.all)
            }

    }


    /**
     * Each call adds an observer on viewModel.trip tied to the view's lifecycle. A successful
     * result passes the trip data to submitCollection.
     */
    private fun getTrip() {
        viewModel.getTrip().observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestState.Idle -> {}
                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Success -> {
                    progressDialog.dismiss()
                    submitCollection(result.data.data)
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(result.error)
                }
            }
        }

    }



}
