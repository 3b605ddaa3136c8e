/*
 * Shows a list of outlets and opens an asset entry screen for the one tapped; where the list comes
 * from depends on the user's role. Role 1 reads its route's outlets from OrderDao once during init
 * and filters them in memory as the search text changes. Other roles wait for the first GPS fix,
 * ask the server for nearby outlets, and ask again with the query on every search text change.
 * Each location update re-sorts the current outlets through the adapter's sortByLocation. The
 * outlets, myLocation and searchItem fields are shared by the search listener, the location
 * observer and the network callbacks.
 */
package com.norlavex.spro.assetModule.view

import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import com.norlavex.spro.R
import com.norlavex.spro.assetModule.adapter.OutletListAdapter
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.AroundOutletResponse
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentAssetOutletsBinding
import com.norlavex.spro.orderUAE.model.Outlet
import com.wada811.viewbindingktx.viewBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AssetOutletsFragment : Fragment(R.layout.fragment_asset_outlets) {

    private val binding by viewBinding(FragmentAssetOutletsBinding::bind)
    private var navController: NavController? = null
    private var outletAdapter: OutletListAdapter? = null
    private var user: User? = null
    private var orderDao: OrderDao? = null
    private var routeId: Int = 0
    private var outlets: List<Outlet>? = null
    private var searchItem: String = ""
    private var myLocation: Location? = null

     override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The back menu is inflated and then cleared at once, so only the search menu remains, and
        // its action view is replaced by a SearchView built here.
        inflater.inflate(R.menu.back, menu)
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())
        searchItem.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_IF_ROOM or
                MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
        )
        searchItem.setActionView(searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
             }

             override fun onQueryTextChange(newText: String): Boolean {
                // Role 1 filters the local route outlets; other roles search on the server
                // Stores the query in the field so that fetchOutlets picks the search endpoint
                // and location updates keep the role 1 filter; clearing the text sends it back
                // to the plain nearby request.
                this@AssetOutletsFragment.searchItem = newText
                if (user!!.roleId == 1) {
                    filterOutlets(newText)
                } else if (myLocation != null) {
                    fetchOutlets()
                }
                return false
             }
        })
     }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
     }

        /**
         * GPS tracking runs only while the fragment is resumed, so location updates stop when it
         * is paused.
         */
        override fun onPause() {
        super.onPause()
        GPSTrackingService.stop()
        }
        override fun onResume() {
            super.onResume()
        GPSTrackingService.start(activity, true)

         // Looked up on each resume; the item click uses a safe call, so taps before this point do
         // nothing.
         navController = Navigation.findNavController(binding.root)
        }
    fun init() {
        if (activity != null) requireActivity().setTitle("Outlets")
        setHasOptionsMenu(true)
        user = User(context)
        orderDao = OrderDao(context)
        // The English weekday name, such as "Monday", selects today's routes. When the user has no
        // route (routeId 0), the first of them is used.
        val day = SimpleDateFormat("EEEE", Locale.ENGLISH).format(Calendar.getInstance().time.time)
        routeId = user!!.routeId
        if (routeId == 0 && orderDao!!.getRoutes(day).size > 0) {
            routeId = orderDao!!.getRoutes(day)[0].id
        }


        binding.recycler.layoutManager = LinearLayoutManager(context)
        // A tap passes the outlet id as "siteId" to the asset entry destination.
        outletAdapter = OutletListAdapter(context) { outlet: Outlet, isDisabled: Boolean ->
            navController?.navigate(
                R.id.navToOutletsAssetEntry,
                bundleOf("siteId" to outlet.id)
            )
         }
        binding.recycler.adapter = outletAdapter
        // Only role 1 loads from the local database here; other roles get their list from the
        // location observer below.
        if (user!!.roleId == 1) {
            loadOutlets()
        }

        // The observer is tied to the view lifecycle. Because myLocation is still null only before
        // the first fix, the server is fetched automatically just once, and later fixes only
        // re-sort. The location is assigned before fetchOutlets because that call reads its
        // coordinates.
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location ->
            // First location fix triggers the server fetch for non-role-1 users
            if (myLocation == null && user!!.roleId != 1) {
                myLocation = location
                fetchOutlets()
            }

            myLocation = location
            if (user!!.roleId == 1) {
                filterOutlets(searchItem)
            } else {
                outletAdapter!!.sortByLocation(outlets, myLocation)
            }
        }
    }
    /**
     * Matches names by case-insensitive substring in the default locale, so "mart" matches "Super
     * Mart". The count label is left unchanged.
     */
    private fun filterOutlets(query: String) {
        val filteredOutlets: MutableList<Outlet> = ArrayList()
        for (outlet in outlets!!) {
            if (outlet.name!!.lowercase(Locale.getDefault()).contains(
                    query.lowercase(
                        Locale.getDefault()
                    )
                )
            ) {
                filteredOutlets.add(outlet)
            }
        }
        // An empty query shows the full list again instead of the filtered copy.
        if (query.isNotEmpty()) {
            outletAdapter!!.sortByLocation(filteredOutlets, myLocation)
        } else {
            outletAdapter!!.sortByLocation(outlets, myLocation)
        }
    }

    private fun loadOutlets() {
        // Keeps the route list in outlets, so later filtering and location sorts start from it.
        outlets = orderDao!!.getOutletsByRoute(routeId)
        outletAdapter!!.sortByLocation(outlets, myLocation)
        binding.tvCount.text = "Outlets: " + outlets?.size
    }

    fun fetchOutlets() {
     // Offline, it only shows a toast and returns, so no progress dialog is opened.
     if(!user!!.isConnectedToInternet){
         Utils.showToast(context,"Please connect to internet first")
         return
     }
        // Each path below hides this dialog in both onResponse and onFailure.
        DialogManager.showProgressDialog(context)

        // An empty query asks for outlets around the current coordinates. Otherwise the same
        // coordinates are sent along with the query.
        if (searchItem.isEmpty()) {
            ApiInterface.create()
                .fetchAroundOutlets(
                    user!!.countryId,
                    myLocation!!.latitude,
                    myLocation!!.longitude
                )
                .enqueue(object : Callback<AroundOutletResponse>{
                    override fun onResponse(
                        call: Call<AroundOutletResponse>,
                        response: Response<AroundOutletResponse>
                    ) {
                        DialogManager.hideProgressDialog()
                        if (view == null || searchItem.isNotEmpty()) return
                        val res = response.body()
                        if (!response.isSuccessful || res == null) {
                            Utils.log("failed: " + response.code())
                            return
                        }
                        // Replaces the whole list with the server result, which later location
                        // updates then re-sort.
                        outlets = res?.outletBankTable?.data
                        outletAdapter!!.sortByLocation(outlets, myLocation)
                        binding.tvCount.text = "Outlets: " + outlets?.size
                      }

                    override fun onFailure(call: Call<AroundOutletResponse>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        // On failure the previous list and count stay on screen, and the message
                        // is only logged.
                        Utils.log("failed: " + t.message)
                    }
                })
        } else {
            val query = searchItem
            ApiInterface.create()
                .fetchAroundOutletSearch(
                    user!!.countryId,
                    myLocation!!.latitude,
                    myLocation!!.longitude,
                    searchItem
                )
                .enqueue(object : Callback<AroundOutletResponse> {
                    override fun onResponse(
                        call: Call<AroundOutletResponse>,
                        response: Response<AroundOutletResponse>
                    ) {
                        DialogManager.hideProgressDialog()
                        if (view == null || query != searchItem) return
                        val res = response.body()
                        if (!response.isSuccessful || res == null) {
                            Utils.log("failed: " + response.code())
                            return
                        }
                        // A search result replaces outlets just as the nearby result does, so
                        // later location updates sort the searched list.
                        outlets = res?.outletBankTable?.data
                        outletAdapter!!.sortByLocation(outlets, myLocation)
                        binding.tvCount.text = "Outlets: " + outlets?.size
                    }

                    override fun onFailure(call: Call<AroundOutletResponse>, t: Throwable) {
                        DialogManager.hideProgressDialog()
                        Utils.log("failed: " + t.message)
                    }
                })

        }
     }

}
