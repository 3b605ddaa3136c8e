/*
 * Shows the current user's own sales summary: header details, order and visit summaries, a
 * top-five category pie chart, journey-plan deviation, the ND report and outlet-category dispatch,
 * plus shortcut buttons into report screens. Every data request goes through the activity-scoped
 * DashboardViewModel with CallType.OWN. Results come back through flows collected in
 * setupObserver, which hands most of them to helper functions such as showSummaryInfo and
 * bindShopVisitSummary. The same reset-then-fetch sequence, setLoadingState followed by seven view
 * model calls, runs on resume, on swipe refresh and on date change, so a request added or removed
 * must be changed in all three places. A veil shimmer covers the layout while loading and is
 * lifted on error or on pause.
 */
package com.velsator.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.RouteType
import com.velsator.core.navigation.model.SalesManNavData
import com.velsator.core.user
import com.velsator.core.utils.changeStatusBarColor
import com.velsator.core.utils.collectWithLifecycle
import com.velsator.core.utils.getColor
import com.velsator.core.utils.gone
import com.velsator.core.utils.isSR
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.orZero
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.toDateModern
import com.velsator.core.utils.toTK
import com.velsator.core.utils.viewLifecycle
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.domain.model.JourneyPlanDeviation
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import com.velsator.dashboard.presentation.DashboardViewModel.CallType
import com.velsator.dashboard.presentation.adapter.CategoryChartAdapter
import com.velsator.dashboard.presentation.adapter.CategoryItemAdapter
import com.velsator.dashboard.presentation.adapter.DaySummaryAdapter
import com.velsator.dashboard.presentation.adapter.DispatchOutletCategoryWiseAdapter
import com.velsator.dashboard.presentation.adapter.NDReportAdapter
import com.velsator.dashboard.presentation.adapter.ProgressAdapter
import com.velsator.dashboard.presentation.adapter.VisitChartAdapter
import kotlin.math.abs

/**
 * onCreateView inflates the binding, onViewCreated wires adapters, collectors and listeners once
 * per view, and onResume reloads every section each time the fragment returns to the foreground.
 */
class MySummaryFragment : Fragment() {
    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentSummaryBinding
    /**
     * Scoped to the hosting activity, so the selected date, currentCallType and the result flows
     * are shared with any other fragment of that activity that uses this view model.
     */
    private val viewModel: DashboardViewModel by activityViewModels()
    /**
     * Recomputed on every read, so the date label matches the view model's current selection
     * whenever it is assigned.
     */
    private val selectedDate : String get() = viewModel.selectedDate.toDateModern()
    /**
     * Adapters are created on first access and kept for the fragment's lifetime; internal
     * visibility lets other code in the module submit lists to them.
     */
    internal val daySummaryAdapter by lazy { DaySummaryAdapter() }
    internal val progressAdapter by lazy { ProgressAdapter() }
    /**
     * The three CategoryItemAdapter instances differ only in the Type colour variant they are
     * given.
     */
    internal val nonFocusedAdapter by lazy { CategoryItemAdapter(CategoryItemAdapter.Type.RED) }
    internal val focusedAdapter by lazy { CategoryItemAdapter(CategoryItemAdapter.Type.GREEN) }
    internal val topFiveAdapter by lazy { CategoryItemAdapter(CategoryItemAdapter.Type.BLUE) }
    internal val adapterNDReport by lazy{ NDReportAdapter() }
    internal val adapterOutletCategoryWiseDispatch by lazy { DispatchOutletCategoryWiseAdapter() }

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * root view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All three steps read binding, which onCreateView has set by now; the collectors registered
     * here follow this view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupObserver()
        setupListener()
    }

    /**
     * Runs on every return to the foreground, so data is refetched even when nothing changed, and
     * each section is reset to its loading look first.
     */
    override fun onResume() {
        super.onResume()
        changeStatusBarColor(com.velsator.core.R.color.white)
        setLoadingState()

        // The same tag keys the date listener in setupListener and the removeListeners call in
        // onDestroyView.
        viewModel.setCurrentFragment("MySummary")

        binding.date.text = selectedDate
        // This fetch sequence is repeated in the swipe refresh collector and the date listener;
        // keep all three in step.
        viewModel.getSummaryInfo()
        viewModel.getDashboardInfo(CallType.OWN)
        viewModel.getCategoryWiseOrder(CallType.OWN)
        viewModel.getJourneyPlanDeviation(CallType.OWN)
        viewModel.getAttendanceReportOwn()
        viewModel.getNDReport(CallType.OWN)
        viewModel.getOutletCategoryWiseDispatch(CallType.OWN)

        // Lifted again in onPause or when an error reaches the resultState collector.
        binding.veilLayout.veil()
    }

    /**
     * Called once per view from onViewCreated; the fixed adapters are attached here, while the
     * category list adapter is replaced later by the category collector.
     */
    private fun setupUI() {
        setLoadingState()
        binding.veilLayout.veil()
        binding.recyclerViewNoteSummary.adapter = progressAdapter
        binding.visitRV.adapter = VisitChartAdapter()
        binding.categoryRV.getRecyclerView().adapter = CategoryChartAdapter()
        binding.recyclerViewDaySummary.adapter = daySummaryAdapter
        binding.nonFocusedItem.recyclerView.adapter = nonFocusedAdapter
        binding.focusedItem.recyclerView.adapter = focusedAdapter
        binding.topFiveItem.recyclerView.adapter = topFiveAdapter
        // Uses the last space-separated word of fullName as the name, e.g. fullName "X Y Z" with
        // userName "u1" shows "Z (u1)"; a blank fullName gives " (u1)".
        binding.txtNamePlusId.text = "${viewModel.userBasicInfo.fullName.split(' ').lastOrNull()?: ""} (${viewModel.userBasicInfo.userName})"
        // The remaining words, without the last, joined by dashes: "X Y Z" gives "X-Y"; a one-word
        // fullName gives an empty designation.
        binding.txtDesignation.text = viewModel.userBasicInfo.fullName.split(' ').toMutableList().apply { removeLastOrNull() }.joinToString("-")
        binding.txtEmpPhone.text = viewModel.userBasicInfo.phone
        binding.nonFocusedItem.title.text = getString(com.velsator.dashboard.R.string.non_focused_items)
        binding.focusedItem.title.text = getString(com.velsator.dashboard.R.string.focused_items)
        binding.topFiveItem.title.text = getString(com.velsator.dashboard.R.string.top_five_items)
        binding.ndReportRecyclerView.adapter = adapterNDReport
        binding.outletCategoryWiseDispatchRecyclerView.adapter = adapterOutletCategoryWiseDispatch
    }

    /**
     * Puts the category, ND report and outlet dispatch sections back into their loading look;
     * their collectors and the error branches undo this when results arrive.
     */
    private fun setLoadingState() {
        binding.categoryPieChart.data = null
        binding.categoryPieChart.invalidate()
        binding.categoryPieChartTxt.gone()
        binding.totalOrderAmountCG.text = "0"
        binding.categoryRV.veil()
        // With no adapter the category list stays empty until the category collector swaps in a
        // new CategoryChartAdapter.
        binding.categoryRV.getRecyclerView().adapter = null
        binding.progressCategory.show()
        binding.loadingNDReport.show()
        binding.ndReportHeader.gone()
        binding.noDataNDReport.gone()
        binding.titleNDReport.text = "ND Report"

        // nd
        adapterNDReport.submitList(emptyList())

        // outlet wise order dispatch
        binding.loadingOutletCategoryDispatch.show()
        binding.noDataOutletCategoryWiseDispatch.gone()
    }

    /**
     * Collectors are registered once per view; each result flow updates only its own section.
     */
    private fun setupObserver() {
        binding.apply {
        // Unlike onResume and the date listener, this path neither re-veils the main layout nor
        // refreshes the date label.
        collectWithLifecycle(viewModel.swipeRefresh) {
            setLoadingState()
            viewModel.getSummaryInfo()
            viewModel.getDashboardInfo(CallType.OWN)
            viewModel.getCategoryWiseOrder(CallType.OWN)
            viewModel.getJourneyPlanDeviation(CallType.OWN)
            viewModel.getAttendanceReportOwn()
            viewModel.getNDReport(CallType.OWN)
            viewModel.getOutletCategoryWiseDispatch(CallType.OWN)
        }

        collectWithLifecycle(viewModel.summaryInfo) { showSummaryInfo(binding, it) }

        collectWithLifecycle(viewModel.summaryInfoExtended) { showSummaryInfoExtended(binding, it) }

        collectWithLifecycle(viewModel.dashboardInfoOwn) { bindShopVisitSummary(binding, it) }

        collectWithLifecycle(viewModel.dashboardOwnCombineState) { bindCategoryOrderSummary(binding, this@MySummaryFragment, it) }

        collectWithLifecycle(viewModel.userCoverageInfo) { bindCoverageSummary(binding, this@MySummaryFragment, it) }

        // Builds the category pie chart and its side list from the top five categories by order
        // value plus a remainder slice.
        collectWithLifecycle(viewModel.categoryWiseOrderOwn) { order ->
            binding.categoryRV.unVeil()
            // Loading indicators are cleared before the empty check, so an empty result leaves the
            // chart cleared and the list without an adapter, as setLoadingState left them.
            binding.progressCategory.gone()
            if (order.dateRangeData.isEmpty()) return@collectWithLifecycle
            binding.categoryPieChartTxt.visible()
            binding.totalOrderAmountCG.text = order.orderValue.toTK()

            // Sorted by descending value, so the largest five get the five colours in listOfColor
            // in order.
            val subList: MutableList<CategoryOrder.CategoryData> = order.dateRangeData.sortedByDescending { it.orderValue }.take(5).toMutableList()

            binding.categoryPieChart.apply {
                val orders = subList
                val entries = orders.map { PieEntry(it.orderValue.toFloat()) }.toMutableList()
                // Remainder of the total not covered by the top five, e.g. total 1000 with a
                // top-five sum of 800 gives 200; with five or fewer categories it is 0.
                val other = order.orderValue - subList.sumOf { it.orderValue }
                // The "Other" row is always added to the list given to CategoryChartAdapter, even
                // when its slice is left out of the chart.
                subList.add(CategoryOrder.CategoryData("", "Other", other))
                // True for 200 < 1000 and also for 0 < 1000, so a zero slice is still added; the
                // slice is dropped only when the remainder is at least the total, e.g. when the
                // total is 0.
                if (abs(other) < order.orderValue) {
                    entries += PieEntry(other.toFloat())
                }

                val dataSet = PieDataSet(entries, "").apply {
                    setDrawValues(false)
                    // Five colours; a sixth "Other" slice reuses the first colour, because
                    // MPAndroidChart picks colours by index modulo the list size.
                    colors = listOfColor
                    valueFormatter = PercentFormatter(binding.categoryPieChart)
                }
                // Slices are drawn as shares of their sum; the legend is off, so the names and
                // amounts appear only in the side list.
                this.setUsePercentValues(true)
                this.holeRadius = 65f
                this.setHoleColor(getColor(com.velsator.core.R.color.cardBgLess))
                this.transparentCircleRadius = 0f
                this.description = Description().apply { text = "" }
                this.legend.isEnabled = false
                this.data = PieData(dataSet)
                this.requestLayout()
            }

            // Passing true recycles the views of the old adapter instead of reusing them with the
            // new data.
            binding.categoryRV.getRecyclerView().swapAdapter(
                CategoryChartAdapter(
                    subList,
                    listOfColor,
                    order.orderValue
                ), true
            )
        }

        // Built once per view and called with every deviation result, together with the view
        // lifecycle's coroutine scope.
        val deviationCard = SetupObserverDeviationLambda(binding, this@MySummaryFragment)
        collectWithLifecycle(viewModel.journeyPlanDeviationOwn) { deviationCard(viewLifecycleOwner.lifecycleScope, it) }

        // handle individual error state
        collectWithLifecycle(viewModel.resultState) {(state, type) ->
            if (state !is RequestState.Error) return@collectWithLifecycle
            // Codes map to cards by what each branch touches: 1 the category chart, 11 the journey
            // plan deviation card, 12 the ND report; any other error code changes no card but
            // still lifts the veil below.
            when (type) {
                // Resets the category card as setLoadingState would, but stops the loading
                // indicators instead of showing them.
                1 -> {
                    binding.categoryPieChart.data = null
                    binding.categoryPieChart.invalidate()
                    binding.categoryPieChartTxt.gone()
                    binding.totalOrderAmountCG.text = "0"
                    binding.categoryRV.unVeil()
                    binding.categoryRV.getRecyclerView().adapter = null
                    binding.progressCategory.gone()

                    // A Restricted error hides the whole card rather than showing an empty chart.
                    if (state.errorType == ErrorType.Restricted) {
                        binding.cardViewCategory.gone()
                    }
                }

                11 -> {
                    if (state.errorType == ErrorType.Restricted) {
                        binding.cardViewJourneyPlanDeviation.gone()
                    }
                }

                // Swaps the ND loading indicator for the no-data view and resets the title.
                12 -> {
                    binding.loadingNDReport.gone()
                    binding.ndReportHeader.gone()
                    binding.noDataNDReport.visible()
                    binding.titleNDReport.text = "ND Report"
                }
            }

            // Runs for every error, whatever its code.
            binding.veilLayout.unVeil()

        }

        // nd report
        collectWithLifecycle(viewModel.ndReportMyOwn) { showNdReport(binding, it) }

        // outlet category wise order dispatch
        collectWithLifecycle(viewModel.outletCategoryWiseDispatchOwn) { showOutletCategoryDispatch(binding, it) }
        }
    }

    /**
     * Lazy because getColor needs a context; the first read happens in the category collector,
     * after the view exists.
     */
    internal val listOfColor: List<Int> by lazy {
        listOf(
            getColor(com.velsator.core.R.color.core_blue),
            getColor(com.velsator.core.R.color.core_green),
            getColor(com.velsator.core.R.color.core_purple),
            getColor(com.velsator.core.R.color.core_yellow),
            getColor(com.velsator.core.R.color.core_red)
        )
    }

    /**
     * Registers click handlers once per view; the report shortcuts below differ only in
     * destination and RouteType.
     */
    private fun setupListener() {
        binding.date.setOnClickListener(viewModel.dateRangeOnClick)
        // Opens the order summary only when the latest extended summary reports more than zero
        // orders; a missing or null total is treated as zero.
        binding.btnOrderSummary.setBounceClickListener {
            (viewModel.summaryInfoExtended.value as? SummaryInfoExtended)?.orderSummery?.totalOrder?.orZero()?.let {
                if (it > 0) this.navigateSafe(com.velsator.dashboard.R.id.action_navDashboard_to_navOrderSummary)
            }
        }
        // Navigates with findNavController().navigate directly, unlike the other buttons, which
        // use navigateSafe.
        binding.visitSummaryCardClick.setOnClickListener { findNavController().navigate(com.velsator.dashboard.R.id.action_navDashboard_to_navOutlets) }
        // Hands the tap to the view model instead of navigating here.
        binding.cardViewCategoryClick.setOnClickListener { viewModel.updateCategoryChild(true) }
        binding.btnCall.setBounceClickListener { context?.makePhoneCallOrWhatsApp(viewModel.userBasicInfo.phone) }
        // The share helper comes from DashboardFragment's companion scope.
        binding.btnShare.setBounceClickListener { with(DashboardFragment) { context.showDashboardShareIntent(viewModel.userBasicInfo) } }
        // Sets currentCallType to OWN in the shared view model before opening the journey plan,
        // and navigates only when the latest deviation result has at least one detail.
        binding.cardViewJourneyPlanDeviation.setOnClickListener {
            viewModel.currentCallType = CallType.OWN
            (viewModel.journeyPlanDeviationOwn.value as? JourneyPlanDeviation)?.journeyPlanDeviationDetails.orEmpty().takeIf {
                it.isNotEmpty()
            }?.toList()?.let {
                this.navigateSafe(com.velsator.dashboard.R.id.action_navDashboard_to_navJourneyPlan)
            }
        }
        binding.cardAttendanceReport.setOnClickListener {
            this.navigateSafe(com.velsator.dashboard.R.id.action_navDashboard_to_navAttendDay)
        }
        // Keyed by the same tag used in onDestroyView; it reloads only while this fragment's view
        // is resumed, so a date picked on another screen triggers no fetch here.
        viewModel.setOnDateSelectedListener("MySummary") {
            if (viewLifecycle.currentState == Lifecycle.State.RESUMED) {
                setLoadingState()
                viewModel.getSummaryInfo()
                viewModel.getDashboardInfo(CallType.OWN)
                viewModel.getCategoryWiseOrder(CallType.OWN)
                viewModel.getJourneyPlanDeviation(CallType.OWN)
                viewModel.getAttendanceReportOwn()
                viewModel.getNDReport(CallType.OWN)
                viewModel.getOutletCategoryWiseDispatch(CallType.OWN)

                binding.veilLayout.veil()
                binding.date.text = selectedDate
            }
        }
        // Opens the work note report with the user's empId and countryId as its arguments.
        binding.btnNote.setBounceClickListener {
            with(CoreNavGraph) { navigateToAnyAppFragment(
                Screens.WorkNote.WorkNoteReport.destination,
                listOf(viewModel.userBasicInfo.empId, viewModel.userBasicInfo.countryId)
            ) }
        }
        // The report shortcuts build SalesManNavData from viewModel.userBasicInfo, except
        // regionCode, which comes from user; only the RouteType differs between them.
        binding.btnAttendance.setBounceClickListener {
            with(CoreNavGraph) { Screens.ReportSummaryNavigation.SRReportActivity.navigateToActivityFromLibraryModule(
                SalesManNavData(
                    viewModel.userBasicInfo.userName,
                    0,
                    viewModel.userBasicInfo.empId,
                    viewModel.userBasicInfo.roleId,
                    if (viewModel.userBasicInfo.roleId.isSR()) "" else "",
                    user.regionCode,
                    viewModel.userBasicInfo.countryId,
                    RouteType.ATTENDANCE_)
            ) }
        }
        binding.btnGRV.setBounceClickListener {
            with(CoreNavGraph) { Screens.ReportSummaryNavigation.SRReportActivity.navigateToActivityFromLibraryModule(
                SalesManNavData(
                    viewModel.userBasicInfo.userName,
                    0,
                    viewModel.userBasicInfo.empId,
                    viewModel.userBasicInfo.roleId,
                    if (viewModel.userBasicInfo.roleId.isSR()) "" else "",
                    user.regionCode,
                    viewModel.userBasicInfo.countryId,
                    RouteType.GRV_)
            ) }
        }
        binding.btnRoutes.setBounceClickListener {
            with(CoreNavGraph) { Screens.ReportSummaryNavigation.SRReportActivity.navigateToActivityFromLibraryModule(
                SalesManNavData(
                    viewModel.userBasicInfo.userName,
                    0,
                    viewModel.userBasicInfo.empId,
                    viewModel.userBasicInfo.roleId,
                    if (viewModel.userBasicInfo.roleId.isSR()) "" else "",
                    user.regionCode,
                    viewModel.userBasicInfo.countryId,
                    RouteType.ROUTES_)
            ) }
        }
        // Unlike the other shortcuts, this one takes every identity field from user rather than
        // from viewModel.userBasicInfo, and it opens SROutletActivity.
        binding.btnMaps.setBounceClickListener {
            with(CoreNavGraph) { Screens.ReportSummaryNavigation.SROutletActivity.navigateToActivityFromLibraryModule(
                SalesManNavData(
                    user.userName,
                    0,
                    user.empId,
                    user.roleId,
                    if (user.roleId.isSR()) "" else "",
                    user.regionCode,
                    user.countryId,
                    RouteType.MAPS_)
            ) }
        }
        binding.btnOrder.setBounceClickListener {
            with(CoreNavGraph) { Screens.ReportSummaryNavigation.SRReportActivity.navigateToActivityFromLibraryModule(
                SalesManNavData(
                    viewModel.userBasicInfo.userName,
                    0,
                    viewModel.userBasicInfo.empId,
                    viewModel.userBasicInfo.roleId,
                    if (viewModel.userBasicInfo.roleId.isSR()) "" else "",
                    user.regionCode,
                    viewModel.userBasicInfo.countryId,
                    RouteType.ORDER_)
            ) }
        }
        binding.btnProduct.setBounceClickListener {
            with(CoreNavGraph) { Screens.ReportSummaryNavigation.SRReportActivity.navigateToActivityFromLibraryModule(
                SalesManNavData(
                    viewModel.userBasicInfo.userName,
                    0,
                    viewModel.userBasicInfo.empId,
                    viewModel.userBasicInfo.roleId,
                    if (viewModel.userBasicInfo.roleId.isSR()) "" else "",
                    user.regionCode,
                    viewModel.userBasicInfo.countryId,
                    RouteType.PRODUCT_)
            ) }
        }
    }

    /**
     * Stops the shimmer while the fragment is off screen; onResume veils it again.
     */
    override fun onPause() {
        super.onPause()
        binding.veilLayout.unVeil()
    }

    /**
     * Drops the listeners keyed "MySummary" so the shared view model no longer calls into a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.removeListeners("MySummary")
    }
}
