/*
 * Shows one sales man's attendance for a chosen date range. onCreate resolves the SalesMan either
 * from the Base64 "nav_arg" argument (through navData) or from the "data" JSON that newInstance
 * stores. onCreateView then sets both dates to today, wires a date picker to each date button, and
 * fetches at once. Every pick updates startDate or endDate and fetches again. fetchData posts the
 * employee, country and range, refills the attendanceList that the adapter displays, and updates
 * the total and no-data views, while a language observer relabels the static texts.
 */
package com.norlavex.spro.report

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.attendance.AttendanceAdapter
import com.norlavex.spro.businessObject.Attendance
import com.norlavex.spro.businessObject.AttendanceList
import com.norlavex.spro.businessObject.Employee
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.databinding.FragmentAttendanceReport2Binding
import com.norlavex.spro.util.LocaleUtil
import com.norlavex.spro.util.StoreHelper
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
import java.util.HashMap
import java.util.Locale
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

class AttendanceReportFragment : Fragment() {

    /**
     * Must be set by onCreate before onCreateView runs, because onCreateView dereferences it with
     * !! for the title and toolbar.
     */
    var salesMan: SalesMan? = null
    var user: User? = null
    var startDate: String = ""
    var endDate: String = ""
    var attendanceAdapter: AttendanceAdapter? = null
    /**
     * fetchData clears and refills this same object instead of replacing it, then calls
     * notifyDataSetChanged on the adapter built from its array in onCreateView.
     */
    var attendanceList: AttendanceList = AttendanceList()
    private var binding: FragmentAttendanceReport2Binding? = null
    /**
     * Lazy, so requireContext is called only when fetchData first shows the dialog, after the
     * fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }
    private var volleyQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all, salesMan stays null.
        arguments?.let {
            // First access to the lazy navData, which decodes "nav_arg" once for the fragment's
            // lifetime.
            if (isNotNull(navData.obj)) {
                navData.obj?.let { s -> loge(s, "Attan_nav_data") }

                salesMan = SalesMan()
                navData.obj?.let { salData ->
                    salesMan?.employId = salData.employeeId
                    salesMan?.employCode = salData.employeeCode
                    salesMan?.name = salData.userName
                    // stuffId takes the nav user name, the same value as name, and is what the
                    // title and toolbar label show.
                    salesMan?.stuffId = salData.userName
                    salesMan?.region = salData.region
                    salesMan?.roleId = salData.roleId
                    salesMan?.countryId = salData.countryId
                }
                salesMan?.stuffId?.let { loge(it, "Attan_stuffId") }
            } else {
                // Fallback path for fragments made by newInstance, which put the sales man JSON
                // under "data".
                salesMan = SalesMan.fromJson(requireArguments().getString("data"))
                salesMan?.let { loge(it, "Attan_salesMan") }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAttendanceReport2Binding.inflate(inflater, container, false)
        val root: View = binding!!.root
        // Both ends start at the same value, so the first fetch covers a single day.
        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()
        requireActivity().setTitle("${salesMan!!.stuffId}- Attendance")
        user = User(requireActivity().applicationContext)

        // The custom toolbar with its back button shows only when opened through nav data;
        // otherwise it is hidden.
        if (isNotNull(navData.obj)) {
            binding?.toolbar?.visibility = View.VISIBLE
            binding?.userName?.text = "${salesMan!!.stuffId} - "
            binding?.btnBack?.setBounceClickListener(this::onBackPressed)
        } else {
            binding?.toolbar?.visibility = View.GONE
        }


        // Holds the last picked end date, so reopening the end picker starts from it rather than
        // from today.
        val myCalendar = Calendar.getInstance()


        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // monthOfYear is zero-based like Calendar.MONTH, and the pattern prints it one higher,
            // so 2 becomes "03". Locale.US keeps the digits ASCII whatever the app language is.
            val myFormat = "yyyy-MM-dd"
            val dateFormat = SimpleDateFormat(myFormat, Locale.US)
            binding!!.btnEndDate.setText(dateFormat.format(myCalendar.time))
            endDate = dateFormat.format(myCalendar.time)
            // A fetch runs only once both ends of the range hold a value.
            if (startDate.isEmpty()) {
                return@OnDateSetListener
            }
            fetchData()

        }


        binding!!.btnEndDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()

        }

        // The adapter keeps the array it is given here; later fetches change its contents and
        // notify the adapter.
        attendanceAdapter = AttendanceAdapter(context, attendanceList.getAttendanceArray())
        binding!!.lvAttendanceList.adapter = attendanceAdapter

        // A separate calendar remembers the start picker's last date independently of the end
        // picker.
        val myCalendar1 = Calendar.getInstance()

        val date1 = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar1.set(Calendar.YEAR, year)
            myCalendar1.set(Calendar.MONTH, monthOfYear)
            myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "yyyy-MM-dd"
            val dateFormat = SimpleDateFormat(myFormat, Locale.US)
            binding!!.btnStartDate.setText(dateFormat.format(myCalendar1.time))
            startDate = dateFormat.format(myCalendar1.time)
            if (endDate.isEmpty()) {
                return@OnDateSetListener
            }
            fetchData()


        }

        binding!!.btnStartDate.setOnClickListener {
            DatePickerDialog(
                requireContext(), date1, myCalendar1
                    .get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                myCalendar1.get(Calendar.DAY_OF_MONTH)
            ).show()

        }

        // Shows the initial dates on the buttons; the listeners overwrite these texts when the
        // user picks a date.
        binding!!.btnEndDate.text = endDate
        binding!!.btnStartDate.text = startDate

        // Initial load for the default range.
        fetchData()

        // The observer is tied to the view lifecycle, and each non-null language value reapplies
        // the locale and relabels the static texts.
        StoreHelper.readStringAsLiveData("selected_language").observe(viewLifecycleOwner) { lang ->
            lang?.let {
                LocaleUtil.setLocale(requireContext(), it)
                updateLanguage()
            }
        }

        return root
    }

    /**
     * Only these three labels are refreshed; it relies on binding being set, so it runs only while
     * the view exists.
     */
    private fun updateLanguage() {
        binding!!.tvStartDateTitle.text = getString(R.string.start)
        binding!!.tvEndDate.text = getString(R.string.end)
        binding!!.tvNoData.text = getString(R.string.no_data_found)

    }

    /**
     * Sends one POST for the current salesMan and range, and shows the progress dialog until a
     * response or error arrives.
     */
    fun fetchData() {

        progressDialog.show()
        // One Volley queue is created on the first call and reused until detach.
        val requestQueue = volleyQueue
            ?: Volley.newRequestQueue(requireContext().applicationContext).also { volleyQueue = it }

        // Cleared before the request; the adapter is notified when the response or the error arrives.
        attendanceList.clear()

        val url = user!!.appCountry.getAppUrl() + "api/noteAtt/employeeAttendance"

        val responseListener =
            Response.Listener<String> { response ->
                progressDialog.cancel()

                // A missing key makes getString or getInt throw JSONException, which ends the
                // loop; rows added before it stay in the list.
                try {
                    val responseJSONObject = JSONObject(response)
                    val responseDataObject = responseJSONObject.getJSONObject("receive_data")
                    val responseJSONArray = responseDataObject.getJSONArray("data")
                    for (i in 0 until responseJSONArray.length()) {
                        val responseObject = responseJSONArray.getJSONObject(i)

                        val attendance = Attendance()
                        attendance.date = responseObject.getString("date")
                        // The server's literal "null" text, compared ignoring case, becomes an
                        // empty string; the reason fields below follow the same rule.
                        attendance.startTime =
                            if (responseObject.getString("start_time")
                                    .equals("null", ignoreCase = true)
                            ) "" else responseObject.getString(
                                "start_time"
                            )
                        attendance.endTime =
                            if (responseObject.getString("end_time")
                                    .equals("null", ignoreCase = true)
                            ) "" else responseObject.getString(
                                "end_time"
                            )

                        attendance.offDay =
                            if (responseObject.getString("off_day")
                                    .equals("null", ignoreCase = true)
                            ) "" else responseObject.getString(
                                "off_day"
                            )

                        // A null status id defaults to 1, and a null status text defaults to
                        // "Absent".
                        attendance.processStatusId =
                            if (responseObject.getString("prosess_status_id")
                                    .equals("null", ignoreCase = true)
                            ) 1 else responseObject.getInt("prosess_status_id")
                        attendance.processStatus =
                            if (responseObject.getString("processStatus")
                                    .equals("null", ignoreCase = true)
                            ) "Absent" else responseObject.getString(
                                "processStatus"
                            )

                        attendance.leaveReason =
                            if (responseObject.getString("leave_reason")
                                    .equals("null", ignoreCase = true)
                            ) "" else responseObject.getString(
                                "leave_reason"
                            )

                        attendance.iomReason =
                            if (responseObject.getString("iom_reason")
                                    .equals("null", ignoreCase = true)
                            ) "" else responseObject.getString(
                                "iom_reason"
                            )

                        attendance.holidayReason =
                            if (responseObject.getString("holiday_reason")
                                    .equals("null", ignoreCase = true)
                            ) "" else responseObject.getString(
                                "holiday_reason"
                            )

                        val employee = Employee()
                        // A null employee id becomes 0.
                        employee.empId =
                            if (responseObject.getString("emp_id")
                                    .equals("null", ignoreCase = true)
                            ) 0 else responseObject.getInt(
                                "emp_id"
                            )

                        attendance.employee = employee

                        attendanceList.add(attendance)


                    }
                } catch (e: JSONException) {
                    Log.e("Response Data Status:", e.localizedMessage)
                    progressDialog.cancel()
                }

                // Runs after parsing even when an exception was caught, so the total reflects only
                // the rows parsed. For example, a failure on the third row shows "Total: 2".
                binding!!.tvTotal.text = "Total: " + attendanceList.getAttendanceArray().size
                binding!!.tvTotal.visibility =
                    if (attendanceList.getAttendanceArray().isNotEmpty()) View.VISIBLE else View.GONE
                binding!!.tvNoData.visibility =
                    if (attendanceList.getAttendanceArray().isNotEmpty()) View.GONE else View.VISIBLE
                attendanceAdapter!!.notifyDataSetChanged()
            }
        // On a network error the dialog is closed and the views show the cleared list.
        val errorListener = Response.ErrorListener {
            progressDialog.cancel()
            binding?.tvTotal?.visibility = View.GONE
            binding?.tvNoData?.visibility = View.VISIBLE
            attendanceAdapter?.notifyDataSetChanged()
        }

        val stringRequest: StringRequest =
            object : StringRequest(
                Request.Method.POST, url, responseListener, errorListener
            ) {
                // Volley calls this when building the form body, so the dates sent are the values
                // held at send time.
                override fun getParams(): Map<String, String> {
                    val employeeParams = HashMap<String, String>()
                    employeeParams["country_id"] = salesMan!!.countryId.toString() + ""
                    employeeParams["emp_id"] = salesMan!!.employId.toString() + ""
                    employeeParams["start_date"] = startDate
                    employeeParams["end_date"] = endDate
                    Log.e("emp_data", employeeParams.toString())
                    return employeeParams
                }
            }
        // Each attempt uses a 5000 ms timeout, with one retry. A multiplier of 1.0 raises the
        // timeout by 5000 × 1.0, so the retry waits 10000 ms.
        stringRequest.retryPolicy =
            DefaultRetryPolicy(5000, 1, 1.0f)
        requestQueue.add(stringRequest)

    }

    // "nav_arg" holds URL-safe Base64 encoded JSON, or "no_data" when nothing was passed
    @OptIn(ExperimentalEncodingApi::class)
    private val navData by lazy {
        // Null and the "no_data" marker both give no object. A decode or JSON failure is also
        // caught and gives null.
        val navArg = arguments?.getString("nav_arg")
        val navObj: SalesManNavData? = try {
            if (navArg != null && navArg != "no_data") {
                Gson().fromJson(Base64.UrlSafe.decode(navArg).decodeToString(), SalesManNavData::class.java)
            } else null
        } catch (e: Exception) {
            null
        }
        // The first flag is true only for a decoded object marked isFromAppModule. The object is
        // dropped when it reports isDataNull.
        NavData<SalesManNavData>(
            navObj != null && navObj.isFromAppModule,
            if (navObj == null || !navObj.isDataNull) navObj else null
        )
    }

    /**
     * Clears the shared object, and the lazy value is not recomputed afterwards. Any later
     * isNotNull(navData.obj) check on this instance is therefore false.
     */
    override fun onDetach() {
        volleyQueue?.stop()
        volleyQueue = null
        navData.obj = null
        super.onDetach()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param salesMan the sales man whose attendance is shown.
         * @return A new instance of fragment AttendanceReportFragment.
         */
        @JvmStatic
        fun newInstance(salesMan: SalesMan): AttendanceReportFragment {
            // Puts no "nav_arg" in the bundle, so navData yields no object and onCreate reads the
            // "data" JSON instead.
            val fragment = AttendanceReportFragment()
            val args = Bundle()
            args.putString("data", salesMan.toJson())
            fragment.arguments = args
            return fragment
        }
    }
}
