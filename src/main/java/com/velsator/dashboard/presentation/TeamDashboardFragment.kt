/*
 * Shows a team dashboard whose cards are filled from flows in a DashboardViewModel that is shared
 * with the activity. onViewCreated runs setupUI, which resets every card to a loading state and
 * starts all data requests, then setupObserver, which attaches one collector per flow, then
 * setupListener, which wires taps and search. The same reset-and-request sequence runs again on
 * swipe refresh and when the date-range or single-date listeners fire. Those listeners are
 * registered under the "TeamDashboard" key and removed by the same key in onDestroyView. The PM
 * report is requested only for a "pm" user type or role id 7.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayout
import com.velsator.core.R as CoreR
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.getColor
import com.velsator.core.utils.getViewLifecycle
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.showCustomDialog
import com.velsator.core.utils.toDateRange
import com.velsator.dashboard.R
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.presentation.adapter.CategoryChartAdapter
import com.velsator.dashboard.presentation.adapter.DemandSalesAdapter
import com.velsator.dashboard.presentation.adapter.DispatchAdapter
import com.velsator.dashboard.presentation.adapter.DispatchOutletCategoryWiseAdapter
import com.velsator.dashboard.presentation.adapter.NDReportAdapter
import com.velsator.dashboard.presentation.adapter.OutletAdapter
import com.velsator.dashboard.presentation.adapter.PMReportAdapter

class TeamDashboardFragment : Fragment() {

    /**
     * Assigned in onCreateView, so listeners, collectors and lifecycle callbacks that touch it
     * must run only after the view exists, or lateinit access throws.
     */
    lateinit var binding: FragmentMTDBinding
    /**
     * Scoped to the activity, so the date range, search query and call type set here are the same
     * instance that the screens reached by navigation read.
     */
    val viewModel: DashboardViewModel by activityViewModels()
    internal var isSecondApiCalled: Boolean = false
    internal var otherValue = 0.0

    /**
     * Lazy because getColor needs an attached context; the adapter is first touched in setupUI,
     * after the view is created, and receives these five colors in this order.
     */
    internal val adapterOutlet: OutletAdapter by lazy {
        OutletAdapter(
            listOf(
                getColor(CoreR.color.core_green),
                getColor(CoreR.color.core_yellow),
                getColor(CoreR.color.core_purple),
                getColor(CoreR.color.core_red),
                getColor(CoreR.color.core_blue),
            )
        )
    }

    internal val adapterDispatch: DispatchAdapter by lazy {
        DispatchAdapter()
    }

    internal val adapterOutletCategoryWiseDispatch: DispatchOutletCategoryWiseAdapter by lazy {
        DispatchOutletCategoryWiseAdapter()
    }

    internal val adapterDemandSales: DemandSalesAdapter by lazy {
        DemandSalesAdapter()
    }

    internal val adapterNDReport: NDReportAdapter by lazy {
        NDReportAdapter()
    }

    internal val adapterPMReport: PMReportAdapter by lazy {
        PMReportAdapter()
    }

    /**
     * Formats the view model's current date range for the date label; used on resume and after
     * each date change.
     */
    private fun getSelectedDate(): String {
        return viewModel.dateRange.toDateRange()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMTDBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupUI shows the loading placeholders and issues requests before the collectors are
     * attached, so results are written only after the reset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupObserver()
        setupListener()

        // Setup listener for TeamDashboard date range updates
        viewModel.setOnDateRangeSelectedListener("TeamDashboard") {
            // The callback is held by the view model, so it checks that the lifecycle from
            // getViewLifecycle is at least CREATED before it touches binding or issues requests.
            if (getViewLifecycle().currentState.isAtLeast(Lifecycle.State.CREATED)) {
                setLoadingState()
                viewModel.getDashboardInfo()
                viewModel.getDashboardExtendedInfo()
                viewModel.getOutletCategoryWiseDispatch()
                viewModel.getCategoryWiseOrder()
                viewModel.getOutletSummary()
                viewModel.getZoneWiseSales()
                viewModel.getJourneyPlanDeviation()
                viewModel.getNDReport()
                loge(viewModel.selectedUserType, "selectedUserType")
                // Example: roleId 7 gives getPMReport(level = 0) whatever the user type; user
                // type "PM" with any other roleId gives level = 1; anything else skips the
                // request. (The call named a roleId parameter the view model does not have; the
                // 0/1 value is passed as the report level, whose default is 1.)
                if (viewModel.selectedUserType.lowercase() == "pm" || viewModel.userBasicInfo.roleId == 7) {
                    viewModel.getPMReport(
                        level = if (viewModel.userBasicInfo.roleId == 7) 0 else 1
                    )
                }
                // The label is set last, after the requests, so it shows the range that the new
                // requests use.
                binding.date.text = getSelectedDate()
            }
        }

        // Same refresh as the range listener, triggered by a single-date selection and registered
        // under the same key.
        viewModel.setOnDateSelectedListener("TeamDashboard") {
            if (getViewLifecycle().currentState.isAtLeast(Lifecycle.State.CREATED)) {
                setLoadingState()
                viewModel.getDashboardInfo()
                viewModel.getDashboardExtendedInfo()
                viewModel.getOutletCategoryWiseDispatch()
                viewModel.getCategoryWiseOrder()
                viewModel.getOutletSummary()
                viewModel.getZoneWiseSales()
                viewModel.getJourneyPlanDeviation()
                viewModel.getNDReport()
                if (viewModel.selectedUserType.lowercase() == "pm" || viewModel.userBasicInfo.roleId == 7) {
                    viewModel.getPMReport(
                        level = if (viewModel.userBasicInfo.roleId == 7) 0 else 1
                    )
                }
                binding.date.text = getSelectedDate()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Set this fragment as the current fragment
        viewModel.setCurrentFragment("TeamDashboard")

        // Update date display
        binding.date.text = getSelectedDate()

    }

    private fun setupListener() {
        binding.cardViewCategoryClick.setOnClickListener {
            viewModel.updateCategoryChild(true)
        }

        binding.cardViewUserSummary.setOnClickListener {
            navigateSafe(R.id.action_navDashboard_to_navUserSummary)
        }

        binding.cardViewVisitSummary.setOnClickListener {
            // While outletSummary is still null, a tap does nothing; navigation happens only after
            // a value has arrived.
            if (viewModel.outletSummary.value != null) {
                findNavController().navigate(R.id.action_navDashboard_to_navOutlets)
            }
        }

        binding.cardViewJourneyPlanDeviation.setOnClickListener {
            // The call type is reset to All before the emptiness check, so it changes even when no
            // navigation follows.
            viewModel.currentCallType = DashboardViewModel.CallType.All

            val journeyDetails =
                viewModel.journeyPlanDeviation.value?.journeyPlanDeviationDetails.orEmpty()
            // A null deviation value or null details list becomes empty through orEmpty, so the
            // tap then does nothing.
            if (journeyDetails.isNotEmpty()) {
                val data = journeyDetails.toList()
                navigateSafe(R.id.action_navDashboard_to_navJourneyPlan)
            }
        }

        // The date picker's click handling lives in the view model, and it feeds the date
        // listeners registered above.
        binding.date.setOnClickListener(viewModel.dateRangeOnClick)

        binding.searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = binding.searchBar.text?.toString()?.trim()
                if (!query.isNullOrEmpty()) {
                    viewModel.searchQuery = query
                    navigateSafe(R.id.action_navDashboard_to_navUserSummary)
                }
                true
            } else {
                false
            }
        }

        // Each outlet item's info tap opens a dialog built from the item's type and info, with a
        // single OK button whose callback is empty.
        adapterOutlet.onInfoClick = {
            requireContext().showCustomDialog(
                0,
                it.type,
                it.info,
                false,
                getString(R.string.ok),
                onPositiveClick = {

                }
            )
        }
    }

    private fun setupObserver() {
        // Swipe refresh runs the same reset and requests as the date listeners but leaves the date
        // label unchanged.
        collectWithLifecycle(viewModel.swipeRefresh) {
            setLoadingState()
            viewModel.getDashboardInfo()
            viewModel.getDashboardExtendedInfo()
            viewModel.getOutletCategoryWiseDispatch()
            viewModel.getCategoryWiseOrder()
            viewModel.getOutletSummary()
            viewModel.getZoneWiseSales()
            viewModel.getJourneyPlanDeviation()
            viewModel.getNDReport()
            if (viewModel.selectedUserType.lowercase() == "pm" || viewModel.userBasicInfo.roleId == 7) {
                viewModel.getPMReport(
                    level = if (viewModel.userBasicInfo.roleId == 7) 0 else 1
                )
            }
        }

        // Each collector is a factory that takes the binding and this fragment and returns the
        // block that renders one flow.
        collectWithLifecycle(
            viewModel.resultState,
            block = { handleResultState(binding, it) }
        )

        collectWithLifecycle(
            viewModel.dashboardInfo,
            block = { bindSrProgress(binding, this, it) }
        )

        collectWithLifecycle(
            viewModel.journeyPlanDeviation,
            block = { bindDeviation(binding, this, it) }
        )

        // These casts require each section's parent to be a FlexboxLayout, or they throw
        // ClassCastException; the params are captured once and handed to the extended-info
        // collector.
        val sectionParams = listOf(
            binding.sectionActive.layoutParams as FlexboxLayout.LayoutParams,
            binding.sectionDormant.layoutParams as FlexboxLayout.LayoutParams,
            binding.sectionNew.layoutParams as FlexboxLayout.LayoutParams,
            binding.sectionNotVisited.layoutParams as FlexboxLayout.LayoutParams,
            binding.sectionVisited.layoutParams as FlexboxLayout.LayoutParams,
        )
        collectWithLifecycle(
            viewModel.dashboardExtended,
            block = { bindOutletsAndDispatch(binding, this, it, sectionParams) }
        )

        collectWithLifecycle(
            viewModel.outletCategoryWiseDispatch,
            block = { OutletCategoryDispatchUpdater(binding, this).update(it) }
        )

        collectWithLifecycle(
            viewModel.dashboardCombineState,
            block = { DashboardOrderProgressUpdater(binding).update(it) }
        )

        collectWithLifecycle(
            viewModel.dashboardCombineState2,
            block = { DemandVsSalesUpdater(binding, this).update(it) }
        )

        // Resolved only when the collector first reads it; the order sets which color each
        // category slice or row receives.
        val categoryColors: Lazy<List<Int>> = lazy {
            listOf(
                getColor(CoreR.color.core_blue),
                getColor(CoreR.color.core_green),
                getColor(CoreR.color.core_red),
                getColor(CoreR.color.core_yellow),
                getColor(CoreR.color.core_purple),
                getColor(CoreR.color.grayLess),
            )
        }
        collectWithLifecycle(
            viewModel.categoryWiseOrder,
            block = { updateCategoryPie(binding, this, categoryColors, it) }
        )

        collectWithLifecycle(
            viewModel.ndReport,
            block = { showNdReport(binding, it) }
        )
        collectWithLifecycle(
            viewModel.pmReport,
            block = { showPmReport(binding, it) }
        )

    }

    private fun setupUI() {
        setLoadingState()
        // Cleared on every view creation, so the value does not carry over from an earlier view of
        // this fragment.
        isSecondApiCalled = false
        viewModel.getDashboardInfo()
        viewModel.getDashboardExtendedInfo()
        viewModel.getOutletCategoryWiseDispatch()
        viewModel.getCategoryWiseOrder()
        viewModel.getOutletSummary()
        viewModel.getZoneWiseSales()
        viewModel.getJourneyPlanDeviation()
        viewModel.getNDReport()
        if (viewModel.selectedUserType.lowercase() == "pm" || viewModel.userBasicInfo.roleId == 7) {
            viewModel.getPMReport(
                level = if (viewModel.userBasicInfo.roleId == 7) 0 else 1
            )
        }

        // Puts the whole layout under its veil placeholder; onPause removes it.
        binding.veilLayout.veil()

        // categoryRV is a veiled list: it gets a CategoryChartAdapter, a vertical layout manager
        // and seven placeholder rows.
        binding.categoryRV.setAdapter(CategoryChartAdapter())
        // Disabling nested scrolling lets the inner list scroll with the surrounding page instead
        // of capturing the gesture.
        binding.categoryRV.getVeiledRecyclerView().isNestedScrollingEnabled = false
        binding.categoryRV.setLayoutManager(LinearLayoutManager(binding.categoryRV.context))
        binding.categoryRV.addVeiledItems(7)

        binding.outletRecyclerView.adapter = adapterOutlet
        binding.userWiseDispatchRecyclerView.adapter = adapterDispatch
        binding.outletCategoryWiseDispatchRecyclerView.adapter =
            adapterOutletCategoryWiseDispatch
        binding.demandVsSalesRecyclerView.adapter = adapterDemandSales
        binding.ndReportRecyclerView.adapter = adapterNDReport
        binding.includePmReport.pmReportRecyclerView.adapter = adapterPMReport

        // Rows with roleId 1 do not navigate. Other rows open navPMReport one level deeper, so a
        // row at level 2 passes arg_level 3 along with its id, name and category.
        adapterPMReport.onItemClick = { data ->
            if (data.roleId != 1) {
                val bundle = Bundle()
                bundle.putInt("arg_emp_id", data.id)
                bundle.putInt("arg_level", data.level + 1)
                bundle.putString("arg_title", data.aempName)
                bundle.putInt("arg_category_id", data.categoryId)
                findNavController().navigate(R.id.navPMReport, bundle)
            }
        }
        binding.categoryPieChart.setNoDataTextColor(getColor(CoreR.color.black))
    }

    private fun setLoadingState() {
        // A null data set followed by invalidate clears the previous slices from the pie chart
        // before the new results arrive.
        binding.categoryPieChart.data = null
        binding.categoryPieChart.invalidate()
        binding.categoryPieChartTxt.gone()
        binding.totalOrderAmountCG.text = "0"
        binding.categoryRV.veil()
        // The real adapter is detached while the list is veiled, so no stale category rows show
        // under the placeholder.
        binding.categoryRV.getRecyclerView().adapter = null
        binding.progressCategory.show()

        binding.loadingNDReport.show()
        binding.ndReportHeader.gone()
        binding.noDataNDReport.gone()
        binding.titleNDReport.text = "ND Report"
        // Submitting empty lists clears rows left from the previous date range while the loaders
        // are visible.
        adapterNDReport.submitList(listOf())

        binding.includePmReport.loadingPMReport.show()
        binding.includePmReport.cardViewPMReport.gone()
        binding.includePmReport.noDataPMReport.gone()
        adapterPMReport.submitList(listOf())

        binding.loadingOutletCategoryDispatch.show()
        binding.noDataOutletCategoryWiseDispatch.gone()
    }

    override fun onPause() {
        super.onPause()
        // Removes both placeholders when the screen pauses.
        binding.categoryRV.unVeil()
        binding.veilLayout.unVeil()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the callbacks registered under this key, so the view model no longer holds
        // closures that reach this view's binding.
        viewModel.removeListeners("TeamDashboard")
    }
}
