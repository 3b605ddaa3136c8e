/*
 * Shows the user's order history in a list and lets them search the items in those orders, using a
 * view model shared with the host activity. onViewCreated runs setupUI, setupListener and
 * setupObserver in that order. setupUI starts loading the orders, attaches the adapters and builds
 * the item dialog. setupListener wires up the tabs, the back button and the search bar.
 * setupObserver pushes each emitted order list into the list and removes its veil. Tapping an
 * order opens the dialog through showItemDialog, which relies on initItemDialog having already
 * filled the lateinit dialog fields.
 */
package com.velsator.dashboard.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.doAfterTextChangedFlow
import com.velsator.core.utils.log
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.onBackPressedIgnoreCallback
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toDateRange
import com.velsator.core.utils.toNAifEmpty
import com.velsator.core.utils.toTimeStamp
import com.velsator.dashboard.databinding.DialogSearchableBinding
import com.velsator.dashboard.databinding.FragmentOrderSummaryBinding
import com.velsator.dashboard.domain.model.UserOrderHistory
import com.velsator.dashboard.presentation.adapter.OrderProductAdapter
import com.velsator.dashboard.presentation.adapter.OrderSummaryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class OrderSummaryFragment : Fragment() {

    private lateinit var binding: FragmentOrderSummaryBinding
    /**
     * Scoped to the activity, so dateRange, the order lists and the result state are shared with
     * other fragments in the same activity.
     */
    internal val viewModel: DashboardViewModel by activityViewModels()

    /**
     * A row click goes to showItemDialog; rows only arrive after setupUI has run initItemDialog,
     * so the dialog exists by then.
     */
    private val orderSummaryAdapter: OrderSummaryAdapter by lazy {
        OrderSummaryAdapter {
            showItemDialog(it)
        }
    }

    private val orderProductAdapter: OrderProductAdapter by lazy {
        OrderProductAdapter()
    }

    /**
     * A separate adapter instance with quantity controls off, so filtering inside the dialog never
     * changes the search bar's results.
     */
    private val dialogItemProductAdapter: OrderProductAdapter by lazy {
        OrderProductAdapter(orderInfoNeeded = false)
    }

    private lateinit var dialogItemSearchBinding: DialogSearchableBinding
    private lateinit var dialogItemSearch: AlertDialog
    private var itemSearchJob: Job? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOrderSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupListener()
        setupObserver()
    }

    override fun onResume() {
        super.onResume()
        // Rereads the range on every resume, so a range changed while this fragment was paused
        // appears when it returns.
        binding.date.setText(toDateRange(viewModel.dateRange))
    }

    private fun setupUI() {

        // The result comes back through currentOrderList, which setupObserver collects.
        viewModel.getOrders()

        binding.apply {
            recyclerView.apply {
                setAdapter(orderSummaryAdapter)
                setLayoutManager(LinearLayoutManager(context))
                // Ten placeholder rows stay veiled until the first list has been shown or error
                // code 7 arrives.
                addVeiledItems(10)
                veil()
            }
            searchRecyclerView.adapter = orderProductAdapter
        }
        initItemDialog()
    }

    private fun setupListener() {

        binding.apply {

            btnBack.setBounceClickListener {
                onBackPressed(it)
            }

            btnMenu.setBounceClickListener {
                // Opens the activity's drawer when the back stack is shallow, otherwise shows
                // BackstackFragment as a side sheet.
                if (!viewModel.isOnDeepBackstack) {
                    // The drawer lives in the host activity, so its id is resolved at runtime
                    activity?.findViewById<DrawerLayout?>(
                        resources.getIdentifier("drawer_layout", "id", requireActivity().packageName)
                    )?.open()
                } else {
                    BackstackFragment().show(parentFragmentManager, "side")
                }
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    // Position 1 takes the second list of the pair; position 0 and a null tab take
                    // the first, so the first tab is the default.
                    when (tab?.position) {
                        1 -> {
                            viewModel.setCurrentOrderList(
                                viewModel.ordersCombineState.value?.second
                            )
                        }

                        else -> {
                            viewModel.setCurrentOrderList(
                                viewModel.ordersCombineState.value?.first
                            )
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // Tapping the tab that is already selected reloads the orders instead of
                    // switching lists.
                    viewModel.getOrders()
                }

            })

            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner
            ) {
                // The first back press closes an open search view and clears its results;
                // otherwise the press is passed on. The callback is tied to viewLifecycleOwner, so
                // it is removed when the view is destroyed.
                if (searchView.isShowing) {
                    searchView.hide()
                    orderProductAdapter.submitList(emptyList())
                } else {
                    onBackPressedIgnoreCallback(this)
                }
            }

            collectWithLifecycle(
                searchView.editText.doAfterTextChangedFlow().debounce(300).transformLatest<String, List<UserOrderHistory.Data.Item>> { text ->
                    emitAll(
                        flow {
                            // A blank query empties the results instead of matching every item.
                            if (text.isBlank() || text.isEmpty()) {
                                emit(emptyList())
                                return@flow
                            }
                            // Flattens the items of every order in the current list, treating a
                            // null item list as empty, and keeps names that contain the query,
                            // ignoring case; for example "tea" matches "Green Tea". A null name
                            // never matches. The 300 ms debounce and transformLatest mean only the
                            // latest settled text is filtered.
                            emit((viewModel.currentOrderList.value?.map {
                                it.items ?: emptyList()
                            } ?: emptyList()).flatten()
                                .filter {
                                    it.name?.contains(
                                        text, true
                                    ) == true
                                })
                        }.flowOn(Dispatchers.Default)
                    )
                }
            ) {
                it.log("searchBar")
                orderProductAdapter.submitList(it)
            }
        }
    }

    private fun setupObserver() {

        collectWithLifecycle(viewModel.currentOrderList) { response ->
            orderSummaryAdapter.submitList(response)

            // The new rows are submitted first and the veil comes off half a second later.
            delay(500)

            binding.recyclerView.apply {
                unVeil()
            }
        }

        collectWithLifecycle(viewModel.resultState) { response ->

            when (response.first) {
                is RequestState.Error -> {

                    // Only error code 7 removes the veil; other errors and other states leave it
                    // in place.
                    when (response.second) {

                        7 -> {
                            binding.recyclerView.apply {
                                unVeil()
                            }
                        }

                        else -> {}
                    }

                }

                else -> {}
            }
        }
    }

    private fun initItemDialog() {
        // Inflated against binding.root for layout parameters without being attached to it.
        dialogItemSearchBinding =
            DialogSearchableBinding.inflate(layoutInflater, binding.root, false)
        context?.let { context ->

            dialogItemSearch =
                AlertDialog.Builder(context).setView(dialogItemSearchBinding.root).create()
            // A transparent window lets only the dialog layout's own background show.
            dialogItemSearch.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            dialogItemSearchBinding.apply {
                recyclerView.adapter = dialogItemProductAdapter

                btnClose.setOnClickListener {
                    dialogItemSearch.dismiss()
                }

            }

            // Closing the dialog clears its list, so it holds no items until the next
            // showItemDialog call.
            dialogItemSearch.setOnDismissListener {
                dialogItemProductAdapter.submitList(emptyList())
            }
        }
    }

    private fun showItemDialog(
        item: UserOrderHistory.Data
    ) {
        // The whole item list is submitted before the dialog opens. Searching filters item.items
        // itself rather than the adapter's current list, so clearing the text shows every named
        // item again, because any string contains "".
        dialogItemProductAdapter.submitList(item.items)
        dialogItemSearch.show()
        dialogItemSearchBinding.apply {
            orderNo.setText(item.odrNumber)
            // A null odrDate passes null along the safe calls to toNAifEmpty.
            date.setText(item.odrDate?.toTimeStamp()?.toDateModern().toNAifEmpty())
            // Each time the dialog opens, a collector tied to the fragment's lifecycle replaces the
            // previous one and filters this order's items with a 300 ms debounce.
            itemSearchJob?.cancel()
            itemSearchJob = collectWithLifecycle(
                searchEditText.doAfterTextChangedFlow().debounce(300).transformLatest<String, List<UserOrderHistory.Data.Item>> { text ->
                    emitAll(
                        flow {
                            val items = item.items?.filter {
                                it.name?.contains(text, true) == true
                            } ?: emptyList()
                            emit(items)
                        }.flowOn(Dispatchers.Default)
                    )
                }
            ) {
                it.log("searchBar")
                dialogItemProductAdapter.submitList(it)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        binding.apply {
            // Removes the veil on pause, so a load interrupted by pausing does not leave
            // placeholder rows when the view comes back.
            recyclerView.unVeil()
        }
    }

}
