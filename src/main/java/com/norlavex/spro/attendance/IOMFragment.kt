/*
 * A fragment for filing an IOM request: the user picks a from and to date, an in and out time and
 * a reason, and the save button sends them to the server as a JSON POST through Volley. Each date
 * is kept in two forms. The yyyy-MM-dd form feeds the labels, the day count and the local record.
 * The dd/MM/yyyy form lives in the companion object and goes into the request. When the server
 * answers with status "1", Save_ToLocally stores the record through CommonDao, starts
 * UploadDataWorker and swaps in AttendanceReportFragment. The views are bound in onCreateView, so
 * they must exist before the save button or the task can run.
 */
package com.norlavex.spro.attendance

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.IOMData
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.timeFormation
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.model.AttendanceModel
import com.velsator.core.utils.datastore.store

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class IOMFragment : Fragment() {



    /**
     * Progress dialog that AsyncTask_IOM creates and shows in onPreExecute and dismisses in
     * onPostExecute.
     */
    private var Dialog: ProgressDialog? = null
    var txtFromDate: TextView? = null


    var txtToDate: TextView? = null
    var txtDayCount: TextView? = null
    private var timePicker1: TimePicker? = null
    private var timePicker2: TimePicker? = null
    var etReason: EditText? = null


    /**
     * Set in onCreateView; its userName is sent as staffId, and getEmpId() goes into the saved
     * record.
     */
    var user: User? = null
    var attendanceModel: AttendanceModel? = null
    var iomData = IOMData()
    /**
     * Both dates use yyyy-MM-dd and start as SSCalendar.getCurrentDate() in onCreateView. Each
     * date picker overwrites one of them.
     */
    var fromDate: String = ""
    var toDate: String = ""
    /**
     * Always one more than SSCalendar.dayDifference(toDate, fromDate). A difference of 2 gives
     * 3.0, and because this is a Double the label shows "3.0".
     */
    var dayCount: Double = 0.toDouble()


    var cal = Calendar.getInstance()
    /**
     * Today's date as dd/MM/yyyy, worked out once when the fragment object is built. onCreateView
     * uses it to reset both companion dates.
     */
    val cur_DateHris: String = SimpleDateFormat("dd/MM/yyyy").format(cal.time)
    var btnSave: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_iom, container, false)

        // The title is set only while the fragment is attached to an activity.
        if (activity != null) requireActivity().setTitle(getString(R.string.iom))
        user = User(context)

        attendanceModel = AttendanceModel(requireActivity().contentResolver)

        txtFromDate = view.findViewById<View>(R.id.txtFromDate) as TextView
        txtToDate = view.findViewById<View>(R.id.txtToDate) as TextView
        txtDayCount = view.findViewById<View>(R.id.txtDayCount) as TextView
        timePicker1 = view.findViewById<View>(R.id.timePicker1) as TimePicker
        timePicker2 = view.findViewById<View>(R.id.timePicker2) as TimePicker
        etReason = view.findViewById<View>(R.id.etReason) as EditText

        // Until a picker is used, both ends of the range are today, so the first day count is
        // computed from two equal dates.
        fromDate = SSCalendar.getCurrentDate()
        toDate = SSCalendar.getCurrentDate()

        // These are companion fields, so every instance and the inner task share them. They are
        // reset here each time the view is created.
        From_Date_Hris = cur_DateHris
        To_Date_Hris = cur_DateHris

        // The To picker has its own Calendar. It keeps the last date chosen, so the dialog reopens
        // on that date instead of today.
        val c = Calendar.getInstance()
        val dateListener =
                DatePickerDialog.OnDateSetListener { view1, year, selectedMonth, selectedDay ->
                    c.set(Calendar.YEAR, year)
                    c.set(Calendar.MONTH, selectedMonth)
                    c.set(Calendar.DAY_OF_MONTH, selectedDay)
                    val myFormat1 = "yyyy-MM-dd"
                    val sdf1 = SimpleDateFormat(myFormat1, Locale.US)
                    val s1 = sdf1.format(c.time)
                    txtToDate!!.text = s1
                    toDate = s1
                    // The count is recomputed from both stored dates, so changing either end of
                    // the range updates it.
                    dayCount = SSCalendar.dayDifference(toDate, fromDate) + 1.toDouble()
                    txtDayCount!!.text = "" + dayCount
                    val myFormat12 = "dd/MM/yyyy"
                    val sdf12 = SimpleDateFormat(myFormat12, Locale.US)
                    val s12 = sdf12.format(c.time)
                    To_Date_Hris = s12
                }



        txtToDate!!.text = SSCalendar.getCurrentDate()
        txtToDate!!.setOnClickListener {
            DatePickerDialog(requireContext(), dateListener,
                c[Calendar.YEAR], c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]).show()
        }



        // The From picker has a separate Calendar, so choosing one end never moves where the other
        // picker opens.
        val c1 = Calendar.getInstance()
        val dateListener1 =
                DatePickerDialog.OnDateSetListener { view, year, selectedMonth, selectedDay ->
                    c1.set(Calendar.YEAR, year)
                    c1.set(Calendar.MONTH, selectedMonth)
                    c1.set(Calendar.DAY_OF_MONTH, selectedDay)
                    val myFormat1 = "yyyy-MM-dd"
                    val sdf1 = SimpleDateFormat(myFormat1, Locale.US)
                    val s1 = sdf1.format(c1.time)
                    txtFromDate!!.text = s1
                    fromDate = s1
                    // This is the same formula as in the To listener, so the count is right
                    // whichever end the user changes last.
                    dayCount = SSCalendar.dayDifference(toDate, fromDate) + 1.toDouble()
                    txtDayCount!!.text = "" + dayCount

                    val myFormat12 = "dd/MM/yyyy"
                    val sdf12 = SimpleDateFormat(myFormat12, Locale.US)
                    val s12 = sdf12.format(c1.time)
                    From_Date_Hris = s12
                }



        // Both labels show today until the user picks a date, which matches the defaults set
        // above.
        txtFromDate!!.text = SSCalendar.getCurrentDate()
        txtFromDate!!.setOnClickListener {
            DatePickerDialog(requireContext(), dateListener1,
                c1[Calendar.YEAR], c1[Calendar.MONTH],
                c1[Calendar.DAY_OF_MONTH]).show()
        }

        btnSave = view.findViewById(R.id.btnSave)
        btnSave!!.setOnClickListener {

            // Validation runs in a fixed order: dates, then reason, then times. The first failure
            // shows a toast and returns, so no request is built.
            if (From_Date_Hris.isNullOrEmpty()) {
                Utils.showToast(
                    requireContext(),
                    getString(R.string.from_date_can_t_be_empty)
                ); return@setOnClickListener
            } else if (To_Date_Hris.isNullOrEmpty()) {
                Utils.showToast(
                    requireContext(),
                    getString(R.string.to_date_can_t_be_empty)
                ); return@setOnClickListener
            }

            // Only an empty reason is rejected. Whitespace-only text passes this check.
            val reason = etReason!!.text.toString()
            if (reason.isEmpty()) {
                Utils.showToast(
                    requireContext(),
                    getString(R.string.reason_message_)
                ); return@setOnClickListener
            }

            // currentHour and currentMinute are plain numbers with no padding, so 9:05 becomes
            // "9:5" here. Whatever timeFormation returns is what gets sent, and an empty result
            // blocks the submit.
            val inTime = "${timePicker1!!.currentHour}:${timePicker1!!.currentMinute}"
            val outTime = "${timePicker2!!.currentHour}:${timePicker2!!.currentMinute}"
            val inoutTime = inTime.timeFormation() to outTime.timeFormation()
            Timber.e("TIME: ${inoutTime.first} , ${inoutTime.second}")
            if (inoutTime.first.isEmpty()) {
                Utils.showToast(
                    requireContext(),
                    getString(R.string.in_time_empty_msg)
                ); return@setOnClickListener
            }
            if (inoutTime.second.isEmpty()) {
                Utils.showToast(
                    requireContext(),
                    getString(R.string.out_time_empty_msg)
                ); return@setOnClickListener
            }

            // The reason is free text, so it is quoted and escaped as a JSON string
            val jsonBody =
                "{\"staffId\":\"" + user!!.userName + "\",\"startDate\":\"" + From_Date_Hris + "\",\"endDate\":\"" + To_Date_Hris + "\",\"reason\":" + JSONObject.quote(reason) + ",\"inTime\":\"" + inoutTime.first + "\",\"outTime\":\"" + inoutTime.second + "\",\"SC_KEY\":\"YOUR_SC_KEY\"}";
            // Each click builds a new RequestQueue and sends one request. A second click sends a
            // second request.
            val queue: RequestQueue = Volley.newRequestQueue(requireContext())
            val url = "https://hris.example:8696/IOM/IOMApply"

            // The reply must be a JSON object with status, message and oid. If any of them is
            // missing, getString throws a JSONException, which is only logged, so no toast or save
            // happens.
            val responseListener: Response.Listener<String> =
                object : Response.Listener<String> {
                    override fun onResponse(response: String?) {
                        try {
                            Timber.e("IOM sfafa: $response")
                            val jsonObj = JSONObject(response)
                            val status = jsonObj.getString("status")
                            Timber.e("IOM status: $status")
                            val message = jsonObj.getString("message")
                            Timber.e("IOM message: $message")
                            val oid = jsonObj.getString("oid")

                            // The server's message is shown whatever the status, before the status
                            // is checked.
                            Utils.showToast(context, message)


                            // Status "1" saves the record with the server's oid as its IOM id.
                            // Status "2" also shows the already-exists toast. Any other status
                            // shows only the message.
                            if (status == "1"){
                                Save_ToLocally(oid)
                            }else if (status == "2"){
                                Toast.makeText(context, getString(R.string.ios_already_exists_msg), Toast.LENGTH_SHORT).show()
                            }

                        } catch (e: JSONException) {
                            Timber.e("IOM: ${e.localizedMessage}")
                        }
                    }
                }

            // Network and HTTP errors are only logged, so the user gets no toast when the request
            // fails.
            val errorListener: Response.ErrorListener = Response.ErrorListener { error ->
                Timber.e("IOM: ${error.localizedMessage}")
            }

            // Posts the JSON body to the IOM endpoint
            val stringRequest: StringRequest =
                object : StringRequest(Request.Method.POST, url, responseListener, errorListener) {
                    // Kotlin's toByteArray encodes in UTF-8, which matches the charset declared in
                    // the content type below.
                    override fun getBody(): ByteArray {
                        return jsonBody.toByteArray()
                    }

                    override fun getBodyContentType(): String {
                        return "application/json; charset=utf-8"
                    }
                }
            // Each attempt waits up to 50000 ms. Because retry rethrows the error, Volley makes no
            // further attempt and sends the failure straight to errorListener.
            stringRequest.retryPolicy = object : RetryPolicy {
                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                @Throws(VolleyError::class)
                override fun retry(error: VolleyError) {
                    throw error
                }
            }
            queue.add(stringRequest)
        }


        // This is the first count, shown when the view opens, using both dates set to today above.
        dayCount = SSCalendar.dayDifference(toDate, fromDate) + 1.toDouble()
        txtDayCount!!.text = "" + dayCount

        // The collection runs in the fragment's lifecycleScope, so every stored language value
        // (default "en") is applied until the fragment is destroyed. Views that are already
        // inflated keep their text; only later resource lookups use the new locale.
        lifecycleScope.launch {
            store.readAsFlow("selected_language", "en")
                .collect { language ->
                    // Apply the stored app language
                    val locale = Locale(language)
                    Locale.setDefault(locale)
                    val config = resources.configuration
                    config.setLocale(locale)
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
        }


        return view
    }

    /**
     * A second way to submit, over HttpURLConnection with a progress dialog. It posts JSON built
     * from the companion dates and rsn, then saves locally only when the response, once unquoted
     * and trimmed, equals "success". Its fields are set when the task is constructed, so it must
     * be created after onCreateView has bound etReason.
     */
    private inner class AsyncTask_IOM : AsyncTask<String?, String?, String>() {
        var con: HttpURLConnection? = null
        var reader: BufferedReader? = null
        /**
         * Runs on the main thread before doInBackground, so the dialog is already showing while
         * the request runs.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            Dialog = ProgressDialog(activity)
            Dialog!!.setMessage("Sending Request..")
            Dialog!!.isIndeterminate = false
            Dialog!!.setCancelable(true)
            Dialog!!.show()
        }

        /**
         * Runs on a worker thread. It returns the response text, or null on an empty body or any
         * exception, and onPostExecute receives that value.
         */
        protected override fun doInBackground(vararg urls: String?): String? {

            Log.e("Rs parameter ::: ", From_Date_Hris.toString())
            Log.e("Rs dayCount ::: ", dayCount.toString())

            try {

                //connect to the server
                val url = URL("https://hris.example:8696/IOM/IOMApply")
                con = url.openConnection() as HttpURLConnection

                //specify the request method
                con!!.requestMethod = "POST"

                //Specifying type of Data which is sending to server
                con!!.setRequestProperty(
                    "Content-Type",
                    "application/json; charset=UTF-8"
                )


                con!!.setRequestProperty("Accept", "application/json")
                con!!.doOutput = true
                con!!.doInput = true

                //passing data to the server
                //Type of Sending Data as "Json"
                val jsonObject = JSONObject()
                // Built with JSONObject, so the values are escaped automatically. In this path the
                // in and out times are fixed at "00:00".
                jsonObject.put("staffId", "123")
                jsonObject.put(
                    "startDate",
                    From_Date_Hris.toString()
                )
                jsonObject.put("endDate", To_Date_Hris.toString())
                jsonObject.put("reason", rsn)

                jsonObject.put("inTime", "00:00")
                jsonObject.put("outTime", "00:00")
                jsonObject.put("SC_KEY", "YOUR_SC_KEY")



                // The key is left out of the logged copy
                val loggedJson = JSONObject(jsonObject.toString())
                loggedJson.remove("SC_KEY")
                Log.i("Rs JSON", loggedJson.toString())


                //Here we are converting JSON Object into  JSON String as we can't directly send JSON to server
                val os = con!!.outputStream
                // DataOutputStream is used to write primitives (char,byte,int,float,boolean etc.) to the stream.
                // In Our case sending parameters value
                val writer = DataOutputStream(os)
                // The request body is written and the stream is closed before the response is
                // read, which HttpURLConnection needs before getInputStream for a POST.
                writer.writeBytes(jsonObject.toString())


                //clean up both the resources (leak prevention)
                writer.flush()
                writer.close()

                //start reading the response
                val inputStream = con!!.inputStream
                reader = BufferedReader(InputStreamReader(inputStream))
                val buffer = StringBuffer()
                var line: String? = null
                if (reader == null) return null
                while (reader!!.readLine().also { line = it } != null) {
                    // For a response line with no leading spaces, the trimIndent'ed template
                    // reduces to the line plus one newline, so the buffer holds the lines
                    // separated by newlines.
                    buffer.append(
                        "\n    $line\n    \n    ".trimIndent()
                    )
                }
                // An empty body counts as a failure and returns null, the same result as an
                // exception.
                if (buffer.length == 0) return null
                val JsonResponse = buffer.toString()
                Log.e("Rs MSG JsonResponse", JsonResponse)

                //send to post execute
                return JsonResponse
            } catch (e: Exception) {
                // Any exception ends up here; execution then falls through to return null after
                // the finally block.
                Log.e("ErrorAPP", e.toString())
            } finally {
                // The connection is closed on every path, and the reader is closed whenever it was
                // opened.
                con?.disconnect()
                if (reader != null) {
                    try {
                        reader!!.close()
                    } catch (e: IOException) {
                        Log.e("Error closing stream", e.toString())
                    }
                }
            }
            return null
        }

        override fun onProgressUpdate(vararg values: String?) {
            super.onProgressUpdate(*values)
        }

        /**
         * Runs on the main thread. Quotes are removed and whitespace is trimmed before the match,
         * so a body of "\"success\"\n" matches case-insensitively. The raw result, not the trimmed
         * one, is passed as the IOM id.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Dialog!!.dismiss()
            Log.e("Rs_MSG_Iom ss1", result!!)
            val str = result?.replace("\"", "")
            Log.e("Rs MSG  String ; z", str!!)
            Log.e("Rs MSG  String ; str", "Failed")
            val str1 = str.trim { it <= ' ' }
            if (str1.equals("success", ignoreCase = true)) {
                Save_ToLocally(result)
                Utils.showToast(context, "IOM is submitted successfully")
            } else {
                Utils.showToast(context, "Failed")
            }
        }

        var cal = Calendar.getInstance()
        val Order_Date = SimpleDateFormat("dd/MM/yyyy").format(cal.time)
        /**
         * The reason is read once, when the task object is created, not when doInBackground runs.
         */
        var rsn: String = etReason!!.text.toString()

    }

    /**
     * Copies the form into iomData, then into an IOM, and saves it through CommonDao. It then
     * starts UploadDataWorker and replaces the screen. It stores the yyyy-MM-dd dates, not the
     * dd/MM/yyyy ones, and needs an attached fragment with bound views.
     */
    fun Save_ToLocally(hrisId:String) {
        iomData.setEmpId(user!!.getEmpId())
        iomData.setIomId(""+hrisId)
        iomData.setFromDate(fromDate)
        iomData.setToDate(toDate)
        iomData.setDayCount(dayCount)

        // Below API 23 the deprecated currentHour and currentMinute are used; from API 23 on, hour
        // and minute are used. Both give the same numbers, so a time of 9:05 is stored as
        // "9:5:00".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            iomData.setStartTime("${timePicker1!!.currentHour}:${timePicker1!!.currentMinute}:00")
            iomData.setEndTime("${timePicker2!!.currentHour}:${timePicker2!!.currentMinute}:00")
        } else {
            iomData.setStartTime("${timePicker1!!.hour}:${timePicker1!!.minute}:00")
            iomData.setEndTime("${timePicker2!!.hour}:${timePicker2!!.minute}:00")
        }
        iomData.setReason(etReason!!.text.toString())

        // iomData is a field reused across saves. A new IOM is built each time with the same
        // values and is what gets persisted.
        val iom = IOM()
        iom.iomId = iomData.getIomId()
        iom.startTime = iomData.getStartTime()
        iom.endTime = iomData.getEndTime()
        iom.dayCount = iomData.getDayCount()
        iom.fromDate = iomData.getFromDate()
        iom.toDate = iomData.getToDate()
        iom.reason = iomData.getReason()
        val context = requireContext()
        CommonDao(context).saveIOM(iom)
        UploadDataWorker.start(context)

        // The replace is not added to the back stack, so pressing Back does not return to this
        // form.
        requireActivity().supportFragmentManager.run {
            beginTransaction().run {
                replace(R.id.container, AttendanceReportFragment.newInstance())
                commit()
            }
        }
    }

    companion object {

        /**
         * These hold the dd/MM/yyyy dates sent in the request. As companion fields they outlive
         * any one fragment, and onCreateView and the pickers write them.
         */
        var From_Date_Hris :String? = null
        var To_Date_Hris :String? = null
        @JvmStatic
        fun newInstance(): IOMFragment {
            // The Bundle is empty, and onCreate reads nothing from it.
            val fragment = IOMFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    //toolbar options menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates the single back action, which onOptionsItemSelected handles.
        inflater.inflate(R.menu.back, menu)
    }

    //handle toolbar options menu action
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Back does the same replace as a successful save and returns true to consume the event.
        // Other items go to the default handling.
        return when (item.itemId) {
            R.id.back -> {
                requireActivity().supportFragmentManager.run {
                    beginTransaction().run {
                        replace(R.id.container, AttendanceReportFragment.newInstance())
                        commit()
                    }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
