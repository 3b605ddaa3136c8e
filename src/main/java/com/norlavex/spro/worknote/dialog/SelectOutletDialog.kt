/*
 * Shows a full-screen list of outlets and hands the one the user taps to dialogDismissListener
 * before closing. init picks the route and the adapter, then fills the shared outlets list either
 * from OrderDao (roleId 1) or from a Volley POST to the server. A GPS location observer keeps
 * filtering that list by the user's allowed distance while the search box is empty, and typed text
 * filters it by name. GPS tracking runs only between onResume and onPause.
 */
package com.norlavex.spro.worknote.dialog

import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.DialogSelectOutletBinding
import com.norlavex.spro.order.adapter.OutletAdapter
import com.norlavex.spro.orderUAE.model.Outlet
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * searchText is sent as search_key and, from three characters on, switches fetchOutlets to the
 * search endpoint.
 */
class SelectOutletDialog(private val searchText: String) : DialogFragment() {
    constructor() : this("")

    var dialogDismissListener: ((outlet: Outlet) -> Unit)? = null

    private var _binding: DialogSelectOutletBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Starts as the user's routeId and is replaced by the first route for today's weekday when
     * that is 0; only loadOutlets reads it.
     */
    private var routeId = 0
    /**
     * Stays null until the first GPS fix, and while null fetchOutlets sends no coordinates.
     */
    private var myLocation: Location? = null
    private var orderDao: OrderDao? = null
    private var user: User? = null
    private var outletAdapter: OutletAdapter? = null
    private var requestQueue: RequestQueue? = null
    /**
     * The full unfiltered list; the filters build new lists from it and never change it.
     */
    private var outlets: List<Outlet>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        _binding = DialogSelectOutletBinding.inflate(inflater, container, false)

        init()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stopping here and starting in onResume ties GPS updates to the dialog being visible.
        GPSTrackingService.stop()
    }

    override fun onResume() {
        super.onResume()
        GPSTrackingService.start(activity, true)
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.back, menu)
        menu.clear()
        val searchItem = menu.add("Search")
        searchItem.setIcon(R.drawable.sr)
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        val searchView = SearchView(requireContext())
        // The platform search field has no public id constant, so its id is resolved by name to
        // style the hint and text color.
        val searchTextView = searchView.findViewById<TextView>(
            searchView.context
                .resources
                .getIdentifier("android:id/search_src_text", null, null)
        )
        searchTextView.hint = "Search by Name ..."
        searchTextView.setTextColor(resources.getColor(R.color.white))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            // Every keystroke in the menu search re-filters the same list as the edit-text search.
            override fun onQueryTextChange(searchItem: String): Boolean {
                filterOutlets(searchItem)
                return true
            }
        })
        searchItem.actionView = searchView
    }

    private fun init() {
        if (activity != null) {
            requireActivity().title = "Outlets"
        }
        user = User(context)
        orderDao = OrderDao(context)
        val calendar = Calendar.getInstance()
        val currentDate = calendar.time
        val sdf = SimpleDateFormat("EEEE", Locale.ENGLISH)
        // The English day name, such as "Monday", is the key getRoutes is queried with.
        val weekDay = sdf.format(currentDate.time)
        routeId = user?.routeId!!
        if (routeId == 0 && orderDao?.getRoutes(weekDay)?.size!! > 0) {
            routeId = orderDao?.getRoutes(weekDay)?.get(0)?.id!!
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A null outlet from the adapter is ignored, so the dialog stays open.
        outletAdapter = OutletAdapter(requireContext()) { outlet, _ ->
            outlet?.let {
                dialogDismissListener?.invoke(outlet)
                dismiss()
            }
        }
        binding.recyclerView.adapter = outletAdapter

        // load outlet in roleId 1
        if (user?.roleId == 1) {
            loadOutlets()
        } else {
            // This first request may run before any location exists, so it goes without geo_lat
            // and geo_lon.
            fetchOutlets()
        }

        // While the search box holds text, location updates change nothing, so a name filter is
        // not overwritten.
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location: Location? ->
            if (binding.etSearch.text.toString().isEmpty()) {
                // The first fix for a user whose roleId is not 1 triggers a second fetch, this
                // time with coordinates.
                if (myLocation == null && user?.roleId != 1) {
                    myLocation = location
                    fetchOutlets()
                }
                myLocation = location
                val outletList = ArrayList<Outlet>()
                val allowedDistance = user?.distance
                Timber.e("allowedDistance: $allowedDistance")
                if (outlets != null && (outlets!!.isNotEmpty())) {
                    for (outlet in outlets!!) {
                        outlet.calculateDistance(location!!.latitude, location.longitude)
                        val distance = outlet.distance
                        // An allowedDistance of 0 turns the limit off. Example: with 500, an
                        // outlet at 320 is kept and one at 700 is dropped.
                        if (distance <= allowedDistance!! || allowedDistance == 0) {
                            outletList.add(outlet)
                        }
                    }
                }
                // The adapter gets only the in-range outlets plus the current fix, and the count
                // label shows how many passed.
                outletAdapter!!.sortByLocation(outletList, myLocation)
                binding.tvCount.text = "Outlet: ${outletList.size}"
            }
        }

        // The same name filter is reached from the in-layout search box.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterOutlets(s.toString())
            }
        })
    }


    /**
     * The match is a case-insensitive substring, so "mart" matches "City Mart". An empty query
     * restores the whole list. This path skips the distance limit.
     */
    private fun filterOutlets(searchItem: String) {
        val newList = ArrayList<Outlet>()
        // Before any outlets are loaded or fetched, typing has no effect.
        if (outlets == null) {
            return
        }
        for (outlet in outlets!!) {
            val name = outlet.name.lowercase(Locale.getDefault())
            val text = searchItem.lowercase(Locale.getDefault())
            if (name.contains(text)) {
                newList.add(outlet)
            }
        }

        if (searchItem.isNotEmpty()) {
            outletAdapter!!.sortByLocation(newList, myLocation)
        } else {
            outletAdapter!!.sortByLocation(outlets, myLocation)
        }
    }

    /**
     * The query depends on moduleType: moduleType 1 reads by routeId, any other value reads the
     * module-2 outlet list.
     */
    private fun loadOutlets() {
        outlets = if (user?.moduleType == 1) {
            orderDao?.getOutletsByRoute(routeId)
        } else {
            orderDao?.outletsByRouteForModule2
        }
        // The error text asks the user to load outlets from the order screen first; a non-empty
        // result hides it.
        if (outlets.isNullOrEmpty()) {
            if (user?.roleId == 1) {
                binding.tvError.text = "Please go to order and load outlet first!!"
                binding.tvError.show()
            }
        } else {
            binding.tvError.gone()
        }
    }

    /**
     * Loads outlets from the server only when online, showing a progress dialog until the response
     * or error arrives.
     */
    fun fetchOutlets() {
        if (user!!.isConnectedToInternet()) {
            var subUrl = "api/v2/orderModuleData/aroundOutlet"
            // The search key decides the endpoint: "ab" uses aroundOutlet, "abc" uses
            // aroundOutletSearch.
            if (searchText.length >= 3) {
                subUrl = "api/v2/orderModuleData/aroundOutletSearch"
            }
            DialogManager.showProgressDialog(context)
            val queue = requestQueue ?: Volley.newRequestQueue(context).also { requestQueue = it }
            val url: String = user!!.appCountry.appUrl + subUrl
            // Request a response from the provided URL.
            val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, url, Response.Listener { response: String ->
                DialogManager.hideProgressDialog()
                Log.e("NOTE_OUTLET", "fetchOutlets: $response")
                try {
                    val object1 = JSONObject(response)
                    val `object` = object1.getJSONObject("OutletBank_Table")
                    val array = `object`.getJSONArray("data")
                    // Maps the OutletBank_Table.data array onto Outlet objects with Gson,
                    // replacing the shared list the filters read.
                    outlets = Arrays.asList(*Gson().fromJson<Array<Outlet>>(array.toString(), Array<Outlet>::class.java))
                    outletAdapter!!.sortByLocation(outlets, myLocation)
                    binding.tvCount.text = "Outlets: ${outlets?.size}"
                } catch (e: JSONException) {
                    Log.e("NOTE_OUTLET", "error catch: " + e.localizedMessage)
                }
            }, Response.ErrorListener { error: VolleyError? ->
                DialogManager.hideProgressDialog()
                Log.e("NOTE_OUTLET", "error: " + error?.message)
            }) {
                // Sent as form fields, for example country_id=5, search_key=abc, geo_lat=23.7,
                // geo_lon=90.4. The location fields are sent only once a fix exists.
                override fun getParams(): Map<String, String>? {
                    val map = HashMap<String, String>()
                    map["country_id"] = user?.countryId.toString() + ""
                    if (searchText.isNotEmpty()) {
                        map["search_key"] = searchText
                    }
                    if (myLocation != null) {
                        map["geo_lat"] = myLocation!!.latitude.toString() + ""
                        map["geo_lon"] = myLocation!!.longitude.toString() + ""
                    }
                    Utils.log("PARAM: $map")
                    return map
                }

                override fun getHeaders(): Map<String, String> {
                    val headerMap = HashMap<String, String>()
                    headerMap["ApiKey"] = "YOUR_API_KEY"
                    return headerMap
                }
            }
            // Each attempt waits up to 35 seconds before Volley's default retries and backoff
            // apply.
            stringRequest.retryPolicy = DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

            // Add the request to the RequestQueue.
            queue.add(stringRequest)
        } else {
            // Without a connection nothing is requested and the list keeps whatever it held
            // before.
            Utils.showToast(context, "Please connect to internet first")
        }
    }

}
