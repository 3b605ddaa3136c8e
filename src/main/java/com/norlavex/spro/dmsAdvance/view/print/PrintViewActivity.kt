/*
 * Shows a trip's order memos fetched from the server and lets the user view, share or print them.
 * onCreate creates the printer manager, starts the POST request and attaches the adapter; the
 * response listener later fills the shared memoList and hands it to the adapter. The View and
 * Share buttons build a PDF from that same list, and the Print button first merges memos with the
 * same key and then prints each merged memo. Row clicks print one memo through the adapter
 * callback, and the toolbar menu opens the printer connection screen.
 */
package com.norlavex.spro.dmsAdvance.view.print

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.PdfCreator
import com.norlavex.spro.common.utility.PrinterManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.dataStore.GrvOrder
import com.norlavex.spro.dataStore.Order
import com.norlavex.spro.databinding.ActivityPrintViewBinding
import com.norlavex.spro.dmsAdvance.view.print.adapter.PrintViewAdapter
import com.norlavex.spro.grvModule.model.GrvOrderProduct
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.printer.MemoModel
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.shared.model.Distribution
import com.velsator.core.utils.loge
import com.velsator.rongta.Rongta
import com.velsator.rongta.RongtaPrinterConnectActivity
import com.velsator.rongta.toast
import com.wada811.viewbindingktx.viewBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PrintViewActivity : AppCompatActivity(R.layout.activity_print_view) {

    private val binding by viewBinding(ActivityPrintViewBinding::bind)
    private val user: User by lazy { User.getInstance() }
    /**
     * If the intent has no "trip_code" extra, toString() on the null result gives the text "null",
     * and that text is sent as the trip_code parameter.
     */
    private val tripCode: String by lazy { intent.getStringExtra("trip_code").toString() }
    /**
     * Filled by the network response and used by the adapter, the PDF buttons and the print
     * button. combineItems changes this list in place, so after a bulk print it holds the merged
     * memos.
     */
    private val memoList: ArrayList<MemoModel> by lazy { ArrayList<MemoModel>() }
    private val memoAdapter: PrintViewAdapter by lazy {
        // Row callback for printing one memo. A memo flagged isPrinted only gets a toast, and
        // nothing happens at all while printerManager is still null.
        PrintViewAdapter { memoModel ->
            Log.e("MEMO_MODEL", "printMemo: ${Gson().toJson(memoModel)}")
            if (!memoModel.isPrinted) {
                val manager = printerManager
                if (manager != null) {
                    // A true result from printMemo redraws the whole list so the rows show the new
                    // state. A false result is shown as a missing printer connection.
                    if (manager.printMemo(memoModel))
                        memoAdapter.notifyDataSetChanged()
                    else
                        Utils.showToast(
                            MyApp.context,
                            getString(
                                R.string.please_connect_printer
                            )
                        )
                }
            } else
                Utils.showToast(
                    MyApp.context,
                    getString(
                        R.string.already_printed
                    )
                )
        }
    }

    /**
     * Nullable because it is only created in onCreate. The adapter callback checks it for null,
     * while the print button unwraps it with !!.
     */
    private var printerManager: PrinterManager? = null
    private var memoRequestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.layToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        printerManager = PrinterManager()
        // The request is asynchronous. Its response is posted back to the main thread after
        // onCreate returns, so the adapter attached by setUpRv is already in place when updateData
        // runs.
        getMemoData()
        setUpRv()
        initClicks()
    }

    override fun onDestroy() {
        memoRequestQueue?.stop()
        memoRequestQueue = null
        super.onDestroy()
    }

    private fun initClicks() {
        binding.btnView.setOnClickListener {
            // The PDF is built from memoList exactly as it is at click time. Before the response
            // arrives the list is empty, and after a bulk print it holds merged memos.
            val path = PdfCreator.getPdfPath(this, memoList)
            // A null or empty path means the PDF could not be produced, so the user gets a retry
            // toast instead of a viewer.
            if (path != null && path.isNotEmpty())
                Utils.showPdf(this, path)
            else
                Utils.showToast(
                    this,
                    getString(
                        R.string.pdf_is_not_created_please_try_again
                    )
                )
        }
        binding.btnShare.setOnClickListener {
            val path = PdfCreator.getPdfPath(this, memoList)
            if (path != null && path.isNotEmpty())
                Utils.sharePdfWhatsApp(this, path)
            else
                Utils.showToast(
                    this,
                    getString(
                        R.string.pdf_is_not_created_please_try_again
                    )
                )
        }
        binding.btnPrint.setOnClickListener {
            when {
                // Bulk printing depends on Rongta.rtPrinter rather than on printerManager. With no
                // connected printer the user is sent to the connection screen and nothing is
                // printed.
                Rongta.rtPrinter == null -> {
                    loge("rt printer in null", "btnPrintClick")
                    toast(getString(R.string.please_connect_printer_first), this)
                    startActivity(
                        Intent(this, RongtaPrinterConnectActivity::class.java)
                    )

                }
                else -> {
                    // Merges memos for the same staff, order date and outlet before printing, so
                    // each group prints once. The merge also rewrites memoList for every later
                    // action.
                    combineItems(memoList)

                    for (newMemo in memoList) {
                        Timber.d("printMemofornew:: newMemo# $newMemo")
                        // Prints every memo in turn. The isPrinted flag and the boolean result are
                        // not checked on this path.
                        printerManager!!.printMemo(newMemo)
                    }

                }
            }
        }
    }

    private fun setUpRv() {
        binding.lvPrintList.layoutManager = LinearLayoutManager(this)
        binding.lvPrintList.adapter = memoAdapter
    }

    private fun getMemoData() {
        // When offline the method returns before the progress dialog or the request, so the list
        // stays empty.
        if (!Utils.isConnectedToInternet(this)) {
            Utils.showToast(this, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(this)
        val url: String = user.appCountry.appUrl + "api/v3/TripOrderPrintData"
        val requestQueue = Volley.newRequestQueue(applicationContext)
        memoRequestQueue = requestQueue
        val responseListener = Response.Listener<String> { response ->
            Log.e("MEMO", "getData: $response")
            DialogManager.hideProgressDialog()
            // Any missing required key makes getString, getInt or getDouble throw JSONException.
            // Parsing stops there, but memos already added stay in memoList.
            try {
                val jsonObject = JSONObject(response)
                val jsonArray = jsonObject.getJSONObject("receive_data")
                    .getJSONArray("data")
                memoList.clear()
                for (i in 0 until jsonArray.length()) {
                    val orderMemo = jsonArray.getJSONObject(i)
                    val emr = MemoModel()
                    val outletModel = Outlet()
                    outletModel.id = orderMemo.getInt("site_id")
                    outletModel.name = orderMemo.getString("outlet_name")
                    outletModel.nameBn = orderMemo.getString("outlet_name_bn")
                    outletModel.outletAddress = orderMemo.getString("outlet_address")
                    outletModel.addressBn = orderMemo.getString("outlet_address_bn")
                    outletModel.mobile = orderMemo.getString("outlet_mobile")
                    outletModel.owner = orderMemo.getString("outlet_owner")
                    outletModel.code = orderMemo.getString("outlet_id")
                    outletModel.address = orderMemo.getString("address")
                    outletModel.vatNo = orderMemo.getString("vat_no")
                    outletModel.exciseNo = orderMemo.getString("excise_no")
                    outletModel.customerTrn = orderMemo.getString("customer_trn")
                    // TRIP_NO and vat_invoice use optString, so a missing key gives an empty
                    // string instead of aborting the parse.
                    outletModel.tripNo = orderMemo.optString("TRIP_NO")
                    outletModel.vatInvoice = orderMemo.optString("vat_invoice")
                    val dealerModel = Distribution()
                    dealerModel.dealerName = orderMemo.getString("dealer_name")
                    dealerModel.mobile = orderMemo.getString("dealer_mobile")
                    dealerModel.baseName = orderMemo.getString("base_name")
                    dealerModel.dealerId = Utils.parseInt(orderMemo.getString("dealer_id"))
                    val srModel = SimpleUser()
                    srModel.staffId = orderMemo.getString("sr_id")
                    srModel.name = orderMemo.getString("sr_name")
                    srModel.mobile = orderMemo.getString("sr_mobile")
                    srModel.groupName = Utils.getJsonString(orderMemo, "group_name")
                    srModel.routeName = orderMemo.getString("rout_name")
                    srModel.zoneCode = orderMemo.getString("zone_code")
                    emr.title = orderMemo.getString("invoice_title")
                    emr.subTitle = orderMemo.getString("company")
                    emr.sr = srModel
                    emr.dealer = dealerModel
                    emr.outlet = outletModel
                    emr.orderDate = Utils.getJsonString(orderMemo, "order_date")
                    emr.deliveryDate = Utils.getJsonString(orderMemo, "delivery_date")
                    emr.orderId = Utils.getJsonString(orderMemo, "order_id")
                    emr.totalDiscount = orderMemo.getDouble("totla_discount")
                    emr.totalAmount = orderMemo.getDouble("totla_amount")
                    val productArray: JSONArray = orderMemo.getJSONArray("orderLine")
                    val returnProductArray: JSONArray = orderMemo.getJSONArray("returnLine")
                    val orderProducts = java.util.ArrayList<OrderProduct>()
                    // gst and vat are totals for one memo, reset for each memo and summed over its
                    // order lines.
                    var gst = 0.0
                    var vat = 0.0
                    for (j in 0 until productArray.length()) {
                        val orderProduct = productArray.getJSONObject(j)
                        val orderProductModel = OrderProduct()
                        val order = Order()
                        val product = Product()
                        order.uId = orderMemo.getString("order_id")
                        order.createdAt = orderMemo.getString("order_date")
                        order.quantity = Utils.parseInt(orderProduct.getString("quantity"))
                        order.totalPrice = Utils.parseDouble(orderProduct.getString("price"))
                        order.promoDisc = Utils.parseDouble(orderProduct.getString("discont"))
                        gst += Utils.getJsonDouble(orderProduct, "gst")
                        vat += Utils.getJsonDouble(orderProduct, "tvat")
                        order.tvat = Utils.getJsonDouble(orderProduct, "tvat")
                        product.name = orderProduct.getString("product_name")
                        product.skuCode = orderProduct.getString("sku_print_name")
                        product.itemFactor = Utils.parseInt(orderProduct.getString("product_factor"))
                        product.price = Utils.parseDouble(orderProduct.getString("rate"))
                        orderProductModel.order = order
                        orderProductModel.product = product
                        orderProducts.add(orderProductModel)
                    }
                    emr.gst = gst
                    emr.vat = vat
                    // GST is not part of the payable amount. For example, totalAmount 500,
                    // totalDiscount 20 and vat 24 give 500 - 20 + 24 = 504.
                    emr.payableAmount = emr.totalAmount - emr.totalDiscount + emr.vat
                    emr.orderProducts = orderProducts
                    val returnProductList =
                        java.util.ArrayList<GrvOrderProduct>()
                    // Return lines are parsed like order lines but read product_code as the SKU.
                    // They carry no tax or discount, so they do not change payableAmount.
                    for (j in 0 until returnProductArray.length()) {
                        val returnProduct = returnProductArray.getJSONObject(j)
                        val returnProductModel = GrvOrderProduct()
                        val grvOrder = GrvOrder()
                        val product = Product()
                        grvOrder.createdAt = returnProduct.getString("order_date")
                        grvOrder.quantity = Utils.parseInt(returnProduct.getString("quantity"))
                        product.name = returnProduct.getString("product_name")
                        product.skuCode = returnProduct.getString("product_code")
                        product.itemFactor =
                            Utils.parseInt(returnProduct.getString("product_factor"))
                        product.price = Utils.parseDouble(returnProduct.getString("rate"))
                        returnProductModel.grvOrder = grvOrder
                        returnProductModel.product = product
                        returnProductList.add(returnProductModel)
                    }
                    emr.grvProducts = returnProductList
                    memoList.add(emr)
                }
            } catch (e: JSONException) {
                Utils.log("EX: " + e.message)
            } finally {
                // Runs on success and after a parse error alike, so the adapter always gets
                // whatever memos were parsed, possibly none.
                memoAdapter.updateData(memoList)
            }
        }
        // On a network failure the dialog is closed and the Volley error message is shown.
        // memoList is left unchanged.
        val errorListener = Response.ErrorListener { error ->
            DialogManager.hideProgressDialog()
            Utils.showToast(this, error.message)
        }
        val postRequest: StringRequest =
            object : StringRequest(Method.POST, url, responseListener, errorListener) {
                // Sent as form-encoded POST fields: the user's country id and the trip code from
                // the intent.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = java.util.HashMap()
                    params["country_id"] = user.countryId.toString()
                    params["trip_code"] = tripCode
                    Log.e("params", "" + params.toString())
                    return params
                }

                // Every request carries an ApiKey header.
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = java.util.HashMap()
                    params["ApiKey"] = "YOUR_API_KEY"
                    return params
                }
            }
        val policy: RetryPolicy =
            DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f)
        postRequest.retryPolicy = policy
        requestQueue.add(postRequest)
    }

    /**
     * Groups memos by staff id, order date and outlet id. The first memo of each group is kept and
     * absorbs the later ones: their order and return lines are appended and their totals are
     * added. For example, two memos from the same staff, date and outlet with payable amounts 100
     * and 50 become one memo with 150. The kept memo is changed in place. Because it is a
     * mutableMapOf, the result keeps the order in which each group first appeared.
     */
    private fun combineItems(newMemoList: ArrayList<MemoModel>) {
        val groupedMap = mutableMapOf<Triple<String?, String?, Int?>, MemoModel>()

        val iterator = newMemoList.iterator()
        while (iterator.hasNext()) {
            val newMemo = iterator.next()
            // Triple compares its parts with equals, and null equals null, so memos with no staff
            // id or no outlet id can still fall into one group.
            val key = Triple(newMemo.sr?.staffId, newMemo.orderDate, newMemo.outlet?.id)
            if (groupedMap.containsKey(key)) {
                val existingMemo = groupedMap[key]!!
                // If the kept memo's line lists are null, the safe call skips the append, and the
                // later memo's lines are lost with it. The later memo's lists are unwrapped with
                // !! and must not be null.
                existingMemo.orderProducts?.addAll(newMemo.orderProducts!!)
                existingMemo.grvProducts?.addAll(newMemo.grvProducts!!)
                existingMemo.payableAmount += newMemo.payableAmount
                existingMemo.totalAmount += newMemo.totalAmount
                existingMemo.totalDiscount += newMemo.totalDiscount
                existingMemo.vat += newMemo.vat
                existingMemo.gst += newMemo.gst
                // Removing the merged memo during iteration is only allowed through the iterator
                // itself.
                iterator.remove()
            } else {
                groupedMap[key] = newMemo
            }
        }

        // Add the combined items back to the original list
        newMemoList.clear()
        // Refills the caller's list with one memo per key, so the list is shortened in place
        // rather than replaced.
        newMemoList.addAll(groupedMap.values)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the menu that contains the printer entry handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.print_back, menu);

        return true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate simply closes this screen.
            android.R.id.home -> {
                // app icon in action bar clicked; go home
                finish()
                true
            }

            // Opens the same printer connection screen as the print button, so a printer can be
            // connected before printing.
            R.id.printer_menu -> {
                startActivity(
                    Intent(this, RongtaPrinterConnectActivity::class.java)
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
