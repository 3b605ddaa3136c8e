/*
 * Shows one salesman's field figures for a chosen day or for the month so far, filling text views,
 * four percentage gauges and two stacked bar charts from the JSON rows of a single endpoint. The
 * salesman arrives as JSON in the "data" argument and is parsed in onCreate. init then wires the
 * two date pickers and the card clicks, and fetchData makes the first request. Both pickers store
 * the date through SessionDashHistory.setDate and run calculateWorkingDays before fetching, and
 * every request and child screen reads the date back through SessionDashHistory.getDate. fetchData
 * shows one day as received, while fetchAsOfData sums the rows of a month-to-date request and
 * divides the sums by workingDays.
 */
package com.norlavex.spro.globalDashboard

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.norlavex.spro.R
import com.norlavex.spro.common.extension.roundDecimals
import com.norlavex.spro.common.extension.roundTo
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.SessionDashHistory
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentGlobalDashBoardBinding
import com.norlavex.spro.report.SrReportActivity
import com.velsator.core.model.SalesMan
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 * Use the [GlobalDashBoardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GlobalDashBoardFragment : Fragment() {
    /**
     * Date last picked in either dialog, in whatever text SSCalendar.getDate returns; each pick
     * also copies it into startDate and the date label.
     */
    private var selectedDate: String? = null

    /**
     * Assigned in onCreateView each time the view is created, so every callback below writes into
     * the binding of the newest view.
     */
    private lateinit var binding: FragmentGlobalDashBoardBinding
    /**
     * Builds the request objects for all three fetch methods; fetchData and fetchAsOfData queue
     * their requests on the shared requestQueue, and fetchDataOld on a fresh Volley queue.
     */
    private val volleyHelper = VolleyHelper()
    private var requestQueue: RequestQueue? = null
    private val sessionDashHistory = SessionDashHistory()
    /**
     * Set in onCreate only when arguments exist, but init reads it at once. The fragment therefore
     * has to be created with a "data" argument, as newInstance supplies; otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var salesMan: SalesMan
    /**
     * Created in init from the application context. The fetch methods use it for the connectivity
     * check and for the country base URL, so init must run before any fetch.
     */
    private lateinit var user: User
    /**
     * Text date that calculateWorkingDays parses as yyyy-MM-dd. init seeds it from
     * SessionDashHistory.getDate, and each date pick replaces it.
     */
    private var startDate: String? = null
    /**
     * Count of one-week steps, whole or partial, from the first of startDate's month to startDate,
     * as returned by numberOfWeeks.
     */
    var weeksOfMonth: Int = 0
    /**
     * Day of month minus weeksOfMonth. It starts at 0 and changes only when calculateWorkingDays
     * runs from a date listener. While it is 0, fetchAsOfData shows plain sums instead of dividing
     * by it.
     */
    var workingDays = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SalesMan.fromJson parses the string stored under "data", the same key that newInstance
        // writes and that the report intent below uses for the salesman JSON.
        if (arguments != null) {
            salesMan = SalesMan.fromJson(requireArguments().getString("data"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentGlobalDashBoardBinding.inflate(inflater)

        // init must come before fetchData because it creates user, which fetchData reads. When the
        // fragment comes back from the back stack its view is rebuilt, so both run again and the
        // dashboard is fetched anew.
        init()
        fetchData()
        return binding.root
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    /**
     * Sets the title and name label and registers the salesman with SessionDashHistory. It then
     * hooks up both date pickers, the name link and the five cards that open detail screens.
     */
    private fun init() {
        activity?.title = salesMan.name
        SessionDashHistory.add(salesMan)
        user = User(requireActivity().applicationContext)
        // A single calendar shared by both dialogs. Each listener writes the picked date into it,
        // so the next dialog of either kind opens on the last picked day rather than today.
        val calendar = Calendar.getInstance()
        // Listener for the day view: it records the pick, recomputes the working days and then
        // fetches one day's figures through fetchData.
        val datePicker =
            DatePickerDialog.OnDateSetListener { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                calendar[year, month] = day
                // The requests never read selectedDate. fetchData and the child screens take their
                // date from SessionDashHistory.getDate, which is why setDate is called below.
                selectedDate = SSCalendar.getDate(year, month, day)
                startDate = selectedDate
                binding.txtdate.text = selectedDate
                Log.d("DATE_DATA", "date: $selectedDate")
                SessionDashHistory.setDate(selectedDate)
                // calculateWorkingDays parses startDate, so startDate has to be assigned above
                // before this call.
                calculateWorkingDays(day)

                fetchData() //on set date by user!!

            }


        // Same steps as the day listener, but ends in fetchAsOfData, so the month-to-date sums are
        // averaged by the workingDays computed just before.
        val datePicker2 =
            DatePickerDialog.OnDateSetListener { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                calendar[year, month] = day
                selectedDate = SSCalendar.getDate(year, month, day)
                startDate = selectedDate
                binding.txtdate.text = selectedDate
                Log.d("DATE_DATA", "date: $selectedDate")
                SessionDashHistory.setDate(selectedDate)
                // Must run before fetchAsOfData, whose averaged branch divides by the workingDays
                // this call sets.
                calculateWorkingDays(day)

                fetchAsOfData() //on set date by user!!

            }
        // The label and startDate both open with the value SessionDashHistory.getDate returns, the
        // same value the first fetchData sends as "date".
        binding.txtdate.text = SessionDashHistory.getDate()
        startDate = SessionDashHistory.getDate()
        binding.tvSrName.text = salesMan.name
        // Tapping the name opens the report screen for this salesman, passing it as JSON under the
        // same "data" key.
        binding.tvSrName.setOnClickListener {
            startActivity(
                Intent(context, SrReportActivity::class.java)
                    .putExtra("data", salesMan.toJson())
            )
        }
        // Day-view picker; the dialog starts on the shared calendar's year, month and day.
        binding.txtdate.setOnClickListener {
            val dialog = DatePickerDialog(
                requireContext(),
                datePicker,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            dialog.show()
        }
        // Month-to-date picker. The chosen day becomes end_date for fetchAsOfData, while the start
        // is the first of that day's month.
        binding.txtAsOf.setOnClickListener {
            val dialog = DatePickerDialog(
                requireContext(),
                datePicker2,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            dialog.show()
        }

        // Each card replaces this fragment in R.id.container with a detail screen built from the
        // salesman and the session date. addToBackStack(null) lets Back return here, which
        // recreates this view and fetches again.
        binding.cardSR.setOnClickListener {
            val transaction: FragmentTransaction =
                requireActivity().getSupportFragmentManager().beginTransaction()
            transaction.replace(
                R.id.container, GlobalSrListFragment.newInstance(
                    salesMan, SessionDashHistory.getDate()
                )
            )
                .addToBackStack(null)
            transaction.commit()
        }
        // Same replace-and-back-stack pattern, opening the non-productive screen for the same
        // salesman and date.
        binding.cardNonProductive.setOnClickListener {
            val transaction: FragmentTransaction =
                requireActivity().getSupportFragmentManager().beginTransaction()
            transaction.replace(
                R.id.container, NonProductiveFragment.newInstance(
                    salesMan, SessionDashHistory.getDate()
                )
            )
                .addToBackStack(null)
            transaction.commit()
        }
        // Same pattern for the productive screen.
        binding.cardProductive.setOnClickListener {
            val transaction: FragmentTransaction =
                requireActivity().getSupportFragmentManager().beginTransaction()
            transaction.replace(
                R.id.container, ProductiveFragment.newInstance(
                    salesMan, SessionDashHistory.getDate()
                )
            )
                .addToBackStack(null)
            transaction.commit()
        }

        // Same pattern for the site visit screen.
        binding.cardOutletDetails.setOnClickListener {
            val transaction: FragmentTransaction =
                requireActivity().getSupportFragmentManager().beginTransaction()
            transaction.replace(
                R.id.container, SiteVisitFragment.newInstance(
                    salesMan, SessionDashHistory.getDate()
                )
            )
                .addToBackStack(null)
            transaction.commit()
        }

        // Same pattern for the per-salesman site visit average screen.
        binding.cardOutletAvg.setOnClickListener {
            val transaction: FragmentTransaction =
                requireActivity().getSupportFragmentManager().beginTransaction()
            transaction.replace(
                R.id.container, SiteVisitSrAvgFragment.newInstance(
                    salesMan, SessionDashHistory.getDate()
                )
            )
                .addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Sets workingDays to the picked day of month minus the week count from the first of the
     * month of startDate to startDate. Example: picking the 15th of a month gives a start of the 1st
     * at 00:00 and an end of the 15th at 00:00. numberOfWeeks steps 1st→8th→15th and returns 2, so
     * workingDays is 15 - 2 = 13.
     */
    private fun calculateWorkingDays(dayOfMonth: Int) {

        val calendar = Calendar.getInstance()

        // Get the first day of the month
        calendar[Calendar.DAY_OF_MONTH] = 1

        // Get the date as a java.util.Date object
        val firstDay: Date? = calendar.time

        // Format the date as YYYY-MM-DD
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstDay)

        //calculate weeks from start to selected

        val inputFormat =
            SimpleDateFormat("yyyy-MM-dd") // Input format (year-month-day)


        // c becomes midnight at the start of the first day of startDate's month in the default
        // time zone, so the week count starts on a day boundary.
        val c =
            Calendar.getInstance(TimeZone.getDefault()) // Create a Calendar instance with the default time zone

        c.time = inputFormat.parse(startDate) as Date // Move to the month of startDate
        c[Calendar.DAY_OF_MONTH] = 1 // Set the Calendar's date to the first day of the month
        c[Calendar.HOUR_OF_DAY] = 0 // Reset the hour
        c[Calendar.MINUTE] = 0 // Reset the minute
        c[Calendar.SECOND] = 0 // Reset the second
        c[Calendar.MILLISECOND] = 0 // Reset the millisecond

        val startDate2 = c.time

        // startDate must be text in yyyy-MM-dd form; parse throws ParseException when it does not
        // match.
        val startDate3 = inputFormat.parse(startDate) as Date

        weeksOfMonth = numberOfWeeks(startDate2, startDate3)
        Timber.d("weeks: $weeksOfMonth")

        Timber.d("dayOfMonth: $dayOfMonth")

        // Each counted week removes one day. Example: day 16 steps 1st→8th→15th→22nd, which gives
        // 3 weeks and workingDays 13; day 1 gives 0 weeks and workingDays 1.
        workingDays = dayOfMonth - weeksOfMonth
        Timber.d("dayOfMonth: workingDays $workingDays")

    }

    /**
     * Counts the one-week steps from start needed to reach or pass end, so a partial final week
     * counts as a whole one: 14 days give 2 and 15 days give 3. A null start leaves the calendar
     * at the current time, and an end on or before the start gives 0.
     */
    private fun numberOfWeeks(start: Date?, end: Date): Int {
        var count = 0
        val calendar: Calendar = GregorianCalendar()
        if (start != null) {
            calendar.time = start
        }
        while (calendar.time.before(end)) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
            count++
        }
        return count
    }

    /**
     * Requests one day's figures from the same endpoint with the same parameters as fetchData and
     * fills the same labels, gauges and charts. Its charts and order gauge use the full order
     * amount rather than the amount reduced by 7 percent. It sets neither the order and target
     * texts nor the date label colours.
     */
    fun fetchDataOld() {
        // Without a connection only a toast is shown and no progress dialog is opened, so there is
        // nothing to hide later.
        if (!user.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        // Both callbacks hide the dialog as their first step, so a JSON failure after that still
        // leaves it closed.
        DialogManager.showProgressDialog(context)
        // Volley.newRequestQueue creates and starts a new queue on every call.
        val queue = Volley.newRequestQueue(activity)
        queue.add(
            volleyHelper.getData(user.appCountry.appUrl + "api/v1/g_dashboard/GlobalDashBoardData5", object :
                java.util.HashMap<String?, String?>() {
                init {
                    put("emp_id", salesMan.employId.toString() + "")
                    put("date", SessionDashHistory.getDate())
                    put("role_id", salesMan.roleId.toString() + "")
                    put("country_id", salesMan.countryId.toString() + "")
                }
            }, { s: String? ->
                DialogManager.hideProgressDialog()
                try {
                    val jsonObject = JSONObject(s)
                    val jsonArray = jsonObject.getJSONArray("receive_data")
                    // Every row writes to the same views, so with several rows the screen ends up
                    // showing the last one, and an empty array leaves the previous values in
                    // place.
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject1 = jsonArray.getJSONObject(i)
                        // Visited outlets are productive plus non-productive memos; this sum feeds
                        // the visited label and the visit gauge.
                        val memo =
                            jsonObject1.getInt("productiveMemo") + jsonObject1.getInt("nonProductiveMemo")
                        binding.tvTotalSr.text = jsonObject1.getString("totalSr")
                        binding.tvPresent.text = jsonObject1.getString("onSr")
                        binding.tvActSr.text = jsonObject1.getString("actSr")
                        binding.tvProductiveSr.text = jsonObject1.getString("pvSr")
                        // Scheduled calls per total salesman as returned by Maths.dividedByInt;
                        // the lines below pair memos, productive memos and scaled order totals
                        // with actSr or productiveMemo the same way.
                        binding.txtAOltSR.text = "" + Maths.dividedByInt(
                            jsonObject1.getInt("totalScheduleCall"),
                            jsonObject1.getInt("totalSr")
                        )
                        binding.txtAVOltSR.text =
                            "" + Maths.dividedByInt(memo, jsonObject1.getInt("actSr"))
                        binding.txtAVeOltSR.text = "" + Maths.dividedByInt(
                            jsonObject1.getInt("productiveMemo"),
                            jsonObject1.getInt("actSr")
                        )
                        // getInt truncates a fractional totalOrderAmount before it is multiplied
                        // by 1000 in Int arithmetic, so amounts above 2,147,483 overflow.
                        binding.txtAPESR.text = "" + Maths.dividedByInt(
                            jsonObject1.getInt("totalOrderAmount") * 1000,
                            jsonObject1.getInt("actSr")
                        )
                        binding.txtAPEOlt.text = "" + Maths.dividedByInt(
                            jsonObject1.getInt("totalOrderAmount") * 1000,
                            jsonObject1.getInt("productiveMemo")
                        )
                        binding.tvLpc.text = jsonObject1.getString("lineParCall")
                        binding.tvTotalSite.text = jsonObject1.getString("totalScheduleCall")
                        binding.tvVisited.text = "" + memo
                        binding.tvStrikeRate.text = jsonObject1.getString("strikeRate")
                        binding.tvMemo.text = jsonObject1.getString("productiveMemo")
                        // The updated_at text goes through SSCalendar.getDateTime before display.
                        binding.txtUpdatedAt.text =
                            SSCalendar.getDateTime(jsonObject1.getString("updated_at"))
                        binding.tvNveSr.text = jsonObject1.getString("nveSr")
                        binding.tvInActSr.text = jsonObject1.getString("inactSr")
                        binding.tvOFF.text = jsonObject1.getString("offSr")
                        binding.tvlvSr.text = jsonObject1.getString("levSr")
                        val todayOrder = jsonObject1.getDouble("totalOrderAmount")
                        val monthlyOrder = jsonObject1.getDouble("mtd_total_sales")
                        val monthlyTarget = jsonObject1.getDouble("totalTargetAmount")
                        val monthlyDelivery = jsonObject1.getDouble("mtd_total_delivery")
                        val todayVisit = jsonObject1.getDouble("totalScheduleCall")
                        val todayMemo = jsonObject1.getDouble("productiveMemo")
                        // The daily target is the monthly target divided by 26, for example 52000
                        // gives 2000.
                        val todayTarget = monthlyTarget / 26

                        // The today bar compares that daily target with the full order amount, and
                        // the monthly bar compares month-to-date sales with the monthly target.
                        barChartToday(todayTarget, todayOrder)
                        barChartMonthly(monthlyTarget, monthlyOrder)
                        updateOrder(todayTarget.toInt(), todayOrder.toInt())
                        updateMemo(todayVisit.toInt(), todayMemo.toInt())
                        updateVisit(todayVisit.toInt(), memo)
                        updateDelivery(monthlyTarget.toInt(), monthlyDelivery.toInt())
                    }
                } catch (e: JSONException) {
                    // Only JSON errors are caught here; the progress dialog was already hidden at
                    // the top of the callback.
                    Utils.showToast(context, e.message)
                }
            },
            { error: VolleyError ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, error.message)
            })
        )
    }

    /**
     * Requests one day's dashboard for the salesman and session date and fills every label, gauge
     * and chart from each returned row. Order figures for the today chart and the order gauge are
     * reduced by 7 percent, while the text label shows the amount as received. Afterwards the date
     * label takes colorPrimaryDark and the as-of label the s colour.
     */
    fun fetchData() {
        if (!user.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val queue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        queue.add(
            volleyHelper.getData(user.appCountry.appUrl + "api/v1/g_dashboard/GlobalDashBoardData5", object :
                java.util.HashMap<String?, String?>() {
                init {
                    put("emp_id", salesMan.employId.toString() + "")
                    put("date", SessionDashHistory.getDate())
                    put("role_id", salesMan.roleId.toString() + "")
                    put("country_id", salesMan.countryId.toString() + "")
                    // Logged inside init, so the map printed already holds all four parameters.
                    Log.e("fetchData", "params: $this")
                }
            }, { s: String? ->
                DialogManager.hideProgressDialog()
                try {
                    val jsonObject = JSONObject(s)
                    val jsonArray = jsonObject.getJSONArray("receive_data")
                    // As in fetchDataOld, later rows overwrite earlier ones, so only the last
                    // row's figures remain on screen.
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject1 = jsonArray.getJSONObject(i)

                        val memo =
                            jsonObject1.getInt("productiveMemo") + jsonObject1.getInt("nonProductiveMemo")
                        binding.tvTotalSr.text = jsonObject1.getString("totalSr")
                        binding.tvPresent.text = jsonObject1.getString("onSr")
                        binding.tvActSr.text = jsonObject1.getString("actSr")
                        binding.tvProductiveSr.text = jsonObject1.getString("pvSr")
                        binding.txtAOltSR.text = "" + Maths.dividedByInt(
                            jsonObject1.getInt("totalScheduleCall"),
                            jsonObject1.getInt("totalSr")
                        )
                        binding.txtAVOltSR.text =
                            "" + Maths.dividedByInt(memo, jsonObject1.getInt("actSr"))
                        binding.txtAVeOltSR.text = "" + Maths.dividedByInt(
                            jsonObject1.getInt("productiveMemo"),
                            jsonObject1.getInt("actSr")
                        )
                        binding.txtAPESR.text = "" + Maths.dividedByInt(
                            jsonObject1.getInt("totalOrderAmount") * 1000,
                            jsonObject1.getInt("actSr")
                        )
                        binding.txtAPEOlt.text = "" + Maths.dividedByInt(
                            jsonObject1.getInt("totalOrderAmount") * 1000,
                            jsonObject1.getInt("productiveMemo")
                        )
                        binding.tvLpc.text = jsonObject1.getString("lineParCall")
                        binding.tvTotalSite.text = jsonObject1.getString("totalScheduleCall")
                        binding.tvVisited.text = "" + memo
                        binding.tvStrikeRate.text = jsonObject1.getString("strikeRate")
                        binding.tvMemo.text = jsonObject1.getString("productiveMemo")
                        binding.txtUpdatedAt.text =
                            SSCalendar.getDateTime(jsonObject1.getString("updated_at"))
                        binding.tvNveSr.text = jsonObject1.getString("nveSr")
                        binding.tvInActSr.text = jsonObject1.getString("inactSr")
                        binding.tvOFF.text = jsonObject1.getString("offSr")
                        binding.tvlvSr.text = jsonObject1.getString("levSr")
                        val todayOrder = jsonObject1.getDouble("totalOrderAmount")
                        val monthlyOrder = jsonObject1.getDouble("mtd_total_sales")
                        var monthlyTarget = jsonObject1.getDouble("totalTargetAmount")
                        val monthlyDelivery = jsonObject1.getDouble("mtd_total_delivery")
                        val todayVisit = jsonObject1.getDouble("totalScheduleCall")
                        val todayMemo = jsonObject1.getDouble("productiveMemo")
                        val todayTarget = monthlyTarget / 26

                        // today's order less 7 percent
                        val percentage = (todayOrder * 7) / 100
                        // Example: an order of 1000 gives a percentage of 70 and 930 here; with a
                        // daily target of 2000 the order gauge then shows 46 percent.
                        val todayOrder_7 = todayOrder - percentage

                        Log.d("TODAY_ORDER", "ROW_PRICE: $todayOrder")

                        Log.d("TODAY_ORDER", "percentage: $percentage")

                        Log.d("TODAY_ORDER", "7_PERCENT: $todayOrder_7")

                        // The today bar uses the reduced order, while the monthly bar keeps the
                        // unreduced month-to-date sales.
                        barChartToday(todayTarget, todayOrder_7)
                        barChartMonthly(monthlyTarget, monthlyOrder)
                        // Built as HTML so only the number is bold. It shows totalOrderAmount as
                        // received, passed through roundTo with two places, not the reduced value
                        // the chart uses.
                        binding.tvTodayOrder.text = Html.fromHtml(
                            "Today order: <b>" + roundTo(
                                jsonObject1.getDouble("totalOrderAmount"), 2
                            ) + " </b>"
                        )
                        binding.tvTodayTarget.text = Html.fromHtml(
                            "Today target: <b>" + roundTo(
                                todayTarget,
                                2
                            ) + " </b>"
                        )
                        binding.tvMonthlyOrder.text = Html.fromHtml(
                            "Monthly order: <b>" + roundTo(
                                jsonObject1.getDouble("mtd_total_sales"), 2
                            ) + " </b>"
                        )
                        binding.tvMonthlyTarget.text = Html.fromHtml(
                            "Monthly target: <b>" + roundTo(
                                jsonObject1.getDouble("totalTargetAmount"),
                                2
                            ) + " </b>"
                        )
                        // Both values are truncated to Int before the percent is taken, so 930.9
                        // against 2000.7 is computed as 930 of 2000.
                        updateOrder(todayTarget.toInt(), todayOrder_7.toInt())
                        updateMemo(todayVisit.toInt(), todayMemo.toInt())
                        updateVisit(todayVisit.toInt(), memo)
                        updateDelivery(monthlyTarget.toInt(), monthlyDelivery.toInt())

                        // The picked-date label takes colorPrimaryDark and the as-of label the s
                        // colour; fetchAsOfData applies the opposite pair, so the colours show
                        // which request last filled the screen.
                        binding.txtdate.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimaryDark
                            )
                        )
                        binding.txtAsOf.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.s
                            )
                        )
                    }
                } catch (e: JSONException) {
                    Utils.showToast(context, e.message)
                }
            },
            { error: VolleyError ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, error.message)
            })
        )
    }

    /**
     * Requests rows from the first of the session date's month up to that date. It sums salesman
     * counts, memos, strike rate, lines per call and per-row averages across all rows, then
     * divides the sums by workingDays, or shows them undivided while workingDays is 0. Charts,
     * gauges and order texts are set from each row in turn and so end on the last row.
     */
    private fun fetchAsOfData() {
        if (!user.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val queue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        queue.add(
            volleyHelper.getData(user.appCountry.appUrl + "api/v1/g_dashboard/GlobalDashBoardData5", object :
                java.util.HashMap<String?, String?>() {
                init {
                    // The start is the first of the session date's month at the current time of
                    // day, sent as Date.toString() text, while end_date is the session date as stored.
                    val calendar = Calendar.getInstance()
                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = SimpleDateFormat("yyyy-MM-dd").parse(SessionDashHistory.getDate()) as Date
                    calendar[endCalendar[Calendar.YEAR], endCalendar[Calendar.MONTH]] = 1
                    val firstDayOfMonth = calendar.time
                    put("emp_id", salesMan.employId.toString() + "")
                    put("start_date", firstDayOfMonth.toString())
                    put("end_date", SessionDashHistory.getDate())
                    put("role_id", salesMan.roleId.toString() + "")
                    put("country_id", salesMan.countryId.toString() + "")
                    Log.d(
                        "daffffafaf",
                        "dayOfMonthStr: %start_date: $firstDayOfMonth"
                    );

                    Log.d(
                        "daffffafaf",
                        "dayOfMonthStr: %end_date: " + SessionDashHistory.getDate()
                    );
                    Log.e("params", "fetchData: " + salesMan.employId)
                }
            }, { s: String? ->
                Log.e("ASOFfetchData", "fetchData: $s")
                DialogManager.hideProgressDialog()
                try {
                    val jsonObject = JSONObject(s)
                    val jsonArray = jsonObject.getJSONArray("receive_data")

                    var onSr = 0
                    var actSr = 0
                    var pvSr = 0
                    var offSr = 0
                    var inactSr = 0
                    var nveSr = 0
                    var levSr = 0
                    var memo = 0
                    var productiveMemo = 0
                    var strike = 0.0
                    var lineParCall = 0.0

                    var total_site_LineParCall = 0
                    var total_site_visited = 0
                    var total_memo = 0
                    var totalPolicySPAE = 0
                    var totalPolicyNormal = 0

                    for (i in 0 until jsonArray.length()) {
                        val dataObject = jsonArray.getJSONObject(i)
                        // The total salesman count is not summed; each row overwrites the label,
                        // so the last row's value remains.
                        binding.tvTotalSr.text = dataObject.getString("totalSr")
                        onSr += (dataObject.getString("onSr")).toInt()
                        actSr += (dataObject.getString("actSr")).toInt()
                        pvSr += (dataObject.getString("pvSr")).toInt()
                        offSr += (dataObject.getString("offSr")).toInt()
                        inactSr += (dataObject.getString("inactSr")).toInt()
                        nveSr += (dataObject.getString("nveSr")).toInt()
                        levSr += (dataObject.getString("levSr")).toInt()
                        memo += dataObject.getInt("productiveMemo") + dataObject.getInt("nonProductiveMemo")
                        productiveMemo += (dataObject.getString("productiveMemo")).toInt()
                        strike += (dataObject.getString("strikeRate")).toDouble()


                        if (dataObject.getString("lineParCall") == "null") {

                            // a missing value adds nothing to the running total
                            lineParCall += 0.0

                        } else {
                            lineParCall += (dataObject.optString("lineParCall")).toDouble()

                        }

                        // Per-row averages are added together here and divided by workingDays
                        // later; for example, rows averaging 10, 12 and 14 sum to 36 and show 12
                        // when workingDays is 3.
                        total_site_LineParCall += Maths.dividedByInt(
                            dataObject.getInt("totalScheduleCall"),
                            dataObject.getInt("totalSr")
                        )
                        total_site_visited += Maths.dividedByInt(
                            dataObject.getInt("productiveMemo") + dataObject.getInt("nonProductiveMemo"),
                            dataObject.getInt("actSr")
                        )
                        total_memo += Maths.dividedByInt(
                            dataObject.getInt("productiveMemo"),
                            dataObject.getInt("actSr")
                        )
                        totalPolicySPAE += Maths.dividedByInt(
                            dataObject.getInt("totalOrderAmount") * 1000,
                            dataObject.getInt("actSr")
                        )
                        totalPolicyNormal += Maths.dividedByInt(
                            dataObject.getInt("totalOrderAmount") * 1000,
                            dataObject.getInt("productiveMemo")
                        )

                        binding.tvTotalSite.text = dataObject.getString("totalScheduleCall")

                        binding.txtUpdatedAt.text =
                            SSCalendar.getDateTime(dataObject.getString("updated_at"))


                        // Order, target and delivery figures are read per row and not summed, so
                        // the charts, gauges and order texts below reflect only the final row.
                        val todayOrder = dataObject.getDouble("totalOrderAmount")
                        val monthlyOrder = dataObject.getDouble("mtd_total_sales")
                        val monthlyTarget = dataObject.getDouble("totalTargetAmount")
                        val monthlyDelivery = dataObject.getDouble("mtd_total_delivery")
                        val todayVisit = dataObject.getDouble("totalScheduleCall")
                        val todayMemo = dataObject.getDouble("productiveMemo")
                        // The same divide-by-26 daily target and 7 percent reduction as in
                        // fetchData, applied to each row.
                        val todayTarget = monthlyTarget / 26

                        val percentage = (todayOrder * 7) / 100
                        val todayOrder_7 = todayOrder - percentage

                        Log.d("TODAY_ORDER", "ROW_PRICE: $todayOrder")

                        Log.d("TODAY_ORDER", "percentage: $percentage")

                        Log.d("TODAY_ORDER", "7_PERCENT: $todayOrder_7")

                        barChartToday(todayTarget, todayOrder_7)
                        barChartMonthly(monthlyTarget, monthlyOrder)
                        binding.tvTodayTarget.text = Html.fromHtml(
                            "Today target: <b>" + roundTo(
                                todayTarget,
                                2
                            ) + " </b>"
                        )
                        binding.tvTodayOrder.text = Html.fromHtml(
                            "Today order: <b>" + roundTo(
                                dataObject.getDouble("totalOrderAmount"), 2
                            ) + " </b>"
                        )
                        binding.tvMonthlyOrder.text = Html.fromHtml(
                            "Monthly order: <b>" + roundTo(
                                dataObject.getDouble("mtd_total_sales"), 2
                            ) + " </b>"
                        )
                        binding.tvMonthlyTarget.text = Html.fromHtml(
                            "Monthly target: <b>" + roundTo(
                                dataObject.getDouble("totalTargetAmount"),
                                2
                            ) + " </b>"
                        )

                        updateOrder(todayTarget.toInt(), todayOrder.toInt())
                        updateOrder(todayTarget.toInt(), todayOrder_7.toInt())
                        updateMemo(todayVisit.toInt(), todayMemo.toInt())
                        updateVisit(
                            todayVisit.toInt(),
                            dataObject.getInt("productiveMemo") + dataObject.getInt("nonProductiveMemo")
                        )
                        updateDelivery(monthlyTarget.toInt(), monthlyDelivery.toInt())

                    }

                    // A workingDays of 0, its value before any date is picked, shows the plain
                    // sums instead of dividing by zero.
                    if (workingDays == 0) {

                        binding.tvPresent.text = "" + onSr
                        binding.tvActSr.text = "" + actSr
                        binding.tvProductiveSr.text = "" + pvSr
                        binding.tvOFF.text = "" + offSr
                        binding.tvInActSr.text = "" + inactSr
                        binding.tvNveSr.text = "" + nveSr
                        binding.tvlvSr.text = "" + levSr

                        binding.tvVisited.text = "" + memo
                        binding.tvMemo.text = "" + productiveMemo

                        // Rounds to two decimals by scaling: a strike sum of 12.3456 becomes
                        // 1234.56, rounds to 1235 and comes back as 12.35.
                        var decimalNumber = (strike * 100.0).roundToInt() / 100.0

                        binding.tvStrikeRate.text = decimalNumber.toString()
                        Timber.d("fsadfa:: strike rate: $decimalNumber")
                        Timber.d("fsadfa:: workingDays: $workingDays}")
                        Timber.d("fsadfa:: strike rate avg: " + decimalNumber / workingDays)
                        Timber.d("fsadfa:: lineParCall: $lineParCall")

                        // The line-per-call sum is rounded to a whole number in this branch but
                        // passed through roundDecimals in the averaged branch.
                        binding.tvLpc.text =
                            lineParCall.roundToInt().toString()

                        binding.txtAOltSR.text = "" + total_site_LineParCall
                        binding.txtAVOltSR.text = "" + total_site_visited
                        binding.txtAVeOltSR.text = "" + total_memo
                        binding.txtAPESR.text = "" + totalPolicySPAE
                        binding.txtAPEOlt.text = "" + totalPolicyNormal
                    } else {
                        // Int division drops the remainder, so 23 present across a workingDays of
                        // 5 shows 4.
                        binding.tvPresent.text = "" + onSr / workingDays
                        binding.tvActSr.text = "" + actSr / workingDays
                        binding.tvProductiveSr.text = "" + pvSr / workingDays
                        binding.tvOFF.text = "" + offSr / workingDays
                        binding.tvInActSr.text = "" + inactSr / workingDays
                        binding.tvNveSr.text = "" + nveSr / workingDays
                        binding.tvlvSr.text = "" + levSr / workingDays

                        binding.tvVisited.text = "" + memo / workingDays
                        binding.tvMemo.text = "" + productiveMemo / workingDays


                        // The strike sum is averaged and then rounded to two places: 40.0 over 5
                        // days gives 8.0, and 41.0 gives 8.2.
                        var decimalNumber =
                            ((strike / workingDays) * 100.0).roundToInt() / 100.0

                        binding.tvStrikeRate.text = decimalNumber.toString()

                        Timber.d("fsadfa:: strike rate: $strike")
                        Timber.d("fsadfa:: workingDays: $workingDays")
                        Timber.d("fsadfa:: strike rate avg: " + (strike) / workingDays)

                        binding.tvLpc.text = roundDecimals(lineParCall / workingDays).toString()

                        // The summed per-row averages get the same Int division, so 36 over 5
                        // shows 7.
                        binding.txtAOltSR.text = "" + total_site_LineParCall / workingDays
                        binding.txtAVOltSR.text = "" + total_site_visited / workingDays
                        binding.txtAVeOltSR.text = "" + total_memo / workingDays
                        binding.txtAPESR.text = "" + totalPolicySPAE / workingDays
                        binding.txtAPEOlt.text = "" + totalPolicyNormal / workingDays
                    }


                    // Colours are the reverse of fetchData's, marking the month-to-date view as
                    // the one on screen.
                    binding.txtAsOf.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimaryDark
                        )
                    )
                    binding.txtdate.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.s
                        )
                    )

                } catch (e: JSONException) {
                    Utils.showToast(context, e.message)
                }
            },
            { error: VolleyError ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, error.message)
            })
        )
    }

    /**
     * Puts the percent of target reached, truncated to Int, on the first gauge's label and
     * animates the gauge to it. A target of 0 or less leaves 0 percent instead of dividing by it.
     * Example: 930 of 2000 gives 46.5, shown as 46%.
     */
    fun updateOrder(target: Int, achieved: Int) {
        var achievedInPercent = 0

        if (target > 0) {
            // Converting achieved to Float before dividing keeps the fraction that Int division
            // would drop; 930 / 2000 in Int arithmetic would be 0.
            achievedInPercent = (achieved.toFloat() / target * 100).toInt()
        }

        binding.meter1.textView.text = "Target/Order"
        binding.meter1.progressView.text = "" + achievedInPercent + "%"

        binding.meter1.gaugeView.setProgressWithAnimation(achievedInPercent.toFloat())
    }

    /**
     * Applies the same percent rule to the second gauge. The fetch methods pass scheduled calls as
     * the target and productive plus non-productive memos as the achieved value, so 45 of 60 shows
     * 75%.
     */
    private fun updateVisit(target: Int, achieved: Int) {
        var achievedInPercent = 0

        if (target > 0) {
            achievedInPercent = (achieved.toFloat() / target * 100).toInt()
        }

        binding.meter2.textView.text = "Shop/Visited"
        binding.meter2.progressView.text = "" + achievedInPercent + "%"

        binding.meter2.gaugeView.setProgressWithAnimation(achievedInPercent.toFloat())
    }

    /**
     * Applies the same percent rule to the third gauge. Every fetch method feeds it scheduled
     * calls as the target and productive memos as the achieved value, so 30 of 60 shows 50%.
     */
    private fun updateMemo(target: Int, achieved: Int) {
        var achievedInPercent = 0
        if (target > 0) {
            achievedInPercent = (achieved.toFloat() / target * 100).toInt()
        }

        binding.meter3.textView.text = "Shop/Memo"

        binding.meter3.progressView.text = "" + achievedInPercent + "%"

        binding.meter3.gaugeView.setProgressWithAnimation(achievedInPercent.toFloat())
    }

    /**
     * Applies the same percent rule to the fourth gauge, fed the monthly target and the
     * month-to-date delivery, both truncated to Int. The Timber.e lines trace the inputs and the
     * result. Example: 41000 of 52000 gives 78.8, shown as 78%.
     */
    private fun updateDelivery(target: Int, achieved: Int) {

        Timber.e("updateDelivery: target: $target")
        Timber.e("updateDelivery: achieved: $achieved")
        var achievedInPercent = 0
        if (target > 0) {
            achievedInPercent = (achieved.toFloat() / target * 100).toInt()
        }

        Timber.e("updateDelivery: achievedInPercent: $achievedInPercent")
        binding.meter4.textView.text = "Target/Delivery"
        binding.meter4.progressView.text = "" + achievedInPercent + "%"

        binding.meter4.gaugeView.setProgressWithAnimation(achievedInPercent.toFloat())
    }

    //data it is today bar chart value
    private fun barChartToday(todayTarget: Double, todayOrder: Double) {
        // Draws one stacked bar at x 0 on barChart. Its first segment is the order as a percent of
        // target, truncated to Int, or 0 without a positive target; its second is a fixed 100 when
        // the target is positive and 0 otherwise. The colours apply per stack segment, low then high.
        val highColor = resources.getColor(R.color.red)
        val lowColor = resources.getColor(R.color.colorPrimary)
        val vals: MutableList<BarEntry> = ArrayList()
        val x = 0
        // Example: an order of 930 against a target of 2000 gives 46, so the entry stacks 46 and
        // 100.
        val h = if (todayTarget > 0) (todayOrder / todayTarget.toFloat() * 100).toInt() else 0
        if (todayTarget > 0) {
            vals.add(BarEntry(x * 6f, floatArrayOf(h.toFloat(), 100f)))
        } else {
            vals.add(BarEntry(x * 6f, floatArrayOf(h.toFloat(), 0f)))
        }
        val set1: BarDataSet
        // create a dataset and give it a type
        set1 = BarDataSet(vals, "")
        set1.setDrawIcons(false)
        set1.setColors(*intArrayOf(lowColor, highColor))
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(set1)

        // create a data object with the data sets
        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        // A bar width of 1 for the single entry at x 0.
        data.barWidth = 1f
        // set data
        binding.barChart.setData(data)

        binding.barChart.getLegend().xEntrySpace = 50f
        // An empty custom legend replaces the automatic one, so no legend entries are drawn.
        val entries: MutableList<LegendEntry> = mutableListOf()
        binding.barChart.legend.setCustom(entries.toTypedArray())

        binding.barChart.getXAxis().setDrawGridLines(false)
        binding.barChart.getAxisRight().setDrawLabels(true)
        binding.barChart.getAxisLeft().setDrawLabels(false)
        binding.barChart.getXAxis().setDrawLabels(false)

        // Both axes are fixed to 0–100 to match the percent scale of the first segment. The right
        // axis keeps its labels, while the left and x labels are hidden above.
        binding.barChart.getAxisLeft().axisMinimum = 0f
        binding.barChart.getAxisLeft().axisMaximum = 100f
        binding.barChart.getAxisRight().axisMinimum = 0f
        binding.barChart.getAxisRight().axisMaximum = 100f
        binding.barChart.setDescription(null)
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawGridBackground(false)
        // invalidate makes the chart redraw with the new data and settings.
        binding.barChart.invalidate()
    }

    //data it is monthly bar chart value
    private fun barChartMonthly(monthlyTarget: Double, monthlyOrder: Double) {
        // Draws the same kind of chart as barChartToday, but on barChart2, with a third zero
        // segment in the stack and a bar width of 3. Example: month sales of 26000 against a
        // target of 52000 stack 50, 100 and 0.
        val high = resources.getColor(R.color.red)
        val low = resources.getColor(R.color.colorPrimary)
        val yVals: MutableList<BarEntry> = ArrayList()
        val x = 0
        val h = (monthlyOrder / monthlyTarget.toFloat() * 100).toInt()
        if (monthlyTarget > 0) {
            yVals.add(BarEntry(x * 6f, floatArrayOf(h.toFloat(), 100f, 0f)))
        } else {
            yVals.add(BarEntry(x * 6f, floatArrayOf(h.toFloat(), 0f, 0f)))
        }
        val set1: BarDataSet
        // create a dataset and give it a type
        set1 = BarDataSet(yVals, "")
        set1.setDrawIcons(false)
        set1.setColors(*intArrayOf(low, high))
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        dataSets.add(set1)

        // create a data object with the data sets
        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        data.barWidth = 3f
        // set data
        binding.barChart2.setData(data)

        binding.barChart2.getLegend().xEntrySpace = 50f
        val entries: MutableList<LegendEntry> = mutableListOf()
        binding.barChart2.legend.setCustom(entries.toTypedArray())

        binding.barChart2.getXAxis().setDrawGridLines(false)
        binding.barChart2.getAxisRight().setDrawLabels(true)
        binding.barChart2.getAxisLeft().setDrawLabels(false)
        binding.barChart2.getXAxis().setDrawLabels(false)

        binding.barChart2.getAxisLeft().axisMinimum = 0f
        binding.barChart2.getAxisLeft().axisMaximum = 100f
        binding.barChart2.getAxisRight().axisMinimum = 0f
        binding.barChart2.getAxisRight().axisMaximum = 100f
        binding.barChart2.setDescription(null)
        binding.barChart2.setPinchZoom(false)
        binding.barChart2.setDrawGridBackground(false)
        binding.barChart2.invalidate()
    }

    companion object {
        /**
         * Builds the fragment with the salesman serialised under the "data" argument that onCreate
         * parses; creating it any other way leaves salesMan unset.
         */
        @JvmStatic
        fun newInstance(salesMan: SalesMan): GlobalDashBoardFragment {
            val fragment = GlobalDashBoardFragment()
            val args = Bundle()
            args.putString("data", salesMan.toJson())
            fragment.arguments = args
            return fragment
        }
    }
}
