/*
 * Shows the outlets a user may update, lets them search by name, and opens an edit screen for the
 * chosen outlet. onCreateView inflates the binding and runs init, which wires up the adapter and
 * the GPS observer. It then loads routed outlets at once for country 16, or for role 1 and
 * designation 14. Other users get nearby outlets only after the first location fix reaches
 * onLocationChanged. Both fetch paths refill the shared outlets list, which filterOutlets and the
 * location sorting read, and a successful edit result reloads the routed list.
 */
package com.norlavex.spro.outletManagementUAE

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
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
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentOutletSearchUaeBinding
import com.norlavex.spro.order.Config
import com.norlavex.spro.order.adapter.OutletAdapter
import com.norlavex.spro.orderUAE.model.Outlet
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import java.util.Locale

class OutletSearchUaeFragment : Fragment() {
    private lateinit var binding: FragmentOutletSearchUaeBinding
    private val user: User by lazy { User(context) }
    private var outletAdapter: OutletAdapter? = null
    /**
     * Full set of loaded outlets. The adapter is given either this list or a filtered copy of it,
     * so it stays the reference for searches and counts.
     */
    private val outlets: MutableList<Outlet> by lazy { mutableListOf() }
    /**
     * Holds only the first location fix, because onLocationChanged never replaces it. It supplies
     * the coordinates for the around-outlet request.
     */
    private var myLocation: Location? = null
    private var orderDao: OrderDao? = null
    var db: DBHandler? = null
    private var searchQuery = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutletSearchUaeBinding.inflate(inflater, container, false)

        init()

        // Country 16 always loads routed outlets. Elsewhere only role 1 or designation 14 does,
        // and everyone else waits for a location fix.
        if(user.countryId == Config.COUNTRY_ITALY)
            fetchRoutedOutlets()
        else{
            if(user.roleId == 1 || user.designationId == 14)
                fetchRoutedOutlets()
        }

        return binding.root
    }

    fun init() {
        setHasOptionsMenu(true)
        db = DBHandler.open(context)
        orderDao = OrderDao(context)

        binding.list.layoutManager = LinearLayoutManager(context)
        outletAdapter = OutletAdapter(requireActivity()) { outlet, isModification ->
            if (user.out_Veri_Permission == 9) {

                // Outside country 3 the dialog comes first. Result 1 or 2 launches the editor, and
                // any other value launches nothing.
                if (user.countryId != Config.COUNTRY_UAE){
                    DialogManager
                        .build(requireContext())
                        .setTitle("Choose")
                        .setContent("Please select whether you would like to update the outlet with location information or without location information.")
                        .setPositiveTitle("With Location")
                        .setNegativeTitle("Without Location")
                        .show { yes ->
                            when(yes) {
                                1 -> {
                                    val intent = Intent(
                                        requireContext(),
                                        EditOutletActivity::class.java
                                    )
                                    // The editor receives the outlet as JSON under "data".
                                    intent.putExtra("data", outlet.toJson())
                                    intent.putExtra("isUpdateLocation", true)
                                    intentLauncher.launch(intent)
                                }
                                2 -> {
                                    val intent = Intent(
                                        requireContext(),
                                        EditOutletActivity::class.java
                                    )
                                    intent.putExtra("data", outlet.toJson())
                                    intent.putExtra("isUpdateLocation", false)
                                    intentLauncher.launch(intent)
                                }
                            }
                        }
                }else{
                    val intent = Intent(requireContext(), EditOutletActivity::class.java)
                    intent.putExtra("data", outlet.toJson())
                    intent.putExtra("isUpdateLocation", true)
                    intentLauncher.launch(intent)
                }


            } else {
                Utils.showToast(requireContext(), "You have no permission for outlet update!")
            }
        }
        binding.list.adapter = outletAdapter

        // The service is started before the fragment subscribes. The observer is bound to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        GPSTrackingService.start(activity, false)
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { currentLocation ->
            onLocationChanged(currentLocation)
        }


    }

    /**
     * Matches a case-insensitive substring of the name, using the default locale. For example,
     * "ab" matches "Abc Store". An empty query restores the full list, and the count label shows
     * its size.
     */
    fun filterOutlets(searchItem: String) {
        searchQuery = searchItem
        val list = mutableListOf<Outlet>()
        for (i in outlets) {
            if (i.name.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault()))) {
                list.add(i)
            }
        }

        if (searchItem.isNotEmpty()) {
            outletAdapter!!.setOutlets(list)
        } else {
            outletAdapter!!.setOutlets(outlets)
        }

        binding.tvOutletCount.text = "Outlets :${if (searchItem.isEmpty()) outlets.size else list.size}"
    }

    /**
     * The launcher is registered in a property initializer, so it exists before the fragment
     * starts, as the Activity Result API requires. It reloads only on RESULT_OK with the extra
     * key1 equal to "ok".
     */
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val key1 = data.getStringExtra("key1")

                if (key1 == "ok"){
                    fetchRoutedOutlets()
                }
            }
        }
    }


    /**
     * Null fixes are ignored. For countries other than 16, the first fix is stored and triggers
     * the nearby fetch, but only when the user is not routed and nothing is loaded yet. It then
     * returns without sorting. Every later fix, and the first fix in country 16, re-sorts the
     * outlets by distance and shows them.
     */
    fun onLocationChanged(location: Location?) {
        location?.let {
            if (myLocation == null) {
                myLocation = location

                if (user.countryId != Config.COUNTRY_ITALY) {
                    if (user.roleId != 1 && user.designationId != 14 && outlets.isEmpty()) {
                        fetchAroundOutlets()
                    }
                    return
                }
            }

            // The list is sorted before it is handed to the adapter, so the adapter gets the
            // distance order.
            outletAdapter!!.sortByLocation(outlets, location)
            filterOutlets(searchQuery)
        }
    }

    /**
     * Needs a connection and a stored first fix, and stops with a toast otherwise. It POSTs the
     * country id and coordinates as form parameters.
     */
    fun fetchAroundOutlets() {
        if (!user.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }

        if (myLocation == null) {
            Utils.showToast(context, "No location found!")
            return
        }
        DialogManager.showProgressDialog(context)

        val requestQueue = Volley.newRequestQueue(context)
        // The endpoint is built on the country-specific base URL from user.appCountry.
        val url = user.appCountry.appUrl + "api/v2/orderModuleData/aroundOutlet"
        val stringRequest: StringRequest = object : StringRequest(Request.Method.POST, url, { response: String ->
            Utils.log(response)
            DialogManager.hideProgressDialog()
            requestQueue.stop()

            try{
                val gson = Gson()

                // The list is cleared before parsing. If parsing then throws, the list stays empty
                // and the error is shown as a toast.
                outlets.clear()

                // The expected response is an object OutletBank_Table holding a data array of
                // outlets.
                val orderBankTable = JSONObject(response).getJSONObject("OutletBank_Table")
                val data = orderBankTable.getJSONArray("data")

                val list = gson.fromJson(data.toString(), Array<Outlet>::class.java).toList()


                    outlets.addAll(list)
                    Global.tmpOutlets = outlets
                    // Sorting uses the latest observed location, not the stored first fix.
                    outletAdapter!!.sortByLocation(outlets, GPSTrackingService.currentLocation.value)
                    binding.tvOutletCount.text = "Outlets: ${outlets.size}"


            }catch (ex: Exception){
                Utils.showToast(context, ex.message)
            }
        }, Response.ErrorListener { volleyError: VolleyError ->
            DialogManager.hideProgressDialog()
            requestQueue.stop()
            Utils.showToast(context, volleyError.message)
        }) {
            @Throws(AuthFailureError::class)
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                // Every parameter is sent as a string, as Volley form parameters require.
                params["country_id"] = "" + user.countryId
                params["geo_lat"] = "" + myLocation!!.latitude
                params["geo_lon"] = "" + myLocation!!.longitude
                Utils.log("+++++++++++++$params")

                return params
            }

            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["ApiKey"] = "YOUR_API_KEY"
                return params
            }
        }
        // Allows a 35-second socket timeout, with Volley's default retry count and backoff
        // multiplier.
        val socketTimeout = 35000
        val policy: RetryPolicy =
            DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        stringRequest.retryPolicy = policy
        requestQueue.add(stringRequest)
    }

    /**
     * Requests outlets by employee, country and route. An unsuccessful, null or empty response
     * leaves the current list untouched.
     */
    private fun fetchRoutedOutlets() {

        if(!Utils.isConnectedToInternet(context)){
            Utils.showToast(context,"Please connect to internet first")
            return
        }

        DialogManager.showProgressDialog(context)

        ApiInterface.create().fetchOutletsForOutletUpdateUae(user.empId, user.countryId, user.routeId)
            .enqueue(object : Callback<List<Outlet>> {
                override fun onResponse(call: Call<List<Outlet>>, response: retrofit2.Response<List<Outlet>>) {
                    DialogManager.hideProgressDialog()

                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()?.isNotEmpty() == true) {
                            outlets.clear()
                            outlets.addAll(response.body()!!)
                            // The loaded list is sorted by the latest fix, which may still be null
                            // if no location has arrived yet.
                            outletAdapter!!.sortByLocation(outlets, GPSTrackingService.currentLocation.value)
                            binding.tvOutletCount.text = "Outlets: ${outlets.size}"
                        }
                    }
                }

                override fun onFailure(call: Call<List<Outlet>>, t: Throwable) {
                    DialogManager.hideProgressDialog()
                    Utils.showToast(context, t.message)
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.back, menu)
        // Clearing right after inflating R.menu.back removes those items, so the Search item is
        // the only entry left.
        menu.clear()

        val mySearch: MenuItem = menu.add("Search")
        mySearch.setIcon(R.drawable.sr)
        mySearch.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        val sv: SearchView = SearchView(context)

        // change color
        val searchEditId = sv.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val textView = sv.findViewById<TextView>(searchEditId)
        textView.hint = "Search by Name ..."
        textView.setTextColor(resources.getColor(R.color.white))

        sv.setOnCloseListener {
            false
        }

        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to the default SearchView handling, because
            // filtering already happens while typing.
            override fun onQueryTextSubmit(query: String): Boolean {

                return false
            }

            // Filtering runs on every text change, including clearing the field, which restores
            // the full list.
            override fun onQueryTextChange(newText: String): Boolean {
                filterOutlets(newText)
                return true
            }
        })

        mySearch.actionView = sv
    }

}
