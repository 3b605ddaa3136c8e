/*
 * Shows one sales representative's product-level sales for a chosen date range and prints a
 * summary receipt through a bound printer service. Arguments become a SalesMan in onCreate: either
 * a URL-safe Base64 navigation argument or a JSON "data" string. onCreateView builds the list,
 * defaults both dates to today, binds the printer service and loads products. Each date change
 * runs fetchProduct again, which fills salesOrderLineList; the search box narrows
 * salesOrderLineListTemp, and the totals are worked out from that. The print button calls
 * fetchSummary, which turns the summary response into a Challan and hands it to
 * printReceiptOneByOne to format and send.
 */
@file:OptIn(ExperimentalEncodingApi::class)

package com.norlavex.spro.report

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.aidl.GpService
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Challan
import com.norlavex.spro.businessObject.ChallanLine
import com.norlavex.spro.businessObject.SKU
import com.norlavex.spro.businessObject.SalesOrderLine
import com.norlavex.spro.businessObject.SalesOrderLineList
import com.norlavex.spro.businessObject.TargetValue
import com.norlavex.spro.common.command.EscCommand
import com.norlavex.spro.common.command.GpCom
import com.norlavex.spro.common.utility.ArrayUtils
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.printer.Image
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentSrProductBinding
import com.norlavex.spro.util.LocaleUtil
import com.norlavex.spro.util.StoreHelper
import com.velsator.core.model.SalesMan
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.SalesManNavData
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import com.wada811.viewbindingktx.viewBinding

import java.util.Calendar
import java.util.HashMap

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment must have arguments from newInstance or from navigation, because onCreateView
 * dereferences salesMan with !! and fails if it is still null.
 */
class SrProductFragment : Fragment(R.layout.fragment_sr_product) {

    private val binding by viewBinding(FragmentSrProductBinding::bind)

    var srProductAdapter: SrProductAdapter? = null
    /**
     * Holds the printer interface only while the service is connected; the print button and
     * printReceiptOneByOne check it for null before use.
     */
    private var mGpService: GpService? = null

    /**
     * Index of the printer passed to sendEscCommand; nothing in this class changes it from 0.
     */
    private var mPrinterIndex = 0

    var salesMan: SalesMan? = null

    var txtSearch: SearchView? = null
    var txtTotalAmount: TextView? = null
    var txtOrderTotalAmount: TextView? = null
    var txtNetAmount: TextView? = null

    var btnStartDate: Button? = null
    var btnEndDate: Button? = null

    /**
     * Holds every line from the last product response, while salesOrderLineListTemp holds the
     * lines currently shown after search filtering.
     */
    var salesOrderLineList: SalesOrderLineList = SalesOrderLineList()
    var salesOrderLineListTemp: SalesOrderLineList = SalesOrderLineList()
    private var conn: PrinterServiceConnection? = null
    private var requestQueue: RequestQueue? = null

    /**
     * Both dates are set to SSCalendar.getCurrentDate() in onCreateView and sent as start_date and
     * end_date by both requests.
     */
    var startDate: String = ""
    var endDate: String = ""

    var image: Image? = null
    var user: User? = null

    private var URL_SUMMARY: String? = null
    private var URL_PRODUCT: String? = null

    // Decodes the URL-safe Base64 JSON navigation argument, if one was passed.
    private val navData: NavData<SalesManNavData> by lazy {
        // A missing argument, or the sentinel "no_data", produces no data at all, and so does any
        // decode or JSON failure, because the catch turns every exception into null.
        val navArg = arguments?.getString("nav_arg")
        val data: SalesManNavData? = try {
            if (navArg != null && navArg != "no_data") {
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
        // isFromAppModule is true only when data was decoded and its flag is set; obj is dropped
        // when the decoded data reports isDataNull, so navData.obj.isNotNull() is the test the
        // rest of the fragment uses.
        NavData(
            data != null && data.isFromAppModule,
            if (data == null || !data.isDataNull) data else null
        )
    }

    /**
     * A new connection object is created on every call, but bindService runs only while no service
     * is connected; BIND_AUTO_CREATE starts the service if needed, and setPackage keeps the
     * "aidl.GpPrintService" action inside this app's own package.
     */
    private fun connection() {
        conn = PrinterServiceConnection()
        val intent = Intent("aidl.GpPrintService")
        intent.setPackage(requireActivity().packageName)
        if (mGpService == null) requireActivity().bindService(intent, conn!!, Context.BIND_AUTO_CREATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When a navigation object is present, a SalesMan is built field by field from it;
            // note that stuffId is taken from userName, the same source as name.
            if (navData.obj.isNotNull()) {
                navData.obj?.loge("Attan_nav_data")
                salesMan = SalesMan()
                navData.obj?.let { obj ->

                    salesMan?.employId = obj.employeeId
                    salesMan?.employCode = obj.employeeCode
                    salesMan?.name = obj.userName
                    salesMan?.stuffId = obj.userName
                    salesMan?.region = obj.region
                    salesMan?.roleId = obj.roleId
                    salesMan?.countryId = obj.countryId
                }
                salesMan?.stuffId?.loge("Attan_stuffId")
            } else {
                // Otherwise the salesman comes from the JSON stored under "data" by newInstance.
                salesMan = SalesMan.fromJson(requireArguments().getString("data"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar with a back button and the stuffId label appears only when the fragment was
        // opened with a navigation object; otherwise the toolbar is hidden and the padding on the
        // date section is removed.
        if (navData.obj.isNotNull()) {
            binding.toolbar.visibility = View.VISIBLE
            binding.userName.text = "${salesMan!!.stuffId} - "
            binding.btnBack.setBounceClickListener {
                onBackPressed(it)
            }
            binding.datePickerSection.setPadding(10, 0, 10, 0)
        } else {
            binding.datePickerSection.setPadding(0, 0, 0, 0)
            binding.toolbar.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs after onCreate, so salesMan is already set here; the view fields below are looked
        // up directly on the inflated view.
        val view = inflater.inflate(R.layout.fragment_sr_product, container, false)
        user = User(context)
        requireActivity().title = "${salesMan!!.stuffId}- Product"
        val lv_sr_product = view!!.findViewById<ListView>(R.id.lvSrProduct)
        // The adapter is created once, over the array held by salesOrderLineListTemp at that
        // moment, and later changes are shown through notifyDataSetChanged.
        srProductAdapter =
            SrProductAdapter(context, salesOrderLineListTemp.salesOrderLineArray)
        lv_sr_product.adapter = srProductAdapter
        image = Image(requireContext())

        btnStartDate = view.findViewById(R.id.btnStartDate)
        btnEndDate = view.findViewById(R.id.btnEndDate)

        txtTotalAmount = view.findViewById(R.id.txtTotalAmount)
        txtOrderTotalAmount = view.findViewById(R.id.txtOrderTotalAmount)
        txtNetAmount = view.findViewById(R.id.txtNetAmount)
        txtSearch = view.findViewById(R.id.txtSearch)

        startDate = SSCalendar.getCurrentDate()
        endDate = SSCalendar.getCurrentDate()
        // Both endpoints are appended directly to appCountry.appUrl; the summary URL feeds
        // printing and the product URL feeds the list.
        URL_SUMMARY = user!!.appCountry.appUrl + "api/report/employeeOrderSummaryPrintNew"
        URL_PRODUCT = user!!.appCountry.appUrl + "api/report/employeeProductList"

        btnStartDate!!.text = startDate
        btnEndDate!!.text = endDate

        val myCalendarTo = Calendar.getInstance()
        val btnPrint = view.findViewById<Button>(R.id.btnPrint)

        // Writing the picked date into myCalendarTo means the picker reopens on the last chosen
        // date; the DatePickerDialog month is zero-based and goes unchanged to SSCalendar.getDate.
        val dateSetListenerTo =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendarTo[year, monthOfYear] = dayOfMonth
                endDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth)
                btnEndDate!!.text = endDate
                // Every date change reloads the product list using both the current startDate and
                // endDate.
                fetchProduct()
            }
        btnEndDate!!.setOnClickListener { view ->
            DatePickerDialog(
                requireContext(), dateSetListenerTo, myCalendarTo[Calendar.YEAR],
                myCalendarTo[Calendar.MONTH], myCalendarTo[Calendar.DAY_OF_MONTH]
            ).show()
        }

        // Binding starts here, and the print button works only after onServiceConnected has set
        // mGpService.
        connection()

        val myCalendarFrom = Calendar.getInstance()
        val dateSetListenerFrom =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendarFrom[year, monthOfYear] = dayOfMonth
                startDate = SSCalendar.getDate(year, monthOfYear, dayOfMonth)
                btnStartDate!!.text = startDate
                fetchProduct()
            }

        btnStartDate!!.setOnClickListener { view ->
            DatePickerDialog(
                requireContext(), dateSetListenerFrom, myCalendarFrom[Calendar.YEAR],
                myCalendarFrom[Calendar.MONTH], myCalendarFrom[Calendar.DAY_OF_MONTH]
            ).show()
        }
        // Printing needs a connected printer service, then fetches the summary for the same date
        // range, so the receipt matches the dates shown.
        btnPrint.setOnClickListener {
            if (mGpService != null) {
                fetchSummary()
            } else {
                Toast.makeText(context, "Please Connect printer", Toast.LENGTH_SHORT).show()
            }
        }

        txtSearch!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String): Boolean {
                // An empty query restores the full list; any other text replaces the shown lines
                // with filterByText(s), and every total below is then worked out from the filtered
                // lines only.
                if (TextUtils.isEmpty(s)) salesOrderLineListTemp.salesOrderLineArray =
                    salesOrderLineList.salesOrderLineArray else salesOrderLineListTemp.salesOrderLineArray =
                    salesOrderLineList.filterByText(s)
                // The first total line shows invoice amounts with the GRV figures in brackets; for
                // example, an invoice net of 1000 and a GRV net of 150 shows as 1000(150) in
                // txtTotalAmount and 850 in txtNetAmount, each formatted by Maths.format.
                txtOrderTotalAmount!!.text = Maths.format(salesOrderLineListTemp.invOrderAmount()) + "(" +
                        Maths.format(salesOrderLineListTemp.grvOrderAmount()) + ")"
                txtTotalAmount!!.text = Maths.format(salesOrderLineListTemp.invNetAmount()) + "(" +
                        Maths.format(salesOrderLineListTemp.grvNetAmount()) + ")"
                txtNetAmount!!.text = Maths.format(
                    salesOrderLineListTemp.invNetAmount() -
                            salesOrderLineListTemp.grvNetAmount()
                )
                srProductAdapter!!.notifyDataSetChanged()
                return true
            }

            override fun onQueryTextSubmit(s: String): Boolean {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on every change.
                return false
            }
        })


        fetchProduct()

        // Whenever a non-null language is stored, the locale is applied and the date buttons are
        // relabelled.
        StoreHelper.readStringAsLiveData("selected_language").observe(viewLifecycleOwner) {
            if (it != null) {
                LocaleUtil.setLocale(requireContext(), it)
                updateLanguage()
            }
        }

        return view
    }

    private fun updateLanguage() {
        // This swaps the visible dates for localized labels; startDate and endDate keep their
        // values, so later requests still use the chosen range.
        btnStartDate!!.text = getString(R.string.start_date)
        btnEndDate!!.text = getString(R.string.end_date)
    }

    override fun onDestroyView() {
        conn?.let { requireActivity().unbindService(it) }
        conn = null
        mGpService = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }


    /**
     * Keeps mGpService in step with the binding: it is set from the binder on connect and cleared
     * on disconnect.
     */
    inner class PrinterServiceConnection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            Log.i("ServiceConnection", "onServiceDisconnected() called")
            mGpService = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            mGpService = GpService.Stub.asInterface(service)
            Log.i("ServiceConnection", "onServiceConnected() called")
        }
    }

    /**
     * Requests the order summary for the current range and employee and prints it; the progress
     * dialog is hidden in both the success and the error listener.
     */
    fun fetchSummary() {
        if (!user!!.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val queue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, URL_SUMMARY, Response.Listener { response ->
                DialogManager.hideProgressDialog()
                try {
                    // Every field is required: any missing key throws a JSONException, which is
                    // caught below, so nothing is printed.
                    val obj = JSONObject(response)
                    val receive = obj.getJSONObject("receive_data")
                    Log.d("TAGSFAFAFAFA", "fetchSummary: $receive")
                    val challan = Challan()
                    challan.title = receive.getString("title")
                    challan.setSrId(receive.getString("sr_name"))
                    challan.setOrderDate(receive.getString("start_date"))
                    challan.deliveryDate = receive.getString("end_date")
                    challan.setTotalDisAmount(receive.getString("total_discount"))
                    challan.setTotalAmount(receive.getString("total_amount"))
                    val array = receive.getJSONArray("orderLine")
                    // Each orderLine entry becomes one ChallanLine, in response order, which is
                    // also the SL numbering order on the receipt.
                    for (i in 0 until array.length()) {
                        val orderLine = array.getJSONObject(i)
                        val challanLine = ChallanLine()
                        challanLine.setProductName(orderLine.getString("product_name"))
                        challanLine.setQty(orderLine.getString("quantity"))
                        challanLine.rate = orderLine.getString("rate")
                        challanLine.setAmount(orderLine.getString("price"))
                        challanLine.discount = orderLine.getString("discount")
                        challanLine.skuPrintName = orderLine.getString("print_product_name")
                        challan.add(challanLine)
                    }
                    printReceiptOneByOne(challan)
                } catch (e: JSONException) {
                }
            }, Response.ErrorListener {
                DialogManager.hideProgressDialog()
            }) {
                // Volley sends these as form-encoded POST parameters; employId and countryId are
                // turned into strings by concatenation with an empty string.
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["start_date"] = startDate
                    params["end_date"] = endDate
                    params["emp_id"] = "" + salesMan!!.employId
                    params["country_id"] = "" + salesMan!!.countryId
                    Log.e("emp_data", params.toString())
                    return params
                }
            }
        // Each attempt waits up to 35000 ms and gets one retry with a backoff multiplier of 1.0,
        // so the same 35 second timeout applies again.
        stringRequest.retryPolicy = DefaultRetryPolicy(35000, 1, 1.0f)
        queue.add(stringRequest)
    }

    @SuppressLint("SetTextI18n")
    fun fetchProduct() {
        if (!user!!.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val queue = requestQueue ?: Volley.newRequestQueue(activity).also { requestQueue = it }
        // The full list is cleared before the request is sent, so a failed or unparsable response
        // leaves it empty.
        salesOrderLineList.clear()
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST, URL_PRODUCT, Response.Listener { response ->
                DialogManager.hideProgressDialog()
                try {
                    Log.e("URL_PRODUCT", "response: $response")
                    // Rows are read from receive_data.data; each becomes a SalesOrderLine wrapping
                    // a SKU that carries its target amount and quantity.
                    val arraySalesOrderLine = JSONObject(response).getJSONObject("receive_data")
                        .getJSONArray("data")
                    for (i in 0 until arraySalesOrderLine.length()) {
                        val objectSalesOrderLine = arraySalesOrderLine.getJSONObject(i)
                        val `object` = SKU()
                        `object`.ctnSize = objectSalesOrderLine.getInt("ctn_size")
                        `object`.skuId = objectSalesOrderLine.getInt("product_id")
                        `object`.skuName = objectSalesOrderLine.getString("product_name")
                        `object`.subCategoryName = objectSalesOrderLine.getString("sub_category")
                        val targetValue = TargetValue()
                        targetValue.setTargetValue(objectSalesOrderLine.getDouble("target_amount"))
                        targetValue.targetQty = objectSalesOrderLine.getInt("target_qty")
                        `object`.setTargetValue(targetValue)
                        val salesOrderLine = SalesOrderLine()
                        salesOrderLine.sku = `object`
                        salesOrderLine.setOrderQty(objectSalesOrderLine.getInt("order_qty"))
                        salesOrderLine.deliveryQty = objectSalesOrderLine.getInt("delivery_qty")
                        salesOrderLine.spOrderDiscount = objectSalesOrderLine.getDouble("discount")
                        salesOrderLine.totalOrderAmount = objectSalesOrderLine.getDouble(
                            "total_amount"
                        )
                        salesOrderLine.netAmount = objectSalesOrderLine.getDouble("net_amount")
                        salesOrderLine.orderTypeId = objectSalesOrderLine.getInt("type_id")
                        salesOrderLineList.add(salesOrderLine)
                    }
                    // The shown list is reset to the full result, so a search filter is not
                    // reapplied after a reload.
                    salesOrderLineListTemp.salesOrderLineArray =
                        salesOrderLineList.salesOrderLineArray
                    txtOrderTotalAmount!!.text = Maths.format(salesOrderLineListTemp.invOrderAmount()) + "(" +
                            Maths.format(salesOrderLineListTemp.grvOrderAmount()) + ")"
                    txtTotalAmount!!.text = Maths.format(salesOrderLineListTemp.invNetAmount()) + "(" +
                            Maths.format(salesOrderLineListTemp.grvNetAmount()) + ")"
                    txtNetAmount!!.text = Maths.format(
                        salesOrderLineListTemp.invNetAmount() -
                                salesOrderLineListTemp.grvNetAmount()
                    )
                } catch (e: JSONException) {
                    Log.e("URL_PRODUCT:", "Error Catch: ${e.localizedMessage}")
                }
                // The adapter refreshes even when parsing failed, so the list then shows whatever
                // the cleared full list holds.
                srProductAdapter!!.notifyDataSetChanged()
            }, Response.ErrorListener { error ->
                DialogManager.hideProgressDialog()
                Log.e("URL_PRODUCT:", "error: ${error.localizedMessage}")
            }) {
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["emp_id"] = "" + salesMan!!.employId
                    params["start_date"] = startDate
                    params["end_date"] = endDate
                    params["country_id"] = "" + salesMan!!.countryId
                    Log.e("URL_PRODUCT", "request: $params")
                    return params
                }
            }
        queue.add(stringRequest)
    }

    /**
     * Builds the receipt as a sequence of printer commands in EscCommand, then sends it
     * Base64-encoded to the bound service; returns true only when the service reports SUCCESS.
     */
    fun printReceiptOneByOne(challan: Challan): Boolean {
        val esc = EscCommand()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF
        )
        // The title is printed centred in font B and cut to 24 characters.
        esc.addText(getOptimizedText(24, challan.title) + "\n")
        esc.addPrintAndLineFeed()
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF
        )
        // The SR name is cut or padded to 48 characters; getSpace of a negative width is empty, so
        // names of 48 or more get no padding.
        esc.addText(
            getOptimizedText(48, challan.getSrId()) +
                    getSpace(48 - challan.getSrId().length)
        )
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF
        )
        // With a 10-character date, "Start Date: " plus the date is 22 characters, and 10 padding
        // spaces bring it to 32, the limit applied by getOptimizedText.
        esc.addText(
            getOptimizedText(32, "Start Date: " + challan.getOrderDate()) +
                    getSpace(20 - challan.getOrderDate().length)
        )
        // "End Date: " plus a 10-character date and 7 spaces makes 27 characters, under the 32
        // limit, followed by a newline.
        esc.addText(
            getOptimizedText(
                32,
                "End Date: " +
                        challan.deliveryDate + getSpace(17 - challan.deliveryDate.length)
            ) + "\n"
        )
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF
        )
        // These header labels are spaced to sit over the item row columns written in the loop
        // below.
        esc.addText("SL  ")
        esc.addText(getOptimizedText(19, "Item Name" + getSpace(10)))
        esc.addText(getSpace(2) + "Rate")
        esc.addText(getSpace(2) + "Qty")
        esc.addText(getSpace(3) + "Dis")
        esc.addText(getSpace(4) + "Amnt")
        esc.addText("\n")
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF
        )
        var index = 1
        for (item in challan.challanLineList.challanLineArray) {
            // Right-aligns the serial number in two characters: index 3 gives " 3. " and index 12
            // gives "12. ".
            var drawerName =
                getSpace(2 - java.lang.String.valueOf(index).length) + "$index. "
            // The print name is padded or cut to exactly 64 characters and, with its serial
            // prefix, rendered by SSImage into a bitmap that is printed as a raster image at its
            // own width.
            drawerName += getOptimizedText(
                64,
                item.skuPrintName + getSpace(
                    64 -
                            item.skuPrintName.length
                )
            )
            val printImage = image!!.image10dpi(R.drawable.line_image3, drawerName, 12)
            val stDrawerName = printImage.bitmap
            esc.addRastBitImage(stDrawerName, stDrawerName!!.width, 0)
            // The text row is a 31-character product name, then rate, quantity, discount and
            // amount right-aligned in 9, 6, 8 and 10 characters, 64 in total; a value longer than
            // its width gets no padding and pushes the rest of the row to the right.
            esc.addText(
                getOptimizedText(
                    31,
                    item.getProductName() + getSpace(31 - item.getProductName().length)
                )
            )
            esc.addText(getSpace(9 - item.getRate().length) + item.getRate())
            esc.addText(getSpace(6 - item.qty.length) + item.qty)
            esc.addText(getSpace(8 - item.discount.length) + item.discount)
            esc.addText(getSpace(10 - item.amount.length) + item.amount + "\n")
            index++
        }
        esc.addPrintAndFeedLines(1.toByte())
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTA, EscCommand.ENABLE.ON,
            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF
        )
        // All three total lines are indented by the same 26 minus the total amount's length, so
        // they start in the same column.
        esc.addText(getSpace(26 - challan.getTotalAmount().length) + "Total Amount = " + challan.getTotalAmount() + "\n")
        esc.addText(
            getSpace(26 - challan.getTotalAmount().length) + "Total Dis Amount = " + challan.getTotalDisAmount() + "\n"
        )
        esc.addText(getSpace(26 - challan.getTotalAmount().length) + "Net Amount = " + Maths.formatPrice(
            challan.getTotalAmount().toDouble() - challan.getTotalDisAmount().toDouble()
        ) + "\n")
        esc.addPrintAndFeedLines(1.toByte())
        esc.addSelectPrintModes(
            EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF
        )
        esc.addText("---------------------------------------------------------------\n")
        esc.addPrintAndFeedLines(2.toByte())
        // The command bytes are copied into a primitive array and Base64-encoded with the DEFAULT
        // flags, because sendEscCommand takes a string.
        val bytes = esc.command
        val sst = android.util.Base64.encodeToString(
            ArrayUtils.toPrimitive(bytes!!.toTypedArray()),
            android.util.Base64.DEFAULT
        )
        val remote = mGpService
        if (remote != null) {
            try {
                // The integer result from the service is used as an index into GpCom.ERROR_CODE
                // entries; any value other than SUCCESS is shown to the user as its error text.
                val result = GpCom.ERROR_CODE.entries[remote.sendEscCommand(mPrinterIndex, sst)]
                if (result == GpCom.ERROR_CODE.SUCCESS) {
                    return true
                }
                Toast.makeText(
                    context,
                    GpCom.getErrorText(result),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        return false
    }


    /**
     * Builds a string of number spaces; zero or a negative number gives an empty string, so
     * callers can pass width minus length without checking. For example, getSpace(3) is three
     * spaces.
     */
    fun getSpace(number: Int): String {
        var space = ""
        if (number > 0) {
            for (j in 0 until number) space += " "
        }
        return space
    }

    /**
     * Keeps the first totalLength characters of text and leaves shorter text unchanged; for
     * example, getOptimizedText(5, "abcdefg") gives "abcde".
     */
    fun getOptimizedText(totalLength: Int, text: String): String {
        return if (text.length > totalLength) {
            text.substring(0, totalLength)
        } else text
    }


    companion object {
        @JvmStatic
        fun newInstance(salesRepresentative: SalesMan): SrProductFragment {
            val fragment = SrProductFragment()
            val bundle = Bundle()
            bundle.putString("data", salesRepresentative.toJson())
            fragment.arguments = bundle
            return fragment
        }
    }

}
