/*
 * Shows a paged list of cancelled orders for a chosen date range, filtered by SR, distributor and
 * route, and lets the user select up to 80 of them and send the selection for an undo. All
 * requests go through the activity-scoped DmsLiteViewModel. It also holds the date range, the
 * filter id lists, the cached first-page rows and the selected orders, so that state outlives this
 * fragment's view. Results arrive as RequestState flows collected while the view is STARTED, and
 * each order history success merges the stored selection flags into the new rows before
 * CancelledHistoryAdapter gets them. A change of date or filter calls fetchInitialData, which
 * restarts at page 1, while scrolling to the bottom asks for a further page through the paging
 * fields shared by the scroll listener and the history collector.
 */
package com.velsator.dms.view.delivery.tab_pages.cancel

import android.content.Context
import android.os.Bundle
import android.view.View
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
import com.velsator.core.utils.toastyInfo
import com.velsator.core.utils.toastySuccess
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.dms.R
import com.velsator.dms.adapter.CancelledHistoryAdapter
import com.velsator.dms.databinding.FragmentDmsCancelledListBinding
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.Route
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CanceleedListDmsFragment : Fragment(R.layout.fragment_dms_cancelled_list) {
    internal val binding by viewBinding(FragmentDmsCancelledListBinding::bind)
    /**
     * Scoped to the host activity, so the date range, filters, cached rows and selections are
     * shared with other fragments of that activity and survive view recreation.
     */
    internal val viewModel: DmsLiteViewModel by activityViewModels()
    /**
     * Reads viewLifecycleOwner on first use, so it must not be touched before the view exists;
     * prepareRv in onViewCreated is its first access.
     */
    internal val adapter by lazy { CancelledHistoryAdapter(viewModel, viewLifecycleOwner.lifecycleScope) }
    /**
     * Created the first time a Loading state arrives in reverseSelectedOrders, then reused for
     * every later request.
     */
    internal val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    /**
     * The history collector uses this to choose between replacing and appending: 1 replaces the
     * list, any other value appends. fetchInitialData resets it to 1 and each Success adds one.
     */
    internal var currentPage = 1
    /**
     * Page count from the last response's meta; the scroll listener asks for more only while
     * currentPage is below it.
     */
    internal var totalPage = 1
    /**
     * Stops repeated page requests from the scroll listener: set true in fetchMoreData and on
     * Loading, cleared on Error, Idle or Success.
     */
    internal var isLoading = false

    /**
     * Rebuilt on every read from the view model's pair of millisecond values, so the label always
     * shows the latest range as two formatted dates joined by " - ".
     */
    private val selectedDate: String
        get() = "${
            viewModel.dateRangeCancelled.first.toDateModern()
        } - ${viewModel.dateRangeCancelled.second.toDateModern()}"

    /**
     * Built in setupDatePicker, which runs last in onViewCreated; the click handlers set earlier
     * in initListeners only reach it when tapped, by which time it is set.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>

    // ----------------------------------------------------
    // LIFECYCLE
    // ----------------------------------------------------
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // setupView writes the label from the range already held in the view model;
        // setupDatePicker must finish before any date click reaches the lateinit picker.
        setupView()
        prepareRv()
        observeData()
        initListeners()
        setupDatePicker()
    }

    override fun onDestroyView() {
        viewModel.setDateRangeOnClick { }
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Runs on attach, before any view exists, so the requests start early; the view model's
        // flows keep their results until observeData starts collecting. Starting at page 1 also
        // clears cached rows left from an earlier visit.
        fetchInitialData()
        // The result reaches cachedDealerSrList through the srList collector, which the SR spinner
        // reads.
        viewModel.fetchDealerSrList()

    }

    private fun setupView() {
        binding.apply {
            this.date.text = selectedDate
        }
    }

    /**
     * The picker opens on the range stored in the view model. A confirmed selection writes the new
     * range back, notifies the shared listener, reloads from page 1 and relabels.
     */
    private fun setupDatePicker() {
        dateRangePicker =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(getString(R.string.select_date))
                .setSelection(
                    androidx.core.util.Pair(
                        viewModel.dateRangeCancelled.first,
                        viewModel.dateRangeCancelled.second
                    )
                )
                .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
                .build()

        // Gives the view model a click handler that opens this fragment's picker, so a view
        // outside this fragment can trigger it.
        viewModel.setDateRangeOnClick(::btnDateRangeOnClick)

        dateRangePicker.addOnPositiveButtonClickListener {
            // The picker returns both ends as milliseconds in an AndroidX Pair; they are stored as
            // a Kotlin Pair, the type the rest of this fragment reads.
            viewModel.dateRangeCancelled = Pair(
                it.first,
                it.second
            )
            // Invokes the listener stored in the view model, which is the one registered just
            // below, so the new range also passes through that handler.
            viewModel.dateRangeSelectedListener3?.invoke(viewModel.dateRangeCancelled)
            viewModel?.also { fetchInitialData() }
            binding.date.text = selectedDate
        }

        // The handler acts only while this fragment's view is RESUMED, so a paused or hidden
        // instance keeps its list and label when something else invokes the listener.
        viewModel.setOnDateRangeSelectedListener3 {
            if (viewLifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel?.also { fetchInitialData() }
                binding.date.text = selectedDate

            }
        }
    }

    /**
     * Starts over from page 1 with the current range and filters. The cache is cleared first so
     * that select-all cannot act on rows of the previous query while the new page loads.
     */
    internal fun fetchInitialData() {
        currentPage = 1
        viewModel.cachedItemsCancelled.clear()
        viewModel.fetchCancelledOrderHistory(
            startDate = viewModel.dateRangeCancelled.first.toDateServer(),
            endDate = viewModel.dateRangeCancelled.second.toDateServer(),
            currentPage = currentPage,
            srList = viewModel.selectedSrIdList,
            routeList = viewModel.selectedRouteIdList,
            distributorList = viewModel.selectedDistributorIdList
        )
    }

    /**
     * Sends the same request as fetchInitialData but keeps currentPage, so the collector's
     * replace-or-append choice follows however many pages have already arrived.
     */
    private fun fetchCurrentPageData() {
        viewModel.cachedItemsCancelled.clear()
        viewModel.fetchCancelledOrderHistory(
            startDate = viewModel.dateRangeCancelled.first.toDateServer(),
            endDate = viewModel.dateRangeCancelled.second.toDateServer(),
            currentPage = currentPage,
            srList = viewModel.selectedSrIdList,
            routeList = viewModel.selectedRouteIdList,
            distributorList = viewModel.selectedDistributorIdList
        )
    }

    private fun fetchMoreData() {
        // isLoading goes true at once, so further scroll events are ignored during the one-second
        // delay and the request. The loading row stays visible until a Success hides it.
        lifecycleScope.launch {
            isLoading = true

            binding.holderLoading.showWithFadeInAnimation()

            delay(1000)

            viewModel.fetchCancelledOrderHistory(

                startDate = viewModel.dateRangeCancelled.first.toDateServer(),
                endDate = viewModel.dateRangeCancelled.second.toDateServer(),
                currentPage = currentPage + 1,
                srList = viewModel.selectedSrIdList,
                routeList = viewModel.selectedRouteIdList,
                distributorList = viewModel.selectedDistributorIdList
            )
        }
    }

    /**
     * The signature matches a View click callback so it can be passed by reference to
     * setDateRangeOnClick; the view argument is not used.
     */
    internal fun btnDateRangeOnClick(v: View) {
        dateRangePicker.show(
            childFragmentManager,
            "dateRangePicker"
        )
    }

    private fun initListeners() {
        binding.apply {
            holderPeriod.setOnClickListener {
                dateRangePicker.show(
                    childFragmentManager,
                    "dateRangePicker"
                )
            }

            // Each filter spinner reads the list last cached in the view model; the spinner method
            // shows an error and returns when that list is empty.
            spinnerSr.setBounceClickListener {
                showSrSpinner(viewModel.cachedDealerSrList)
            }

            spinnerDistributor.setBounceClickListener {
                showDistributorSpinner(viewModel.cachedDealerMappingList)
            }

            spinnerRoute.setBounceClickListener {
                showRouteSpinner(viewModel.cachedSrRouteList)
            }

            // Checking marks at most the first 80 cached rows and clears the rest; unchecking
            // clears every row. Both paths report each row to the view model's selection, then
            // refresh the adapter, the count and the cache. Example: 100 cached rows give rows 0
            // to 79 selected, rows 80 to 99 cleared, the info toast and a count of 80; 30 rows
            // give all 30 selected and no toast.
            selectAllCheckbox.setOnCheckedChangeListener { _, checked ->

                if (checked) {
                    // Used only for the count label, which therefore equals the number of rows
                    // marked.
                    val selected = viewModel.cachedItemsCancelled.take(80)

                    if (viewModel.cachedItemsCancelled.size > 80) {
                        toastyInfo(message = "Highest 80 orders can be selected.")
                    }

                    val updatedList = viewModel.cachedItemsCancelled
                        .mapIndexed { index, data ->
                            if (index < 80) {
                                data.copy(
                                    isSelected = true,
                                    isRejected = false
                                )
                            } else {
                                data.copy(
                                    isSelected = false,
                                    isRejected = false
                                )
                            }
                        }

                    updatedList.forEach {
                        // Every row is reported, unchecked ones included, so rows past index 79
                        // that were selected earlier are reported as unchecked.
                        viewModel.addOrRemoveCancelledSelection(
                            item = it,
                            isSelected = it.isSelected
                        )
                    }

                    adapter.submitItems(updatedList)
                    binding.tvSelectedCount.text = selected.size.toString()
                    // The cache is rewritten with the new flags so later reads of
                    // cachedItemsCancelled match what the adapter shows.
                    viewModel.updateCancelledCacheItems(updatedList)

                } else {
                    val listData = viewModel.cachedItemsCancelled
                        .map {
                            it.copy(
                                isSelected = false,
                                isRejected = false
                            )
                        }

                    listData.forEach {
                        viewModel.addOrRemoveCancelledSelection(
                            item = it,
                            isSelected = false
                        )
                    }

                    adapter.submitItems(listData)
                    binding.tvSelectedCount.text = "0"
                    viewModel.updateCancelledCacheItems(listData)
                }
            }

            btnUndoCancel.setBounceClickListener {

                reverseSelectedOrders()
            }

            rvOrder.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(
                        recyclerView,
                        dx,
                        dy
                    )

                    // The cast holds because prepareRv always installs a LinearLayoutManager on
                    // this list.
                    val llm =
                        recyclerView.layoutManager as LinearLayoutManager

                    // True when the last fully visible position is the adapter's last index, e.g.
                    // position 19 with 20 items. With an empty adapter both sides are -1
                    // (NO_POSITION), so the other two conditions decide.
                    val endIsReached =
                        llm.findLastCompletelyVisibleItemPosition() ==
                                adapter.itemCount - 1

                    // All three must hold: no request in flight, bottom reached, and more pages
                    // reported than currentPage. When meta is missing totalPage is 1, and after
                    // the first Success currentPage is 2, so no further page is requested.
                    if (
                        !isLoading &&
                        endIsReached &&
                        currentPage < totalPage
                    ) {
                        fetchMoreData()
                    }
                }
            })
        }
    }

    private fun reverseSelectedOrders() {
        // The selection is sent as JSON, and each call observes the returned LiveData with the
        // view lifecycle owner. On any Success, whether the server's flag is true or false, the
        // list is reloaded so rows reflect the server state.
        viewModel.reverseOrders(viewModel.selectedCancelledOrders.toJson())
            .observe(viewLifecycleOwner) { state ->

                when (state) {

                    is RequestState.Loading -> {
                        progressDialog.show()
                    }

                    is RequestState.Error -> {
                        progressDialog.dismiss()
                        toastyError(message = state.error)
                    }

                    is RequestState.Success -> {
                        progressDialog.dismiss()

                        if (state.data.success) {
                            toastySuccess(message = getString(R.string.bounce_undo_successfull))
                        } else {
                            toastyError(message = getString(R.string.something_went_wrong))
                        }

                        fetchCurrentPageData()
                    }

                    else -> {}
                }
            }
    }

    private fun prepareRv() {
        binding.rvOrder.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrder.adapter = adapter

        // Tapping a row opens CancelledProductsDmsDialogFragment for that order. Its callbacks
        // either rebuild rows against the current selection or reload after an undo.
        adapter.onClick = {


            val fragment =
                CancelledProductsDmsDialogFragment()

            val bundle = Bundle()

            // The order number goes into the fragment arguments, which are kept if the dialog is
            // recreated.
            bundle.putString(
                "orderNo",
                it.ordmOrnm
            )

            fragment.arguments = bundle

            fragment.show(
                parentFragmentManager,
                "fullScreenDialog"
            )

            // Set after show(). DialogFragment.show commits asynchronously, so the callbacks are
            // in place before the dialog is created. On selection the cached rows are redrawn
            // against the selection and the count is refreshed.
            fragment.onSelection = {
                loge(
                    message = "on selection invoked",
                    tag = "fullScreenDialog"
                )
                updateDataToAdapter(viewModel.cachedItemsCancelled)
                binding.tvSelectedCount.text = viewModel.selectedCancelledOrders.size.toString()
            }

            fragment.onUndoSuccess = {
                viewModel?.also {
                    fetchCurrentPageData()
                }
            }
        }

        // A checkbox tap updates only the view model selection and the count label; the cache is
        // not rewritten here.
        adapter.onCheckBoxClick = { item, checked ->

            viewModel.addOrRemoveCancelledSelection(
                item = item,
                isSelected = checked
            )

            binding.tvSelectedCount.text =
                viewModel.selectedCancelledOrders.size.toString()
        }
    }

    /**
     * Each row takes isSelected and isRejected from the selected order with the same orderId, or
     * false for both when none matches. Example: a row whose order sits in the selection as
     * rejected comes back rejected. Each lookup scans the whole selection, so the work grows as
     * rows times selected orders.
     */
    private fun updateDataToAdapter(data: List<OrderHistory.Data>) {
        val selectedData = data.map { item ->

            val findItem =
                viewModel.selectedCancelledOrders.find {
                    it.orderId == item.orderId
                }

            loge(
                message = findItem.toJson(),
                tag = "fullScreenDialog: findItem: "
            )

            findItem?.let {
                item.copy(
                    isSelected = it.isSelected,
                    isRejected = it.isRejected
                )
            } ?: item.copy(
                isSelected = false,
                isRejected = false
            )
        }

        adapter.submitItems(selectedData)

        // A full rebind follows the submit so every visible row redraws with its new flags.
        adapter.notifyDataSetChanged()
    }

    private fun observeData() {
        // Each stream is collected in its own coroutine under repeatOnLifecycle(STARTED).
        // Collection stops when the view stops and starts again, reading the flow afresh, when the
        // view starts.
        viewLifecycleOwner.lifecycleScope.launch {

            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {

                CancelledDataObserver(this@CanceleedListDmsFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                DealerSrListObserver(this@CanceleedListDmsFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                DealerMappingObserver(this@CanceleedListDmsFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                SrRouteObserver(this@CanceleedListDmsFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                // This collector also writes tvSelectedCount, alongside the handlers above;
                // whichever runs last sets the text.
                viewModel.cancelledCount.collect { count ->
                    binding.tvSelectedCount.text = count.toString()
                }
            }
        }
    }

    /**
     * Items are marked from selectedSrIdList by aempId on the objects passed in, which come from
     * the view model's cache, so the marks are cleared first. preSelected copies those flags by
     * index before the dialog opens.
     */
    private fun showSrSpinner(dealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>) {
        if (dealerSrList.isEmpty()) {
            toastyError(message = getString(R.string.no_sr_found_error))
            return
        }

        dealerSrList.forEach { it.isSelected = false }

        if (viewModel.selectedSrIdList.isNotEmpty()) {
            viewModel.selectedSrIdList.forEach { srId ->
                dealerSrList.find {
                    it.aempId == srId.toInt()
                }?.also {
                    it.isSelected = true
                }
            }
        }

        val preSelected = BooleanArray(dealerSrList.size)

        dealerSrList.forEachIndexed { index, iSpinnerItem ->
            preSelected[index] = iSpinnerItem.isSelected
        }

        // On confirm, the label, selectedSrIdList and the route request follow the chosen items,
        // then filter reloads from page 1. isItemChecked finds the index with indexOf, which
        // compares with equals, so equal items share the first match's flag.
        SearchableMultiSelectDialog(
            context = requireContext(),
            title = "Select SR",
            items = dealerSrList,
            itemToString = { item ->
                "${item.aempUsnm}-${item.aempName}"
            },
            isSelected = { item ->
                preSelected[dealerSrList.indexOf(
                    item
                )]
            },
            onConfirm = { selectedItemsList ->
                binding.spinnerSr.text = selectedItemsList
                    .joinToString(", ") { "${it.aempUsnm}-${it.aempName}" }

                val aempIdList =
                    selectedItemsList.toMutableList().map { item -> item.aempId }

                viewModel.selectedSrIdList.clear()
                viewModel.selectedSrIdList.addAll(aempIdList)

                viewModel.fetchSrRouteList(aempIdList)

                filter()
            }
        ).show()
    }

    /**
     * The label shows the count of chosen distributors followed by the distributor string, or the
     * "all" string when none are chosen. For example, three ids give "3", two spaces and that
     * string. It is written right after the dialog opens and again on confirm.
     */
    private fun showDistributorSpinner(distributor: List<Distributor>) {
        loge(
            distributor.size,
            "setupDistributor: distributor.size: "
        )
        if (distributor.isEmpty()) {
            toastyError(message = "No Distributor Found")
            return
        }

        // Reset selections initially
        distributor.forEach { it.isSelected = false }

        // Pre-select the distributors kept in the view model
        if (viewModel.selectedDistributorIdList.isNotEmpty()) {
            viewModel.selectedDistributorIdList.forEach { distributorId ->
                distributor.find { it.dlrmId == distributorId.toInt() }?.also {
                    it.isSelected = true
                }
            }
        }

        // Snapshot of the pre-selected state
        val preSelected = BooleanArray(distributor.size) { i ->
            distributor[i].isSelected
        }

        // Launching the Searchable Multi Select Dialog
        val dialog = SearchableMultiSelectDialog(
            context = requireContext(),
            title = getString(R.string.select_distributor),
            items = distributor,
            itemToString = { item ->
                "${item.dlrmCode}-${item.dlrmName}" // Format the distributor name with code
            },
            isSelected = { item ->
                preSelected[distributor.indexOf(
                    item
                )]
            },
            onConfirm = { selectedItemsList ->
                // Process selected distributors and update view model
                val dlrmIdList =
                    selectedItemsList.toMutableList().map { item -> item.dlrmId }

                viewModel.selectedDistributorIdList.clear()
                viewModel.selectedDistributorIdList.addAll(dlrmIdList)

                filter()
                // Update the spinner text directly with the selected distributors
                binding.spinnerDistributor.text =
                    if (viewModel.selectedDistributorIdList.isNotEmpty())
                        "${viewModel.selectedDistributorIdList.size}" +
                                "  " + getString(R.string.distributor)
                    else
                        getString(R.string.all)

            }
        )

        // Show the dialog immediately
        dialog.show()

        // Update the spinner text initially with the selected ids
        binding.spinnerDistributor.text =
            if (viewModel.selectedDistributorIdList.isNotEmpty())
                "${viewModel.selectedDistributorIdList.size}" +
                        "  " + getString(R.string.distributor)
            else
                getString(R.string.all)
    }

    /**
     * Routes are marked from selectedRouteIdList by routId on the cached objects and copied by
     * index before the dialog opens. On confirm the label and id list follow the choice, then
     * filter reloads. The list stays empty until an SR confirmation has produced routes, hence the
     * message asking the user to select an SR.
     */
    private fun showRouteSpinner(srRoutes: List<Route>) {
        loge(
            srRoutes.size,
            "setupRouteSpinner: srRoutes.size: "
        )
        if (srRoutes.isEmpty()) {
            toastyError(message = getString(R.string.select_sr_to_view_routes))
            return
        }

        srRoutes.forEach { it.isSelected = false }

        // Pre-select the routes kept in the view model
        if (viewModel.selectedRouteIdList.isNotEmpty()) {
            viewModel.selectedRouteIdList.forEach { routeId ->
                srRoutes.find { it.routId == routeId.toInt() }?.also {
                    it.isSelected = true
                }
            }
        }

        val preSelectedSrRoutes = BooleanArray(srRoutes.size) { i ->
            srRoutes[i].isSelected
        }
        val dialog = SearchableMultiSelectDialog(
            context = requireContext(),
            title = "Select Route",
            items = srRoutes,
            itemToString = { item ->
                "${item.rplnDay}-${item.routName}"
            },
            isSelected = { item ->
                preSelectedSrRoutes[srRoutes.indexOf(
                    item
                )]
            },
            onConfirm = { selectedItemsList ->
                binding.spinnerRoute.text = selectedItemsList
                    .joinToString(", ") { "${it.rplnDay}-${it.routName}" }
                val rutmIdList =
                    selectedItemsList.toMutableList().map { item -> item.routId }
                viewModel.selectedRouteIdList.clear()
                viewModel.selectedRouteIdList.addAll(rutmIdList)
                filter()
            }
        )

        dialog.show()
    }

    /**
     * Every filter change goes through here, restarting paging at page 1 with the updated id
     * lists.
     */
    private fun filter() {
        viewModel?.also { fetchInitialData() }
    }
}
