/*
 * Shows the van-sales outlets for the user's current route and rebuilds the list from the view
 * model each time the shared GPS feed reports a location. A search box in the options menu narrows
 * the list. Tapping an outlet makes it the view model's selected outlet, clears the order tables,
 * downloads check-in data into them and then moves to the structure menu. Each resume restarts
 * GPS, sends the user back to route selection when the route date or slgp value no longer matches,
 * and asks the server for pending deliveries or collections, which must be handled first. A
 * scanned QR code is looked up on the server, and an unknown code can be imported from census
 * data.
 */
package com.norlavex.spro.vanSales.view.outlet

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.SearchView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.zxing.integration.android.IntentIntegrator
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.creditBlock.OrderCancelReasonSpinnerAdapter
import com.norlavex.spro.databinding.FragmentOutletListUaeBinding
import com.norlavex.spro.deliveryModuleUAE.model.VanSellerPendingResponse
import com.norlavex.spro.deliveryModuleUAE.view.TripNavActivity
import com.norlavex.spro.orderUAE.InsertSyncData
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.model.SyncAllData
import com.norlavex.spro.outletManagementUAE.OutletManagementUaeActivity
import com.norlavex.spro.vanSales.adapter.OutletAdapterVanSales
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel
import com.velsator.core.utils.loge

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class OutletListFragment : Fragment() {


    /**
     * Built lazily from the fragment's context on first use, so it must not be read before the
     * fragment is attached.
     */
    private val user: User by lazy { User(context) }
    private var outletAdapterUAE: OutletAdapterVanSales? = null
    /**
     * The full, unfiltered list last loaded by onLocationChanged or fetchOutlets. filterOutlets
     * searches it and shows it again when the query is cleared.
     */
    private var outlets: List<Outlet>? = null
    private var db: DBHandler? = null
    /**
     * Scoped to the hosting activity, so selectedOutlet, trip and state are shared with the other
     * fragments of that activity rather than owned by this one.
     */
    private val viewModel: OrderVanSalesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderVanSalesViewModel::class.java)
    }

    /**
     * Set in onCreateView. The navigation calls read it with !!, so they rely on the view still
     * existing when their callbacks run.
     */
    private var binding: FragmentOutletListUaeBinding? = null

    /**
     * Last GPS fix written by onLocationChanged. The QR lookup copies these values into its
     * current location.
     */
    private var getLatitude = 0.0
    private var getLongitude = 0.0
    /**
     * Number of rows in the latest QR lookup response, shown as "Total:"; reset to 0 before each
     * count.
     */
    private var counter_on = 0
    /**
     * True while a non-empty search query is applied. It makes onLocationChanged return early, so
     * a location update cannot replace the filtered list.
     */
    private var isSearching = false
    private lateinit var orderDao: OrderDao
    var orderCancelReason: OrderCancelReason? = null
    /**
     * Start time of the check-in request, kept so the response handler can log the server round
     * trip in milliseconds.
     */
    var t1: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOutletListUaeBinding.inflate(layoutInflater)
        init()
        return binding!!.root
    }

    private fun init() {
        if (activity != null)
            requireActivity().title = "Outlets"
        setHasOptionsMenu(true)
        orderDao = OrderDao(context)

        loge(user.subDealerId, "BUG1122: SubDealerID")
        loge(user.dealerId, "BUG1122: DealerID")

        viewModel.state = 3
        db = DBHandler.open(context)

        // The click callback drives check-in, so selectedOutlet must be set before checkIn runs:
        // fetchAllData reads its id and siteDiscountId.
        outletAdapterUAE = OutletAdapterVanSales(context) {

            viewModel.selectedOutlet = it
            Timber.e("vanSalesOutlet: " + it?.toJson())
            checkIn()
        }
        // Starts empty so that outlets is non-null before the first location arrives.
        outlets = ArrayList()

        binding?.list?.layoutManager = LinearLayoutManager(context)
        binding?.list?.adapter = outletAdapterUAE


        binding?.btnAdd?.setOnClickListener {
            startActivity(Intent(context, OutletManagementUaeActivity::class.java))
        }

        binding?.buttonScan?.setOnClickListener {
            startScan()
        }

        binding?.btnChangeOutlet?.setOnClickListener {
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.routeSelectionUAEFragment)
        }
        binding?.tvDistance?.visibility = View.GONE

        // Bound to the view lifecycle owner, so updates stop when the view is destroyed. Each
        // emitted location rebuilds the list through onLocationChanged.
        GPSTrackingService.currentLocation.observe(this.viewLifecycleOwner, this::onLocationChanged)

    }

    /**
     * Loads today's outlets for the employee, country, route, company and slgpSelectedOnRoute.
     * Each outlet's status is replaced by the local visited flag from DBHandler.get_Visited, keyed
     * by the outlet id as text.
     */
    fun fetchOutlets() {
        DialogManager.showProgressDialog(context)
        ApiInterface.create().getSrTodayOutlets(
            user.empId.toString(),
            user.countryId,
            user.routeId.toString(),
            user.companyId.toString(),
            user.slgpSelectedOnRoute.toString()
        )
            .enqueue(object : Callback<List<Outlet>> {
                override fun onResponse(call: Call<List<Outlet>>, response: Response<List<Outlet>>) {
                    DialogManager.hideProgressDialog()
                    // A null body leaves the current list and count as they were.
                    response.body()?.let {
                        outlets = it
                        outlets!!.forEach { outlet ->
                            outlet.status = db!!.get_Visited("" + outlet.id)
                        }
                        outletAdapterUAE?.setOutlets(outlets)
                        binding?.tvOutletCount?.text =
                            "Outlet Qty:" + outlets?.size
                        // The no-data label shows only when the list is empty; a null list counts
                        // as size 0.
                        binding?.tvNoData?.visibility =
                            if ((outlets?.size ?: 0) > 0) View.GONE else View.VISIBLE
                        DialogManager.hideProgressDialog()
                    }
                }

                override fun onFailure(call: Call<List<Outlet>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("getSrTodayOutlets: failed: ${t.message}")
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // GPS runs only while the fragment is resumed; onResume starts it again.
        GPSTrackingService.stop()
    }

    override fun onResume() {
        super.onResume()
        GPSTrackingService.start(activity, true)

        // date validation
        if (user.routeDate != SSCalendar.getCurrentDate()) {
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.routeSelectionUAEFragment)
        } else if (user.slgpNew != user.prevSLGP) {
            user.prevSLGP = user.slgp
            Navigation.findNavController(binding!!.root)
                .navigate(R.id.routeSelectionUAEFragment)
        }

        // This check runs on every resume, even when a redirect was started just above.
        viewModel.fetchPendingCollectionAndDelivery(requireContext(), object :
            Callback<VanSellerPendingResponse> {
            override fun onResponse(
                call: Call<VanSellerPendingResponse>,
                response: Response<VanSellerPendingResponse>
            ) {

                if (response.body() != null) {

                    // Pending deliveries take priority over collections. A first delivery whose
                    // sITEID is 0 counts as no pending delivery, and collections use the same rule
                    // on siteId.
                    if (response.body()?.pendingDelivery!!.isEmpty().not() && response.body()?.pendingDelivery!![0].sITEID != 0) {


                        DialogManager.build(requireContext())
                            .setTitle("Warning")
                            .setContent("You have order pending for delivery")
                            .setPositiveTitle("Deliver Now")
                            .setNegativeTitle("Cancel Order")
                            .setCancelable(false)
                            .show {
                                // The dialog reports 1 for the positive button. Any other value
                                // cancels the order named by oRDMORNM of the first pending
                                // delivery.
                                when (it) {
                                    1 -> {
                                        navigateForDelivery(
                                            response.body()!!
                                        )
                                    }
                                    else -> {
                                        setUpCancel(response.body()!!.pendingDelivery[0].oRDMORNM)
                                    }
                                }
                            }

                    } else if (response.body()!!.pendingCollection.isEmpty().not() && response.body()!!.pendingCollection[0].siteId != 0) {
                        navigateForCollection(response.body()!!)


                    }

                }
            }

            // On failure nothing is shown, and the outlet list stays usable.
            override fun onFailure(call: Call<VanSellerPendingResponse>, t: Throwable) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for results that did not come from the scanner, so
        // those go to the superclass instead.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents means the scan was backed out of without reading a code.
            if (result.getContents() == null) {
                Toast.makeText(context, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                val scanCode = result.getContents()
                Outlet_From_QR_Code(scanCode)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun startScan() {
        val scanIntegrator = IntentIntegrator(activity)
        scanIntegrator.initiateScan()
    }

    /**
     * Posts the scanned code with employee, country, route and company as form fields, and expects
     * a JSON array of matching outlets. Each row's fields are read with getString, which throws on
     * a missing key, so one incomplete row ends parsing in the catch block. An empty array offers
     * the census import instead.
     */
    fun Outlet_From_QR_Code(Outlet_code: String) {
        DialogManager.showProgressDialog(context)

        //our RequestQueue object
        val requestQueue = Volley.newRequestQueue(context)

        //the server url
        val URL = user.appCountry.appUrl + "api/v2/OrderModuleDataUAE/GetSRTodayOutletListSearchQRCode"
        val stringRequest: StringRequest =

            object : StringRequest(Method.POST,
                URL,
                object : com.android.volley.Response.Listener<String> {
                    override fun onResponse(result: String) {
                        requestQueue.stop()

                        // currentLocation takes the last GPS fix, and location2 ends up holding
                        // the coordinates of the last row in the array.
                        val currentLocation = Location("")
                        val location2 = Location("")
                        currentLocation.latitude = getLatitude
                        currentLocation.longitude = getLongitude



                        try {
                            val jsonArray = JSONArray(result)
                            // Reset before counting. For example, three rows give "Total: 3", and
                            // "[]" goes to the else branch and shows "Total: 0".
                            counter_on = 0
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    counter_on++;
                                    jsonObject.getString("Outlet_ID")
                                    jsonObject.getString("Outlet_Code")
                                    jsonObject.getString("Outlet_Name")
                                    jsonObject.getString("Owner_Name")
                                    jsonObject.getString("Group_ID")
                                    jsonObject.getString("outlet_serial")
                                    jsonObject.getString("Mobile_No")
                                    jsonObject.getString("Outlet_Address")
                                    val latsite = jsonObject.getString("geo_lat")
                                    val lonsite = jsonObject.getString("geo_lon")
                                    latsite.toDoubleOrNull()?.let { location2.latitude = it }
                                    lonsite.toDoubleOrNull()?.let { location2.longitude = it }
                                }
                            } else {


                                counter_on = 0
                                // An unknown code asks whether to import the outlet from census
                                // data.
                                Check_Outlet_Dialog(Outlet_code)
                            }
                            binding?.tvOutletCount?.text =
                                "Total: " + counter_on
                            DialogManager.hideProgressDialog()

                        } catch (e: JSONException) {
                            DialogManager.hideProgressDialog()
                            Log.d("Response Data Status:", e.localizedMessage);
                            Utils.showToast(context, "Invalid outlet data received")
                        }


                    }
                }, object : com.android.volley.Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        //logging the error if it occurs
                        DialogManager.hideProgressDialog()
                        Log.d("login_error", error.toString());
                        requestQueue.stop()
                    }
                })
            {
                // Sent as form fields. String concatenation turns each value into text, and a null
                // value becomes the text null.
                override fun getParams(): Map<String, String> {
                    //Creating parameters
                    val params: MutableMap<String, String> = HashMap()
                    //Adding parameters
                    params["emp_id"] = "" + user.empId
                    params["outlet_code"] = "" + Outlet_code
                    params["country_id"] = "" + user.countryId
                    params["route_id"] = "" + user.routeId
                    params["ou_id"] = "" + user.companyId

                    //returning parameters
                    return params
                }

                //Override the getHeaders() method
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["ApiKey"] = "YOUR_API_KEY"
                    return params
                }
            }


        // Each attempt may take up to 35 seconds before Volley's default retry count and backoff
        // apply.
        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        //Adding the request to the queue
        requestQueue.add(stringRequest)
    }

    /**
     * Asks the server to import the outlet with this code into the route. The reply is a JSON
     * object with success and message. The message is toasted for statuses 1, 0 and 10, and any
     * other status shows nothing.
     */
    fun Server_Result_OutLet_From_Census(Outlet_id: String) {
        DialogManager.showProgressDialog(context)

        //our RequestQueue object
        val requestQueue = Volley.newRequestQueue(context)

        //the server url
        val URL = user.appCountry.appUrl + "api/v2/OrderModuleDataUAE/censusOutletImport"
        val stringRequest: StringRequest =
            object : StringRequest(Method.POST,
                URL,
                object : com.android.volley.Response.Listener<String> {
                    override fun onResponse(result: String) {
                        requestQueue.stop()


                        Log.d("Rs censusOutletImport", result)
                        try {

                            // Hidden before parsing, so a malformed reply still clears the
                            // progress dialog.
                            DialogManager.hideProgressDialog()

                            val jsonArray = JSONObject(result)
                            val status = jsonArray.getInt("success")
                            val msg_result = jsonArray.getString("message")

                            when (status) {
                                1 -> {
                                    // On success these keys must all be present: getString throws
                                    // on a missing one, which skips the toast and goes to the
                                    // catch block.
                                    jsonArray.getString("Outlet_ID")
                                    jsonArray.getString("Outlet_Code")
                                    jsonArray.getString("Outlet_Name")
                                    jsonArray.getString("Outlet_Address")
                                    jsonArray.getString("Owner_Name")
                                    jsonArray.getString("Mobile_No")
                                    jsonArray.getString("outlet_serial")
                                    jsonArray.getString("geo_lat")
                                    jsonArray.getString("geo_lon")
                                    Utils.showToast(context, msg_result)
                                }

                                0 -> {
                                    Utils.showToast(context, msg_result)
                                }

                                10 -> {
                                    Utils.showToast(context, msg_result)
                                }
                            }


                        } catch (e: Exception) {
                            Log.d("Response Data Status:", e.localizedMessage);
                        }


                    }
                }, object : com.android.volley.Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        //logging the error if it occurs
                        DialogManager.hideProgressDialog()
                        Log.d("login_error", error.toString());
                        requestQueue.stop()
                    }
                })
            {
                override fun getParams(): Map<String, String> {
                    //Creating parameters
                    val params: MutableMap<String, String> = HashMap()
                    //Adding parameters
                    params["up_emp_id"] = "" + user.empId
                    params["route_id"] = "" + user.routeId
                    // Carries the scanned outlet code passed in from Check_Outlet_Dialog.
                    params["site_code"] = Outlet_id
                    params["country_id"] = "" + user.countryId

                    //returning parameters
                    return params
                }

                //Override the getHeaders() method
                override fun getHeaders(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["ApiKey"] = "YOUR_API_KEY"
                    return params
                }
            }


        stringRequest.setRetryPolicy(
            DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        //Adding the request to the queue
        requestQueue.add(stringRequest)
    }

    /**
     * Shown only when the QR lookup returned no rows. "Yes" (result 1) imports the outlet if the
     * device is online, or opens the settings dialog if not; "No" does nothing.
     */
    private fun Check_Outlet_Dialog(outlet_code: String) {
        DialogManager.build(context)
            .setTitle("Confirmation")
            .setContent("context outlet is not included yet. Do you want to include?")
            .setPositiveTitle("Yes")
            .setNegativeTitle("No")
            .show {
                when (it) {
                    1 -> {
                        if (user.isConnectedToInternet() == false) {
                            DialogManager.build(context).showSettingsDialog()
                        } else {
                            Server_Result_OutLet_From_Census(outlet_code)
                        }
                    }
                }
            }
    }


    /**
     * The order of this array sets the order of grantResults, which onRequestPermissionsResult
     * reads by position 0 to 5.
     */
    fun requestPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only an empty result array is skipped. Otherwise the six indexes follow the order
            // requested in requestPermission.
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS -> if (grantResults.size > 0) {
                val internet = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val network = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val loacation = grantResults[2] == PackageManager.PERMISSION_GRANTED
                val camera = grantResults[3] == PackageManager.PERMISSION_GRANTED
                val readstorage = grantResults[4] == PackageManager.PERMISSION_GRANTED
                val writestorage = grantResults[5] == PackageManager.PERMISSION_GRANTED
                // Any single denial among the six shows one "Permission Denied" toast.
                if (internet && network && loacation && camera && readstorage && writestorage) {
                    // doNothing
                } else {
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * True only when all six permissions are granted; one denial makes it false.
     */
    fun checkPermission(): Boolean {
        val internet = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.INTERNET
        )
        val network = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_NETWORK_STATE
        )
        val loacation = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val camera = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        val readstorage = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writestorage = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )


        return internet == PackageManager.PERMISSION_GRANTED && network == PackageManager.PERMISSION_GRANTED && loacation == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED && readstorage == PackageManager.PERMISSION_GRANTED && writestorage == PackageManager.PERMISSION_GRANTED
    }

    private fun onLocationChanged(location: Location) {
        if (isSearching)
            // While a search is applied, fixes are ignored, and getLatitude and getLongitude keep
            // their older values.
            return

        getLatitude = location.latitude
        getLongitude = location.longitude

        // The list comes from the view model for the new coordinates and replaces outlets, so a
        // later search filters this list.
        outlets = viewModel.getOutlets(getLatitude, getLongitude)
        outletAdapterUAE?.setOutlets(outlets)
        binding?.tvOutletCount?.text =
            "Outlets: " + outlets?.size
        binding?.tvNoData?.visibility = if ((outlets?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    /**
     * Name and owner match without regard to case using Locale.ROOT, while the code matches
     * case-sensitively. For example, "abc" matches the name "ABC Store" but not the code "ABC1".
     */
    private fun filterOutlets(searchItem: String) {
        val outletsFiltered = ArrayList<Outlet>()
        for (outlet in outlets!!) {
            if (outlet.name!!.lowercase(Locale.ROOT)
                    .contains(searchItem.lowercase(Locale.ROOT))
                || outlet.code!!.contains(searchItem)
                || outlet.owner!!.lowercase(Locale.ROOT)
                    .contains(searchItem.lowercase(Locale.ROOT))
            )
                outletsFiltered.add(outlet)
        }

        // An empty query matches every outlet anyway, but this branch shows the full list and
        // clears isSearching so location updates apply again.
        if (searchItem.isNotEmpty()) {
            outletAdapterUAE!!.setOutlets(outletsFiltered)
            isSearching = true
            binding?.tvOutletCount?.text = "Total: " + outletsFiltered.size
        } else {
            isSearching = false
            outletAdapterUAE!!.setOutlets(outlets)
            binding?.tvOutletCount?.text =
                "Total: " + outlets!!.size
        }
    }

    private fun checkIn() {
        // The tables are cleared first so that data from a previously checked-in outlet cannot mix
        // with the new sync.
        orderDao.clearTables()
        fetchAllData()

    }

    private fun fetchAllData() {
        DialogManager.showProgressDialog(context)
        t1 = System.currentTimeMillis()
        val service = ApiInterface.create()

        // Sends the selected outlet, its site discount, the trip code from the shared view model,
        // and the user's site and slgp.
        service.checkInVanSales(
            user.empId,
            user.countryId,
            viewModel.selectedOutlet.id,
            user.companyId,
            viewModel.selectedOutlet.siteDiscountId,
            viewModel.trip.code,
            user.siteId,
            user.slgp
        )
            .enqueue(object : Callback<SyncAllData> {
                override fun onResponse(call: Call<SyncAllData>, response: Response<SyncAllData>) {

                    Utils.log("Server time: ${System.currentTimeMillis() - t1}")

                    if (response.body() != null) {
                        DialogManager.hideProgressDialog()
                        // The sync data is stored before navigating, so the structure menu reads
                        // the fresh tables.
                        InsertSyncData().insert(response.body()!!, orderDao)
                        // This navigation runs only when a body was received.
                        Navigation.findNavController(binding!!.root)
                            .navigate(R.id.structureMenuFragment)
                    } else {
                        DialogManager.hideProgressDialog()
                        Toast.makeText(context, "No Outlet found", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<SyncAllData>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Toast.makeText(requireContext(), "" + t.message, Toast.LENGTH_SHORT).show()
                }

            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds a search item whose action view is a SearchView. Every change to the text filters
        // the list, and submit returns false so the default handling applies.
        val item = menu.add("Search")
        item.setIcon(R.drawable.sr)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        val sv = SearchView(context)
        // Finds the SearchView's internal text field by its framework resource name, in order to
        // set the hint and the white text colour.
        val id = sv.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val textView = sv.findViewById<TextView>(id)
        textView.hint = "Search by Name ..."
        textView.setTextColor(resources.getColor(R.color.white))
        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterOutlets(newText)
                return true
            }

        })
        item.actionView = sv
    }

    companion object {
        /**
         * Links requestPermission to onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1
    }

    /**
     * Opens TripNavActivity for the first pending collection. It passes the trip code, site id,
     * site code and pTypeId as extras, with from_van set to van_sale_sum.
     */
    private fun navigateForCollection(pendingResponse: VanSellerPendingResponse) {

        val intent = Intent(requireContext(), TripNavActivity::class.java)
        intent.putExtra("from_van", "van_sale_sum")
        intent.putExtra("trip_no_van", pendingResponse.pendingCollection[0].tripCode)
        intent.putExtra("site_id_van", pendingResponse.pendingCollection[0].siteId)
        intent.putExtra("site_code_van", pendingResponse.pendingCollection[0].siteCode)
        intent.putExtra("site_party", pendingResponse.pendingCollection[0].pTypeId)

        startActivity(intent)
    }
    /**
     * Same as navigateForCollection, but takes the trip code, sITEID, sITECODE and pType from the
     * first pending delivery.
     */
    private fun navigateForDelivery(pendingResponse: VanSellerPendingResponse) {

        val intent = Intent(requireContext(), TripNavActivity::class.java)
        intent.putExtra("from_van", "van_sale_sum")
        intent.putExtra("trip_no_van", pendingResponse.pendingDelivery[0].tripCode)
        intent.putExtra("site_id_van", pendingResponse.pendingDelivery[0].sITEID)
        intent.putExtra("site_code_van", pendingResponse.pendingDelivery[0].sITECODE)
        intent.putExtra("site_party", pendingResponse.pendingDelivery[0].pType)

        startActivity(intent)
    }

    /**
     * Shows a spinner of cancel reasons loaded through CommonDao. The chosen reason is kept in
     * orderCancelReason, and "Ok" cancels orderNo with order type 1.
     */
    private fun setUpCancel(orderNo: String) {
        val layoutInflater = LayoutInflater.from(requireContext())
        val view = layoutInflater.inflate(R.layout.order_cancel_reason_spinner, null)
        val builderOrder = AlertDialog.Builder(requireContext())
        val spOrderCancelReason = view.findViewById<Spinner>(R.id.spCancelReason)
        val orderCancelReasonAdapter =
            OrderCancelReasonSpinnerAdapter(
                context,
                CommonDao(requireContext()).getOrderCancelReasons()
            )
        spOrderCancelReason.adapter = orderCancelReasonAdapter
        spOrderCancelReason.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                pos: Int,
                id: Long
            ) {
                val textView = view
                    .findViewById<TextView>(R.id.sptextView)
                // The reason object is read from the tag on the selected row's sptextView, not
                // from the adapter position.
                orderCancelReason = textView.tag as OrderCancelReason

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        builderOrder.setView(view)
            .setCancelable(false)
            .setPositiveButton("Ok") { dialog, _ ->
                if (orderCancelReason!!.id != -1) {
                    orderCancel(orderCancelReason!!.id, orderNo, 1)
                } else {
                    Toast.makeText(context, "Please Select Reason", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("Cancel") { dialog, which -> }
        val alert = builderOrder.create()
        // In Dialog, enabling cancel on outside touch also makes the dialog cancelable, which
        // overrides the earlier setCancelable(false).
        alert.setCanceledOnTouchOutside(true)
        alert.show()
    }

    /**
     * Only order type 2 uses the GRV cancel path; any other value, including the 1 passed by
     * setUpCancel, uses the order cancel path. When offline, no request is sent and only a toast
     * is shown.
     */
    private fun orderCancel(cancelReasonId: Int, cancelValue: String, orderType: Int) {
        val isInternetConnected = user.isConnectedToInternet()
        if (isInternetConnected) {

            val service = ApiInterface.create()
            val typeName = when (orderType) {
                2 -> "api/v1/VanGRVCancel"
                else -> "api/v1/VanOrderCancel"
            }
            val cancelCall = service.cancelVanOrder(
                typeName, cancelValue, user.empId.toString(), user.roleId.toString(),
                cancelReasonId.toString(), user.countryId.toString()
            )

            cancelCall.enqueue(object : Callback<UploadResponse> {
                override fun onResponse(
                    call: Call<UploadResponse>,
                    response: Response<UploadResponse>
                ) {
                    DialogManager.hideProgressDialog()
                    val listResponse = response.body()
                    // The server's message is shown as a toast when the body has one.
                    listResponse?.message?.let { toast(it) }
                    listResponse?.success
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, "Order cancel failed: " + t.message)
                }

            })

        } else {
            Utils.showToast(context, "Please connect to internet first")
        }
    }
}
