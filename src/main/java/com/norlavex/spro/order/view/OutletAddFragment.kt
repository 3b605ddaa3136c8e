/*
 * Shows the outlets downloaded for a chosen thana, lets the user filter them by name and distance,
 * and adds a picked outlet to the user's current route. The thana list is fetched once when the
 * view is created. The download dialog then posts a thana and the device position, stores the
 * parsed outlets in Global.tmpOutlets, and loadOutlets copies them into the outlets list that
 * feeds OutletAdapter. Location updates from GPSTrackingService, which runs only while the
 * fragment is resumed, also rerun loadOutlets. Tapping an outlet checks the local route table, may
 * ask the server whether the outlet sits on another route, and after confirmation imports it
 * through saveOutlet, which writes it to OrderDao.
 */
package com.norlavex.spro.order.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.Global
import com.norlavex.spro.common.utility.OutletEntryManager
import com.norlavex.spro.common.utility.ScannerActivity
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityOutletAddBinding
import com.norlavex.spro.databinding.DialogDownloadOutletBinding
import com.norlavex.spro.order.adapter.OutletAdapter
import com.norlavex.spro.order.model.CheckExistingRouteOutlet
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.outletManagementUAE.EditOutletActivity
import com.norlavex.spro.outletManagementUAE.Thana
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.core.utils.showCustomDialog
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class OutletAddFragment : Fragment() {
    /**
     * View binding set in onCreateView; every later access uses !!, so the methods below must run
     * only while the view exists.
     */
    private var binding: ActivityOutletAddBinding? = null
    /**
     * Created on first use because requireContext() throws before the fragment is attached.
     */
    private val user by lazy { User(requireContext()) }
    private var orderDao: OrderDao? = null
    private var outletAdapter: OutletAdapter? = null

    var routeId = 0
    var empId = 0
    var srGroupId = 0
    var user_distance = 0
    /**
     * Backing list for the adapter: rebuilt by loadOutlets and read by filterOutlets, which never
     * changes it.
     */
    private var outlets: MutableList<Outlet>? = null
    /**
     * Copied from user.distance in init; 0 means loadOutlets keeps every outlet regardless of
     * distance.
     */
    private var allowedDistance: Int = 0


    /**
     * Starts as Location("") with zero coordinates and is updated in place by the GPS observer;
     * loadOutlets measures distances from it.
     */
    var myLocation: Location? = null
    var getLatitude = 0.0
    var getLongitude = 0.0
    /**
     * Id of the thana last picked in the download dialog; it persists between dialogs, so a later
     * submit without a new pick reuses it.
     */
    var thanId: String? = null
    @JvmField
    var context: Context? = null
    var db: DBHandler? = null
    /**
     * Null until fetchThanaList's response arrives; showDialog refuses to open while it is null or
     * empty.
     */
    private var thanaList: List<Thana>? = null
    /**
     * Time in milliseconds of the last outlet download response, used by showDialog to space
     * downloads at least 20 seconds apart; starting at 0 means the first download is never
     * blocked.
     */
    private var lastDownload = 0L
    private var requestQueue: RequestQueue? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ActivityOutletAddBinding.inflate(inflater, container, false)
        // init must run first because it creates the adapter, the outlets list and the location
        // observer that loadOutlets relies on.
        init()
        fetchThanaList()
        // Shows whatever is already in Global.tmpOutlets, so outlets from an earlier download
        // reappear when the view is recreated.
        loadOutlets()

        return binding!!.root
    }


    override fun onResume() {
        super.onResume()
        // Tracking runs only between onResume and onPause, so the LiveData observer registered in
        // init gets fixes only in that window.
        GPSTrackingService.start(activity, true)

    }

    override fun onPause() {
        super.onPause()
        GPSTrackingService.stop()

    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    private fun obtainRequestQueue(): RequestQueue =
        requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }


    private fun init() {
        if (activity != null) {
            requireActivity().title = getString(R.string.outlets)
        }
        context = getContext()
        db = DBHandler.open(context)
        myLocation = Location("");
        allowedDistance = user.distance
        // A positive srId takes precedence over empId; this value is sent as emp_id and up_emp_id
        // in the Volley requests, while the Retrofit calls send user.empId directly.
        empId = if (user.srId <= 0) user.empId else user.srId

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        outlets = ArrayList()
        orderDao = OrderDao(context)
        // The callback's second argument tells whether the edit action or the row itself was
        // tapped.
        outletAdapter =
            OutletAdapter(requireContext()) { outlet, editMode ->
                if (editMode) {
                    // Editing is allowed only when out_Veri_Permission is 9 or 11; any other value
                    // shows a not-permitted toast.
                    if (user.out_Veri_Permission == 9 || user?.out_Veri_Permission == 11) {
                        EditOutletActivity.start(requireContext(),outlet,true)
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.not_permitted_for_this_option),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    onOutletClick(outlet)
                }
            }
        binding!!.recyclerView.adapter = outletAdapter
        binding!!.buttonSearchView.setIconifiedByDefault(true)
        user_distance = user.distance
        if (user_distance == 0) {
            user_distance = 990000000
        }
        // routeId is captured once here; saveOutlet sends and stores this value, while
        // onOutletClick and grantTsmPermission read user.routeId directly.
        srGroupId = user.slgpSelectedOnRoute
        routeId = user.routeId


        // Filtering runs on every keystroke; returning false on submit leaves submit handling to
        // the SearchView itself.
        binding!!.buttonSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterOutlets(newText)
                return true
            }
        })

        binding!!.btnLoadOutlet.setOnClickListener { showDialog() }
        binding!!.buttonSearch.setOnClickListener { loadOutlets() }
        binding!!.buttonScan.setOnClickListener { startScan() }

        binding!!.buttonVerify.setOnClickListener {
            val intent = Intent(context, QROutletVerifyActivity::class.java)
            startActivity(
                intent
            )
        }

        // Reloads only when the latitude or longitude actually differs from myLocation, so
        // repeated identical fixes don't rebuild the list; the observer is tied to the view
        // lifecycle and stops when the view is destroyed.
        val mLocation = GPSTrackingService.currentLocation
        mLocation.observe(viewLifecycleOwner) { location ->
            if (location.latitude != myLocation!!.latitude || location.longitude != myLocation!!.longitude) {
                myLocation!!.latitude = location.latitude
                myLocation!!.longitude = location.longitude
                getLatitude = location.latitude
                getLongitude = location.longitude
                loadOutlets()
            }
        }
    }

    /**
     * Case-insensitive substring match on the outlet name in the default locale, e.g. "shop"
     * matches "Corner Shop". It builds a new list each time and never touches outlets, so clearing
     * the query restores the full list and count.
     */
    private fun filterOutlets(searchItem: String) {
        val filteredList: MutableList<Outlet> = ArrayList()
        for (item in outlets!!) {
            if (item.name.lowercase(Locale.getDefault())
                    .contains(searchItem.lowercase(Locale.getDefault()))
            ) {
                filteredList.add(item)
            }
        }

        if (searchItem.isNotEmpty()) outletAdapter!!.setOutlets(filteredList)
        else outletAdapter!!.setOutlets(outlets!!)

        // The count shows the filtered size while a query is present and the full size otherwise.
        binding!!.tvCount
            .setText(StringBuilder().append(getString(R.string.total_)).append(" ")
                .append(if (searchItem.isNotEmpty()) filteredList.size else outlets!!.size).toString())
    }

    /**
     * Decides whether an outlet may be added: a local duplicate check first, then an optional
     * server check, then a yes/no confirmation that leads to saveOutlet.
     */
    private fun onOutletClick(outlet: Outlet) {
        // If outlet is already added to the route
        if (orderDao?.isOutletInRoute(outlet.code, user.routeId) == true) {
            Utils.showToast(context, getString(R.string.outlet_already_added))
            return
        }

        loge("Not exist","OutletAddFragment")
        // Launch route permission check
        lifecycleScope.launch {
            try {
                // Users whose routeAddPermission is not 1 skip the server check and go straight to
                // confirmation.
                if (user.routeAddPermission != 1){
                    showConfirmationDialog(outlet)
                    return@launch
                }

                val routeCheckResponse = checkRouteAssignedStatus(outlet.id, outlet.code)

                // A positive isExistOnRoute means the outlet is assigned elsewhere. A null
                // response makes the !! throw, which the catch below turns into the error toast.
                if (routeCheckResponse?.data?.isExistOnRoute!! > 0) {
                    // When canRequestPermission is 1 the dialog offers to request an assignment
                    // through grantTsmPermission; otherwise it only shows the server's message
                    // with OK.
                    if (routeCheckResponse?.data?.canRequestPermission==1){
                        requireContext().showCustomDialog(type = 4, message = routeCheckResponse.message, positiveText = getString(
                            R.string.take_permission), onPositiveClick = {
                            lifecycleScope.launch {
                                grantTsmPermission(outlet.id, outlet.code)
                            }
                        })
                    }else{
                        requireContext().showCustomDialog(type = 4, message = routeCheckResponse.message, positiveText = getString(R.string.ok), onPositiveClick = {
                        })
                    }

                } else {
                    // Outlet is not on another route: ask before adding it
                    showConfirmationDialog(outlet)
                }

            } catch (e: Exception) {
                Log.e("OutletClick", "Error checking route status", e)
                Utils.showToast(context, getString(R.string.error_checking_route_status))
            }
        }
    }

    /**
     * Runs the blocking Retrofit execute() on the IO dispatcher and returns the parsed body. It
     * returns null when the call throws, when the HTTP status is not successful, or when reading
     * the body fails, and each failure is logged.
     */
    private suspend fun checkRouteAssignedStatus(siteId: Int, siteCode: String): CheckExistingRouteOutlet? {
        val call = try {
            withContext(Dispatchers.IO) {
                ApiInterface.create().checkRouteAssignedStatus(
                    user.countryId,
                    user.empId,
                    user.userName,
                    user.slgpNew,
                    siteId,
                    siteCode
                ).execute()
            }
        } catch (e: Exception) {
            Log.e("OutletAddFragment", "Error checking route", e)
            return null
        }

        return try {
            if (call.isSuccessful) {
                call.body()
            } else {
                // For a non-2xx response the raw error body is logged before returning null.
                Log.e("OutletAddFragment", "Failed response: ${call.errorBody()?.string()}")
                null
            }
        } catch (e: Exception) {
            Log.e("OutletAddFragment", "Error checking route", e)
            null
        }
    }

    /**
     * Sends the route assignment request with the current user.routeId. It shows dialog type 3
     * when success is 1, and type 2 with the server message, or a generic one, otherwise.
     */
    private suspend fun grantTsmPermission(siteId: Int, siteCode: String) {
        val call = try {
            withContext(Dispatchers.IO) {
                ApiInterface.create().sendOutletAssignRequest(
                    user.countryId,
                    user.empId,
                    user.userName,
                    user.slgpNew,
                    siteId,
                    siteCode,
                    user.routeId
                ).execute()
            }
        } catch (e: IOException) {
            Log.e("API_ERROR", "Request failed", e)
            requireContext().showCustomDialog(type = 2, message =getString(R.string.something_went_wrong),
                isCancelable = false,
                positiveText = getString(
                    R.string.ok), onPositiveClick = {
                })
            return
        }

        if (call.isSuccessful) {
            val response = call.body()
            if (response?.success == 1) {
                requireContext().showCustomDialog(type = 3, message = response.message, isCancelable = false, positiveText = getString(R.string.ok), onPositiveClick = {
                })
            }else{
                requireContext().showCustomDialog(type = 2, message = response?.message?:getString(R.string.something_went_wrong),
                    isCancelable = false,
                    positiveText = getString(
                        R.string.ok), onPositiveClick = {
                    })
            }
        } else {
            // A non-2xx response logs the error body and shows the generic failure dialog.
            Log.e("API_ERROR", "Failed response: ${call.errorBody()?.string()}")
            requireContext().showCustomDialog(type = 2, message =getString(R.string.something_went_wrong),
                isCancelable = false,
                positiveText = getString(
                    R.string.ok), onPositiveClick = {
                })
        }
    }

    private fun showConfirmationDialog(outlet: Outlet) {
        DialogManager.build(context)
            .setTitle(getString(R.string.confirmation))
            .setContent(getString(R.string.do_you_want_to_add, outlet.name))
            .setPositiveTitle(getString(R.string.yes))
            .setNegativeTitle(getString(R.string.no))
            .show { status ->
                if (status == 1) {
                    // saveOutlet only queues a Volley request, so this coroutine finishes at once
                    // and the result arrives in the Volley listener.
                    lifecycleScope.launch {
                        saveOutlet(outlet.code)
                    }
                }
            }
    }


    /**
     * Opens the thana picker for downloading outlets, guarded by a 20-second cooldown after the
     * last download and by a loaded thana list.
     */
    private fun showDialog() {
        val time = System.currentTimeMillis() - lastDownload
        val diff = TimeUnit.MILLISECONDS.toSeconds(time)
        // Example: 7 seconds after a download diff is 7, so the toast asks the user to wait 13
        // more seconds; toSeconds truncates, so 19.9 seconds still counts as 19.
        if (diff < 20) {
            Utils.showToast(
                context,
                getString(R.string.please_wait_for_seconds, 20 - diff)
            )
            return
        }
        if (thanaList == null || thanaList?.isEmpty() == true) {
            Utils.showToast(context, getString(R.string.no_thana_found))
            return
        }

        val binding = DialogDownloadOutletBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)

        binding.spnThan.root.setHint(getString(R.string.thana))
        // Local copy so the item-click lambda indexes the same list the adapter was built from.
        val thanaList = thanaList!!
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_spinner,
            thanaList.map { thana -> thana.name })
        binding.spnThan.autoComTv.setAdapter(adapter)
        // The position i matches thanaList because the adapter items are the names mapped in the
        // same order.
        binding.spnThan.autoComTv.setOnItemClickListener { _, _, i, _ ->
            thanId = thanaList[i].id
        }
        dialog.show()
        binding.btnSubmit.setOnClickListener {
            dialog.dismiss()
            lifecycleScope.launch {
                // Gets a fresh fix instead of using myLocation; if no location is returned,
                // nothing is fetched. The pair's first value is passed as latitude and the second
                // as longitude.
                getCurrentLocationSuspend(context)?.let { location ->
                    fetchOutlets(thanId, location.first , location.second)
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }


    /**
     * Loads the thana list once per view creation; without a connection it returns with a toast
     * and thanaList stays null.
     */
    private fun fetchThanaList() {
        if (!user.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val queue = obtainRequestQueue()
        val url = user.appCountry.appUrl + "api/v2/OrderModuleData/SrThanalinklist"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            Response.Listener { response: String ->
                DialogManager.hideProgressDialog()
                // The body is expected to be a JSON array of Thana objects.
                thanaList = try {
                    Gson().fromJson(response, Array<Thana>::class.java)?.toList()
                } catch (e: Exception) {
                    Log.e("fetchThanaList", "error: " + e.localizedMessage)
                    null
                }
            },
            Response.ErrorListener { error: VolleyError ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, error.message)
            }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val map = HashMap<String, String>()
                map["emp_id"] = "" + empId
                map["country_id"] = "" + user.countryId
                return map
            }

            override fun getHeaders(): Map<String, String> {
                val map = HashMap<String, String>()
                map["ApiKey"] = "YOUR_API_KEY"
                return map
            }
        }
        // 35-second timeout, one retry, and a backoff multiplier of 1.0 so the retry uses the same
        // timeout.
        stringRequest.retryPolicy = DefaultRetryPolicy(35000, 1, 1.0f)
        queue.add(stringRequest)
    }

    /**
     * Opens the scanner and handles its result: a null result is a failed scan, a code already on
     * the current route is rejected, and any other code goes to OutletEntryManager.
     */
    private fun startScan() {
        ScannerActivity.start(requireContext())
        ScannerActivity.getResponse().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                if (orderDao!!.isOutletInRoute(result, user.routeId)) {
                    Utils.showToast(context, getString(R.string.this_outlet_is_added_already))
                } else {
                    OutletEntryManager.start(requireContext(), result)
                }
            } else {
                Utils.showToast(context, getString(R.string.scan_failed_please_try_again))
            }
        }
    }

    /**
     * Asks the server to import the outlet with this code onto the current route. When success is
     * 1 it stores the returned outlet locally under routeId, so isOutletInRoute finds it on the
     * next tap.
     */
    fun saveOutlet(outletCode: String) {
        if (!user.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val queue = obtainRequestQueue()
        val url = user.appCountry.appUrl + "api/orderModuleData/censusOutletImport"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            { response: String ->
                Log.e("saveOutlet", "response: $response")
                DialogManager.hideProgressDialog()
                try {
                    val jsonObject = JSONObject(response)
                    val status = jsonObject.getInt("success")
                    val message = jsonObject.getString("message")
                    // Any success value other than 1 only shows the server message; nothing is
                    // stored.
                    if (status == 1) {
                        val outletId = jsonObject.getString("Outlet_ID")
                        // Shadows the outletCode parameter with the code returned by the server,
                        // which is the code that gets stored.
                        val outletCode = jsonObject.getString("Outlet_Code")
                        val outletName = jsonObject.getString("Outlet_Name")
                        val address = jsonObject.getString("Outlet_Address")
                        val owner = jsonObject.getString("Owner_Name")
                        val mobile = jsonObject.getString("Mobile_No")
                        jsonObject.getString("outlet_serial")
                        val lat = jsonObject.getString("geo_lat")
                        val lon = jsonObject.getString("geo_lon")
                        val outlet = Outlet()
                        // Utils.parseInt and Utils.parseDouble convert the string fields from the
                        // response.
                        outlet.id = Utils.parseInt(outletId)
                        outlet.code = outletCode
                        outlet.name = outletName
                        outlet.outletAddress = address
                        outlet.owner = owner
                        outlet.mobile = mobile
                        outlet.lat = Utils.parseDouble(lat)
                        outlet.lon = Utils.parseDouble(lon)
                        outlet.routeId = routeId

                        orderDao!!.insertOutlet(outlet)
                        Utils.showToast(context, message)
                    } else {
                        Utils.showToast(context, message)
                    }
                } catch (e: Exception) {
                    // A missing key or a malformed body lands here; the progress dialog is hidden
                    // and a generic failure toast is shown.
                    Log.e("saveOutlet:", "error: catch: " + e.localizedMessage)
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, getString(R.string.something_went_wrong))
                }
            },
            { error: VolleyError ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, error.message)
                Log.d("saveOutlet:", "error: " + error.localizedMessage)
            }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                // Volley calls getParams when building the body, so these values are sent
                // form-encoded as the POST body.
                params["up_emp_id"] = "" + empId
                params["route_id"] = "" + routeId
                params["site_code"] = outletCode
                params["country_id"] = "" + user.countryId
                Log.d("saveOutlet params", params.toString())
                return params
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(35000, 1, 1.0f)
        queue.add(stringRequest)
    }


    /**
     * Downloads the outlets of one thana around the given position into Global.tmpOutlets, then
     * redraws the list through loadOutlets.
     */
    fun fetchOutlets(than_id: String?, latitude: Double, longitude: Double) {
        DialogManager.showProgressDialog(context)
        val url = user.appCountry.appUrl + "api/v2/OrderModuleData/outletsByThana"
        Log.e("fetchOutlets1122", "url: $url")
        val queue = obtainRequestQueue()
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST,
            url,
            { response: String ->
                Log.e("fetchOutlets1122", "response: $response")
                // Set before parsing, so even a response that fails to parse starts the 20-second
                // cooldown in showDialog.
                lastDownload = System.currentTimeMillis()
                DialogManager.hideProgressDialog()
                val gson = Gson()
                try {
                    // Clearing first means a parse failure leaves the shared list empty instead of
                    // holding the previous download, and the screen is redrawn empty.
                    Global.tmpOutlets.clear()
                    // Expected shape: an object whose OutletBank_Table member holds a data array
                    // of Outlet objects.
                    val jsonArray = JSONObject(response).getJSONObject("OutletBank_Table")
                        .getJSONArray("data")
                    Global.tmpOutlets.addAll(
                        gson.fromJson(
                            jsonArray.toString(),
                            Array<Outlet>::class.java
                        ).toList()
                    )
                    loadOutlets()
                } catch (e: Exception) {
                    Log.e("fetchOutlets1122","catch_error: "+e.localizedMessage)
                    loadOutlets()
                    Utils.showToast(context, getString(R.string.something_went_wrong))
                }
            },
            { error: VolleyError ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, error.message)
                Log.e("fetchOutlets", "error: " + error.localizedMessage)
            }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["emp_id"] = "" + empId
                params["emp_role_id"] = "" + user.roleId
                // than_id is read when Volley builds the body, so it must be non-null by then.
                params["than_id"] = than_id!!
                params["geo_lat"] = latitude.toString()
                params["geo_lon"] = longitude.toString()
                params["country_id"] = "" + user.countryId
                Log.e("fetchOutlets1122", "params: $params")
                return params
            }

            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["ApiKey"] = "YOUR_API_KEY"
                return params
            }
        }
        stringRequest.retryPolicy = DefaultRetryPolicy(35000, 1, 1.0f)
        queue.add(stringRequest)
    }

    /**
     * Rebuilds outlets from Global.tmpOutlets, applies the distance limit, sorts by ascending
     * distance and hands the result to the adapter.
     */
    fun loadOutlets() {
        Log.e("fetchOutlets1122", "loading: $allowedDistance")
        outlets!!.clear()
        var outletList: List<Outlet>? = Global.tmpOutlets
        var deviceLocation = false

        if (!outletList.isNullOrEmpty()) {
            // At most the first 20000 downloaded outlets are considered.
            if (outletList.size > 20000) {
                outletList = outletList.take(20000)
            }
            // Distances not computed yet: compute them from the device location
            if (outletList.first().distance == 0.0) {
                deviceLocation = true
            }
        }

        // myLocation is set in init and never set to null, so with fresh data this branch runs;
        // before the first GPS fix its coordinates are still 0,0.
        if (myLocation != null && outletList != null && deviceLocation) {
            for (outlet in outletList) {
                outlet.calculateDistance(
                    myLocation!!.latitude,
                    myLocation!!.longitude
                )


                Log.e("fetchOutlets1122", "loadOutlets: $allowedDistance")
                Log.e("fetchOutlets1122", "outlet.distance: ${outlet.distance}")
                Log.e("fetchOutlets1122", "outlet.siteCode: ${outlet.code}-${outlet.name}")

                // Example: with allowedDistance 500, an outlet at 320 is kept and one at 800 is
                // dropped; with allowedDistance 0 both are kept.
                if (outlet.distance <= allowedDistance || allowedDistance == 0) {
                    outlets!!.add(outlet)
                }
            }
        } else {
            // With an empty Global.tmpOutlets this adds an empty list and the count shows 0.
            outlets!!.addAll(outletList!!)
        }
        // Ascending distance puts the nearest outlets first; ties keep their order because
        // sortWith is stable.
        outlets!!.sortWith { t1, t2 -> t1.distance.compareTo(t2.distance)
        }
        // This shows the full list and replaces any search filter on screen, while the SearchView
        // text stays as typed.
        outletAdapter!!.setOutlets(outlets!!)
        binding!!.tvCount
            .setText("${getString(R.string.total_)} ${outlets!!.size}")
    }
}
