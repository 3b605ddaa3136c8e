/*
 * Lists a user's orders for a chosen date range and lets them cancel, edit or reorder a single
 * order from a popup. Each fetch sends the user's country, employee, selected outlet and SLGP
 * along with the dates from the two date buttons, and the response fills the list adapter. Tapping
 * an order opens a dialog of its lines. Cancelling goes out as a Volley request and then reloads
 * the list. Editing sends the order lines either through the core navigation graph or into the
 * local products screen through the shared view model, depending on whether an outlet arrived in
 * the navigation argument.
 */
package com.norlavex.spro.orderUAE.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.AppNavGraph
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.creditBlock.OrderCancelReasonSpinnerAdapter
import com.norlavex.spro.databinding.FragmentOrderReportUaeBinding
import com.norlavex.spro.orderUAE.adapter.OrderDetailsReportAdapter
import com.norlavex.spro.orderUAE.adapter.SiteWiseOrderAdapter
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.SelectedProductsNavData
import com.velsator.core.utils.roundTo
import com.velsator.core.utils.toastyError
import com.wada811.viewbindingktx.viewBinding
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class OrderReportUaeFragment : Fragment(R.layout.fragment_order_report_uae) {
    /**
     * Builds the cancellation request that orderCancel adds to a new Volley queue.
     */
    var volleyHelper = VolleyHelper()
    /**
     * One calendar serves both date pickers, so whichever picker opens starts at the last date
     * picked in either one.
     */
    val myCalendar = Calendar.getInstance()
    private val user by lazy { User.getInstance() }
    private val binding by viewBinding(FragmentOrderReportUaeBinding::bind)
    /**
     * Set only in initViews when "nav_arg" holds real data, which is also the only case that sets
     * fromNewOrderModule; the edit path reads it only when that flag is true.
     */
    private lateinit var outlet: Outlet
    /**
     * Comes from the activity in initViews; the edit and fetch paths run after that, so the
     * non-null assertions rely on this order.
     */
    private var viewModel: OrderUaeViewModel? = null
    /**
     * Written by the cancel-reason spinner listener and read later by the dialog's OK handler.
     */
    var orderCancelReason: OrderCancelReason? = null
    /**
     * Decides the edit route: true sends the order through AppNavGraph as core models, false
     * stores it in the view model and opens the local products fragment.
     */
    private var fromNewOrderModule = false
    /**
     * Rebuilt for each tapped order so the popup always shows that order's lines.
     */
    private var orderDetailsReportAdapter: OrderDetailsReportAdapter? = null

    /**
     * Lazy, so the click handler is created once and reused for every list refresh; the lambda's
     * argument is the tapped order.
     */
    private val siteWiseOrderAdapter by lazy {
        SiteWiseOrderAdapter {
            val vieww: View
            val mInflater =
                LayoutInflater.from(requireContext().applicationContext) // Context or Activity
            vieww = mInflater.inflate(R.layout.popup_order_line_details, null)
            val builder = AlertDialog.Builder(activity)
            val lvOrderLineList: RecyclerView = vieww.findViewById(R.id.lvOrderLineList)
            orderDetailsReportAdapter = OrderDetailsReportAdapter(it.orderIdLists)
            lvOrderLineList.layoutManager = LinearLayoutManager(requireContext())
            lvOrderLineList.adapter = orderDetailsReportAdapter
            builder.setView(vieww)
            builder.setCancelable(false)
            builder.setPositiveButton("OK") { dialog, which -> }
            // The cancel button is added only for this moduleType/roleId pair, and only when the
            // order's statusId is one of the four listed values.
            if (user.moduleType != 1 && user.roleId == 1) {
                if (it.statusId == 1 || it.statusId == 9 || it.statusId == 14 || it.statusId == 17) {
                    builder.setNegativeButton(
                        "Cancel Order"
                    ) { dialog, which ->
                        val views: View
                        val factory = LayoutInflater.from(activity)
                        views = factory.inflate(R.layout.order_cancel_reason_spinner, null)
                        val builder1 = AlertDialog.Builder(activity)


                        val spCancelReason: Spinner = views.findViewById(R.id.spCancelReason)
                        // Reasons come from the local database through CommonDao, not from the
                        // network.
                        spCancelReason.adapter = OrderCancelReasonSpinnerAdapter(
                            context,
                            CommonDao(requireContext()).getOrderCancelReasons()
                        )
                        spCancelReason.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>,
                                    view: View,
                                    position: Int, id: Long
                                ) {
                                    // Saving the selection here is what lets the OK button below
                                    // know the chosen reason.
                                    orderCancelReason = spCancelReason.selectedItem as OrderCancelReason
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {

                                }
                            }

                        builder1.setView(views)

                        builder1.setCancelable(false)
                            .setPositiveButton("Ok") { dialog, p1 ->
                                if (orderCancelReason!!.id != -1) {
                                    // Passes the order number and type so orderCancel can choose
                                    // the matching endpoint.
                                    orderCancel(orderCancelReason!!.id, it.ordmOrnm, it.typeOrder)
                                } else {
                                    Toast.makeText(
                                        context,
                                        "Please Select Reason",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                }


                            }
                            .setNegativeButton("Cancel") { dialog, id ->

                            }

                        // Create the alert dialog
                        val alertDialog1 = builder1.create()
                        alertDialog1.setCanceledOnTouchOutside(true)
                        // Show the Alert Dialog box
                        alertDialog1.show()
                    }
                }
            }
            // Statuses 77 label this button "Reorder", and every other status labels it "Edit";
            // both labels run the same handler.
            builder.setNeutralButton(if (it.statusId == 77) "Reorder" else "Edit") { dialog, which ->
                if (it.typeOrder == 2) {
                    toastyError("You can not edit GRV Order.")
                } else {
                    // Only statuses 1, 51 and 77 pass; any other status shows the error toast
                    // instead.
                    if (it.statusId == 1 || it.statusId == 51 || it.statusId == 77) {
                        it.orderIdLists.forEach { orderIdList ->
                            val orderValue = orderIdList.rate * orderIdList.qty
                            var discountPercentage = 0.0
                            if (orderValue != 0.0 && orderIdList.orddDfdo != 0.0){
                                discountPercentage = (orderIdList.orddDfdo / orderValue) * 100
                                discountPercentage = discountPercentage.roundTo()
                            }
                            orderIdList.orddDfdPercentage = discountPercentage
                        }
                        if (fromNewOrderModule) {
                            // Turns the order into the core model so the SelectedProducts screen
                            // can take it as JSON.
                            val siteWiseOrderDetails = it.toCoreModel()
                            val outletCore = com.velsator.core.model.Outlet(
                                outletId = outlet.id,
                                outletName = outlet.name,
                                outletCode = outlet.code,
                                geoLat = outlet.lat,
                                geoLon = outlet.lon,
                                mobileNo = outlet.mobile
                            )
                            val editNode = siteWiseOrderDetails.toJson()
                            val editOrigin = "report"
                            // The order and outlet are passed as JSON strings, with "report"
                            // marking where the edit came from; the back stack is cleared on the
                            // way.
                            with(AppNavGraph) { this@OrderReportUaeFragment.navigateFromAppModuleWithBackStackClear(
                                Screens.OrderNavigation.SelectedProducts,
                                SelectedProductsNavData(
                                    json = editNode.toString(),
                                    outlet = outletCore.toJson().toString(),
                                    navigateFrom = editOrigin
                                ),
                                false
                            ) }
                        } else {
                            // Putting the lines into the shared view model before setEditIntent
                            // lets the products fragment pick up the edit state as well as the
                            // bundle.
                            viewModel!!.updateEditedOrder(it.orderIdLists.toMutableList())
                            viewModel?.isEditIntent = true
                            findNavController().navigate(
                                R.id.productsFragment,
                                bundleOf("edit_data" to it.orderIdLists.toJson())
                            )
                        }
                    } else
                        toastyError("Only active or abnormally discounted blocked orders can be edited.")
                }
            }
            val alertDialog1 = builder.create()
            alertDialog1.setCanceledOnTouchOutside(true)
            // Show the Alert Dialog box
            alertDialog1.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        activity?.let {
            it.title = "Order Report Status"
        }
        // Scoped to the activity, so the selected outlet and edit data are shared with other
        // fragments in that activity.
        viewModel = ViewModelProvider(requireActivity())[OrderUaeViewModel::class.java]
        // Sets the view model's state to 121; the value is passed through as it stands.
        viewModel?.state = 121
        // "nav_arg" holds URL-safe Base64 JSON of a core Outlet; the literal "no_data" skips
        // decoding and leaves the local-module path in place.
        arguments?.getString("nav_arg")?.let { node ->
            if (node != "no_data") {
                val siteListData = Gson().fromJson(String(Base64.getUrlDecoder().decode(node)), com.velsator.core.model.Outlet::class.java)
                fromNewOrderModule = true

                // Copies the core outlet into the local model, including its status and order status
                // code.
                outlet = Outlet(
                    id = siteListData.outletId,
                    name = siteListData.outletName,
                    code = siteListData.outletCode,
                    mobile = siteListData.mobileNo,
                    status = siteListData.status,
                    lat = siteListData.geoLat,
                    lon = siteListData.geoLon,
                    orderStatusCode = siteListData.orderStatusCode
                )
                // fetchData reads the outlet id from the view model, so it has to be set before
                // the first fetch below.
                viewModel!!.setSelectedOutlet(outlet)
            }
        }
        binding.rvOrderList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrderList.adapter = siteWiseOrderAdapter
        // Both buttons start at today, and their text is what getData and the post-cancel reload
        // send as the range.
        binding.btnStartDate.text = SSCalendar.getCurrentDate()
        binding.btnEndDate.text = SSCalendar.getCurrentDate()
        binding.btnStartDate.setOnClickListener {

            DatePickerDialog(
                requireContext(),
                fromDate,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()

        }

        binding.btnEndDate.setOnClickListener {

            DatePickerDialog(
                requireContext(),
                toDate,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()

        }
        // The first load covers only today, which matches the button texts set above.
        fetchData(SSCalendar.getCurrentDate(), SSCalendar.getCurrentDate())
    }


    /**
     * The month from the picker is zero-based, and so is Calendar.MONTH, so no offset is needed;
     * the date is shown as yyyy-MM-dd in Locale.US, and picking a date reloads the list right
     * away.
     */
    val fromDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = monthOfYear
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        binding.btnStartDate.text = sdf.format(myCalendar.time)
        getData()
    }
    /**
     * Same as fromDate, except it writes the end-date button.
     */
    val toDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = monthOfYear
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        binding.btnEndDate.text = sdf.format(myCalendar.time)
        getData()
    }

    private fun fetchData(fromDate: String, toDate: String) {
        Timber.e("OrderDetailsReport:: $fromDate $toDate")
        // When offline it returns before showing the progress dialog, so no hide is needed.
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.Companion.create()
        // If no outlet is selected the id falls back to 0. If the SLGP chosen on the route is 0,
        // the user's default slgp is sent instead.
        apiInterface.fetchSiteWiseOrderDetails(
            user.countryId, user.empId, viewModel?.selectedOutlet?.id ?: 0,
            if (user.getSLGPSelectedOnRoute() == 0)
                user.slgp else user.getSLGPSelectedOnRoute(),
            fromDate, toDate
        ).enqueue(
            object : Callback<List<SiteWiseOrderDetails>>{
                override fun onResponse(
                    call: Call<List<SiteWiseOrderDetails>>,
                    response: Response<List<SiteWiseOrderDetails>>
                ) {
                    // Hidden before the body is checked, so a null or error body leaves the
                    // previous list on screen.
                    DialogManager.hideProgressDialog()
                    response.body()?.let {
                        siteWiseOrderAdapter.setItems(it)
                    }
                }

                // On failure the error is only logged; the list is not cleared.
                override fun onFailure(call: Call<List<SiteWiseOrderDetails>>, t: Throwable) {
                    Utils.log("ERR ${t.message}")
                    DialogManager.hideProgressDialog()
                }

            }
        )
    }

    /**
     * Copies each field one for one and converts every line through toCoreOrderIdList, so the edit
     * screen gets the line discount percentages set in the Edit handler.
     */
    fun SiteWiseOrderDetails.toCoreModel(): com.velsator.core.model.SiteWiseOrderDetails {
        return com.velsator.core.model.SiteWiseOrderDetails(
            id = id,
            orderIdLists = orderIdLists.map { it.toCoreOrderIdList() },
            ordmAmt = ordmAmt,
            ordmDate = ordmDate,
            ordmOrnm = ordmOrnm,
            salesAmt = salesAmt,
            siteCode = siteCode,
            siteName = siteName,
            statusId = statusId,
            status = status,
            typeOrder = typeOrder
        )
    }

    /**
     * Copies the line field for field into the core line type, including orddDfdPercentage.
     */
    fun SiteWiseOrderDetails.OrderIdLists.toCoreOrderIdList(): com.velsator.core.model.SiteWiseOrderDetails.OrderIdLists {
        return  com.velsator.core.model.SiteWiseOrderDetails.OrderIdLists(
        lineId = lineId,
        amimCode = amimCode,
        amimId = amimId,
        amimName = amimName,
        rate = rate,
        oldRate = oldRate,
        amt = amt,
        orddDfdPercentage = orddDfdPercentage,
        orddDfdo = orddDfdo,
        orddOpds = orddOpds,
        orddSpdo = orddSpdo,
        ordmOrnm = ordmOrnm,
        qty = qty,
        promoId = promoId,
        isFreeItem = isFreeItem,
        discountValueShow = discountValueShow,
        siteCode = siteCode,
        siteName = siteName
    )
    }

    /**
     * typeOrder picks the endpoint, and a successful reply reloads the list using the current
     * button dates.
     */
    private fun orderCancel(reason_id: Int, orderId: String, typeOrder: Int){
        if (!user.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        // typeOrder 2 goes to the GRV cancel endpoint and every other type to the regular one.
        val link = if (typeOrder == 2) "api/v1/preGrvOrderCancel" else "api/v1/preOrderCancel"
        Timber.e("Link:: ${user.appCountry.appUrl}${link}")
        DialogManager.showProgressDialog(context)
        // A new request queue is created on every cancel call and stopped when its reply or error
        // arrives.
        val queue = Volley.newRequestQueue(context)
        queue.add(
            volleyHelper.getData(user.appCountry.appUrl + link,
                // Request parameters for the cancellation
                object : HashMap<String, String>() {
                    init {
                        put("country_id", user.countryId.toString())
                        put("emp_id", user.empId.toString())
                        put("order_id", orderId)
                        put("reason_id", reason_id.toString())
                    }
                }, {
                    // The server's "receive_data" text is shown as a toast.
                    DialogManager.hideProgressDialog()
                    queue.stop()
                    try {
                        val jsonObject = JSONObject(it)
                        Utils.showToast(context, jsonObject.getString("receive_data"))

                    } catch (e: JSONException) {
                        Timber.e("OrderDetailsReport:: ${e.message}")
                    }
                    // Runs even when the reply cannot be parsed, so the list always reloads after
                    // a successful response.
                    if (view != null) fetchData(binding.btnStartDate.text.toString(), binding.btnEndDate.text.toString() )
                }, {
                    DialogManager.hideProgressDialog()
                    queue.stop()
                    // If the error carries no message, only the progress dialog is closed.
                    it?.message?.let { it1 -> Utils.showToast(context, it1) }
                })
        )
    }

    private fun getData(){
        // Adding the text to "" turns each button's CharSequence into a String.
        fetchData("" + binding.btnStartDate.text, "" + binding.btnEndDate.text)
    }
}
