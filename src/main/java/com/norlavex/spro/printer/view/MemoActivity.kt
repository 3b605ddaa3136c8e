/*
 * Loads the signed-in employee's order memos and a summary challan for one day from the server,
 * lists the memos, and opens the print screens for them. onCreate runs init, then
 * initRecyclerView, then getMemoData. getMemoData POSTs the chosen date and, once a response
 * arrives, always chains getChallanData, which fills the challan field through insertChallanData.
 * The date button's text is the one source of the report date: both requests read it in getParams
 * and both print intents pass it as Report_date. Picking a new date rewrites that text and runs
 * the whole fetch chain again.
 */
package com.norlavex.spro.printer.view

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.PdfCreator
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.dataStore.GrvOrder
import com.norlavex.spro.dataStore.Order
import com.norlavex.spro.databinding.ActivityMemoBinding
import com.norlavex.spro.grvModule.model.GrvOrderProduct
import com.norlavex.spro.locationEntry.SimpleUser
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.printer.Challan
import com.norlavex.spro.printer.ChallanProduct
import com.norlavex.spro.printer.MemoModel
import com.norlavex.spro.printer.adapter.MemoListAdapter
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.shared.model.Distribution
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class MemoActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before init runs, because every later step reads views through it.
     */
    lateinit var binding: ActivityMemoBinding
    private var context: Context? = null
    private var db: DBHandler? = null
    lateinit var user: User
    private lateinit var adapter: MemoListAdapter
    /**
     * Created once in init and then refilled in place by getMemoData. The same list object is
     * given to the adapter and to PrintMemoActivity.
     */
    private lateinit var memoList: MutableList<MemoModel>
    /**
     * Stays null until a challan response parses. A network error or a JSONException sets it back
     * to null, and the Print Challan button treats that as no data.
     */
    private var challan: Challan? = null

    /**
     * One Volley queue shared by the memo and challan requests, stopped in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    /**
     * Holds the last picked date and starts at now, so the first date dialog opens on today.
     */
    val myCalendar = Calendar.getInstance()

    companion object {
        const val CONNECT_STATUS = "connect.status"
    }


    /**
     * The order matters: init creates user and memoList, and initRecyclerView creates adapter,
     * before getMemoData's callbacks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initRecyclerView()
        getMemoData()

    }

    private fun init() {
        setSupportActionBar(binding.layToolbar.toolbar)
        if (supportActionBar != null) supportActionBar?.setDisplayHomeAsUpEnabled(true)

        context = this
        user = User(context)
        db = DBHandler.open(context)
        memoList = mutableListOf()

        title = "Print"


        // Uses yyyy-MM-dd with Locale.US so the digits stay ASCII, because this text is sent to
        // the server as start_date and end_date.
        val date = Date()
        val c = Calendar.getInstance()
        c.time = date
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formattedDate = sdf.format(c.time)
        binding.btnDate.text = formattedDate

        binding.btnDate.setOnClickListener {
            toDateDialog()
        }

        binding.btnPrintMemo.setOnClickListener {
            Log.d("newList", "newList Prev Page-> " + memoList.size)

            // An empty list, such as before the first response or after a parse that failed early,
            // shows the toast instead of opening the print screen.
            if(memoList != null && !memoList.isEmpty()){
                // The list goes to PrintMemoActivity through its static setter, and only the date
                // travels in the intent.
                PrintMemoActivity.memoList = memoList
                val printMemoActivity = Intent(context, PrintMemoActivity::class.java)
                printMemoActivity.putExtra("Report_date", binding.btnDate.text.toString())
                startActivity(printMemoActivity)
            }else{
                Utils.showToast(context, "No Data Found")
            }
        }

        binding.btnPrintChallan.setOnClickListener {
            // A challan whose totalAmount is zero or below counts as having no data, the same as a
            // null challan.
            if(challan != null && challan!!.totalAmount > 0){
                PrintChallanActivity.challan = challan
                val printChallanActivity = Intent(context, PrintChallanActivity::class.java)
                printChallanActivity.putExtra("Report_date", binding.btnDate.text.toString())
                startActivity(printChallanActivity)
            }else{
                Utils.showToast(context, "No Data Found")
            }
        }

        // The first child of android.R.id.content is the root inflated from binding, so the insets
        // padding lands on this screen's layout.
        val rootView = findViewById<ViewGroup>(android.R.id.content)

        // Add an OnApplyWindowInsetsListener to set the padding for system bars
        ViewCompat.setOnApplyWindowInsetsListener(rootView.getChildAt(0)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply the padding to the top and bottom of the view
            view.setPadding(
                view.paddingLeft,
                systemBars.top,          // status bar inset (top)
                view.paddingRight,
                systemBars.bottom        // navigation bar inset (bottom)
            )

            insets // Return the insets to continue propagation
        }

    }

    private fun initRecyclerView() {
        // A null memo row is ignored. Otherwise the row click offers to view or share that memo's
        // pdf.
        adapter = MemoListAdapter { _, memoModel ->
            if (memoModel == null) return@MemoListAdapter

            DialogManager.build(context)
                .setContent("Do you want to share or view this pdf?")
                .setTitle("Memo (Pdf)").setPositiveTitle("View")
                .setNeutralTitle("Share")
                .show { which ->

                    val path = PdfCreator.getPdfPath(context, memoModel)

                    // 1 = "View" (positive), 3 = "Share" (neutral)
                    when (which) {
                        1 -> {
                            Log.e("MEMO", "initRecyclerView: $path")
                            if (path.isNullOrEmpty()) {
                                Utils.showToast(context, "Sorry pdf is not created, try again")
                            } else {
                                Utils.showPdf(context, path)
                            }
                        }

                        3 -> {
                            if (path.isNullOrEmpty()) {
                                Utils.showToast(context, "Sorry pdf is not created, try again")
                            } else {
                                Utils.sharePdfWhatsApp(context, path)
                            }
                        }
                    }
                }

        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }

    private fun getMemoData() {
        // Without a connection the method returns before clearing anything, so the list from the
        // previous date stays on screen and the challan is not fetched again.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)
        val url = user.appCountry.appUrl + "api/v3/report/employeeOrderPrintMemo"

        // One Volley queue is made on first use and shared with getChallanData.
        val queue: RequestQueue = requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
        val req: StringRequest =
            object : StringRequest(Request.Method.POST, url, { response ->

                Log.e("MEMO", "getData: $response")
                DialogManager.hideProgressDialog()
                try {

                    // Keys read with getString, getInt or getDouble are required, and a missing
                    // one throws JSONException, which stops the loop over the remaining rows.
                    val receiveDataObj = JSONObject(response)
                    val receiveData = receiveDataObj.getJSONObject("receive_data")
                    val dataArray = receiveData.getJSONArray("data")

                    // The clear runs only after receive_data and data have parsed. If either is
                    // missing, the old list is kept. Rows parsed before a later failure stay in
                    // the list because each one is added as soon as it is built.
                    memoList.clear()

                    for (i in 0 until dataArray.length()) {
                        val jObject = dataArray.getJSONObject(i)
                        val item = MemoModel()

                        val outlet = Outlet()
                        outlet.id = jObject.getInt("site_id")
                        outlet.name = jObject.getString("outlet_name")
                        outlet.nameBn = jObject.getString("outlet_name_bn")
                        outlet.outletAddress = jObject.getString("outlet_address")
                        outlet.addressBn = jObject.getString("outlet_address_bn")
                        outlet.mobile = jObject.getString("outlet_mobile")
                        outlet.owner = jObject.getString("outlet_owner")
                        outlet.code = jObject.getString("outlet_id")
                        outlet.address = jObject.getString("address")
                        outlet.vatNo = jObject.getString("vat_no")
                        outlet.exciseNo = jObject.getString("excise_no")
                        outlet.customerTrn = jObject.getString("customer_trn")
                        // optString makes TRIP_NO and vat_invoice optional, giving an empty string
                        // when they are absent, while the other outlet keys are required.
                        outlet.tripNo = jObject.optString("TRIP_NO")
                        outlet.vatInvoice = jObject.optString("vat_invoice")

                        val distribution = Distribution()

                        distribution.dealerName = jObject.getString("dealer_name")
                        distribution.mobile = jObject.getString("dealer_mobile")
                        distribution.baseName = jObject.getString("base_name")
                        distribution.dealerId = Utils.parseInt(jObject.getString("dealer_id"))

                        val sr = SimpleUser()
                        sr.staffId = jObject.getString("sr_id")
                        sr.name = jObject.getString("sr_name")
                        sr.mobile = jObject.getString("sr_mobile")
                        sr.groupName = Utils.getJsonString(jObject,"group_name")
                        sr.routeName = jObject.getString("rout_name")
                        sr.zoneCode = jObject.getString("zone_code")

                        item.title = jObject.getString("invoice_title")
                        item.subTitle = jObject.getString("company")
                        item.sr = sr
                        item.dealer = distribution
                        item.outlet = outlet
                        item.orderDate = Utils.getJsonString(jObject,"order_date")
                        item.deliveryDate = Utils.getJsonString(jObject,"delivery_date")
                        item.orderId = Utils.getJsonString(jObject,"order_id")
                        // The keys totla_discount and totla_amount must match the response
                        // exactly, or the row throws.
                        item.totalDiscount = jObject.getDouble("totla_discount")
                        item.totalAmount = jObject.getDouble("totla_amount")

                        val orderLineArray = jObject.getJSONArray("orderLine")
                        val returnLineArray = jObject.getJSONArray("returnLine")

                        val products: MutableList<OrderProduct> = mutableListOf()
                        // gst and vat start at zero for each memo and add up over its order lines
                        // only.
                        var gst: Double = 0.0
                        var vat: Double = 0.0

                        for (j in 0 until orderLineArray.length()) {
                            val lineObject = orderLineArray.getJSONObject(j)

                            val orderProduct = OrderProduct()
                            val order = Order()
                            // The order id and date come from the memo-level object, so every line
                            // of one memo shares them.
                            order.uId = jObject.getString("order_id")
                            order.createdAt = jObject.getString("order_date")
                            order.quantity = Utils.parseInt(lineObject.getString("quantity"))
                            order.totalPrice = Utils.parseDouble(lineObject.getString("price"))
                            order.promoDisc = Utils.parseDouble(lineObject.getString("discont"))

                            // tvat is read twice: once added to the memo total and once kept on
                            // the line itself.
                            gst += Utils.getJsonDouble(lineObject,"gst")
                            vat += Utils.getJsonDouble(lineObject,"tvat")
                            order.tvat = Utils.getJsonDouble(lineObject,"tvat")

                            val product = Product()
                            product.name = lineObject.getString("product_name")
                            product.skuCode = lineObject.getString("sku_print_name")
                            product.itemFactor = Utils.parseInt(lineObject.getString("product_factor"))
                            product.price = Utils.parseDouble(lineObject.getString("rate"))

                            orderProduct.order = order
                            orderProduct.product = product

                            products.add(orderProduct)
                        }

                        item.gst = gst
                        item.vat = vat

                        // The payable amount adds VAT but not GST. For example, an amount of 1000
                        // with a 50 discount and 75 VAT gives 950 + 75 = 1025.
                        item.payableAmount = (item.totalAmount - item.totalDiscount + item.vat )

                        item.orderProducts = products


                        val grvProducts: MutableList<GrvOrderProduct> = mutableListOf()
                        // Return lines take skuCode from product_code, not sku_print_name, and
                        // carry their own order_date per line.
                        for (j in 0 until returnLineArray.length()) {
                            val lineObject = returnLineArray.getJSONObject(j)

                            val orderProduct = GrvOrderProduct()
                            val order = GrvOrder()

                            order.createdAt = lineObject.getString("order_date")
                            order.quantity = Utils.parseInt(lineObject.getString("quantity"))

                            val product = Product()
                            product.name = lineObject.getString("product_name")
                            product.skuCode = lineObject.getString("product_code")
                            product.itemFactor = Utils.parseInt(lineObject.getString("product_factor"))
                            product.price = Utils.parseDouble(lineObject.getString("rate"))

                            orderProduct.grvOrder = order
                            orderProduct.product = product

                            grvProducts.add(orderProduct)
                        }

                        item.grvProducts = grvProducts

                        memoList.add(item)
                    }
                } catch (e: JSONException) {
                    // The error is only logged. The user then sees a partial list or the no-data
                    // label set in finally.
                    Utils.log("EX: " + e.message)

                } finally {
                    // finally runs on success and on a parse failure alike, so the adapter refresh
                    // and the challan request always follow a response. A network error goes to
                    // the error listener instead, where neither happens and challan is cleared.
                    adapter.items = memoList
                    binding.tvNoData.visibility = if (memoList.isEmpty()) View.VISIBLE else View.GONE
                    // The challan endpoint sits under api/report, not api/v3 like the memo
                    // request.
                    getChallanData(user.appCountry.appUrl + "api/report/employeeOrderSummaryPrintChallan")
                }

            }, { err ->
                DialogManager.hideProgressDialog()
                challan = null
                Utils.showToast(context, err.message)
            }) {

                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    // Start and end are the same date, so the report always covers a single day.
                    params["start_date"] = binding.btnDate.text.toString()
                    params["end_date"] = binding.btnDate.text.toString()
                    params["emp_id"] = "" + user.empId
                    params["country_id"] = "" + user.countryId
                    // order_id is sent empty on every request.
                    params["order_id"] = ""
                    Log.e("params", params.toString())
                    return params
                }

                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    // The ApiKey header is sent only on this memo request; the challan request
                    // overrides no headers.
                    params["ApiKey"] = "YOUR_API_KEY"
                    return params
                }
            }
        // Timeout is 35 s with one retry. With a backoff multiplier of 1, Volley adds timeout × 1
        // before the retry, so the second attempt waits 70 s and the worst case is about 105 s.
        req.retryPolicy = DefaultRetryPolicy(35000, 1, 1f)
        queue.add(req)
    }

    /**
     * Shows its own progress dialog after getMemoData has hidden its one, so the two never
     * overlap.
     */
    fun getChallanData(url: String){
        // With no connection here, challan keeps whatever the previous date loaded.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        val queue = requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
        val sr: StringRequest = object : StringRequest(Request.Method.POST, url, { response ->
            DialogManager.hideProgressDialog()
            insertChallanData(response)
        }, { error ->
            DialogManager.hideProgressDialog()
            // A failed request clears challan, so Print Challan reports no data instead of
            // printing an older day's figures.
            challan = null
        }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["start_date"] = binding.btnDate.text.toString()
                params["end_date"] = binding.btnDate.text.toString()
                params["emp_id"] = "" + user.empId
                params["country_id"] = "" + user.countryId
                Log.e("emp_data", "$params")
                return params
            }
        }
        sr.retryPolicy = DefaultRetryPolicy(35000, 1, 1f)
        queue.add(sr)
    }

    fun insertChallanData(response: String){
        try {
            // A new Challan replaces the old one before parsing, and the catch below sets it to
            // null, so a half-filled challan is never kept.
            challan = Challan()

            val receiveData = JSONObject(response).getJSONObject("receive_data")
            val srName = Utils.getJsonString(receiveData,"sr_name")

            // getJSONArray makes orderLine required; if it is missing, the catch clears challan.
            val orderLineArray = receiveData.getJSONArray("orderLine")


            challan!!.title = Utils.getJsonString(receiveData, "title")
            challan!!.srName = srName

            val productList: MutableList<ChallanProduct> = mutableListOf()

            if (orderLineArray.length() > 0) {
                for (k in 0 until orderLineArray.length()) {
                    val challanLine = orderLineArray.getJSONObject(k)
                    // The key joins product_name twice, quantity, rate and price. For example
                    // Juice, 12, "20", "240" gives "JuiceJuice1220240".
                    val columnId =
                        Utils.getJsonString(challanLine,"product_name") + Utils.getJsonString(challanLine,"product_name") +
                                Utils.getJsonInt(challanLine,"quantity") + challanLine.getString("rate") + challanLine.getString("price")

                    val challanProduct = ChallanProduct()
                    challanProduct.columnId = columnId
                    challanProduct.productName = Utils.getJsonString(challanLine,"product_name")
                    challanProduct.itemFactor = Utils.getJsonInt(challanLine,"product_factor")
                    challanProduct.quantity = Utils.getJsonInt(challanLine,"quantity")
                    challanProduct.rate = Utils.getJsonDouble(challanLine,"rate")
                    challanProduct.price = Utils.getJsonDouble(challanLine,"price")
                    challanProduct.discount = Utils.getJsonDouble(challanLine,"discount")
                    challanProduct.productNameBd = Utils.getJsonString(challanLine,"print_product_name")

                    // orderDate, deliveryDate and dealerCode are overwritten on every line, so the
                    // challan keeps the values from the last line.
                    challan!!.orderDate = Utils.getJsonString(challanLine,"order_date")
                    challan!!.deliveryDate = Utils.getJsonString(challanLine,"delivery_date")
                    challan!!.dealerCode = Utils.getJsonString(challanLine,"dealer_code")

                    challanProduct.dealerCode = Utils.getJsonString(challanLine,"dealer_code")
                    challanProduct.dealerName = Utils.getJsonString(challanLine,"dealer_name")

                    productList.add(challanProduct)
                }
            }
            // An empty orderLine array leaves an empty product list, not null.
            challan!!.products = productList

        } catch (e : JSONException){
            // getString on rate or price throws here when either key is missing, and that drops
            // the whole challan.
            challan = null
        }
    }

    private fun toDateDialog() {
        // The dialog opens on myCalendar, so it shows the last picked date and not the date in the
        // button text.
        val datePicker: DatePickerDialog = DatePickerDialog(
            this, date, myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is set directly. Picking 5 March gives
     * monthOfYear 2, which formats as "-03-05".
     */
    val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        myCalendar.set(Calendar.YEAR, year)
        myCalendar.set(Calendar.MONTH, monthOfYear)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        val formattedDate = sdf.format(myCalendar.time)
        binding.btnDate.text = formattedDate

        // A new date refetches the memos, and through them the challan.
        getMemoData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if(item.itemId == android.R.id.home) {
            this.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }
}
