/*
 * Lists outlets so the user can pick one for a note, sorting the list by distance from the device.
 * Users with role 1 read the outlets for the current route from the local OrderDao. All other
 * users fetch nearby outlets from the server once the first location arrives. Every location
 * update from GPSTrackingService re-sorts the list, and the search box filters it by name. Tapping
 * an outlet hands it to NoteAddOldFragment.setOutlet and pops this screen off the back stack.
 */
package com.norlavex.spro.worknote.view.old_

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
import com.android.volley.RetryPolicy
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
import com.velsator.core.shared.model.Route
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class NoteTaskNearOutletOldFragment : Fragment() {
    private lateinit var user: User
    private lateinit var orderDao: OrderDao
    /**
     * Null until the first location update. For users other than role 1 it is also the signal that
     * the server fetch has not yet run.
     */
    private var myLocation: Location? = null
    private var routeId = 0
    /**
     * When present and not empty, it picks the search endpoint and is sent as search_key.
     */
    private val searchText by lazy { arguments?.getString("Search_text") }
    private var binding: NoteTaskNearOutletListBinding? = null
    private var outletAdapter: OutletAdapter? = null
    /**
     * The full, unfiltered list, whether read from the database or the server. It stays null until
     * one of them fills it.
     */
    private var outlets: List<Outlet>? = null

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
        // Tracking runs only while the screen is visible. onResume restarts it.
        GPSTrackingService.stop()
    }

    override fun onResume() {
        super.onResume()
        GPSTrackingService.start(activity, true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.back, menu)
        // Clearing right after inflating removes the back menu items, so Search is the only entry.
        menu.clear()
        val searchItem = menu.add("Search")
        searchItem.setIcon(R.drawable.sr)
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        // Set up SearchView

        val searchView = SearchView(requireContext())
        // The platform's query field is found through its resource name so its hint and text
        // colour can be styled.
        val searchEditText = searchView.findViewById<View>(searchView.context.resources.getIdentifier("android:id/search_src_text", null, null)) as TextView
        searchEditText.hint = "Search by Name ..."
        searchEditText.setTextColor(resources.getColor(R.color.white))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submit is left to the default handling, because filtering already happens on
                // every keystroke.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterOutlets(newText)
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

        val currentDate = Calendar.getInstance().time

        @SuppressLint("SimpleDateFormat") val sdf =
            SimpleDateFormat("EEEE", Locale.ENGLISH) // the day of the week spelled out completely
        val currentDay = sdf.format(currentDate)

        // A route stored on the user wins. Only 0 falls back to the first route saved for today's
        // English weekday name, for example "Monday". With no such route, routeId stays 0.
        routeId = user.routeId
        if (routeId == 0) {
            val routes: List<Route> = orderDao.getRoutes(currentDay)

            if (routes.size > 0) {
                routeId = routes[0].id
            }
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        outletAdapter = OutletAdapter(requireContext()) { outlet, _ ->
            NoteAddOldFragment.outlet = outlet
            Navigation.findNavController(binding!!.root).popBackStack()
        }
        binding!!.recyclerView.adapter = outletAdapter
        // Role 1 users read outlets locally at once. Everyone else waits for a location in the
        // observer below.
        if (user.roleId == 1) {
          loadOutlets()
        }
        val location = GPSTrackingService.currentLocation
        location.observe(viewLifecycleOwner) { lctn: Location? ->
            if ((myLocation == null)) {
                if (user.roleId != 1) {
                    myLocation = lctn
                    fetchOutlets()
                }
            }
            myLocation = lctn
            // Every update re-sorts the current outlet list against the newest position.
            outletAdapter?.sortByLocation(outlets, myLocation)
        }
    }




    private fun filterOutlets(searchItem: String) {
        val filteredOutlets = ArrayList<Outlet>()
        // The match is a case-insensitive substring check in the default locale. For example,
        // "mar" matches "Market Store". Before any outlets are loaded or fetched, typing has no
        // effect.
        for (outlet in outlets ?: return) {
            // checking if the entered string matched with any item of our recycler view.
            if (outlet.name
                    .lowercase(Locale.getDefault())
                    .contains(searchItem.lowercase(Locale.getDefault()))
            ) {
                // If matched, add the item to the filtered list
                filteredOutlets.add(outlet)
            }
        }

        // An empty query shows all outlets again
        if (searchItem.isEmpty()) {
            // The empty query also matches every outlet, but the stored list is passed as it is.
            outletAdapter?.sortByLocation(outlets , myLocation)
        } else {
            outletAdapter?.sortByLocation(filteredOutlets , myLocation)
        }
    }


    private fun loadOutlets() {
        outlets = orderDao.getOutletsByRoute(routeId)
        outletAdapter?.sortByLocation(outlets, myLocation)
        // The count shows "Outlets: null" if the route query produced no list.
        binding!!.tvCount.text = "Outlets: " + outlets?.size
    }

    fun fetchOutlets() {
        if (user.isConnectedToInternet) {
            // The relative path is appended to the country's base URL in the request below.
            val url = if (searchText.isNullOrEmpty()) "api/v2/orderModuleData/aroundOutlet"
            else "api/v2/orderModuleData/aroundOutletSearch"
            // Both the success and the error listener hide this dialog before doing anything else.
            DialogManager.showProgressDialog(context)
            val queue = Volley.newRequestQueue(context)
            val request: StringRequest = object : StringRequest(
                Method.POST, user.appCountry.appUrl + url,
                Response.Listener { response: String? ->
                    DialogManager.hideProgressDialog()
                    try {
                        val responseObj = JSONObject(response!!)
                        // Outlets are expected under OutletBank_Table.data. A missing key or
                        // malformed body throws JSONException, which is only logged, so the
                        // previous list stays on screen.
                        val responseBody = responseObj.getJSONObject("OutletBank_Table")
                        val responseArray = responseBody.getJSONArray("data")
                        val gson = Gson()
                        val outletArray =
                            gson.fromJson(responseArray.toString(), Array<Outlet>::class.java)
                        outlets = outletArray.toList()
                        outletAdapter?.sortByLocation(outlets, myLocation)
                        binding!!.tvCount.text = "Outlets: " + outlets?.size
                    } catch (e: JSONException) {
                        Log.d("Response Data Status:", e.localizedMessage)
                    }
                },
                Response.ErrorListener {
                    DialogManager.hideProgressDialog()
                }) {
                override fun getParams(): Map<String, String> {
                    val postDataParams = HashMap<String, String>()
                    // country_id is always sent. Coordinates are added in both branches only when
                    // a location is known.
                    postDataParams["country_id"] = user.countryId.toString() + ""
                    if (!searchText.isNullOrEmpty()) {
                        postDataParams["search_key"] = searchText!!
                        if (myLocation != null) {
                            postDataParams["geo_lat"] = myLocation!!.latitude.toString() + ""
                            postDataParams["geo_lon"] = myLocation!!.longitude.toString() + ""
                        }
                    } else {
                        if (myLocation != null) {
                            postDataParams["geo_lat"] = myLocation!!.latitude.toString() + ""
                            postDataParams["geo_lon"] = myLocation!!.longitude.toString() + ""
                        }
                    }
                    Utils.log("PARAM: $postDataParams")
                    return postDataParams
                }

                override fun getHeaders(): Map<String, String> {
                    val headers =
                        HashMap<String, String>()
                    headers["ApiKey"] = "YOUR_API_KEY"
                    return headers
                }
            }
            // Each attempt waits up to 35000 ms, with Volley's default retry count and backoff
            // multiplier.
            val socketTimeout = 35000
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            request.setRetryPolicy(policy)
            queue.add(request)
        } else {
            // Without a connection no request is queued, and the list stays as it was.
            Utils.showToast(context, "Please connect to internet first")
        }
    }

}
