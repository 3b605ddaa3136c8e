/*
 * Shows one salesman's order summary for a chosen date range, one row per day, and opens that
 * day's orders when a row is tapped. The salesman comes either from Base64-encoded navigation JSON
 * or from the JSON that newInstance stores under "data". onCreate resolves the salesman,
 * onCreateView inflates the layout, sets up the date pickers and the adapter in init, and then
 * calls fetchData. fetchData posts the salesman, country and date range to the report endpoint and
 * rebuilds both lists from the reply before refreshing the list, the counters and the total.
 */
package com.norlavex.spro.report

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.SalesSummary
import com.norlavex.spro.businessObject.SalesSummaryList
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivitySrOrderSummaryBinding
import com.velsator.core.model.SalesMan
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.SalesManNavData
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.json.JSONException
import org.json.JSONObject

@OptIn(ExperimentalEncodingApi::class)
class SrOrderSummaryFragment : Fragment() {

    /**
     * Set in onCreateView; every later use dereferences it with !!, so the view code must run only
     * after inflation.
     */
    private var binding: ActivitySrOrderSummaryBinding? = null
    private var context: Context? = null
    private var salesMan: SalesMan? = null
    private var user: User? = null
    private var salesSummaryListAdapter: SrSalesSummaryListAdapter? = null
    /**
     * Filled by the parse in fetchData and used for the empty check, the row count and the net
     * total.
     */
    private val salesSummaryList = SalesSummaryList()
    /**
     * Its orderArray is the list handed to the adapter in init, and it is refilled from
     * salesSummaryList after each reply.
     */
    private val salesSummaryListTemp = SalesSummaryList()
    private var startDate = ""
    private var endDate = ""
    private var requestQueue: RequestQueue? = null

    /**
     * Built on first show, so it needs the fragment to be attached by then.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.create(requireContext())
    }

    // The "nav_arg" argument holds URL-safe Base64 encoded JSON, or "no_data".
    private val navData: NavData<SalesManNavData> by lazy {
        val navArg = arguments?.getString("nav_arg")
        // A missing argument, the "no_data" marker, bad Base64 or bad JSON all give null, because
        // any exception is caught.
        val data: SalesManNavData? = if (navArg != null) {
            try {
                if (navArg != "no_data") {
                    val json = Base64.UrlSafe.decode(navArg).decodeToString()
                    Gson().fromJson(json, SalesManNavData::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // The first value is true only when decoding succeeded and isFromAppModule is set; obj is
        // dropped when the payload reports isDataNull.
        NavData(
            data != null && data.isFromAppModule,
            if (data == null || !data.isDataNull) data else null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Nav data wins over the "data" argument. Without any arguments, salesMan stays null,
            // and init and getParams would then fail on !!.
            if (navData.obj.isNotNull()) {
                navData.obj?.loge("Attan_nav_data")
                salesMan = SalesMan()
                navData.obj?.let {
                    salesMan?.employId = it.employeeId
                    salesMan?.employCode = it.employeeCode
                    salesMan?.name = it.userName
                    // stuffId takes the user name here, and init shows it in the toolbar.
                    salesMan?.stuffId = it.userName
                    salesMan?.region = it.region
                    salesMan?.roleId = it.roleId
                    salesMan?.countryId = it.countryId
                }
                salesMan?.stuffId?.loge("Attan_stuffId")
            } else {
                // Reads the JSON that newInstance wrote.
                salesMan = SalesMan.fromJson(requireArguments().getString("data"))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivitySrOrderSummaryBinding.inflate(inflater, container, false)
        init()
        // Runs once per view creation with the default range set in init, which is seven days ago
        // to today.
        fetchData()
        return binding!!.root
    }

    private fun init() {
        // The in-screen toolbar and back button appear only when the screen was opened with nav
        // data.
        if (navData.obj.isNotNull()) {
            binding!!.toolbar.visibility = View.VISIBLE
            binding!!.userName.text =  "${salesMan!!.stuffId} - "
            binding!!.btnBack.setBounceClickListener(this::onBackPressed)
        } else {
            binding!!.toolbar.visibility = View.GONE
        }
        progressDialog.setCancelable(true)
        user = User.getInstance()
        // startDate is overwritten further down with the date seven days back; only endDate keeps
        // today.
        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()
        binding!!.lvOrderSummaryList.layoutManager = LinearLayoutManager(context)

        // The picker always opens on the day init ran, not on the currently chosen end date.
        val calenderStart = Calendar.getInstance()
        val dateListenerEnd =
            DatePickerDialog.OnDateSetListener { _: DatePicker?, i: Int, i1: Int, i2: Int ->
                endDate = SSCalendar.getDate(i, i1, i2)
                binding!!.btnEndDate.text = endDate
                val a = SSCalendar.dayDifference(endDate, startDate) + 1
                // When the computed span is above 31, no fetch runs and only a toast is shown.
                if (a > 31) {
                    Utils.showToast(
                        activity,
                        getString(R.string.please_select_date_difference_max_30_days)
                    )
                    return@OnDateSetListener
                }
                fetchData()
            }
        binding!!.btnEndDate.text = SSCalendar.getCurrentDate()
        binding!!.btnEndDate.setOnClickListener { view: View? ->
            DatePickerDialog(
                requireContext(),
                dateListenerEnd,
                calenderStart[Calendar.YEAR],
                calenderStart[Calendar.MONTH],
                calenderStart[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // Like the end picker, this one always opens on the day init ran.
        val calenderEnd = Calendar.getInstance()
        val dateListenerStart =
            DatePickerDialog.OnDateSetListener { _: DatePicker?, i: Int, i1: Int, i2: Int ->
                startDate = SSCalendar.getDate(i, i1, i2)
                binding!!.btnStartDate.text = startDate
                // The same span check as the end picker, run with the newly chosen start date.
                val a = SSCalendar.dayDifference(endDate, startDate) + 1
                if (a > 31) {
                    Utils.showToast(
                        activity,
                        getString(R.string.please_select_date_difference_max_30_days)
                    )
                    return@OnDateSetListener
                }
                fetchData()
            }
        // The format is fixed to yyyy-MM-dd regardless of locale, and it is sent as start_date.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val cal = Calendar.getInstance()
        // For example, a run on the 10th of a month gives a default start on the 3rd.
        cal.add(Calendar.DATE, -7)
        startDate = dateFormat.format(cal.time)
        binding!!.btnStartDate.text = startDate
        binding!!.btnStartDate.setOnClickListener { view: View? ->
            DatePickerDialog(
                requireContext(),
                dateListenerStart,
                calenderEnd[Calendar.YEAR],
                calenderEnd[Calendar.MONTH],
                calenderEnd[Calendar.DAY_OF_MONTH]
            ).show()
        }
        // The row listener passes the tapped summary's date on, and null items are ignored.
        salesSummaryListAdapter = SrSalesSummaryListAdapter(
            salesSummaryListTemp.orderArray,
            {
                it?.let {
                    openBillDetailsView(it.date);
                }
            })

        binding!!.lvOrderSummaryList.adapter = salesSummaryListAdapter
    }
    private fun openBillDetailsView(date: String) {
        // Opens the order list for that salesman and day in R.id.container. addToBackStack lets
        // back return to this summary.
        val currentFragment = OrderFragment.newInstance(salesMan, date)
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, currentFragment)
            .addToBackStack(null)
            .commit()
    }
    fun fetchData() {
        progressDialog.show()
        // One Volley queue is made on first use and reused by later calls.
        val queue: RequestQueue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        // Both lists are emptied at once, and the adapter is told right away.
        salesSummaryList.clear()
        salesSummaryListTemp.clear()
        salesSummaryListAdapter!!.notifyDataSetChanged()
        val url = user!!.appCountry!!.appUrl + "api/report/employeeSummaryList"
        val getRequest: StringRequest =  object : StringRequest(Method.POST, url, { response: String? ->
            Log.e("fetchData", "response: $response")
            // The dialog closes here on success. The error callback also closes it and shows the
            // no-data text.
            progressDialog.cancel()
            try {
                val jsonObject = JSONObject(response)
                val receiveData = jsonObject.getJSONObject("receive_data")
                val jsonArray = receiveData.getJSONArray("data")
                // The green, gold and red thresholds and colours come once per reply and are
                // copied into every row.
                val action = receiveData.getJSONObject("action")
                for (i in 0 until jsonArray.length()) {
                    val summary = SalesSummary()
                    val object1 = jsonArray.getJSONObject(i)
                    summary.date = object1.getString("ord_date")
                    summary.memo_qty = object1.getInt("ord_memo")
                    summary.manager_memo_qty = object1.getInt("manager_memo")
                    summary.invoiceAmount = object1.getDouble("ord_value")
                    summary.visit_out = object1.getString("ord_visited_Out")
                    summary.setlpc(object1.getDouble("ord_lpc"))
                    summary.green_qty = action.getInt("green_qty")
                    summary.gold_qty = action.getInt("gold_qty")
                    summary.red_qty = action.getInt("red_qty")
                    summary.green_color = action.getString("green_color")
                    summary.gold_color = action.getString("gold_color")
                    summary.red_color = action.getString("red_color")
                    salesSummaryList.add(summary)
                }
            } catch (e: JSONException) {
                Log.e("fetchData", "Error_Catch: " + e.localizedMessage)
                progressDialog.cancel()
            }
            // This shares the parsed rows with the adapter-backed list before
            // notifyDataSetChanged.
            salesSummaryListTemp.setOrderArray(salesSummaryList.orderArray)
            // An empty reply shows the no-data text and hides the count; any rows do the opposite.
            binding!!.tvNoData.visibility =
                if (salesSummaryList.orderArray.isEmpty()) View.VISIBLE else View.GONE
            binding!!.tvCount.visibility =
                if (salesSummaryList.orderArray.isEmpty()) View.GONE else View.VISIBLE
            binding!!.tvCount.text = "Total: " + salesSummaryList.orderArray
                .size
            // The total comes from orderNetAmount over the freshly parsed rows.
            binding!!.txtTotalAmount.text =
                Utils.getSpanString(
                    "Total Exp: ",
                    Utils.getPriceFormat(salesSummaryList.orderNetAmount())
                )
            salesSummaryListAdapter!!.notifyDataSetChanged()
        }, { error: VolleyError ->
            Log.e("fetchData", "Error: " + error.localizedMessage)
            progressDialog.cancel()
            binding!!.tvNoData.visibility = View.VISIBLE
            binding!!.tvCount.visibility = View.GONE
        }) {
            // Volley calls this when it builds the POST body, so the dates sent are the values
            // current at send time.
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                // The "" + concatenation turns the id fields into strings for the form parameters.
                params["emp_id"] = "" + salesMan!!.employId
                params["start_date"] = startDate
                params["end_date"] = endDate
                params["country_id"] = "" + salesMan!!.countryId
                Log.e("fetchData", "params1122: $params")
                return params
            }
        }
        // The timeout is 35000 ms, with Volley's default retry count and backoff.
        getRequest.retryPolicy = DefaultRetryPolicy(
            35000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        queue.add(getRequest)
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(salesMan: SalesMan): SrOrderSummaryFragment {
            val fragment = SrOrderSummaryFragment()
            val args = Bundle()
            args.putString("data", salesMan.toJson())
            fragment.arguments = args
            return fragment
        }
    }
}
