/*
 * Renders a sales dashboard from data held by an activity-scoped view model: an
 * order-versus-delivery progress bar, concentric category rings with a legend, a numeric day
 * chart, a grouped monthly bar chart and hand-built stacked day columns. onViewCreated issues
 * three requests, and initObserver collects three RequestState flows, sending each Success to the
 * matching populate or setup method. Visited-shop results are kept in todayData, lastWeekData and
 * lastMonthData. This lets the today, lastWeek and lastMonth buttons redraw the stacked columns
 * without a new request while they re-request the two date-range summaries. All three flows drive
 * one shared progress dialog.
 */
package com.velsator.welcome_screen.presentation.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import com.velsator.welcome_screen.R
import com.velsator.welcome_screen.data.models.BarSegment
import com.velsator.welcome_screen.data.models.CategoryData
import com.velsator.welcome_screen.data.models.CategoryWiseOrderSummaryData
import com.velsator.welcome_screen.data.models.DailyBarEntry
import com.velsator.welcome_screen.data.models.DataPoint
import com.velsator.welcome_screen.data.models.DeliverySummary
import com.velsator.welcome_screen.data.models.LegendItem
import com.velsator.welcome_screen.data.models.MonthSummary
import com.velsator.welcome_screen.data.models.OrderSummary
import com.velsator.welcome_screen.data.models.ServerDayND
import com.velsator.welcome_screen.data.models.ShopVisitData
import com.velsator.welcome_screen.databinding.FragmentAchievementBinding
import com.velsator.welcome_screen.presentation.adapters.CategoryLegendAdapter
import com.velsator.welcome_screen.presentation.ui.custom.ConcentricProgressView
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel
import com.wada811.viewbindingktx.viewBinding
import android.graphics.drawable.GradientDrawable
import kotlinx.coroutines.launch

class AchievementFragment : Fragment(R.layout.fragment_achievement) {
    val binding by viewBinding(FragmentAchievementBinding::bind)

    val viewModel by activityViewModels<WelcomeScreenHomeViewModel>()

    /**
     * Built lazily on first use, which here is the first Loading emission, so requireContext()
     * runs only once the fragment is attached.
     */
    val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    /**
     * Order, visit and shop colours are shared by setupLegend and setupBars, so the legend dots
     * match the bar segments. Being lazy, they must first be read after the fragment is attached.
     */
    private val colorOrder by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.chart_order
        )
    }

    private val colorVisit by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.chart_visit
        )
    }

    private val colorShop by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.chart_grey
        )
    }

    /**
     * Assigned in onViewCreated before any observer runs; it is the same view that
     * setupChartAndLegend also reaches through binding.
     */
    private lateinit var concentricProgressView: ConcentricProgressView
    private lateinit var legendAdapter: CategoryLegendAdapter

    /**
     * Replaced in onViewCreated by the view model's own map. Lookups use the keys "today",
     * "oneWeekBeforeToday" and "oneMonthBeforeToday", and a missing key yields null, which is
     * passed straight to the requests.
     */
    private var dates: Map<String, String> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the today button as the starting selection, matching the today-to-today ranges
        // requested below.
        binding.today.isSelected = true

        concentricProgressView = binding.concentricProgressView
        initClicks()

        dates = viewModel.getDateStrings()
        // Both ends of the range are today's date string, so the first load covers a single day;
        // handleSelection later widens the start.
        viewModel.getCategoryWiseOrderSummary(
            dates["today"],
            dates["today"]
        )

        viewModel.getVisitedShopInfo_2()

        viewModel.getOrderVsDeliverySummary(
            dates["today"],
            dates["today"]
        )


        setupLegend()
        // Observers are attached after the requests are issued, so each flow must hold its latest
        // state for the first results to be drawn.
        initObserver()
    }

    private fun initObserver() {
        // Each of the three collectors runs only while the view is at least STARTED and restarts
        // on return. A Success or Error from any one of them dismisses the shared dialog, even
        // while another is still Loading.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.primarySalesVsDeliverySummary.collect {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        RequestState.Idle -> {}
                        RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            val orderSummary = it.data.orderSummary
                            val deliverySummary = it.data.deliverySummary
                            populateOrderVsDeliverySectionUI(
                                orderSummary,
                                deliverySummary
                            )
                        }
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.visitedShopInfo.collect {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        RequestState.Idle -> {}
                        RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            progressDialog.dismiss()

                            val resultData = it.data

                            // Cached so the button handlers can redraw the stacked columns from
                            // memory; until this Success arrives, those lists stay empty.
                            todayData = resultData.data.thisWeekData
                            lastWeekData = resultData.data.lastWeekData
                            lastMonthData = resultData.data.lastMonthData

                            val lastTwoMonthData = resultData.data.lastTwoMonthData

                            val thisMonthNd = resultData.data.thisMonthNd
                            val lastMonthNd = resultData.data.lastMonthNd

                            // 1. Numeric chart: this month's ND counts against last month's
                            if (!thisMonthNd.isNullOrEmpty()) {
                                // thisMonthNd fills the secondary value and lastMonthNd drives
                                // which days appear. If lastMonthNd is null, the chart gets an
                                // empty list even though this month has data.
                                val dataList = mapToDataPoint(
                                    thisMonthNd,
                                    lastMonthNd ?: emptyList()
                                )
                                dataList.forEach {
                                    loge(it.day, "dayName")
                                    loge(it.valuePrimary, "prima")
                                    loge(it.valueSecondary, "secon")
                                }
                                binding.numericChart.setData(dataList)
                            } else {
                                binding.numericChart.setData(emptyList())
                            }

                            // 2. Bar chart from the last two months' summaries
                            if (lastTwoMonthData != null) {
                                setupBarChart(lastTwoMonthData)
                            }
                            // The stacked columns are redrawn on every Success from the cached
                            // list of whichever period button is selected.
                            setupBars(
                                when {
                                    binding.lastWeek.isSelected -> lastWeekData
                                    binding.lastMonth.isSelected -> lastMonthData
                                    else -> todayData
                                }
                            )
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.categoryWiseSummaryData.collect {
                    when (it) {
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(it.error)
                        }

                        RequestState.Idle -> {}
                        RequestState.Loading -> progressDialog.show()
                        is RequestState.Success -> {
                            val target = it.data.dateRangeData
                            val achievement = it.data.totalDateRangeData


                            // When either part is null, the rings and legend keep whatever they
                            // showed before; only the dialog is dismissed.
                            if (target != null && achievement != null) {
                                val categoryList =
                                    mapToCategoryData(target, achievement)
                                setupChartAndLegend(categoryList)
                            }

                            progressDialog.dismiss()
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds one DataPoint per lastMonthNd entry: the label is the first three letters of its
     * dayName, primary is its ndCount (0 when null), and secondary is the matching serverDayNd
     * count. For example, lastMonthNd Monday=4 and serverDayNd Monday=7 give ("Mon", 4f, 7f). If
     * serverDayNd repeats a dayName, associate keeps the last one.
     */
    fun mapToDataPoint(
        serverDayNd: List<ServerDayND>,
        lastMonthNd: List<ServerDayND>
    ): List<DataPoint> {

        // 1. ND counts of serverDayNd keyed by day name
        val serverMap = serverDayNd.associate { it.dayName to it.ndCount }

        // 2. One point per day of lastMonthNd; days missing from serverDayNd get a random value from 1 to 10
        return lastMonthNd.map {
            DataPoint(
                it.dayName.take(3),
                it.ndCount?.toFloat() ?: 0f,
                serverMap[it.dayName]?.toFloat() ?: (1..10).random().toFloat()
            )
        }
    }

    /**
     * Fills the order and delivery labels, then shows delivery as a whole-number percentage of
     * order on the progress bar. The label beside it is hidden when that percentage is zero or
     * below.
     */
    fun populateOrderVsDeliverySectionUI(
        orderSummary: OrderSummary,
        deliverySummary: DeliverySummary
    ) {
        binding.run {
            val rawDelivery = deliverySummary.deliveryAmount ?: 0.0

            // Amounts above 1000 are shown in thousands ("K")
            textDeliveryValue.text = when {
                // Integer division truncates: 2,750.9 becomes 2750 and then "2K". Exactly 1000 is
                // not above the threshold, so it prints "1000".
                rawDelivery > 1000 -> "${rawDelivery.toInt() / 1000}K"
                else -> "${rawDelivery.toInt()}"
            }

            val rawOrder = orderSummary.orderAmount

            textOrderValue.text = when {
                rawOrder > 1000 -> "${rawOrder.toInt() / 1000}K"
                else -> "${rawOrder.toInt()}"
            }

            // Delivered amount as a percentage of the ordered amount
            val percentage =
                if (rawOrder > 0) ((rawDelivery / rawOrder) * 100).toInt() else 0

            // For delivery 750 and order 1000 this is 75. When delivery exceeds order the value
            // passes 100, and the bar's own maximum governs how that is drawn.
            progressbar.progress = percentage

            if (percentage <= 0) {
                tvProgressPercentage.visibility = View.GONE
            } else {
                tvProgressPercentage.visibility = View.VISIBLE
                tvProgressPercentage.text = "$percentage%"
            }
        }
    }

    /**
     * Rebuilds the three-entry colour legend from scratch each call; removing all views first
     * keeps repeated calls from stacking duplicates.
     */
    private fun setupLegend() {
        val legendItems = listOf(
            LegendItem("order", colorOrder),
            LegendItem("visit", colorVisit),
            LegendItem("shop", colorShop)
        )

        // Container clear kar lein
        binding.legendContainer.removeAllViews()

        // Loop chalakar Legend Items add karein
        for (item in legendItems) {
            // 1. Inflate Layout
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_chart_legend, binding.legendContainer, false)

            // 2. UI Refs
            val colorView = view.findViewById<View>(R.id.legendColorView)
            val textView = view.findViewById<TextView>(R.id.legendTextView)

            // 3. Set Data

            // Agar aapke XML mein 'legendColorView' background usage karta hai (drawable)
            // toh ye line color set karegi:
            val bg = colorView.background as? GradientDrawable ?: GradientDrawable()
            colorView.background = bg
            bg.shape = GradientDrawable.OVAL
            bg.setColor(item.color)

            textView.text = item.label

            // 4. Add to Layout
            binding.legendContainer.addView(view)
        }
    }

    /**
     * Turns each ShopVisitData into a column of three weighted segments with the summed total
     * printed on top. Inside a column, a segment's share of space is its value over the sum; for
     * example, 3, 5 and 12 give weights that split it 15%, 25% and 60%, and the top label is "20".
     */
    fun setupBars(data: List<ShopVisitData>) {
        // 1. Map Logic
        val entries = data.map { item ->
            val orderVal = item.orderedShop.toFloat()
            val visitVal = item.visitedShop.toFloat()
            val shopVal = item.shopCount.toFloat()

            val segments = listOf(
                BarSegment(orderVal, colorOrder, item.orderedShop.toString()),
                BarSegment(visitVal, colorVisit, item.visitedShop.toString()),
                BarSegment(shopVal, colorShop, item.shopCount.toString())
            )

            DailyBarEntry(
                item.routeDay.take(3),
                segments,
                (orderVal + visitVal + shopVal).toInt().toString()
            )
        }

        // 2. Clear old views
        binding.barsContainer.removeAllViews()

        // 3. Loop all items
        entries.forEach { entry ->
            val columnView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_bar_column, binding.barsContainer, false)

            val tvTop = columnView.findViewById<TextView>(R.id.tvTopValue)
            val segLayout = columnView.findViewById<LinearLayout>(R.id.segmentsLayout)
            val tvDay = columnView.findViewById<TextView>(R.id.tvDayLabel)

            // Binding Data
            tvTop.text = entry.totalValueOnTop
            tvDay.text = entry.dayName

            val totalVal = entry.segments.sumOf { it.value.toDouble() }.toFloat()

            // A day whose three values sum to zero still gets a column with its day and total
            // labels, but no segments.
            if (totalVal > 0) {
                // Segments are added in reverse order: shop first, order last
                entry.segments.reversed().forEach { segment ->

                    // 1. Inflate Segment (Yeh ek FrameLayout hai)
                    val segView = LayoutInflater.from(requireContext())
                        .inflate(
                            R.layout.item_bar_segment,
                            segLayout,
                            false
                        ) as FrameLayout

                    // 2. Find TextView Inside Segment
                    val tvSegVal = segView.findViewById<TextView>(R.id.tvSegmentValue)

                    // 3. Set Weight
                    val params = segView.layoutParams as LinearLayout.LayoutParams
                    // Weights are relative within segLayout, so only the ratio between the three
                    // values matters, not their scale.
                    params.weight = segment.value
                    segView.layoutParams = params

                    // 4. Color Background
                    val shape = GradientDrawable().apply {
                        this.shape = GradientDrawable.RECTANGLE
                        setColor(segment.color)

                        // Rounded corners
                        val radius = 12 * resources.displayMetrics.density
                        cornerRadii =
                            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                    }
                    segView.background = shape

                    // 5. Set Value Text
                    if (segment.label != null) {
                        tvSegVal.text = segment.label
                        tvSegVal.visibility = View.VISIBLE
                    } else {
                        tvSegVal.visibility = View.GONE
                    }
                    segLayout.addView(segView)
                }
            }
            binding.barsContainer.addView(columnView)
        }
    }

    /**
     * Maps each category to CategoryData whose value is its orderValue and whose total is the
     * shared date-range total, so every ring measures against the same whole. Colours cycle
     * through the fourteen entries by index: index 15 reuses colors[1].
     */
    fun mapToCategoryData(
        summaryList: List<CategoryWiseOrderSummaryData>,
        totalDateRangeData: Double
    ): List<CategoryData> {
        val colors = listOf(
            0xFF21B794.toInt(),
            0xFFFB67CA.toInt(),
            0xFFFFA84A.toInt(),
            0xFF04BFDA.toInt(),
            0xFFE57373.toInt(),
            0xFF64B5F6.toInt(),
            0xFF81C784.toInt(),
            0xFFFFB74D.toInt(),
            0xFFBA68C8.toInt(),
            0xFF4DB6AC.toInt(),
            0xFFA1887F.toInt(),
            0xFFFF8A65.toInt(),
            0xFF9575CD.toInt(),
            0xFF90A4AE.toInt()
        )
        return summaryList.mapIndexed { index, item ->
            val yCount = item.orderValue.toFloat()

            CategoryData(
                id = item.itcgId.toString(),
                name = item.itcgName,
                currentValue = yCount,
                targetValue = totalDateRangeData.toFloat(),
                color = colors[index % colors.size],
                displayValue = "${item.itcgName}: ${item.orderValue}"
            )
        }
    }

    fun setupChartAndLegend(dateRangeData: List<CategoryData>) {
        // The rings get the list in reverse while the legend below keeps the original order.
        val herokuData = dateRangeData.reversed()
        // 1. Calculate Fixed Height
        val dpPerRing = 28f
        val baseSpaceDp = 20f
        // The height grows with the number of rings: four categories give 28 × 4 + 20 = 132,
        // doubled to 264, which is assigned unchanged to layoutParams.height.
        val totalContentDp = (dpPerRing * herokuData.size) + baseSpaceDp
        val totalHeightDp = totalContentDp * 2

        val lp = binding.concentricProgressView.layoutParams
        lp.height = totalHeightDp.toInt()
        binding.concentricProgressView.requestLayout()

        concentricProgressView.setData(herokuData, baseSpaceDp, 8f)

        // 2. Setup Legend RecyclerView
        legendAdapter = CategoryLegendAdapter()
        binding.rvCategoryLegend.layoutManager = GridLayoutManager(context, 2)
        binding.rvCategoryLegend.adapter = legendAdapter

        // 3. Submit Updated List
        legendAdapter.submitList(dateRangeData)
    }

    /**
     * Draws two bar sets over the same month indices, order amount and primary sales, grouped side
     * by side with month-name labels.
     */
    fun setupBarChart(data: List<MonthSummary>) {

        // 1. Entry lists: order amount and primary sales per month
        val entries1 = data.mapIndexed { index, item ->
            BarEntry(index.toFloat(), item.orderAmount.toFloat())
        }

        val entries2 = data.mapIndexed { index, item ->
            BarEntry(index.toFloat(), item.primarySales.toFloat())
        }

        // 2. Styling
        val set1 = BarDataSet(entries1, "This Month")
        set1.color =
            ContextCompat.getColor(requireContext(), R.color.teal_graph)
        set1.setDrawValues(false)

        val set2 = BarDataSet(entries2, "Last Month")
        set2.color = ContextCompat.getColor(requireContext(), R.color.orange)
        set2.setDrawValues(false)

        val dataSet = BarData(set1, set2)

        // 3. Bar Width Adjust for Side-by-Side look
        val barWidth = 0.3f
        dataSet.barWidth = barWidth
        binding.barChart.data = dataSet
        binding.barChart.description.isEnabled = false

        // 4. Axis Display (first three letters of the month name)
        val xValues = data.map { it.monthName?.take(3) }
        val xAxis = binding.barChart.xAxis
        xAxis.valueFormatter = IndexAxisValueFormatter(xValues)
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.axisMinimum = 0f

        val groupSpace = 0.06f
        // The library reads these arguments as group space then bar space. So with two sets and
        // bar width 0.3, each group spans 2 × (0.3 + 0.06) + 0.3 = 1.02. groupBars below receives
        // the same pair, so the axis sizing matches the actual group layout.
        val groupWidth = binding.barChart.barData.getGroupWidth(barWidth, groupSpace)

        // Sized for six groups: 6 × 1.02 = 6.12, regardless of how many months are present.
        xAxis.axisMaximum = 0f + (groupWidth * 6)
        xAxis.setDrawGridLines(false)
        xAxis.textColor = Color.BLACK

        val axisLeft = binding.barChart.axisLeft
        axisLeft.axisMinimum = 0f
        axisLeft.setDrawLabels(false) // Labels off
        axisLeft.setDrawGridLines(false)

        // Right Axis Hide
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.legend.isEnabled = true

        // At most six x-units are shown at once; wider data can be scrolled horizontally.
        binding.barChart.setVisibleXRangeMaximum(6f)
        // Grouping shifts each set's bars away from their integer x positions into adjacent slots
        // starting at 0, which is why the axis minimum is 0 and labels are centred.
        binding.barChart.groupBars(0f, barWidth, groupSpace)
        binding.barChart.invalidate()
    }

    /**
     * Each button passes its key into dates and the cached list for that period; the lists are
     * read when clicked, so they reflect the latest visited-shop result.
     */
    private fun initClicks() {
        binding.today.setOnClickListener {
            handleSelection("today", todayData)
        }

        binding.lastWeek.setOnClickListener {
            handleSelection("oneWeekBeforeToday", lastWeekData)
        }

        binding.lastMonth.setOnClickListener {
            handleSelection("oneMonthBeforeToday", lastMonthData)
        }
    }

    var lastWeekData: List<ShopVisitData> = emptyList()
    var todayData: List<ShopVisitData> = emptyList()
    var lastMonthData: List<ShopVisitData> = emptyList()

    /**
     * Exactly one of the three buttons ends up selected, matched by key. Both summaries are
     * re-requested from the chosen start date up to today, and the stacked columns are redrawn at
     * once from the cached list.
     */
    private fun handleSelection(dateKey: String?, data: List<ShopVisitData>) {
        binding.today.isSelected = dateKey == "today"
        binding.lastWeek.isSelected = dateKey == "oneWeekBeforeToday"
        binding.lastMonth.isSelected = dateKey == "oneMonthBeforeToday"

        viewModel.getCategoryWiseOrderSummary(
            dates[dateKey],
            dates["today"]
        )
        viewModel.getOrderVsDeliverySummary(
            dates[dateKey],
            dates["today"]
        )

        setupBars(data)
    }
}
