/*
 * Shows a searchable order-history list for a chosen period and switches between undelivered and
 * delivered orders with a tab bar. The activity-scoped view model holds the shared state: mode,
 * date range, single selected date and cached items. The fragment reads that state to build server
 * dates, start the matching fetch and pick which result flow to collect. Each tab change clears
 * the screen, fetches again and restarts collection. Search filters the cached items locally, off
 * the main thread.
 */
package com.velsator.tele_delivery.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.doAfterTextChangedFlow
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupClearButtonWithAction
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toastyError
import com.velsator.tele_delivery.R
import com.velsator.tele_delivery.adapter.OrderHistoryAdapter
import com.velsator.tele_delivery.databinding.FragmentOrderListBinding
import com.velsator.tele_delivery.model.OrderHistory
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class OrderListFragment : Fragment(R.layout.fragment_order_list) {
    private val binding by viewBinding(FragmentOrderListBinding::bind)
    private val viewModel by activityViewModels<TeleDeliveryViewModel>()

    /**
     * Both pickers are built only in setupDatePicker, and btnDateRangeOnClick shows one of them,
     * so that method must have run before any date click.
     */
    private lateinit var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>
    private lateinit var datePicker: MaterialDatePicker<Long>

    /**
     * Both ends come from viewModel.dateRange and are formatted with toDateModern, then joined as
     * "start - end".
     */
    private fun getSelectedDate(): String {
        val startDate = viewModel.dateRange.first.toDateModern()
        val endDate = viewModel.dateRange.second.toDateModern()
        return "$startDate - $endDate"
    }

    private val adapter by lazy { OrderHistoryAdapter() }
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    /**
     * Holds the coroutine collecting the current mode's data, so observeCurrentData can cancel it
     * before starting another.
     */
    private var dataJob: Job? = null

    /**
     * The data collection is launched before fetchData is called, and the pickers are built last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        prepareRv()
        observeCurrentData()
        fetchData()
        initListeners()
        setupDatePicker()
    }

    override fun onDestroyView() {
        // The view model outlives this view, so the opener registered in setupDatePicker is
        // replaced once the pickers' fragment is gone.
        if (viewModel.dateRangeOnClick == ::btnDateRangeOnClick) {
            viewModel.dateRangeOnClick = { _: View -> }
        }
        super.onDestroyView()
    }

    private fun setupView() {
        binding.date.text = getSelectedDate()
    }

    private fun setupDatePicker() {
        // Range picker
        dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(Pair(viewModel.dateRange.first, viewModel.dateRange.second))
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        // Single date picker
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.select_dates))
            .setSelection(viewModel.selectedDate)
            .setTheme(com.velsator.core.R.style.ThemeDatePickerDialog)
            .build()

        // Button click listener
        binding.btnDatePicker.setBounceClickListener(::btnDateRangeOnClick)
        // Registers the same opener with the view model, so code holding the view model can also
        // open the picker.
        viewModel.dateRangeOnClick = ::btnDateRangeOnClick

        // Listen for date range selection
        dateRangePicker.addOnPositiveButtonClickListener { dates ->
            val range = kotlin.Pair(dates.first, dates.second)
            // The range is stored before fetchData runs, because fetchData and the label both read
            // viewModel.dateRange.
            viewModel.dateRange = range
            viewModel.getDateRangeSelectedListener()?.invoke(range)

            fetchData()

            // Display formatted dates
            binding.date.text = getSelectedDate()
        }

        // Listen for single date selection
        datePicker.addOnPositiveButtonClickListener { dateInMillis ->
            viewModel.selectedDate = dateInMillis
            // Only selectedDate changes here, while fetchData and the label still read
            // viewModel.dateRange.
            viewModel.getDateSelectedListener()?.invoke(dateInMillis)

            fetchData()

            // Display formatted dates
            binding.date.text = getSelectedDate()
        }
    }

    /**
     * The mode picks the endpoint, and both calls send the same range converted from epoch millis
     * with toDateServer.
     */
    private fun fetchData() {
        if (viewModel.isUndeliveredMode) {
            viewModel.fetchUndeliveredOrderHistory(
                startDate = viewModel.dateRange.first.toDateServer(),
                endDate = viewModel.dateRange.second.toDateServer(),
            )
        } else {
            viewModel.fetchDeliveredOrderHistory(
                startDate = viewModel.dateRange.first.toDateServer(),
                endDate = viewModel.dateRange.second.toDateServer(),
            )
        }
    }

    /**
     * isDateRange decides which picker opens, and the tags keep the two dialogs apart in
     * childFragmentManager.
     */
    private fun btnDateRangeOnClick(view: View) {
        if (viewModel.isDateRange) {
            dateRangePicker.show(childFragmentManager, "dateRangePicker")
        } else {
            datePicker.show(childFragmentManager, "datePicker")
        }
    }

    private fun initListeners() {
        binding.btnBack.setBounceClickListener {
            findNavController().popBackStack()
        }

        binding.btnMenu.setBounceClickListener {
            // The drawer is looked up by resource name at runtime in the host activity's package,
            // not through a generated id.
            requireActivity().findViewById<DrawerLayout>(
                resources.getIdentifier(
                    "drawer_layout",
                    "id",
                    requireActivity().packageName
                )
            ).open()
        }

        binding.holderPeriod.setBounceClickListener {
            // Tapping the period area goes through the button's own handler, so both take the same
            // path.
            binding.btnDatePicker.callOnClick()
        }

        binding.search.setupClearButtonWithAction()
        // A 10 ms debounce groups quick keystrokes, and flatMapLatest drops filtering for an older
        // query once newer text arrives.
        @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
        val searchFlow = binding.search.doAfterTextChangedFlow()
            .debounce(10)
            .flatMapLatest { query ->
                flow {
                    // An item matches when its order number, name or username contains the query,
                    // ignoring case. An empty query matches every item, because contains("") is
                    // true. If getItems returns null, null is emitted.
                    val filteredList = viewModel.getItems()?.filter {
                        it.ordmOrnm.contains(query, ignoreCase = true)
                                || it.aempName.contains(query, ignoreCase = true)
                                || it.aempUsnm.contains(query, ignoreCase = true)
                    }
                    emit(filteredList)
                }.flowOn(Dispatchers.Default)
            }
        // Search results go through submitList, while server results go through submitItems in
        // handleDataState.
        collectWithLifecycle(searchFlow) {
            adapter.submitList(it)
        }

        // Bubble tab selection
        binding.bubbleTabBar.addBubbleListener { id ->
            if (id == R.id.filterUndelivered) {
                // Setting the mode first matters, because resetUi, fetchData and
                // observeCurrentData all read it.
                viewModel.isUndeliveredMode = true
                resetUi()
                fetchData()
                observeCurrentData()
            } else if (id == R.id.filterDelivered) {
                viewModel.isUndeliveredMode = false
                resetUi()
                fetchData()
                observeCurrentData()
            }
        }
        // Index 0 is undelivered and 1 is delivered, so the tab shown matches the mode kept in the
        // view model.
        binding.bubbleTabBar.setSelected(if (viewModel.isUndeliveredMode) 0 else 1)
    }

    /**
     * Clears the list and the count so no rows from the previous mode stay visible while the new
     * fetch runs.
     */
    private fun resetUi() {
        binding.date.text = getSelectedDate()
        adapter.submitItems(listOf())
        binding.total.text = "0"
    }

    private fun prepareRv() {
        binding.rvOrder.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OrderListFragment.adapter
        }

        // Opens the product list for the tapped order and passes its order number under "orderNo".
        adapter.onClick = { itemOrder ->
            findNavController().navigate(
                R.id.action_orderList_to_orderProductList,
                bundleOf("orderNo" to itemOrder.ordmOrnm)
            )
        }
    }

    private fun observeCurrentData() {
        // Cancelling the previous collector stops results from the other mode's flow from reaching
        // the list.
        dataJob?.cancel()
        progressDialog.dismiss()

        // Launched in the view's lifecycle scope, so collection ends when the view is destroyed.
        dataJob = viewLifecycleOwner.lifecycleScope.launch {
            val flow = if (viewModel.isUndeliveredMode) {
                viewModel.dataUndelivered
            } else {
                viewModel.dataDelivered
            }
            flow.collect { state -> handleDataState(state) }
        }
    }

    /**
     * Loading clears the list. Success shows data only when the payload's success flag is true;
     * otherwise it shows the payload message as an error. Any other state is ignored.
     */
    private fun handleDataState(state: RequestState<OrderHistory>) {
        when (state) {
            is RequestState.Loading -> {
                adapter.submitItems(emptyList())
                binding.total.text = "0"
            }
            is RequestState.Success -> {
                progressDialog.dismiss()
                if (state.data.success) {
                    adapter.submitItems(state.data.data)
                    binding.total.text = state.data.data.size.toString()
                    // Caching the loaded rows makes later searches filter the latest server
                    // result.
                    viewModel.updateCacheItems(state.data.data)
                } else {
                    toastyError(state.data.message)
                    binding.total.text = "0"
                }
            }
            is RequestState.Error -> {
                progressDialog.dismiss()
                toastyError(state.error)
                binding.total.text = "0"
            }
            else -> {}
        }
    }
}
