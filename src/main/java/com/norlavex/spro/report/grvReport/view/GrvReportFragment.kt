/*
 * Loads a GRV report for a date range and lists it with order and delivery totals. onCreate builds
 * the SalesMan either from the Base64 nav argument or from the "data" JSON that newInstance
 * stores. onCreateView then runs init, which sets the title, toolbar, date pickers and adapter,
 * and then fetchData, which calls the API and refills the list the adapter shares. init must run
 * before fetchData because fetchData reads the dates, binding and adapter that init sets.
 */
package com.norlavex.spro.report.grvReport.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentGrvReportBinding
import com.norlavex.spro.report.grvReport.adapter.GrvReportAdapter
import com.norlavex.spro.report.grvReport.adapter.GrvReportDetailsAdapter
import com.norlavex.spro.report.grvReport.model.GrvReportResponseWithDetails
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@OptIn(ExperimentalEncodingApi::class)
class GrvReportFragment : Fragment() {

    /**
     * Filled in onCreate and dereferenced with !! in init, so it must be set before onCreateView.
     */
    private var salesMan: SalesMan? = null
    private var user: User? = null
    /**
     * Assigned in onCreateView; the network callbacks and pickers dereference it with !!
     * afterwards.
     */
    private var binding: FragmentGrvReportBinding? = null
    private var grvReportAdapter: GrvReportAdapter? = null
    /**
     * The same list instance is handed to GrvReportAdapter, so fetchData clears and refills it in
     * place rather than replacing it, then notifies the adapter.
     */
    private val grvReportList by lazy { mutableListOf<GrvReportResponseWithDetails.Data>() }
    /**
     * Both start as empty and are set in init; fetchData sends them to the API as they stand.
     */
    private var startDate = ""
    private var endDate = ""

    // "nav_arg" carries the SalesManNavData as URL-safe Base64 encoded JSON
    private val navData by lazy {
        // A missing argument, the "no_data" marker or any decode or parse exception all give a
        // null obj.
        val navArg = arguments?.getString("nav_arg")
        val obj: SalesManNavData? = if (navArg != null) {
            try {
                if (navArg != "no_data") {
                    Gson().fromJson(
                        Base64.UrlSafe.decode(navArg).decodeToString(),
                        SalesManNavData::class.java
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // For example, an absent nav_arg gives NavData(false, null); a decoded object whose
        // isDataNull is true keeps its isFromAppModule flag but has its obj dropped.
        NavData<SalesManNavData>(
            obj != null && obj.isFromAppModule,
            if (obj == null || !obj.isDataNull) obj else null
        )
    }

    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments neither branch runs and salesMan stays null.
        arguments?.let {
            // Nav data takes priority; otherwise the "data" key written by newInstance is used.
            if (navData.obj.isNotNull()) {
                navData.obj?.loge("Attan_nav_data")
                salesMan = SalesMan()
                navData.obj?.let {
                    salesMan?.employId = it.employeeId
                    salesMan?.employCode = it.employeeCode
                    salesMan?.name = it.userName
                    // stuffId is taken from userName, and it is what the title and toolbar show.
                    salesMan?.stuffId = it.userName
                    salesMan?.region = it.region
                    salesMan?.roleId = it.roleId
                    salesMan?.countryId = it.countryId
                }
                salesMan?.stuffId?.loge("Attan_stuffId")
            } else {
                salesMan = SalesMan.fromJson(requireArguments().getString("data"))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGrvReportBinding.inflate(inflater, container, false)
        // init sets the dates, adapter and listeners that fetchData and its callback rely on, so
        // the order matters.
        init()
        fetchData()
        return binding!!.root
    }

    private fun init() {
        requireActivity().title = "${salesMan!!.stuffId}- Order"

        user = User.getInstance()

        // endDate stays at today, but startDate is overwritten below with the date seven days
        // back.
        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()

        // The in-fragment toolbar with its back button appears only when the fragment was opened
        // with nav data.
        if (navData.obj.isNotNull()) {
            binding!!.toolbar.visibility = View.VISIBLE
            binding!!.userName.text = "${salesMan!!.stuffId} - "
            binding!!.btnBack.setBounceClickListener { onBackPressed(it) }
        } else {
            binding!!.toolbar.visibility = View.GONE
        }

        binding!!.lvOrderSummaryList.layoutManager = LinearLayoutManager(context)

        // Read once here, so the end picker always opens on today's date, not on the last date
        // picked.
        val calendarEnd = Calendar.getInstance()
        val dateEnd = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            endDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth)

            binding!!.btnEndDate.text = endDate

            // For example, a dayDifference of 30 gives 31, which passes, while 31 gives 32 and is
            // rejected. The rejected date is still kept in endDate and on the button, so the next
            // pick is compared against it.
            if (SSCalendar.dayDifference(endDate, startDate) + 1 > 31.0) {
                Utils.showToast(
                    activity,
                    "Please Select Date Difference Max 30 Days !!!!"
                )
                return@OnDateSetListener
            }

            fetchData()
        }

        // Matches the initial endDate, which is also today.
        binding!!.btnEndDate.text = SSCalendar.getCurrentDate()
        binding!!.btnEndDate.setOnClickListener {
            DatePickerDialog(
                context!!, dateEnd, calendarEnd.get(Calendar.YEAR),
                calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH)
            ).show()
        }


        // The start picker opens on today even though the default startDate shown is a week
        // earlier.
        val calendar = Calendar.getInstance()
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            startDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth)

            binding!!.btnStartDate.text = startDate

            if (SSCalendar.dayDifference(endDate, startDate) + 1 > 31.0) {
                Utils.showToast(
                    activity,
                    "Please Select Date Difference Max 30 Days !!!!"
                )
                return@OnDateSetListener
            }

            fetchData()
        }

        // For example, if today is the 10th, startDate becomes the 3rd of the same month, giving
        // an eight-day inclusive range with endDate.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val myCalendar = Calendar.getInstance()
        myCalendar.add(Calendar.DATE, -7)
        startDate = format.format(myCalendar.time)

        binding!!.btnStartDate.text = startDate
        binding!!.btnStartDate.setOnClickListener {
            DatePickerDialog(
                context!!, date, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Tapping a row opens a dialog that lists that item's returnLine entries.
        grvReportAdapter =
            GrvReportAdapter(grvReportList) { item ->
                val customAlertDialog = AlertDialog.Builder(activity)

                val inflater = LayoutInflater.from(activity!!.applicationContext)
                val layout: View = inflater.inflate(R.layout.popup_grv_line, null)

                val lvOrderLineList = layout.findViewById<ListView>(R.id.lvOrderLineList)
                lvOrderLineList.adapter =
                    GrvReportDetailsAdapter(context, item.returnLine)

                customAlertDialog.setView(layout)
                // The OK button has an empty handler, so pressing it only closes the dialog.
                customAlertDialog.setCancelable(false)
                    .setPositiveButton("OK") { dialogInterface, i -> }

                val alertCustomDialog = customAlertDialog.create()
                alertCustomDialog.setCanceledOnTouchOutside(true)

                alertCustomDialog.show()
            }

        binding!!.lvOrderSummaryList.adapter = grvReportAdapter
    }

    /**
     * Employee and country come from salesMan, and the request uses the current startDate and
     * endDate.
     */
    fun fetchData() {
        DialogManager.showProgressDialog(context)
        val apiInterface: ApiInterface = ApiInterface.create()
        val call = apiInterface.fetchGrvReport(
            salesMan!!.employId,
            salesMan!!.countryId,
            "" + startDate,
            "" + endDate
        )
        // The call runs asynchronously; both callbacks hide the progress dialog that was shown
        // above.
        call.enqueue(object : Callback<GrvReportResponseWithDetails?> {
            override fun onResponse(
                call: Call<GrvReportResponseWithDetails?>,
                response: Response<GrvReportResponseWithDetails?>
            ) {
                DialogManager.hideProgressDialog()
                if (response.isSuccessful) {
                    "response is success".loge("GRV_REPORT")
                    // Clearing first means each fetch replaces the rows instead of appending to
                    // them; a null body leaves the list empty, so "no data" is shown.
                    grvReportList.clear()
                    response.body()?.let { grvReportList.addAll(it.data) }
                    binding!!.tvNoData.setVisibility(if (grvReportList.isNotEmpty()) View.GONE else View.VISIBLE)
                    binding!!.tvCount.setVisibility(if (grvReportList.isNotEmpty()) View.VISIBLE else View.GONE)
                    binding!!.tvCount.setText("Total: ${grvReportList.size}")
                    grvReportAdapter!!.notifyDataSetChanged()

                    //orderAmt, deliveryAmt
                    var totalOrder = 0.0
                    var totalDelivery = 0.0

                    // For example, rows with orderAmt 100.0 and 250.5 give a Total Order of 350.5,
                    // and delivery amounts are summed the same way.
                    for (data in grvReportList) {
                        totalOrder += data.orderAmt
                    }
                    for (data in grvReportList) {
                        totalDelivery += data.deliveryAmt
                    }

                    binding!!.txtTotalOrderAmount.setText(
                        Utils.getSpanString(
                            "Total Order: ",
                            Utils.getPriceFormat(totalOrder.toDouble())
                        )
                    )
                    binding!!.txtTotalDeliveryAmount.setText(
                        Utils.getSpanString(
                            "Total Delivery: ",
                            Utils.getPriceFormat(totalDelivery.toDouble())
                        )
                    )
                } else {
                    "response is failed".loge("GRV_REPORT")
                }
            }

            // A network failure is only logged, so the screen keeps its previous contents.
            override fun onFailure(call: Call<GrvReportResponseWithDetails?>, t: Throwable) {
                "ERROR: ${t.message}".loge("GRV_REPORT")
                DialogManager.hideProgressDialog()
            }
        })
    }


    /**
     * Stores the SalesMan as JSON under "data"; onCreate reads it back with SalesMan.fromJson when
     * no nav data is present.
     */
    companion object {
        @JvmStatic
        fun newInstance(salesMan: SalesMan) =
            GrvReportFragment().apply {
                // initializing arguments with salesMan
                arguments = Bundle().apply {
                    putString("data", salesMan.toJson())
                }
            }
    }
}
