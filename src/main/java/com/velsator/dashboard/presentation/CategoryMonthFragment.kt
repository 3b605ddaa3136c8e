/*
 * Shows one month of category-wise order data, either the current month or the previous one, from
 * a view model shared with the host activity. A load is started as soon as the view is inflated,
 * while the list shows a veiled placeholder. Observers then swap in a real adapter and fill in the
 * total whenever the category data flow emits. Date-range picks and swipe-refresh events start the
 * same load again. The call type chosen when the view is set up decides which data flow is
 * observed.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.collectWithLifecycleNoRepeat
import com.velsator.core.utils.viewLifecycle
import com.velsator.core.utils.toDateRange
import com.velsator.core.utils.toTK
import com.velsator.dashboard.databinding.FragmentCategoryMonthBinding
import com.velsator.dashboard.presentation.adapter.CategoryBaseAdapter
import com.velsator.dashboard.presentation.adapter.CategoryMonthAdapter

class CategoryMonthFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FragmentCategoryMonthBinding
    /**
     * Scoped to the activity, so date range, call type and results are shared with other fragments
     * of that activity.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryMonthBinding.inflate(inflater, container, false)
        // The load starts here, before the collectors in onViewCreated are attached.
        getCategoryWiseOrderExtended()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupObserver()
        setupListener()
    }

    private fun setupObserver() {
        collectWithLifecycleNoRepeat(viewModel.resultState) {
            // The list is unveiled only when the second element of the result state equals 1.
            if (it.second == 1) {
                binding.recyclerView.unVeil()
            }
        }
    }

    private fun setupListener() {
        binding.date.setOnClickListener(viewModel.dateRangeOnClick)
        viewModel.setOnDateRangeSelectedListener { calendar ->
            if (viewLifecycle.currentState == Lifecycle.State.RESUMED) {
                getCategoryWiseOrderExtended()
            }
        }
        collectWithLifecycle(viewModel.swipeRefresh) {
            getCategoryWiseOrderExtended()
        }
    }

    private fun getCategoryWiseOrderExtended() {
        // The call type is read on every reload: All uses the default call, and any other type
        // loads OWN data.
        if (viewModel.currentCallType == DashboardViewModel.CallType.All) {
            viewModel.getCategoryWiseOrderExtended()
        } else {
            viewModel.getCategoryWiseOrderExtended(DashboardViewModel.CallType.OWN)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume because the shared date range may have changed while this
        // fragment was paused.
        binding.date.text = viewModel.dateRange.toDateRange()
    }

    override fun onPause() {
        super.onPause()
        // Unveiled on pause so the list is not left showing placeholders.
        binding.recyclerView.unVeil()
    }

    private fun setupUI() {
        binding.recyclerView.apply {
            // A placeholder adapter with 30 veiled rows stays until the first data emission
            // replaces the adapter.
            setAdapter(CategoryBaseAdapter())
            getVeiledRecyclerView().isNestedScrollingEnabled = false
            setLayoutManager(LinearLayoutManager(context))
            addVeiledItems(30)
            veil()
        }
        // The "type" argument selects current month versus last month data
        val parentType = arguments?.getString("type") == "current"
        // Checked only once, so this instance keeps observing the same flow even if the call type
        // changes later.
        if (viewModel.currentCallType == DashboardViewModel.CallType.All) {
            collectWithLifecycleNoRepeat(viewModel.categoryWiseOrderExtended) {
                binding.recyclerView.setAdapter(
                    CategoryMonthAdapter(
                        if (parentType) it.categoryDataCurrentMonth else it.categoryDataLastMonth,
                        if (parentType) it.totalOrderValueCurrentMonth else it.totalOrderValueLastMonth
                    )
                )
                // Any value other than "current", including missing arguments, shows the last
                // month's total.
                binding.orderValue.text =
                    if (parentType) it.totalOrderValueCurrentMonth.toTK() else it.totalOrderValueLastMonth.toTK()
            }
        } else {
            collectWithLifecycleNoRepeat(viewModel.categoryWiseOrderOwnExtended) {
                binding.recyclerView.setAdapter(
                    CategoryMonthAdapter(
                        if (parentType) it.categoryDataCurrentMonth else it.categoryDataLastMonth,
                        if (parentType) it.totalOrderValueCurrentMonth else it.totalOrderValueLastMonth
                    )
                )
                binding.orderValue.text =
                    if (parentType) it.totalOrderValueCurrentMonth.toTK() else it.totalOrderValueLastMonth.toTK()
            }
        }
    }
}
