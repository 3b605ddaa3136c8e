/*
 * Lists the outlets a sales user can visit on the current route, orders them by distance from the
 * live GPS fix, and checks in to a chosen outlet by downloading its order data before moving on to
 * the order screens. init wires the adapter, switches and buttons, then fetchOutlets loads the
 * route's outlets, caches them in the local outlet table and passes them to onLocationChanged,
 * which computes distances, sorts and fills the list. Two switches swap the source to last-visited
 * or temporary outlets, and the search menu filters the shared outlets list while isSearching
 * holds off location refreshes. A tap, or an outlet passed as a navigation argument, sets
 * viewModel.selectedOutlet and calls checkIn, which clears local tables and fetches that outlet's
 * sync payload. A QR scan looks an outlet up by code and offers a census import when nothing
 * matches.
 */
@file:OptIn(ExperimentalEncodingApi::class)

package com.norlavex.spro.orderUAE.view.outlets

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.norlavex.spro.AppNavGraph
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.toast
import com.norlavex.spro.common.utility.CheckInOut
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentOutletListUaeBinding
import com.norlavex.spro.order.Config
import com.norlavex.spro.order.view.MapActivity
import com.norlavex.spro.orderUAE.InsertSyncData
import com.norlavex.spro.orderUAE.adapter.OutletAdapterUAE
import com.norlavex.spro.orderUAE.adapter.OutletAdapterUAE.OnOutletClickListener
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.model.SyncAllData
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel
import com.norlavex.spro.report.model.MapData
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.OutletWithFullInfo
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.user as coreUser
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.loge
import com.velsator.core.utils.toastyError
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response as RetrofitResponse

class OutletListFragment : Fragment() {

    /**
     * Set in onCreateView and dereferenced with !! in every listener and network callback, so all
     * of them expect the view to exist when they run.
     */
    private var binding: FragmentOutletListUaeBinding? = null
    private var orderDao: OrderDao? = null
    private var checkinout: CheckInOut? = null
    private var outletAdapterUAE: OutletAdapterUAE? = null
    /**
     * Number of rows returned by the last QR-code search; it is reset to zero before each count
     * and shown in tvOutletCount.
     */
    private var counter_on = 0
    /**
     * Latest fix from GPSTrackingService. It is reused to re-sort outlets that arrive after the
     * fix, and it supplies the coordinates written by saveCheckInOut.
     */
    private var locationG: Location? = null
    private var viewModel: OrderUaeViewModel? = null
    /**
     * True while the search box holds text. onLocationChanged then skips re-rendering, so a GPS
     * update does not replace the filtered view with the full sorted list.
     */
    private var isSearching = false
    /**
     * Coordinates of the last fix used for sorting. OutletFromQrCode copies them into its
     * reference Location.
     */
    private var getLatitude = 0.0
    private var getLongitude = 0.0
    /**
     * Built lazily because requireContext needs an attached fragment. Only fetchOutlets uses this
     * dialog; the other calls use DialogManager's progress dialog.
     */
    private val progressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

    /**
     * Session settings read and written here: route, sales group, country, company, distance limit
     * and minimum order amounts.
     */
    private val userData by lazy {
        User(requireContext())
    }

    /**
     * Start time of the last check-in request, so its callback can log the round trip in
     * milliseconds.
     */
    var t1: Long = 0
    private var db: DBHandler? = null
    /**
     * The current source list (route, last visited or temporary). Distance sorting, search and the
     * map button all read it, and each fetch replaces the reference.
     */
    private var outlets: MutableList<Outlet> = mutableListOf()
    /**
     * Shared empty list given to the adapter when a fetch returns no body.
     */
    private var outletsEmpty: MutableList<Outlet> = mutableListOf()

    // The navigation argument is URL-safe Base64 encoded JSON
    private val navData by lazy {
        // The argument is URL-safe Base64 decoded to bytes, turned into a string and parsed by
        // Gson. The literal "no_data", and any decode or parse exception, both give null, so a bad
        // argument falls back to the normal list flow.
        val obj: OutletWithFullInfo? = arguments?.getString("nav_arg")?.let { arg ->
            try {
                if (arg != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(arg).decodeToString(), OutletWithFullInfo::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        // The first flag is true only when an object was parsed and reports isFromAppModule. The
        // object is kept only when isDataNull() is false, so an empty payload behaves like no
        // argument at all.
        NavData<OutletWithFullInfo>(obj != null && obj.isFromAppModule, if (obj == null || !obj.isDataNull) obj else null)
    }



    /**
     * Inflates the layout and runs init before returning the root, so all listeners and the first
     * outlet fetch start during view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOutletListUaeBinding.inflate(layoutInflater)
        init()
        return binding!!.root
    }

    /**
     * The order of steps matters. The view model and DAO must exist before a navigation argument
     * can trigger checkIn, and the click handler reads the switches, so binding must already be
     * inflated.
     */
    private fun init() {
        if (activity != null) requireActivity().title = getString(R.string.outlets)
        setHasOptionsMenu(true)
        orderDao = OrderDao(context)
        checkinout = CheckInOut()
        // Scoped to the activity, so selectedOutlet and orderTypeId are shared with the screens
        // this fragment navigates to.
        viewModel = ViewModelProvider(requireActivity())[OrderUaeViewModel::class.java]
        viewModel?.state = 3
        // When another module passed an outlet, the list is hidden and check-in starts at once.
        // The rest of init still runs, so the route list is also fetched behind the hidden view.
        if (navData.obj != null){
            navData.obj!!.loge("outlet_info11")
            val selectedOutlet: OutletWithFullInfo = navData.obj!!
            // Converted to this module's Outlet because checkIn and the later screens read
            // viewModel.selectedOutlet.
            viewModel?.setSelectedOutlet(NavDataToOutlet(selectedOutlet))
            binding?.parentView?.visibility = View.GONE
            checkIn()
        }


        db = DBHandler.open(context)

        // Copies the current switch states onto the tapped outlet so later screens know its
        // source, then selects it. The minimum order amount is the outlet's minOrderAmt when above
        // 0.0; otherwise it is the string form of globalMinOrderAmount.
        outletAdapterUAE = OutletAdapterUAE(requireContext(), OnOutletClickListener { outlet: Outlet? ->
            outlet?.isTempOutlet = binding!!.tempOutletSwitch.isChecked
            outlet?.isLastVisitedOutlet = binding!!.lastVisitedOutletSwitch.isChecked
            viewModel!!.setSelectedOutlet(outlet!!)
            if(outlet.minOrderAmt>0.0){
                userData.setMinOrderAmount(outlet.minOrderAmt.toString())
            }else{
                userData.setMinOrderAmount(userData.globalMinOrderAmount.toString())
            }
            // Last-visited outlets skip the distance rule, because onLocationChanged computes no
            // distances in that mode.
            if (binding!!.lastVisitedOutletSwitch.isChecked) {
                checkIn()
                return@OnOutletClickListener
            }
            // The limit applies only when userData.distance is non-zero. With a limit of 100, an
            // outlet at distance 150 shows the warning and is not checked in, while one at 80
            // proceeds to checkIn.
            if (userData.distance != 0 && outlet.distance > userData.distance) {
                outletDistanceWarning()
                return@OnOutletClickListener
            }
            checkIn()
        })
        // Empty until fetchOutlets replaces it with the server's list.
        outlets = mutableListOf()
        binding!!.list.layoutManager = LinearLayoutManager(context)
        binding!!.list.adapter = outletAdapterUAE
        binding!!.btnAdd.setOnClickListener { navigateToAddOutlet() }
        binding!!.buttonScan.setOnClickListener { startScan() }
        // Lets the user go back to route selection and pick a different route.
        binding!!.btnChangeOutlet.setOnClickListener { binding!!.root.findNavController()
            .navigate(R.id.routeSelectionUAEFragment) }
        binding!!.tvDistance.visibility = View.GONE
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each fix is
        // stored first so later fetches can sort with it.
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location: Location ->
            locationG = location
            onLocationChanged(location)
        }
        // Sends every outlet in the current source list, not only the filtered rows, to
        // MapActivity as a JSON array in the "data" extra.
        binding!!.btnOutlet.setOnClickListener {
            val intent = Intent(context, MapActivity::class.java)
            val mapData: MutableList<MapData> = ArrayList()
            for (outlet in outlets) {
                val data = MapData()
                data.lat = outlet.lat
                data.lon = outlet.lon
                data.siteName = outlet.name
                data.mobile = outlet.mobile
                data.siteId = outlet.id
                data.status = outlet.status.toIntOrNull() ?: 0
                mapData.add(data)
            }
            intent.putExtra("data", Gson().toJson(mapData))
            startActivity(intent)
        }

        // Runs before the switch listeners are attached, so the switches' starting state does not
        // trigger a second fetch.
        fetchOutlets()

        // The switches exclude each other: turning one on clears the other. Clearing a switch
        // fires its listener only when it was on, and in that case its off branch fetches nothing,
        // since the other switch is on. Turning a switch off returns to the route list.
        binding!!.lastVisitedOutletSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding!!.tempOutletSwitch.isChecked = false
                fetchLastVisitedOutlets()
            } else if (!binding!!.tempOutletSwitch.isChecked) {
                fetchOutlets()
            }
        }
        binding!!.tempOutletSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding!!.lastVisitedOutletSwitch.isChecked = false
                fetchTempOutlets()
            } else if (!binding!!.lastVisitedOutletSwitch.isChecked) {
                fetchOutlets()
            }
        }
    }

    /**
     * Runs setRouteIdIfNeed in lifecycleScope, then opens the create-outlet screen. A countryId of
     * 14 selects Screens.ManageOutlet.CreateMY; any other value selects Create. On failure the
     * message is shown as an error toast.
     */
    private fun navigateToAddOutlet() {
        lifecycleScope.launch {
            setRouteIdIfNeed { success, message ->
                if (success) {
                    if (coreUser.countryId == Config.COUNTRY_MALAYSIA) {
                        with(AppNavGraph) { this@OutletListFragment.navigateFromAppModule(Screens.ManageOutlet.CreateMY) }
                    } else {
                        with(AppNavGraph) { this@OutletListFragment.navigateFromAppModule(Screens.ManageOutlet.Create) }
                    }
                } else {
                    toastyError(message)
                }
            }
        }
    }


    /**
     * When userData.routeId is 0, takes the first route scheduled for today's weekday name, for
     * example "Monday". It copies the route id into the core user, saves that user under "user",
     * waits one second and reports success. When routeId is already non-zero, the route list is
     * read but not used. Any exception is logged and reported through onCompletion(false,
     * message).
     */
    private suspend fun setRouteIdIfNeed(onCompletion: (Boolean, String) -> Unit) {
        val od = OrderDao(context)
        val currentDate = Calendar.getInstance().time
        // Locale.ENGLISH keeps the day name the same whatever the device language is.
        val dayNameFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)

        val todaysDate = dayNameFormat.format(currentDate)
        try {
            val route = od.getRoutes(todaysDate)


            if (userData.routeId == 0 && route!!.isNotEmpty()) {
                userData.routeId = route[0].id
            }
            val user = coreUser.copy(routeId = userData.routeId)
            user.loge("common00000000log")
            store.saveObject("user", user)
            delay(1000)

            onCompletion(true, "Success: userData route: ${userData.routeId}, New core user route: ${coreUser.routeId}")
        } catch (e: Exception) {
            Log.e("setRouteIdIfNeed", "Error updating route ID", e)
            onCompletion(false, "Failed: ${e.message}")
        }
    }

    /**
     * GPS tracking runs only while the fragment is resumed; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        GPSTrackingService.stop()
    }

    /**
     * Restarts GPS, then sends the user to route selection when the stored route date is not
     * today. It does the same when slgpNew differs from prevSLGP; in that case prevSLGP is first
     * set from slgp and a group-mismatch toast is shown.
     */
    override fun onResume() {
        super.onResume()
        GPSTrackingService.start(activity, true)
        if (userData.routeDate != SSCalendar.getCurrentDate()) {
            binding!!.root.findNavController().navigate(R.id.routeSelectionUAEFragment)
        } else {
            if (userData.slgpNew != userData.prevSLGP) {
                userData.prevSLGP = userData.slgp
                binding!!.root.findNavController().navigate(R.id.routeSelectionUAEFragment)
                getString(R.string.group_not_matched).toast()
            }
        }
    }

    /**
     * A null parse result means the result did not come from the scanner. Null contents means the
     * scan was cancelled. Otherwise the scanned text is looked up as an outlet code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
                Toast.makeText(context, getString(R.string.cancelled), Toast.LENGTH_LONG).show()
            } else {
                OutletFromQrCode(result.contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun startScan() {
        // Launches the ZXing scanner; its result comes back through onActivityResult.
        IntentIntegrator(activity).initiateScan()
    }

    /**
     * Posts the scanned code with employee, country, route and company ids to the QR search
     * endpoint. An empty JSON array means the outlet is unknown, so CheckOutletDialog offers a
     * census import. Otherwise each row is counted and its geo_lat and geo_lon are parsed into
     * loc2, and the count is shown as the total. The rows are not added to outlets or to the
     * adapter.
     */
    private fun OutletFromQrCode(outlet_code: String) {
        DialogManager.showProgressDialog(context)
        val postRequest: StringRequest = object : StringRequest(Request.Method.POST, userData.appCountry.appUrl + "api/v2/OrderModuleDataUAE/GetSRTodayOutletListSearchQRCode",
                Response.Listener { response ->
                    val loc1 = Location("")
                    val loc2 = Location("")
                    loc1.latitude = getLatitude
                    loc1.longitude = getLongitude
                    try {
                        val jarray = JSONArray(response)

                        // Reset before counting so that repeated scans do not add up.
                        counter_on = 0
                        if (!(jarray.length() > 0)) {
                            counter_on = 0
                            CheckOutletDialog(outlet_code)
                        } else {
                            for (i in 0 until jarray.length()) {
                                val employee = jarray.getJSONObject(i)
                                counter_on++
                                employee.getString("Outlet_ID")
                                employee.getString("Outlet_Code")
                                employee.getString("Outlet_Name")
                                employee.getString("Owner_Name")
                                employee.getString("Group_ID")
                                employee.getString("outlet_serial")
                                employee.getString("Mobile_No")
                                employee.getString("Outlet_Address")
                                val lat = employee.getString("geo_lat")
                                val lon = employee.getString("geo_lon")
                                lat.toDoubleOrNull()?.let { loc2.latitude = it }
                                lon.toDoubleOrNull()?.let { loc2.longitude = it }
                            }
                        }
                        binding!!.tvOutletCount.text = getString(R.string.total_) + " " + counter_on
                        DialogManager.hideProgressDialog()

                    } catch (e: JSONException) {
                        DialogManager.hideProgressDialog()
                        Log.d("Response Data Status:", e.localizedMessage)
                    }
                }, Response.ErrorListener { error ->
                    DialogManager.hideProgressDialog()
                    Log.d("login_error", error.toString())
                }) {
            // Sent as form fields; every id is converted to a String first.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["emp_id"] = userData.empId.toString() + ""
                params["outlet_code"] = outlet_code.toString() + ""
                params["country_id"] = userData.countryId.toString() + ""
                params["route_id"] = userData.routeId.toString() + ""
                params["ou_id"] = ("" + userData.companyId.toString())
                return params
            }

            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["ApiKey"] = "YOUR_API_KEY"
                return params
            }
        }
        // Allows 35 seconds per attempt, with Volley's default retry count and backoff multiplier.
        postRequest.retryPolicy = DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        // Each request creates its own Volley queue, which is stopped once the request finishes.
        val requestQueue = Volley.newRequestQueue(context)
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        requestQueue.add(postRequest)
    }


    /**
     * Sends the scanned code as site_code to the census import endpoint. A success value of 1
     * reads the returned outlet fields and then shows the server message. The values 0 and 10 show
     * only the message, and any other value shows nothing. The progress dialog is hidden before
     * parsing, so a parse error still closes it.
     */
    private fun ServerResultOutletFromCensus(site_id: String) {
        DialogManager.showProgressDialog(context)
        val postRequest: StringRequest = object : StringRequest(Request.Method.POST, userData.appCountry.appUrl + "api/v2/OrderModuleDataUAE/censusOutletImport",
                Response.Listener { response ->
                    Log.d("Rs censusOutletImport", response)
                    try {
                        DialogManager.hideProgressDialog()
                        val obj = JSONObject(response)
                        val status = obj.getInt("success")
                        val message = obj.getString("message")
                        when (status) {
                            1 -> {
                                obj.getString("Outlet_ID")
                                obj.getString("Outlet_Code")
                                obj.getString("Outlet_Name")
                                obj.getString("Outlet_Address")
                                obj.getString("Owner_Name")
                                obj.getString("Mobile_No")
                                obj.getString("outlet_serial")
                                obj.getString("geo_lat")
                                obj.getString("geo_lon")
                                Utils.showToast(context, message)
                            }
                            0 -> Utils.showToast(context, message)
                            10 -> Utils.showToast(context, message)
                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.d("Response Data Status:", e.localizedMessage)
                    }
                }, Response.ErrorListener { error -> Log.d("login_error", error.toString()) }) {
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["up_emp_id"] = userData.empId.toString() + ""
                params["route_id"] = userData.routeId.toString() + ""
                params["site_code"] = site_id + ""
                params["country_id"] = userData.countryId.toString() + ""
                return params
            }

            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["ApiKey"] = "YOUR_API_KEY"
                return params
            }
        }
        postRequest.retryPolicy = DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        val requestQueue = Volley.newRequestQueue(context)
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        requestQueue.add(postRequest)
    }

    /**
     * A result of 1 means the user chose "Yes". Without an internet connection, a settings dialog
     * is shown instead of calling the import endpoint.
     */
    private fun CheckOutletDialog(outlet_code: String) {
        DialogManager.build(context)
                .setTitle(getString(R.string.confirmation))
                .setContent(getString(R.string.context_outlet_is_not_included_yet))
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show { result: Int ->
                    if (result == 1) {
                        if (!userData.isConnectedToInternet) {
                            DialogManager.build(context).showSettingsDialog()
                            return@show
                        }
                        ServerResultOutletFromCensus(outlet_code)
                    }
                }
    }

    /**
     * Loads today's outlets for the route and the group chosen on it. The employee id is srId when
     * orderTypeId is 6 and empId otherwise. The body replaces outlets, the local outlet table is
     * wiped and refilled, and each outlet's status comes from its local visited record. The list
     * is rendered only through onLocationChanged, so until a fix exists the adapter keeps its
     * previous rows.
     */
    fun fetchOutlets() {
        progressDialog.show()

        val employeeId = if (viewModel?.orderTypeId == 6) userData.srId.toString() else userData.empId.toString()
        ApiInterface.create().getSrTodayOutlets(employeeId, userData.countryId, userData.routeId.toString(),
            userData.companyId.toString(), userData.slgpSelectedOnRoute.toString()
            ).enqueue(object: Callback<List<Outlet>> {
                override fun onResponse(call: Call<List<Outlet>>, response: RetrofitResponse<List<Outlet>>) {
                    val body=response.body()
                    if(body!=null){
                        outlets = body as MutableList<Outlet>
                        // Cleared before the inserts so the table holds exactly this response.
                        orderDao!!.clearAllDataFromOutletTable()
                        for (i in outlets) {
                            i.status = db!!.get_Visited("" + i.id)
                            orderDao!!.insertOutlet(i)
                        }
                        binding!!.tvNoData.visibility = if (outlets.isEmpty()) View.VISIBLE else View.GONE
                        // When a fix already exists, the new list is sorted and shown at once;
                        // otherwise the next GPS update renders it.
                        if (locationG != null) {
                            onLocationChanged(locationG)
                        }
                    }
                    progressDialog.dismiss()

                }

                override fun onFailure(call: Call<List<Outlet>>, t: Throwable) {
                    progressDialog.dismiss()
                    Utils.log("failed: ${t.message}")
                }

            })

    }

    /**
     * Requires an internet connection. Unlike the route fetch, it sends no route id, skips local
     * caching and hands the list to the adapter directly, because onLocationChanged does nothing
     * while this switch is on.
     */
    private fun fetchLastVisitedOutlets() {
        if (!User.getInstance().isConnectedToInternet) {
            Utils.showToast(requireContext(), "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(requireContext())
        val employeeId = if (viewModel?.orderTypeId == 6) userData.srId.toString() else userData.empId.toString()

        ApiInterface.create().fetchLastVisitedOutlets(
            User.getInstance().countryId, employeeId, userData.companyId.toString(),
            userData.slgpSelectedOnRoute.toString()
        )
            .enqueue(object : Callback<List<Outlet>> {
                override fun onResponse(call: Call<List<Outlet>>, response: RetrofitResponse<List<Outlet>>) {
                    DialogManager.hideProgressDialog()

                    val list = response.body()
                    if (list != null) {
                        outlets = list as MutableList<Outlet>
                        binding!!.tvNoData.visibility = if (outlets.isEmpty()) View.VISIBLE else View.GONE
                        outletAdapterUAE?.setOutlets(outlets)
                    } else {
                        outletAdapterUAE?.setOutlets(outletsEmpty)
                    }
                }

                override fun onFailure(call: Call<List<Outlet>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed : "+t.message)
                }
            })




    }

    /**
     * Clears outlets before the request, so the map and the search cannot use the previous source
     * while waiting. It sends userData.slgp rather than slgpSelectedOnRoute. The list arrives
     * unsorted, and the next location fix sorts it by distance, since onLocationChanged runs in
     * this mode.
     */
    private fun fetchTempOutlets() {
        if (!User.getInstance().isConnectedToInternet) {
            Utils.showToast(requireContext(), "Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(requireContext())
        outlets = emptyList<Outlet>().toMutableList()
        val employeeId = if (viewModel?.orderTypeId == 6) userData.srId.toString() else userData.empId.toString()
        ApiInterface.create().fetchTempOutlets(
            User.getInstance().countryId, employeeId, userData.routeId.toString(),
            userData.companyId.toString(), userData.slgp.toString()
        )
            .enqueue(object : Callback<List<Outlet>> {
                override fun onResponse(call: Call<List<Outlet>>, response: RetrofitResponse<List<Outlet>>) {
                    DialogManager.hideProgressDialog()
                    val list = response.body()
                    if (list != null) {
                        outlets = list as MutableList<Outlet>
                        binding!!.tvNoData.visibility = if (outlets.isEmpty()) View.VISIBLE else View.GONE
                        outletAdapterUAE?.setOutlets(outlets)
                    } else {
                        outletAdapterUAE?.setOutlets(outletsEmpty)
                    }
                }

                override fun onFailure(call: Call<List<Outlet>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.log("failed : ${t.message}")
                }
            })
    }


    /**
     * Asks for six permissions with request code 1, the same value as
     * REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS, so the results reach the branch below.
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
                ),
                1)
    }

    /**
     * Result indexes follow the order of the array in requestPermission. Any single denial shows
     * one "Permission Denied" toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS -> if (grantResults.size > 0) {
                val internetPermit = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val networkPermit = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val gpsPermit = grantResults[2] == PackageManager.PERMISSION_GRANTED
                val cameraPermit = grantResults[3] == PackageManager.PERMISSION_GRANTED
                val gallaryReadPermit = grantResults[4] == PackageManager.PERMISSION_GRANTED
                val gallaryWritePermit = grantResults[5] == PackageManager.PERMISSION_GRANTED
                if (!internetPermit || !networkPermit || !gpsPermit || !cameraPermit || !gallaryReadPermit || !gallaryWritePermit) {
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Returns true only when all six permissions are granted.
     */
    fun checkPermission(): Boolean {
        val internet = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.INTERNET)
        val network = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_NETWORK_STATE)
        val gps = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        val camera = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val gallaryRead = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        val gallaryWrite = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return internet == PackageManager.PERMISSION_GRANTED && network == PackageManager.PERMISSION_GRANTED && gps == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED && gallaryRead == PackageManager.PERMISSION_GRANTED && gallaryWrite == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Does nothing in last-visited mode or while a search is active. Otherwise it stores the
     * coordinates, updates each outlet's distance in place, sorts ascending and renders. For
     * example, distances 300, 50 and 120 are shown as 50, 120, 300, with a count of 3.
     */
    private fun onLocationChanged(location: Location?) {
        if (binding!!.lastVisitedOutletSwitch.isChecked) return
        val outletsDistance: MutableList<Outlet> = ArrayList()
        if (!isSearching) {
            getLatitude = location!!.latitude
            getLongitude = location.longitude
            for (outlet in outlets) {
                outlet.calculateDistance(location.latitude, location.longitude)
                outletsDistance.add(outlet)
            }
            // sortBy is stable, so outlets at equal distance keep their server order.
            if (outletsDistance.size > 1) outletsDistance.sortBy { it.distance }
            outletAdapterUAE!!.setOutlets(outletsDistance)
            binding!!.tvOutletCount.text = getString(R.string.outlet_qty_) + outletsDistance.size
        }
    }

    /**
     * Keeps outlets whose name, code or owner contains the query, ignoring case. Locale.ROOT keeps
     * case folding independent of the device language, so "ab" matches the code "AB12". An empty
     * query restores the full list and clears isSearching, so location updates re-sort again.
     */
    private fun filterOutlets(searchItem: String) {
        val list: MutableList<Outlet> = ArrayList()
        for (outlet in outlets) {
            if (outlet.name.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))
                    || outlet.code.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))
                    || outlet.owner.lowercase(Locale.ROOT).contains(searchItem.lowercase(Locale.ROOT))) {
                list.add(outlet)
            }
        }
        if (searchItem.isNotEmpty()) {
            outletAdapterUAE!!.setOutlets(list)
            isSearching = true
            binding!!.tvOutletCount.text = getString(R.string.total_) + " " + list.size
        } else {
            isSearching = false
            outletAdapterUAE!!.setOutlets(outlets)
            binding!!.tvOutletCount.text = getString(R.string.total_) + " " + outlets.size
        }
    }

    /**
     * Clears the local order tables so data from an earlier outlet does not mix with the new one,
     * then picks the temporary or the normal check-in from the temp switch.
     */
    private fun checkIn() {
        orderDao!!.clearTables()
        if (binding!!.tempOutletSwitch.isChecked) {
            fetchAllDataForTempOutlets()
        } else  {
            fetchAllData()
        }
    }

    /**
     * Fills the shared CheckInOut with employee, site, group, today's date, the last fix and the
     * same timestamp for start and end, then saves it through CommonDao. It needs locationG to
     * hold a fix.
     */
    fun saveCheckInOut(site_id: Int) {
        checkinout!!.empId = userData.empId
        checkinout!!.site_Id = site_id.toString()
        checkinout!!.slgp_Id = userData.slgpSelectedOnRoute.toString()
        checkinout!!.date = SSCalendar.getCurrentDate()
        checkinout!!.geo_lat = locationG!!.latitude.toString()
        checkinout!!.geo_lon = locationG!!.longitude.toString()
        checkinout!!.startTime = SSCalendar.getCurrentTimeStamp()
        checkinout!!.endTime = SSCalendar.getCurrentTimeStamp()
        checkinout!!.note = "Prod"
        CommonDao(requireContext()).saveCheckInOut(checkinout!!)
    }

    /**
     * Requests the sync payload for the selected outlet. A non-null body is written through
     * InsertSyncData, and its completion hides the dialog and navigates. In the normal flow it
     * goes to the structure menu. When opened with a navigation argument it goes to products and
     * pops this screen, so Back skips the outlet list. A null body shows a toast instead.
     */
    private fun fetchAllData() {
        DialogManager.showProgressDialog(context, getString(R.string.outlet_data_is_loading))
        t1 = System.currentTimeMillis()
        if (viewModel!!.selectedOutlet == null || viewModel!!.selectedOutlet == null)
            return
        val outletId = viewModel!!.selectedOutlet!!.id
        val siteDiscountId = viewModel!!.selectedOutlet!!.siteDiscountId

        ApiInterface.create().checkIn(userData.empId, userData.countryId, outletId, userData.slgpSelectedOnRoute,
            userData.companyId, userData.subDealerId, siteDiscountId)
                .enqueue(object: Callback<SyncAllData> {
                    override fun onResponse(call: Call<SyncAllData>, response: RetrofitResponse<SyncAllData>) {
                        Utils.log("Server time: ${(System.currentTimeMillis() - t1)}")
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                InsertSyncData().insert(response.body()!!, orderDao!!) {
                                    DialogManager.hideProgressDialog()
                                    if (navData.obj == null) binding!!.root.findNavController().navigate(R.id.structureMenuFragment)
                                    else findNavController().navigate(R.id.productsFragment, null, NavOptions.Builder().setPopUpTo(R.id.outletListFragment, true).build())
                                }
                            }else{
                                DialogManager.hideProgressDialog()
                                Toast.makeText(context, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            DialogManager.hideProgressDialog()
                            Toast.makeText(context, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<SyncAllData>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Toast.makeText(requireContext(), "" + t.message, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Sends userData.siteId instead of the selected outlet's id. It hides the dialog, calls insert
     * without a completion callback, and then navigates to the structure menu whether or not a
     * body arrived.
     */
    private fun fetchAllDataForTempOutlets() {
        DialogManager.showProgressDialog(context)
        t1 = System.currentTimeMillis()
        if (viewModel!!.selectedOutlet == null || viewModel!!.selectedOutlet == null) return
        val siteDiscountId = viewModel!!.selectedOutlet!!.siteDiscountId
        ApiInterface.create().checkInForTempOutlets(userData.empId, userData.countryId, userData.siteId,
                userData.slgpSelectedOnRoute, userData.companyId, userData.subDealerId, siteDiscountId
        ).enqueue(object : Callback<SyncAllData> {
            override fun onResponse(call: Call<SyncAllData>, response: RetrofitResponse<SyncAllData>) {
                Utils.log("Server time: ${(System.currentTimeMillis() - t1)}")
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        DialogManager.hideProgressDialog()
                        InsertSyncData().insert(response.body()!!, orderDao!!)
                    } else {
                        DialogManager.hideProgressDialog()
                        Toast.makeText(context, getString(R.string.no_outlet_found), Toast.LENGTH_SHORT).show()
                    }
                    binding!!.root.findNavController().navigate(R.id.structureMenuFragment)
                } else {
                    DialogManager.hideProgressDialog()
                    Toast.makeText(context, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<SyncAllData>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Toast.makeText(requireContext(), "" + t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Adds a Search action holding a SearchView. Each keystroke filters the list; submit returns
     * false, so the SearchView's default handling applies.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)


        val itemSearch = menu.add("Search")
        itemSearch.setIcon(R.drawable.sr)
        itemSearch.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        // Configure the search info and add any event listeners...
        val searchView = SearchView(context)
        // Finds the SearchView's internal text field by its framework resource name so the hint
        // and text color can be set.
        val id = searchView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val textView = searchView.findViewById<View>(id) as TextView
        textView.hint = "Search by Name ..."
        textView.setTextColor(resources.getColor(R.color.white))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                filterOutlets(query)
                return true
            }
        })
        itemSearch.actionView = searchView
    }

    /**
     * Shows a red-header warning. The dialog result is ignored, so the outlet is not checked in
     * after this warning.
     */
    private fun outletDistanceWarning() {
        DialogManager.build(requireActivity())
            .setPositiveTitle(getString(R.string.ok))
            .setHeaderColor(Color.parseColor("#FF0000"))
            .show(getString(R.string.warning), getString(R.string.distance_is_greater_than), getString(R.string.ok), "") { result ->
            }
    }

    /**
     * Copies an outlet received from another module field by field into this module's Outlet. Only
     * the listed fields are carried over, so a field added to both types also needs a line here.
     */
    fun NavDataToOutlet(navData: OutletWithFullInfo): Outlet {
        return navData.let {
            Outlet(
                id = it.id,
                routeId = it.routeId,
                code = it.code,
                owner = it.owner,
                ownerDob = it.ownerDob,
                name = it.name,
                nameBn = it.nameBn,
                address = it.address,
                outletAddress = it.outletAddress,
                addressBn = it.addressBn,
                image = it.image,
                mobile = it.mobile,
                mobile2 = it.mobile2,
                lat = it.lat,
                lon = it.lon,
                paymentType = it.paymentType,
                siteLimit = it.siteLimit,
                siteOverDue = it.siteOverDue,
                siteOrderExpireDay = it.siteOrderExpireDay,
                siteBalance = it.siteBalance,
                avail = it.avail,
                siteDiscountId = it.siteDiscountId,
                vatTRN = it.vatTRN,
                trn = it.trn,
                shopCategoryId = it.shopCategoryId,
                nationalityId = it.nationalityId,
                channel = it.channel,
                subChannel = it.subChannel,
                status = it.status,
                refrigerator = it.refrigerator,
                vc = it.vc,
                coffee = it.coffee,
                specialBlock = it.specialBlock,
                vatNo = it.vatNo,
                exciseNo = it.exciseNo,
                customerTrn = it.customerTrn,
                tripNo = it.tripNo,
                vatInvoice = it.vatInvoice,
                deliverySchedule = it.deliverySchedule,
                isCredit = it.isCredit,
                isOverPrice = it.isOverPrice,
                assetName = it.assetName,
                minOrderAmt = it.minOrderAmt,
                isPoEnabled = it.isPoEnabled,
                outletTag = it.outletTag,
                outletCategoryName = it.outletCategoryName,
                outletCategoryId = it.outletCategoryId,
                orderStatusCode = it.orderStatusCode,
                shopSign = it.shopSign,
                hasRoute = it.hasRoute,
                distance = it.distance,
                isTempOutlet = it.isTempOutlet,
                isLastVisitedOutlet = it.isLastVisitedOutlet
            )
        }
    }

    companion object {
        /**
         * Matches the request code passed in requestPermission.
         */
        private const val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1
    }

}
