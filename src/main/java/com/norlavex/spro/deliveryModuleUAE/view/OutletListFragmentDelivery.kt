/*
 * Shows a delivery trip's outlets in a list and lets the user open an outlet's invoice list or its
 * map location. Outlet data comes from the activity-scoped TripVM, either for all employees or for
 * the empId passed in the arguments, or from a server call for pending collections. Two mutually
 * exclusive switches pick the list, and a search query filters whatever is held in outlets.
 * Location updates, tracked between onResume and onPause, re-sort the full list by distance while
 * neither switch is on.
 */
package com.norlavex.spro.deliveryModuleUAE.view

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentOutletListDeliveryBinding
import com.norlavex.spro.deliveryModuleUAE.adapter.OutletListAdapter
import com.norlavex.spro.deliveryModuleUAE.model.DmTripWiseSROutletInfoList
import com.norlavex.spro.deliveryModuleUAE.viewModel.TripVM
import com.norlavex.spro.order.view.MapActivity
import com.norlavex.spro.report.model.MapData
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class OutletListFragmentDelivery : Fragment() {

    /**
     * Argument key read in init; when it is absent empId falls back to 0, which selects the
     * all-outlets list.
     */
    companion object{
        const val EMP_ID = "empId"
    }

    private var empId:Int = 0
    /**
     * Latest location from GPSTrackingService; it stays null until the first update, and while it
     * is null showAllOutlets skips distance sorting.
     */
    private var locationG: Location? = null
    private lateinit var user: User
    private lateinit var binding: FragmentOutletListDeliveryBinding
    private lateinit var tripVM: TripVM
    private var orderDao: OrderDao? = null

    private lateinit var adapter: OutletListAdapter
    /**
     * Base list for filterItems; each show or fetch method replaces it before filling the adapter.
     */
    var outlets = ArrayList<DmTripWiseSROutletInfoList>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOutletListDeliveryBinding.inflate(layoutInflater, container, false)
        init()
        return binding.root
    }

    private fun init() {
        activity?.setTitle("Outlet List")
        setHasOptionsMenu(true)

        // Scoped to the activity, so other fragments of the same activity share this TripVM and
        // the selectedSite set here.
        tripVM = ViewModelProvider(requireActivity()).get(TripVM::class.java)
        empId = arguments?.getInt(EMP_ID)?:0

        user = User(context)
        orderDao = OrderDao(context)


        val listener = object : OutletListAdapter.OnItemClickListener {
            override fun onItemClick(item: DmTripWiseSROutletInfoList, view: View) {

                // A tap on the map icon opens the map; a tap on any other view in the row opens
                // the invoice list.
                when (view.id) {
                    R.id.imgMap -> goToMap(item)

                    else -> {
                        loge(item.toJson(),"partyType")
                        tripVM.selectedSite = item
                        loge(tripVM.selectedSite.partyType,"partyType")
                        var bundle = bundleOf(
                            "siteId" to item.siteId, "tripNo" to item.tripNo, "siteName" to item.siteName
                        )
                        // Promotion tables are cleared before every navigation to the invoice
                        // list, both here and in the pendingSite observer in onResume.
                        orderDao!!.clearPromotionTables()
                        Navigation.findNavController(binding.root).navigate(R.id.navToInvoiceList, bundle)
                    }
                }

            }
        }
        adapter = OutletListAdapter(listener)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        val driverLocation = GPSTrackingService.currentLocation
        // The observer is tied to the view lifecycle. Each update re-renders only in the
        // unfiltered mode, so a list chosen by either switch is not overwritten.
        driverLocation.observe(viewLifecycleOwner, Observer {
            locationG = it

            // show all by default
            if (!binding.undeliveredSwitch.isChecked && !binding.collectionLeftSwitch.isChecked) {
                showAllOutlets()
                if (searchQuery.isNotEmpty()) filterItems(searchQuery)
            }


        })

        // Turning this switch on unchecks the other one. That switch's listener then runs with
        // false, but it sees this switch checked and does nothing, so only one list loads. Turning
        // this switch off returns to all outlets only if the other switch is also off.
        binding.undeliveredSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                binding.collectionLeftSwitch.isChecked = false
                showUndeliveredOutlets()
            }
            else{
                if (!binding.undeliveredSwitch.isChecked && !binding.collectionLeftSwitch.isChecked) {
                    showAllOutlets()
                }
            }
        }

        // Uses the same exclusive pattern as above, but checking it loads the pending collection
        // list from the server instead of from the view model.
        binding.collectionLeftSwitch.setOnCheckedChangeListener {buttonView, isChecked ->
            if (isChecked){
                binding.undeliveredSwitch.isChecked = false
                fetchPendingCollectionList()
            }
            else{
                if (!binding.undeliveredSwitch.isChecked && !binding.collectionLeftSwitch.isChecked) {
                    showAllOutlets()
                }
            }

        }
    }

    /**
     * Packs the single outlet into a one-element MapData list, serialises it as JSON and passes it
     * to MapActivity under the data extra.
     */
    private fun goToMap(it: DmTripWiseSROutletInfoList) {
        val data = ArrayList<MapData>()
        val mapData = MapData()
        mapData.lat = it.siteLat
        mapData.lon = it.siteLon
        mapData.siteName = it.siteName
        mapData.mobile = it.empMobile
        mapData.siteId = it.siteId
        data.add(mapData)
        val jsonData = Gson().toJson(data)
        val intent = Intent(context, MapActivity::class.java)
        intent.putExtra("data", jsonData)
        startActivity(intent)
    }

    /**
     * With a known location, each outlet's distance is computed from it and the list is sorted
     * nearest first; sorting is skipped for zero or one outlet. Without a location the list is
     * shown in its stored order.
     */
    private fun showAllOutlets() {
        val outletList = if (empId == 0) tripVM.getAllOutletList() else {
            Log.e("tripVM","empId: $empId")
            tripVM.getOutletList(empId)
        }
        outlets = outletList
        locationG?.run {
            outletList.forEach { it.calculateDistance(latitude, longitude) }
            if (outlets.size > 1) outlets.sortBy { it.distance }
        }
        adapter.setItems(outlets)
    }

    /**
     * outlets stays the unfiltered list, so a search typed in this mode matches across all
     * outlets, while the adapter shows only those with deliveryStatus 0.
     */
    private fun showUndeliveredOutlets() {
        val outletList = if (empId == 0) tripVM.getAllOutletList() else {
            Log.e("tripVM","empId: $empId")
            tripVM.getOutletList(empId)
        }
        outlets = outletList
        val list = outlets.filter {
            it.deliveryStatus ==  0
        }
        adapter.setItems(list)
    }

    /**
     * A connection is required; without one a toast is shown and the current list is left
     * unchanged. The progress dialog is hidden on both success and failure. A null body leaves the
     * list as it was, and a failure is only logged.
     */
    private fun fetchPendingCollectionList() {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val apiInterface = ApiInterface.create()
        apiInterface.fetchPendingCollections(
            user.empId,
            user.userName,
            user.countryId
        ).enqueue(object : Callback<List<DmTripWiseSROutletInfoList>> {
            override fun onResponse(
                call: Call<List<DmTripWiseSROutletInfoList>>, response: Response<List<DmTripWiseSROutletInfoList>>
            ) {
                DialogManager.hideProgressDialog()
                response.body()?.let {
                    outlets = it as ArrayList<DmTripWiseSROutletInfoList>
                    adapter.setItems(it)
                }
            }

            override fun onFailure(call: Call<List<DmTripWiseSROutletInfoList>>, t: Throwable) {
                DialogManager.hideProgressDialog()
                Utils.log("failed: ${t.message}")
            }
        })
    }

    /**
     * The menu is cleared before inflating so only the search item remains, and a new SearchView
     * is attached as its collapsible action view each time the menu is built.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        searchQuery = ""
        inflater.inflate(R.menu.search_menu, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(context!!)
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchItem.actionView = searchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Filtering runs on every keystroke; returning false leaves the default SearchView
            // handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                filterItems(searchItem = newText)
                return false
            }
        })
    }

    /**
     * Site name is matched case-insensitively in the default locale, but site code is matched
     * case-sensitively. For example, the query "ab" matches the name "Abc Store" but not the code
     * "AB12". When outlets is empty, nothing is set here unless the query is empty.
     */
    fun filterItems(searchItem: String){
        // filter by site name or site code
        searchQuery = searchItem
        val size = outlets.size
        if (size > 0){
            val items = ArrayList<DmTripWiseSROutletInfoList>()
            for (item in outlets){
                if (item.siteName.lowercase(Locale.getDefault()).contains(searchItem.lowercase(
                        Locale.getDefault()
                    )) || item.siteCode.contains(searchItem)) items.add(item)
            }
            adapter.setItems(items)
        }

        // remove filter
        if (searchItem.length == 0) adapter.setItems(outlets)
    }


    var t1:Long = 0
    private var searchQuery = ""
    private var handledPendingSite: DmTripWiseSROutletInfoList? = null

    override fun onResume() {
        super.onResume()
        // Tracking is started here and stopped in onPause, which pairs it with the location
        // observer registered in init.
        GPSTrackingService.start(activity, true)
        // After the trip is refreshed, a non-null pendingSite navigates straight to that site's
        // invoice list. Unlike the tap path in init, this bundle includes partyType.
        tripVM.fetchTrip(requireContext())
        tripVM.pendingSite.removeObservers(viewLifecycleOwner)
        tripVM.pendingSite.observe(viewLifecycleOwner){
            // A null pending site is ignored and causes no navigation.
            it?:return@observe
            if (it === handledPendingSite) return@observe
            handledPendingSite = it
            tripVM.selectedSite = it
            Log.e("partyType" , "onResume: ${it.partyType}")
            var bundle = bundleOf(
                "siteId" to it.siteId, "tripNo" to it.tripNo,
                "partyType" to it.partyType, "siteName" to it.siteName
            )
            orderDao?.clearPromotionTables()
            Navigation.findNavController(binding.root).navigate(R.id.navToInvoiceList, bundle)

        }
    }

    override fun onPause() {
        super.onPause()
        GPSTrackingService.stop()
    }
}
