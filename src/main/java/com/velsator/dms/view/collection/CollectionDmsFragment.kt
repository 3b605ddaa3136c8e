/*
 * Drives a screen where the user narrows outstanding dues by date range, SR, route and
 * distributor, ticks rows and submits them as one collection. Every filter choice is written into
 * lists on the activity-scoped DmsLiteViewModel, and every change goes through fetchInitialData,
 * which resets paging and the cached dues before asking for page one. Results come back through
 * flows collected in observeData while the view is at least STARTED. The SR result builds the SR
 * spinner and starts the distributor fetch, the route result builds the route spinner, and the
 * dues result fills the adapter. Ticked rows live in viewModel.selectedDues, which the total, the
 * selected count and the submit all read.
 */
package com.velsator.dms.view.collection

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.ui.spinner.SearchableMultiSelectDialog
import com.velsator.core.user
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.changeLanguage
import com.velsator.core.utils.convertListToFlow
import com.velsator.core.utils.invisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.viewLifecycle
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.toastyError
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.datastore.store
import com.velsator.dms.R
import com.velsator.dms.adapter.CollectionDmsAdapter
import com.velsator.dms.databinding.FragmentCollectionDmsBinding
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.Route
import com.velsator.dms.model.TripInfo
import com.velsator.dms.view.settings.SettingsFragment
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The view model belongs to the activity, so filter lists, cached rows and selections outlive this
 * view; onDestroyView resets only the distributor filter.
 */
class CollectionDmsFragment : Fragment(R.layout.fragment_collection_dms) {
    internal val binding by viewBinding(FragmentCollectionDmsBinding::bind)
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Built on first access, which is in prepareRv after the view exists. It is given the
     * fragment's own lifecycleScope, which outlives each view, so the adapter keeps a live scope
     * when the view is destroyed and recreated.
     */
    internal val adapter: CollectionDmsAdapter by lazy {
        CollectionDmsAdapter(
            viewModel,
            lifecycleScope
        )
    }
    /**
     * Created lazily because requireContext only works once the fragment is attached.
     */
    internal val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(
            requireContext()
        )
    }

    /**
     * Assigned in setupDatePicker. The period click and the view-model date callback both read it
     * only when they fire, so it is set before either can run.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>

    /**
     * Rebuilt on every read from the view model's range, so binding.date always matches whatever
     * range fetchInitialData is about to use.
     */
    private val selectedDate: String
        get() = "${toDateModern(viewModel.dateRangeUndelivered.first)} to " +
                toDateModern(viewModel.dateRangeUndelivered.second)

    /**
     * Set to true by loadMoreData. It blocks further scroll paging and tells the dues collector to
     * skip the full-screen progress flag, so only the footer loader shows.
     */
    internal var isLoading = false
    /**
     * Reset to 1 by fetchInitialData; loadMoreData asks for currentPage + 1.
     */
    internal var currentPage = 1
    /**
     * While this stays at 1 and currentPage is also 1, the scroll listener's currentPage <
     * totalPage check is false and loadMoreData is not reached.
     */
    internal var totalPage = 1

    /**
     * setupView only needs the view model's date range. prepareRv attaches the adapter before
     * observeData starts collecting, so arriving dues always have a RecyclerView to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        prepareRv()
        observeData()
        initListeners()
        setupDatePicker()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Only the distributor filter is reset, so the next visit shows "all" distributors while
        // SR and route choices persist in the shared view model.
        viewModel.selectedDistributorIdList.clear()
        viewModel.setDateRangeOnClick { }
    }

    /**
     * Runs on each successful SR-list result. It builds a single-select spinner over the dealer
     * SRs, with entries shown as username-name.
     */
    internal fun setupSrSpinner() {
        binding.spinnerSr2.hintText = getString(R.string.user)
        val srList = viewModel.cachedDealerSrList.map { "${it.aempUsnm}-${it.aempName}" }.toMutableList()
        // The logged-in user is offered as the last entry when absent from the dealer SR list
        if (viewModel.cachedDealerSrList.none { it.aempId == user.empId }) {
            srList.add("${user.userName}-${user.fullName}")
        }

        // Positions below cachedDealerSrList.size map straight onto that list. The only higher
        // position is the appended logged-in user: with three SRs and the user missing, position 3
        // picks the user.
        binding.spinnerSr2.onItemSelectListener(convertListToFlow(srList)) { position ->
            if (position < viewModel.cachedDealerSrList.size) {
                val aempId = viewModel.cachedDealerSrList[position].aempId
                val aempName = viewModel.cachedDealerSrList[position].aempName
                // Clearing before adding makes this a single choice, replacing any multi-selection
                // made in showSrSpinner. Routes are then fetched for that SR and the dues are
                // reloaded.
                viewModel.selectedSrIdList.clear()
                viewModel.selectedSrIdList.add(aempId)
                binding.spinnerSr2.text = aempName
                viewModel.fetchSrRouteList(viewModel.selectedSrIdList)
                fetchInitialData()
            } else {
                val empId = user.empId
                val fullName = user.fullName
                viewModel.selectedSrIdList.clear()
                viewModel.selectedSrIdList.add(empId)
                binding.spinnerSr2.text = fullName
                viewModel.fetchSrRouteList(viewModel.selectedSrIdList)
                fetchInitialData()
            }
        }.onEmptyDatasetListener {
            toastyError(this, getString(R.string.no_sr_found_error))
        }

        // The default is the last chosen SR, else the first dealer SR, else the logged-in user.
        val selectedSrId = when {
            viewModel.selectedSrIdList.isNotEmpty() -> viewModel.selectedSrIdList.last()
            viewModel.cachedDealerSrList.isNotEmpty() -> viewModel.cachedDealerSrList[0].aempId
            else -> user.empId
        }
        // The label shows the username. If the id is not in the dealer list, for example when it
        // is the logged-in user, it falls back to user.userName.
        binding.spinnerSr2.text = (
            viewModel.cachedDealerSrList.find { it.aempId == selectedSrId }?.aempUsnm ?: user.userName
        )
        // Zero is treated as "no SR": nothing is written and no routes are fetched. Unlike a user
        // pick, this path does not reload the dues.
        if (selectedSrId != 0) {
            viewModel.selectedSrIdList.clear()
            viewModel.selectedSrIdList.add(selectedSrId)
            viewModel.fetchSrRouteList(viewModel.selectedSrIdList)
        }
    }

    private fun setupView() {
        binding.date.text = selectedDate
    }

    private fun initLang() {
        viewLifecycleOwner.lifecycleScope.launch {
            val language = viewModel.checkLanguage()
            // checkLanguage suspends, so the fragment may be detached when it returns. The isAdded
            // check keeps requireContext from throwing.
            if (isAdded) changeLanguage(requireContext(), language)
        }
    }

    private fun setupDatePicker() {
        // The picker opens preset to the range already held in the view model, so reopening it
        // shows the current filter.
        dateRangePicker =
            MaterialDatePicker.Builder.dateRangePicker().setTitleText(R.string.select_date)
                .setSelection(
                    Pair(
                        viewModel.dateRangeUndelivered.first,
                        viewModel.dateRangeUndelivered.second
                    )
                )
                .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog).build()

        // Registers an opener in the view model, so code holding that callback can show this
        // fragment's picker.
        viewModel.setDateRangeOnClick { btnDateRangeOnClick(it) }

        dateRangePicker.addOnPositiveButtonClickListener { selectedDateRange ->

            val dateTo = kotlin.Pair(selectedDateRange.first, selectedDateRange.second)
            // Stored before fetching because fetchInitialData and selectedDate both read the range
            // from the view model.
            viewModel.dateRangeUndelivered = dateTo
            viewModel.dateRangeSelectedListener3?.invoke(dateTo)
            fetchInitialData()
            binding.date.text = selectedDate
        }
        // Whoever invokes dateRangeSelectedListener3 reloads this list. The RESUMED check keeps a
        // fragment that is not in front from fetching or writing to its binding.
        viewModel.setOnDateRangeSelectedListener3 {
            if (viewLifecycle.currentState == Lifecycle.State.RESUMED) {
                fetchInitialData()
                binding.date.text = selectedDate
            }
        }
    }

    /**
     * Every filter change ends here. It sets tabSelectedPage to -1, restarts at page 1, empties
     * the cached dues and sends all current filter lists to fetchDuesHistory.
     */
    internal fun fetchInitialData() {
        viewModel.tabSelectedPage = -1
        currentPage = 1
        // Select-all works from cachedItemsDues, so emptying it here keeps rows from the previous
        // filter out of the next bulk selection.
        viewModel.cachedItemsDues.clear()
        viewModel.fetchDuesHistory(
            startDate = viewModel.dateRangeUndelivered.first.toDateServer(),
            endDate = viewModel.dateRangeUndelivered.second.toDateServer(),
            currentPage = currentPage,
            selectedSrIdList = viewModel.selectedSrIdList,
            selectedRouteIdList = viewModel.selectedRouteIdList,
            selectedDistributorIdList = viewModel.selectedDistributorIdList
        )
    }

    /**
     * The passed view is not used; any caller just opens the shared picker.
     */
    internal fun btnDateRangeOnClick(it: View) {
        dateRangePicker.show(childFragmentManager, "dateRangePicker")
    }

    private fun initListeners() {
        binding.btnBack.setOnClickListener { onBackPressed(this, it) }

        // Settings opens as a dialog over this screen. A language picked there arrives back
        // through the selected_language collector in observeData.
        binding.btnMenu.setBounceClickListener {
            val sideMenuDialog = SettingsFragment()
            sideMenuDialog.show(parentFragmentManager, "side")
        }

        binding.holderPeriod.setBounceClickListener {
            dateRangePicker.show(childFragmentManager, "dateRangePicker")
        }

        // Each spinner is handed the cached list as it is at tap time, so it shows whatever the
        // latest fetch stored.
        binding.spinnerSr2.setBounceClickListener {
            showSrSpinner(viewModel.cachedDealerSrList)
        }

        binding.spinnerRoute.setBounceClickListener {
            showRouteSpinner(viewModel.cachedSrRouteList)
        }

        binding.spinnerDistributor.setBounceClickListener {
            showDistributorSpinner(viewModel.cachedDealerMappingList)
        }

        // Checking rewrites every cached row and passes each one through addOrRemoveDuesSelection,
        // so selectedDues follows the bulk change. Unchecking clears every row to unselected with
        // a zero amount.
        binding.selectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Only the info toast uses this slice. With 120 cached rows the toast shows the
                // 50-row limit.
                val list= viewModel.cachedItemsDues.take(50)
                if (viewModel.cachedItemsDues.size>list.size)  toastyInfo (this, getString(R.string.highest_selection,list.size ))
                // A row that was already selected keeps its selection and amount. Otherwise a row
                // becomes selected with its full dueAmount as collAmount when its index is below
                // 50, and every other row becomes unselected with collAmount 0.0.
                val updatedList = viewModel.cachedItemsDues.mapIndexed { index, item ->
                    val updatedItem = viewModel.selectedDues.find { it.ordmOrnm == item.ordmOrnm } ?: if (index < 50) {
                        item.copy(isSelected = true, collAmount = item.dueAmount)
                    } else {
                        item.copy(isSelected = false, collAmount = 0.0)
                    }
                    viewModel.addOrRemoveDuesSelection(updatedItem, updatedItem.isSelected)
                    updatedItem
                }
                adapter.submitItems(updatedList)
                binding.tvSelectedCount.text = viewModel.selectedDues.size.toString()
                // The rewritten rows are written back to the view model cache, so a later
                // select-all or page load starts from these flags.
                viewModel.updateDueCacheItems(updatedList)
            } else {
                val updatedList = viewModel.cachedItemsDues.map { item ->
                    val updatedItem = item.copy(isSelected = false, collAmount = 0.0)
                    viewModel.addOrRemoveDuesSelection(updatedItem, false)
                    updatedItem
                }
                adapter.submitItems(updatedList)
                binding.tvSelectedCount.text = "0"
                viewModel.updateDueCacheItems(updatedList)
            }
            // The total is rebuilt from selectedDues rather than from the adapter rows, so it
            // reflects what will actually be submitted.
            calculateTotal()
            adapter.notifyDataSetChanged()
        }

        binding.btnCollection.setBounceClickListener {
            // Submits only after confirmation. An empty selectedDues stops at a toast without any
            // request.
            requireContext().showCustomDialog(type = 4,
                title = getString(R.string.are_you_sure_want_to_collection),
                onPositiveClick = {
                    if (viewModel.selectedDues.isEmpty()) {
                        toastyError(this, getString(R.string.nothing_to_submit))
                        return@showCustomDialog
                    }
                    val submitCollection = viewModel.submitCollection()
                    submitCollection.observe(viewLifecycleOwner) { state ->
                        when (state) {
                            is RequestState.Loading -> {
                                progressDialog.show()
                            }

                            is RequestState.Error -> {
                                progressDialog.dismiss(); toastyError(this, state.error)

                            }

                            is RequestState.Success -> {
                                progressDialog.dismiss()
                                toastySuccess(this, state.data.message)
                                // The view model outlives this fragment, so the submitted
                                // selection is cleared before leaving; otherwise the next visit
                                // would start with these rows preselected.
                                viewModel.selectedDues.clear()
                                findNavController().popBackStack()
                            }

                            RequestState.Idle -> {}
                        }

                    }
                })
        }

        // Pages when the last fully visible row is the adapter's last item, nothing is loading and
        // more pages remain. With 20 rows that means position 19.
        binding.rvOrder.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // prepareRv installs a LinearLayoutManager, which is why this cast holds.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                if (!isLoading && lastVisibleItemPosition == adapter.itemCount - 1) {
                    if (currentPage < totalPage) {
                        loadMoreData()
                    }
                }
            }
        })
    }

    private fun calculateTotal() {
        // Sums collAmount over the selected dues and rounds it for display. For example, 120.5 and
        // 79.25 give 199.75.
        val totalSum = viewModel.selectedDues.sumOf { it.collAmount }
        val roundedTotal = totalSum.roundTo().toString()

        binding.etCollectionTotal.setText(roundedTotal)
    }


    /**
     * Runs in the fragment's own lifecycleScope, not the view's. It sets isLoading first, so the
     * dues collector leaves the full-screen progress alone while the footer loader shows.
     */
    private fun loadMoreData() {
        lifecycleScope.launch {
            isLoading = true
            binding.holderLoading.showWithFadeInAnimation()
            delay(1000)

            // Asks for the page after currentPage with the same filters fetchInitialData used.
            // When currentPage is 1, page 2 is requested.
            viewModel.fetchDuesHistory(
                startDate = viewModel.dateRangeUndelivered.first.toDateServer(),
                endDate = viewModel.dateRangeUndelivered.second.toDateServer(),
                currentPage = currentPage + 1,
                selectedSrIdList = viewModel.selectedSrIdList,
                selectedRouteIdList = viewModel.selectedRouteIdList,
                selectedDistributorIdList = viewModel.selectedDistributorIdList
            )
        }
    }

    /**
     * Chains two requests: a successful trip lookup starts pushOrdersToTrip with that trip's data.
     */
    private fun getTrip() {
        viewModel.getTrip().observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this, state.error)
                }

                is RequestState.Success -> {
                    val tripData = state.data.data
                    pushOrdersToTrip(tripData)
                }

                RequestState.Idle -> {}
            }
        }
    }

    /**
     * Sends the selected dues as JSON together with the trip number, DM id and vehicle name.
     */
    private fun pushOrdersToTrip(data: TripInfo.Data) {
        viewModel.pushOrderToTripAndDelivery(
            tripCode = data.TRIPNO,
            dmId = data.DMID,
            vehicleName = data.vhclName,
            lineData = viewModel.selectedDues.toJson()
        ).observe(viewLifecycleOwner) { state ->
            when (state) {
                is RequestState.Loading -> {
                    progressDialog.show()
                }

                is RequestState.Error -> {
                    progressDialog.dismiss()
                    toastyError(this, state.error)
                }

                is RequestState.Success -> {
                    progressDialog.dismiss()
                    // A Success state can still carry success = false in its body; that case gets
                    // the generic error toast.
                    if (state.data.success) {
                        toastySuccess(this, getString(R.string.delivery_successful_updating_stock))
                    } else {
                        toastyError(this, getString(R.string.something_went_wrong))
                    }
                }

                RequestState.Idle -> {}
            }

        }
    }

    private fun prepareRv() {
        binding.rvOrder.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside apply, plain adapter means the RecyclerView's property, so the fragment's
            // adapter needs the qualified this.
            adapter = this@CollectionDmsFragment.adapter

            // A row click can change a row's collected amount, so the total is rebuilt from
            // selectedDues.
            this@CollectionDmsFragment.adapter.onClick = {
                calculateTotal()
            }

            // The selection set is updated first, so the count label reads its new size.
            this@CollectionDmsFragment.adapter.onCheckBoxClick = { item, isChecked ->
                viewModel.addOrRemoveDuesSelection(
                    item,
                    isChecked
                )
                binding.tvSelectedCount.text = viewModel.selectedDues.size.toString()
            }
        }
    }

    private fun observeData() {
        // Each flow gets its own coroutine because collect suspends until cancelled.
        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSrRouteList()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDues()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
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
            // A missing value or a failed read both count as true, so checkStock always receives a
            // value.
            store.repo.readBooleanFlow("check_stock").map { it ?: true }.catch { emit(true) }
                .collect { checkStock ->
                    viewModel.stockCheck = checkStock
                }
        }

        // collect current language controlled from settings/sidemenu
        viewLifecycleOwner.lifecycleScope.launch {
            store.repo.readStringFlow("selected_language").map { it ?: "en" }.catch { emit("en") }
                .collect(LanguageCollector(this@CollectionDmsFragment))
        }
    }

    /**
     * Rebuilds server rows with the selection kept in selectedDues, matched by ordmOrnm. If order
     * A was saved with collAmount 150, the returned row A shows as selected with 150. Rows with no
     * match come back unselected.
     */
    internal fun updateDataToAdapter(
        dues: List<DueHistory.Data>
    ) {
        val list = dues.map { item ->
            val findItem =
                viewModel.selectedDues.find { it.ordmOrnm == item.ordmOrnm }
            // findItem is null when the row has no saved selection.
            loge(findItem.toJson(), "fullScreenDialog: findItem: ")
            if (findItem != null) {
                item.copy(
                    isSelected = findItem.isSelected,
                    collAmount = findItem.collAmount
                )
            } else {
                item.copy(isSelected = false)
            }
        }
        adapter.submitItems(list)
        adapter.notifyDataSetChanged()
        // The total is recomputed from selectedDues, so selections on rows outside this result
        // still count.
        calculateTotal()
    }

    /**
     * The static labels are reloaded under the new locale, and all rows are rebound so that any
     * strings they resolve are refreshed too.
     */
    internal fun updateViewsForLocale() {
        binding.apply {
            txtTotal.text = getString(R.string.total_)
            txtSelected.text = getString(R.string.selected_)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Multi-select counterpart of setupSrSpinner. It returns with a toast when there are no SRs to
     * pick from.
     */
    private fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        if (dealerSrList.isEmpty()) {
            toastyError(this, getString(R.string.no_sr_found_error))
            return
        }
        // The isSelected flags on the list items are reset and then set again from
        // selectedSrIdList, so the dialog opens with exactly the current selection.
        dealerSrList.forEach { it.isSelected = false }
        if (viewModel.selectedSrIdList.isNotEmpty()) {
            viewModel.selectedSrIdList.forEach { srId ->
                dealerSrList.find { it.aempId == srId }?.isSelected = true
            }
        }
        // The preselection is taken as a snapshot here. The dialog looks up each item's flag by
        // its position in dealerSrList.
        val selectedItems = BooleanArray(dealerSrList.size) { dealerSrList[it].isSelected }

        SearchableMultiSelectDialog(
            requireContext(),
            getString(R.string.select_sr),
            dealerSrList,
            { "${it.aempUsnm}-${it.aempName}" },
            { selectedItems[dealerSrList.indexOf(it)] }
        ) { selectedItemsList ->
            val selectedIds = selectedItemsList.toMutableList().map { it.aempId }
            // The SR selection is replaced, and the route choice is reset because the old routes
            // belong to the previous SRs. Routes are refetched for the new SRs and the dues are
            // reloaded.
            viewModel.selectedSrIdList = selectedIds.toMutableList()
            viewModel.selectedRouteIdList = ArrayList()
            binding.spinnerRoute.text = getString(R.string.route)
            viewModel.fetchSrRouteList(selectedIds)
            fetchInitialData()
            // The label shows the username of the last chosen SR, else of the first dealer SR.
            // When no id matches, find returns null and that null is what setText receives.
            val lastSrId = when {
                viewModel.selectedSrIdList.isNotEmpty() -> viewModel.selectedSrIdList.last()
                viewModel.cachedDealerSrList.isNotEmpty() -> viewModel.cachedDealerSrList[0].aempId
                else -> 0
            }
            binding.spinnerSr2.text = viewModel.cachedDealerSrList.find { it.aempId == lastSrId }?.aempUsnm
        }.show()

        // This runs right after show() returns, before any pick, so the label reflects the
        // selection held before the dialog opened.
        val lastSrId = when {
            viewModel.selectedSrIdList.isNotEmpty() -> viewModel.selectedSrIdList.last()
            viewModel.cachedDealerSrList.isNotEmpty() -> viewModel.cachedDealerSrList[0].aempId
            else -> 0
        }
        binding.spinnerSr2.text = viewModel.cachedDealerSrList.find { it.aempId == lastSrId }?.aempUsnm
    }

    /**
     * Single-select route spinner, rebuilt whenever a route fetch succeeds. Entries read
     * routName-aempName.
     */
    internal fun setupRouteSpinner() {
        binding.spinnerRoute.hintText = getString(R.string.route)
        val routeNames = viewModel.cachedSrRouteList.map { "${it.routName}-${it.aempName}" }

        // routeNames is built from cachedSrRouteList in the same order, so the index maps straight
        // onto that list.
        binding.spinnerRoute.onItemSelectListener(convertListToFlow(routeNames.toMutableList())) { index ->
            val routId = viewModel.cachedSrRouteList[index].routId
            val routName = viewModel.cachedSrRouteList[index].routName
            // Clearing first makes this a single choice, replacing any multi-selection from
            // showRouteSpinner.
            viewModel.selectedRouteIdList.clear()
            viewModel.selectedRouteIdList.add(routId)
            binding.spinnerRoute.text = routName
            fetchInitialData()
        }.onEmptyDatasetListener {
            toastyError(this, getString(R.string.no_route_found))
        }

        // The label defaults to the last chosen route, else the first route. Unlike
        // setupSrSpinner, this default is not written into selectedRouteIdList.
        val selectedRouteId = when {
            viewModel.selectedRouteIdList.isNotEmpty() -> viewModel.selectedRouteIdList.last()
            viewModel.cachedSrRouteList.isNotEmpty() -> viewModel.cachedSrRouteList[0].routId
            else -> 0
        }
        binding.spinnerRoute.text = viewModel.cachedSrRouteList.find { it.routId == selectedRouteId }?.routName
    }

    /**
     * Multi-select over the cached distributors. It uses the same reset, mark and snapshot pattern
     * as showSrSpinner.
     */
    private fun showDistributorSpinner(distributor: List<Distributor>) {
        loge(distributor.size, "setupDistributor: distributor.size: ")
        if (distributor.isEmpty()) {
            toastyError(this, getString(R.string.no_distributor_found))
            return
        }
        distributor.forEach { it.isSelected = false }
        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.forEach { distributorId ->
                distributor.find { it.dlrmId == distributorId }?.isSelected = true
            }
        }
        val selectedItems = BooleanArray(distributor.size) { distributor[it].isSelected }

        SearchableMultiSelectDialog(
            requireContext(),
            getString(R.string.select_distributor),
            distributor,
            { "${it.dlrmCode}-${it.dlrmName}" },
            { selectedItems[distributor.indexOf(it)] }
        ) { selectedItemsList ->
            val selectedIds = selectedItemsList.toMutableList().map { it.dlrmId }
            // The shared list is changed in place, so any other holder of this list object sees
            // the new ids.
            viewModel.selectedDistributorIdList.clear()
            viewModel.selectedDistributorIdList.addAll(selectedIds)
            fetchInitialData()
            // With three distributors chosen, the label reads 3, two spaces, then the distributor
            // string; with none chosen it reads the "all" string.
            binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
                "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
            } else {
                getString(R.string.all)
            }
        }.show()

        // Refreshed right after show() returns, so the label matches the selection held before the
        // dialog.
        binding.spinnerDistributor.text = if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            "${viewModel.selectedDistributorIdList.size}  ${getString(R.string.distributor)}"
        } else {
            getString(R.string.all)
        }
    }

    /**
     * An empty route list means no SR has routes loaded yet, so the toast asks for an SR to be
     * chosen first.
     */
    private fun showRouteSpinner(srRoutes: List<Route>) {
        loge(srRoutes.size, "setupRouteSpinner: srRoutes.size: ")
        if (srRoutes.isEmpty()) {
            toastyError(this, getString(R.string.select_sr_to_view_routes))
            return
        }
        srRoutes.forEach { it.isSelected = false }
        if (viewModel.selectedRouteIdList.isNotEmpty()) {
            viewModel.selectedRouteIdList.forEach { routeId ->
                srRoutes.find { it.routId == routeId }?.isSelected = true
            }
        }
        // The preselection is taken from selectedRouteIdList just before the dialog opens.
        val selectedItems = BooleanArray(srRoutes.size) { srRoutes[it].isSelected }

        SearchableMultiSelectDialog(
            requireContext(),
            "Select Route",
            srRoutes,
            { "${it.rplnDay}-${it.routName}-${it.aempUserName}-${it.aempName}" },
            { selectedItems[srRoutes.indexOf(it)] }
        ) { selectedItemsList ->
            binding.spinnerRoute.text = "${selectedItemsList.size} Routes Selected"
            // Route ids replace the previous selection in place, and the dues are reloaded.
            // Choosing nothing leaves an empty filter list.
            val selectedIds = selectedItemsList.toMutableList().map { it.routId }
            viewModel.selectedRouteIdList.clear()
            viewModel.selectedRouteIdList.addAll(selectedIds)
            fetchInitialData()
        }.show()
    }
}
