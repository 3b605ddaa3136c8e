/*
 * Shows a searchable list of outlets and hands the tapped one back to NoteAddFragment through its
 * static outlet field before popping the back stack. Users with role 1 read their route's outlets
 * from the local OrderDao. Other users wait for the first GPS fix, then POST to the server for
 * outlets around that point. Every later location update and every search keystroke re-sorts
 * through OutletAdapter.sortByLocation. GPS tracking runs only between onResume and onPause.
 */
package com.norlavex.spro.worknote.view.new_

import android.annotation.SuppressLint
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
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.NoteTaskNearOutletListBinding
import com.norlavex.spro.order.adapter.OutletAdapter
import com.norlavex.spro.orderUAE.model.Outlet
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NoteTaskNearOutletFragment : Fragment(){
    /**
     * Created in onCreateView and accessed with !! afterwards, so init and the callbacks depend on
     * onCreateView having run first.
     */
    private var binding: NoteTaskNearOutletListBinding? = null

    /**
     * Stays null until the first location arrives. For users other than role 1, that change from
     * null is what triggers fetchOutlets.
     */
    private var myLocation: Location? = null
    private var outletAdapter: OutletAdapter? = null
    private var orderDao: OrderDao? = null
    private var user: User? = null
    /**
     * Holds the full unfiltered list, from the database or the server. filterOutlets derives a
     * subset from it and never replaces it.
     */
    private var outlets: List<Outlet>? = null
    private var routeId = 0
    /**
     * Read from the fragment arguments. When it is non-empty, fetchOutlets uses the search
     * endpoint and sends search_key.
     */
    private val searchText : String? by lazy {
        arguments?.getString("Search_text")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NoteTaskNearOutletListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        init()
        return binding!!.root
    }
    override fun onPause() {
        super.onPause()
        // Stops location updates while the fragment is not in the foreground; onResume starts them
        // again.
        GPSTrackingService.stop()
    }

    override fun onResume() {
        super.onResume()
        GPSTrackingService.start(activity, true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.back, menu)

        // Removes the back menu inflated just above, so Search is the only item left.
        menu.clear()
        val searchMenu = menu.add("Search")
        searchMenu.setIcon(R.drawable.sr)
        searchMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        val searchView = SearchView(requireContext())

        // Looks up the platform's internal text field inside SearchView to set its hint and white
        // text colour.
        val id =
            searchView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val textView = searchView.findViewById<View>(id) as TextView
        textView.hint = "Search by Name ..."
        textView.setTextColor(resources.getColor(R.color.white))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(text: String): Boolean {
                // Filters on every keystroke, not only on submit.
                filterOutlets(text)
                return true
            }

            override fun onQueryTextSubmit(text: String): Boolean {
                // Returning false leaves submit handling to the SearchView default.
                return false
            }
        })

        searchMenu.actionView = searchView
    }

    private fun init() {
        if (activity != null) requireActivity().title = "Outlets"
        user = User(context)
        orderDao = OrderDao(context)

        val date = Calendar.getInstance().time
        // Formats today's weekday in English, such as "Monday", to match against routes in
        // OrderDao.
        @SuppressLint("SimpleDateFormat") val dayFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val dayName = dayFormat.format(date.time)
        routeId = user!!.routeId
        // Route 0 means the user has no assigned route, so the first route scheduled for today's
        // weekday is used instead. If none is scheduled, routeId stays 0.
        if (routeId == 0 && orderDao!!.getRoutes(
                dayName
            ).size > 0
        ) {
            routeId = orderDao!!.getRoutes(dayName)[0].id
        }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)


        // The Boolean passed by the adapter is ignored. The selected outlet reaches
        // NoteAddFragment only through its static field.
        outletAdapter = OutletAdapter(
            requireContext()
        ) { outlet: Outlet?, _: Boolean ->
             NoteAddFragment.outlet = outlet
            Navigation.findNavController(binding!!.root).popBackStack()

        }


        binding!!.recyclerView.adapter = outletAdapter

        // Role 1 gets outlets from the local database and never calls the server here.
        if (user!!.roleId == 1) {
            loadOutlets()
        }

        // Users other than role 1 fetch nearby outlets once the first location fix arrives
        GPSTrackingService.currentLocation
            .observe(viewLifecycleOwner) { location: Location? ->
                if (myLocation == null && user!!.roleId != 1) {
                    myLocation = location
                    fetchOutlets()
                }
                // Each new location is stored and the current list is re-sorted with it, whatever
                // the user's role.
                myLocation = location
                outletAdapter!!.sortByLocation(outlets, myLocation)
            }
    }

    /**
     * Matches names case-insensitively by substring, so "mart" matches "Super Mart". An empty
     * query shows the full list again instead of the filtered copy. Before any outlets are loaded
     * or fetched, typing has no effect.
     */
    private fun filterOutlets(searchText: String) {
        val filteredData: MutableList<Outlet> = ArrayList()
        for (s in outlets ?: return) {
            if (s.name.lowercase(Locale.getDefault())
                    .contains(searchText.lowercase(Locale.getDefault()))
            ) filteredData.add(s)
        }

        if (searchText.isEmpty()) outletAdapter!!.sortByLocation(
            outlets,
            myLocation
        ) else outletAdapter!!.sortByLocation(filteredData, myLocation)
    }

    private fun loadOutlets() {
        outlets = orderDao!!.getOutletsByRoute(routeId)
        outletAdapter!!.sortByLocation(outlets, myLocation)
        // The count reflects the full route list, not a filtered view.
        binding!!.tvCount.text = "Outlets: " + outlets?.size
    }

    fun fetchOutlets() {
        // Returns without a request or progress dialog when offline, so outlets stay as they were.
        if (!user!!.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        val pathAddress = if(!searchText.isNullOrEmpty()) "api/v2/orderModuleData/aroundOutletSearch" else "api/v2/orderModuleData/aroundOutlet"
        DialogManager.showProgressDialog(context)
        // Creates a new Volley queue on each call.
        val requestQueue = Volley.newRequestQueue(context)
        // The country-specific base URL is joined directly to the path, with no separator added.
        val apiAddress: String = user!!.appCountry.appUrl + pathAddress
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST,
            apiAddress,
            Response.Listener { response: String? ->
                DialogManager.hideProgressDialog()
                try {
                    // Expects a body of the form {"OutletBank_Table":{"data":[...]}}. A JSON error
                    // is only logged and leaves the list as it was. The dialog is already hidden
                    // by then.
                    val jsonObject = JSONObject(response!!)
                    val jsonArray = jsonObject.getJSONObject("OutletBank_Table").getJSONArray("data")
                    val outletList = Gson().fromJson(
                        jsonArray.toString(),
                        Array<Outlet>::class.java
                    )

                    outlets = outletList.toList()
                    outletAdapter!!.sortByLocation(outlets, myLocation)
                    binding!!.tvCount.text = "Outlets: " + outlets?.size
                } catch (e: JSONException) {
                    Log.d("Response Data Status:", e.localizedMessage)
                }
            },
            Response.ErrorListener {
                // On a network or HTTP error the dialog is closed and the current outlets are
                // kept.
                DialogManager.hideProgressDialog()
            }) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }

            // Volley calls this when the request is sent, so it reads myLocation and searchText at
            // that moment.
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()

                //Add parmas
                params["country_id"] = user!!.countryId.toString() + ""

                if(!searchText.isNullOrEmpty()){
                    params["search_key"] = searchText.toString()
                    // Coordinates are sent only when a location is known; otherwise the server
                    // gets only country_id and, if present, search_key.
                    if (myLocation != null) {
                        params["geo_lat"] = myLocation!!.latitude.toString() + ""
                        params["geo_lon"] = myLocation!!.longitude.toString() + ""
                    }
                }else {
                    if (myLocation != null) {
                        params["geo_lat"] = myLocation!!.latitude.toString() + ""
                        params["geo_lon"] = myLocation!!.longitude.toString() + ""
                    }
                }


                Utils.log("PARAM: $params")

                return params
            }
        }
        // Sets a 35000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            1000 * 35,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(stringRequest)
    }
}
