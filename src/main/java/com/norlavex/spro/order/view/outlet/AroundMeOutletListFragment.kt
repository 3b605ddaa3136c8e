/*
 * Shows the outlets a sales user can visit and starts an order from the one they pick. For most
 * order types the list is rebuilt from the view model's location query each time
 * GPSTrackingService publishes a fix. For order type 3 it is loaded once from the route, without
 * Productive outlets. Tapping an outlet records a check-in through CommonDao and then navigates to
 * the product or phone-order screen. Search text filters the loaded list in memory and pauses GPS
 * reloads. The QR scanner offers a second way in, and the GPS service runs only between onResume
 * and onPause.
 */
package com.norlavex.spro.order.view.outlet

import android.Manifest
import android.annotation.SuppressLint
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
import android.widget.SearchView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.norlavex.spro.AppNavGraph
import com.norlavex.spro.R
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.extension.roundTo
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.utility.CheckInOut
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.OutletEntryManager
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.ScannerActivity
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentAroundMeOutletListBinding
import com.norlavex.spro.order.adapter.OutletAdapter
import com.norlavex.spro.order.model.SrTodayPerformance
import com.norlavex.spro.order.view.MapActivity
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.report.model.MapData
import com.velsator.core.getUser
import com.velsator.core.navigation.Screens
import com.velsator.core.utils.animation.hideWithFadeOutAnimation
import com.velsator.core.utils.animation.showWithFadeInAnimation
import com.velsator.core.utils.gone
import com.velsator.core.utils.isVisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.navigateSafe
import com.velsator.core.utils.orMinusOne
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.core.utils.recording.RecordingFile
import java.io.File
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AroundMeOutletListFragment : Fragment() {
    /**
     * Set in onCreateView and read with !! everywhere else, so every method that touches views
     * assumes the view has been created.
     */
    private var binding: FragmentAroundMeOutletListBinding? = null
    private var orderViewModel: OrderViewModel? = null

    /**
     * Master list behind the adapter. filterOutlets only reads it, and loadOutletsByLocation and
     * the order-type-3 branch of init are the only writers.
     */
    private var outlets: ArrayList<Outlet>? = null
    private var navController: NavController? = null
    private val user: User by lazy { User.getInstance() }
    private var outletAdapter: OutletAdapter? = null

    /**
     * Request code for the six-permission request. It is the only code onRequestPermissionsResult
     * acts on.
     */
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1
    private val mPermission = Manifest.permission.CAMERA
    /**
     * Used only for the camera request in getCameraPermision. Results for this code fall outside
     * the check in onRequestPermissionsResult.
     */
    private val REQUEST_CODE_PERMISSION = 5
    /**
     * True while a search query is non-empty. loadOutletsByLocation returns early while it is set,
     * so a GPS fix cannot overwrite the filtered list under the user.
     */
    private var isInSearchMode: Boolean = false
    /**
     * Last GPS fix. Because it is a fragment field it outlives the view, so init can reload from
     * it at once, and saveCheckInOut stores it as the check-in coordinates.
     */
    private var locationG: Location? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before init and setupListener, because both read binding!! and would fail if it
        // were still null.
        binding = FragmentAroundMeOutletListBinding.inflate(layoutInflater, container, false)
        init()
        setupListener()
        getCameraPermision()
        return binding!!.root
    }

    private fun setupListener() {
        // Clearing the box calls filterOutlets with an empty query, which restores the full list
        // and clears isInSearchMode.
        binding!!.search.setupSearchWithClearButtonAndAction(
            onClear = { filterOutlets("") },
            onTextChanged = {
                filterOutlets(it)
            },
        )

        binding!!.btnBack.setBounceClickListener {
            // popBackStack returns false when there is nothing to pop, so the host activity is
            // finished instead.
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }
        binding!!.summaryTopbar.setBounceClickListener {
            showHideTodaySummary()
        }
        binding!!.btnExpand.setBounceClickListener {
            showHideTodaySummary()
        }
    }

    /**
     * Toggles the sales summary panel with a fade. The arrow shows down after hiding and up after
     * showing, so it always points the way the next tap will move the panel.
     */
    private fun showHideTodaySummary() {
        fun set(drawable: Int) {
            binding!!.btnExpand.setImageResource(drawable)
        }
        binding!!.apply {
            if (holderSalesSummary.isVisible) {
                set(R.drawable.ic_arow_down)
                holderSalesSummary.hideWithFadeOutAnimation()
            } else {
                set(R.drawable.ic_arow_up)
                holderSalesSummary.showWithFadeInAnimation()
            }
        }
    }

    /**
     * Replaces the menu with a single Search action whose SearchView calls filterOutlets on every
     * change. The in-layout search box feeds the same filter, so both stay consistent.
     */
    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.back, menu)
        menu.clear()
        val item = menu.add("Search")
        item.setIcon(R.drawable.sr)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        val searchView = SearchView(context)
        val searchEditText: TextView =
            searchView.findViewById(searchView.context.resources.getIdentifier("android:id/search_src_text", null, null))
        searchEditText.hint = "Search by Name ..."
        searchEditText.setTextColor(resources.getColor(R.color.white))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String): Boolean {
                // Returning false leaves the submit action to the SearchView's default handling,
                // since filtering already happened on each change.
                return false
            }

            override fun onQueryTextChange(searchItem: String): Boolean {
                filterOutlets(searchItem)
                return true
            }
        })
        item.setActionView(searchView)
    }


    override fun onResume() {
        super.onResume()
        // Started on every resume and stopped in onPause, so location tracking runs only while
        // this screen is in the foreground.
        GPSTrackingService.start(activity, true)
        navController = Navigation.findNavController(binding!!.root)

        // A route date other than today sends the user back to the order module. Popping this
        // fragment inclusively means Back cannot return to the stale list.
        if (user.routeDate != SSCalendar.getCurrentDate()) {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.aroundMeOutletListFragment, true)
                .build()
            navController!!.navigate(R.id.navToOrderModule, null, navOptions)
        }
    }

    override fun onPause() {
        super.onPause()
        GPSTrackingService.stop()
    }


    /**
     * Wires the adapter, list source and buttons. It runs from onCreateView, so it runs again each
     * time the view is recreated.
     */
    private fun init() {
        if (activity != null) {
            requireActivity().title = getString(R.string.outlets)
        }

        setHasOptionsMenu(true)
        binding!!.holderSummaryPerformance.gone()
        binding!!.toolbarCustom.gone()
        binding!!.toolbarCustomOld.show()
        // Scoped to the activity, so selectedOutlet and orderTypeCode are shared with the other
        // order screens that read the same view model.
        orderViewModel = ViewModelProvider(requireActivity() as ViewModelStoreOwner)[OrderViewModel::class.java]
        outlets = ArrayList()
        binding!!.list.layoutManager = LinearLayoutManager(context)
        outletAdapter = OutletAdapter(requireContext()) { outlet, isVisited ->
            if (isVisited) {
                // Example: a visited outlet with status "Productive" or "Non_Productive" only
                // shows a toast. Any other status opens the non-productive screen with the outlet
                // JSON under "data".
                when (outlet.status) {
                    "Productive" -> Utils.showToast(
                        context,
                        getString(R.string.already_visited_as_productive)
                    )

                    "Non_Productive" -> Utils.showToast(
                        context,
                        getString(R.string.already_visited_as_non_productive)
                    )

                    else -> {
                        val outletArg = Bundle().apply { putString("data", outlet.toJson()) }
                        Navigation.findNavController(binding!!.root).navigate(R.id.navToNonProductive, outletArg)
                    }
                }
            } else {
                val outletArg = Bundle().apply { putString("selectedItem", outlet.toJson()) }
                // The view model is initialised and given the outlet before navigating, because
                // the next screen reads selectedOutlet from it. The check-in here has no
                // recording, so both file arguments are empty.
                orderViewModel!!.init(context)
                orderViewModel!!.selectedOutlet = outlet
                saveCheckInOut(outlet.id, "", "")
                // order type 3 is a phone order
                if (orderViewModel!!.orderTypeCode == 3) {
                    navigateSafe(R.id.navToPhoneOrder, outletArg)
                }else{
                    navigateSafe(R.id.navToProducts)
                }
            }
        }
        // The info button stores the outlet and opens outlet details with its id. orMinusOne turns
        // a null id into -1.
        outletAdapter!!.onInfoClick = {
            orderViewModel!!.selectedOutlet = it
            with(AppNavGraph) {
                navigateFromAppModule(
                    Screens.Search.OutletDetails,
                    com.velsator.core.navigation.model.Outlet(it.id.orMinusOne())
                )
            }
        }
        Log.e("orderTypeCode","init: ${orderViewModel!!.orderTypeCode}")
        // Phone orders do not depend on position. The route's outlets are loaded once, without
        // Productive ones, and no GPS observer is registered in this branch.
        if (orderViewModel!!.orderTypeCode == 3) {
            val allOutlets = orderViewModel!!.getOutlets(user.routeId)!!
            val outlets = allOutlets.filter { it.status != "Productive" }
            // The local val shadows the field, so the qualified name is needed to add into the
            // fragment's list.
            this@AroundMeOutletListFragment.outlets?.addAll(outlets)
            setListIntoAdapter()
        } else {
            // Shows the last known fix's outlets immediately, instead of waiting for the next
            // location update after the view is recreated.
            locationG?.let {
                loadOutletsByLocation(it)
            }
            // Bound to the view lifecycle, so each new fix replaces the list only while this view
            // exists.
            GPSTrackingService.currentLocation.observe(viewLifecycleOwner) { location ->
                locationG = location
                loadOutletsByLocation(location)
            }
        }
        binding!!.list.adapter = outletAdapter

        binding!!.btnAdd.setOnClickListener {
            navController!!.navigate(R.id.navToAddOutlet)
        }
        binding!!.btnOutlet.setOnClickListener {
            // Copies each loaded outlet's coordinates, name, mobile and id into MapData and hands
            // the list to MapActivity as Gson JSON in the "data" extra.
            val mapIntent = Intent(context, MapActivity::class.java)
            val data = ArrayList<MapData>()
            for (outlet in outlets!!) {
                val d = MapData()
                d.lat = outlet.lat
                d.lon = outlet.lon
                d.siteName = outlet.name
                d.mobile = outlet.mobile
                d.siteId = outlet.id
                data.add(d)
            }
            mapIntent.putExtra("data", Gson().toJson(data))
            startActivity(mapIntent)
        }
        binding!!.buttonScan.setOnClickListener {
            startScan()
        }
        binding!!.btnChangeOutlet.setOnClickListener {
            Navigation.findNavController(binding!!.root).navigate(R.id.navToOrderModule)
        }


        //old
        binding!!.btnAddOld.setOnClickListener {
            navController!!.navigate(R.id.navToAddOutlet)
        }
        binding!!.btnOutletOld.setOnClickListener {
            val mapIntent = Intent(context, MapActivity::class.java)
            val data = ArrayList<MapData>()
            for (outlet in outlets!!) {
                val d = MapData()
                d.lat = outlet.lat
                d.lon = outlet.lon
                d.siteName = outlet.name
                d.mobile = outlet.mobile
                d.siteId = outlet.id
                data.add(d)
            }
            mapIntent.putExtra("data", Gson().toJson(data))
            startActivity(mapIntent)
        }
        binding!!.buttonScanOld.setOnClickListener {
            startScan()
        }
        binding!!.btnChangeOutletOld.setOnClickListener {
            Navigation.findNavController(binding!!.root).navigate(R.id.navToOrderModule)
        }
    }


    private fun onRecordingSaved(outlet: Outlet, recordingPath: String) {
        recordingPath.loge("recording1122")
        val recordingFilePathUploadTemp =
            "${getUser().imageFolder}/record/${System.currentTimeMillis().toDateServer()}"
        val recordingFilePathUpload = "$recordingFilePathUploadTemp/${File(recordingPath).name}"
        saveCheckInOut(outlet.id, recordingFilePathUpload, recordingPath)
    }

    /**
     * Case-insensitive substring match against name, code, owner and outletTag in the default
     * locale. Example: the query "ab" keeps an outlet whose code is "AB12" even if its name has no
     * "ab".
     */
    private fun filterOutlets(searchItem: String) {
        val filteredOutlets = ArrayList<Outlet>()

        for (outlet in outlets!!) {
            if (outlet.name.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault())) ||
                outlet.code.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault())) ||
                outlet.owner.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault())) ||
                outlet.outletTag.lowercase(Locale.getDefault()).contains(searchItem.lowercase(Locale.getDefault()))
            ) {
                filteredOutlets.add(outlet)
            }
        }

        binding.apply {
            (if (searchItem.isEmpty()) outlets else filteredOutlets)?.let {
                outletAdapter!!.setOutlets(it)
            }
        }
        val totalOutlets = if (searchItem.isEmpty()) this@AroundMeOutletListFragment.outlets!!.size else filteredOutlets.size
        updateCount(totalOutlets)

        // Set last, so the next GPS fix sees the state of the latest query.
        isInSearchMode = searchItem.isNotEmpty()
    }



    /**
     * The title becomes the outlets string with the count appended in parentheses. Example: a
     * count of 12 appends "(12)". Nothing happens when the fragment has no activity.
     */
    private fun updateCount(count: Int) {
        if (activity != null) {
            requireActivity().title = getString(R.string.outlets).plus("(").plus(count).plus(")")
        }
    }



    /**
     * Asks for the camera permission only if it is not already granted. Any exception is printed
     * and swallowed, so view creation continues.
     */
    private fun getCameraPermision() {
        try {
            val permission = mPermission
            if (ActivityCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(permission), REQUEST_CODE_PERMISSION
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Launches the scanner and observes its response. An empty result shows a toast, a code
     * unknown to the view model goes to OutletEntryManager, and a known outlet must pass the
     * distance check below.
     */
    private fun startScan() {
        ScannerActivity.start(requireContext())
        ScannerActivity.getResponse().observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                Utils.showToast(context, getString(R.string.scan_failed))
            } else if (orderViewModel!!.isExistOutlet(it)) {
                val outlet = orderViewModel!!.getOutlet(it)
                if (outlet != null) {
                    val location = GPSTrackingService.currentLocation.value
                    // With no current fix the scan result is dropped silently, with no toast or
                    // navigation.
                    if (location != null) {
                        outlet.calculateDistance(location.latitude, location.longitude)
                        val distance = user.distance
                        // A user distance of 0 means no limit. Otherwise, with a limit of 100, an
                        // outlet at 80 opens products and one at 120 shows the out-of-area toast.
                        if (distance == 0 || outlet.distance <= distance) {
                            orderViewModel!!.init(context)
                            orderViewModel!!.selectedOutlet = outlet
                            navController!!.navigate(R.id.navToProducts)
                        } else {
                            Utils.showToast(context, getString(R.string.is_not_in_your_area))
                        }
                    }
                } else {
                    Utils.showToast(context, getString(R.string.outlet_not_found))
                }
            } else {
                OutletEntryManager.start(requireContext(), it)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadOutletsByLocation(location: Location) {

        if(isInSearchMode){
            return
        }
        Log.e("OUTLET_LIST", "getLatitude: ${location.latitude}")
        Log.e("OUTLET_LIST", "getLongitude: ${location.longitude}")
        Log.e("OUTLET_LIST", "getRouteId: ${user.routeId}")
        outlets?.clear()
        outlets?.addAll(orderViewModel!!.getOutlets(location.latitude, location.longitude, user.routeId))
        Log.e("OUTLET_LIST", Gson().toJson(outlets))
        setListIntoAdapter()
    }

    /**
     * Pushes the master list to the adapter and updates the title count. The count label and list
     * show only when the list is non-empty, and the no-data text shows only when it is empty.
     */
    private fun setListIntoAdapter() {
        outlets?.let {
            outletAdapter!!.setOutlets(it)
        }
        updateCount(outlets?.size ?: 0)
        binding!!.tvOutletCount.visibility = if (outlets!!.size > 0) View.VISIBLE else View.GONE
        binding!!.tvNoData.visibility = if (outlets!!.size > 0) View.GONE else View.VISIBLE
        binding!!.list.visibility = if (outlets!!.size <= 0) View.GONE else View.VISIBLE

    }


    /**
     * Requests six permissions under code 1. onRequestPermissionsResult reads results by index in
     * this same order, so the two lists must stay aligned.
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
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS && grantResults.isNotEmpty()) {
            // Any one of the six denied shows a toast and finishes the activity, so the screen
            // cannot be used without all of them.
            if (!(grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED
                        && grantResults[4] == PackageManager.PERMISSION_GRANTED
                        && grantResults[5] == PackageManager.PERMISSION_GRANTED)
            ) {
                Utils.showToast(context, getString(R.string.permission_denied))
                requireActivity().finish()
            }
        }
    }


    /**
     * True only when all six permissions from requestPermission are already granted.
     */
    fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.INTERNET
        )
        val result1 = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_NETWORK_STATE
        )
        val result2 = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val result3 = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        val result4 = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val result5 = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return result == PackageManager.PERMISSION_GRANTED
                && result1 == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED
                && result3 == PackageManager.PERMISSION_GRANTED
                && result4 == PackageManager.PERMISSION_GRANTED
                && result5 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reuses an existing "Checked in" record for the site by restarting its start time and
     * clearing its end time. Otherwise it inserts a new record with employee, site, selected SLGP,
     * date, the last fix if known, and start time, then links a recording row to the new id.
     */
    private fun saveCheckInOut(siteId: Int, fileName: String, recordingFilePath: String) {
        val dao = CheckInOut()
        dao.note = "Checked in"
        dao.type = 0
        val commonDao = CommonDao(requireContext())
        // The site id is matched as a string because it is stored as a string in site_Id.
        val checkInOut = commonDao.getCheckInOutBySiteAndNote(siteId.toString(), "Checked in")
        if (checkInOut != null) {
            dao.id = checkInOut.id
            dao.startTime = SSCalendar.getCurrentTimeStamp()
            dao.endTime = ""
            commonDao.updateCheckInOut(dao)
        } else {
            dao.empId = user.empId
            dao.site_Id = siteId.toString()
            dao.slgp_Id = user.getSLGPSelectedOnRoute().toString()
            dao.date = SSCalendar.getCurrentDate()
            locationG?.let {
                dao.geo_lat = it.latitude.toString()
                dao.geo_lon = it.longitude.toString()
            }
            dao.startTime = SSCalendar.getCurrentTimeStamp()
            dao.recordingFileName = fileName
            // The returned row id is narrowed to Int, because that is the key saveRecordFile
            // stores in checkInOutId.
            val checkInOutId = commonDao.saveCheckInOut(dao).toInt()
            checkInOutId.loge("checkInOutId")
            saveRecordFile(checkInOutId, fileName, recordingFilePath)
        }
    }

    /**
     * Stores a recording row tied to the check-in, with synced set to 0. It is written even when
     * the file name and path are empty, as they are for a plain tap on an outlet.
     */
    private fun saveRecordFile(checkInOutId: Int, recordingFileName: String, recordingFilePath: String) {
        val commonDao = CommonDao(requireContext())
        val dao = RecordingFile()
        dao.checkInOutId = checkInOutId
        dao.recordingFileName = recordingFileName
        dao.recordingFilePath = recordingFilePath
        dao.synced = 0
        commonDao.saveRecordingFile(dao)
    }

    private fun fetchSrTodaySummary() {
        // Returns early without touching the panel when there is no connection, so it keeps
        // whatever visibility it had.
        if (!Utils.isConnectedToInternet(requireContext())) return
        // Today's server-format date is used as both start and end, so the request covers a single
        // day.
        val date = System.currentTimeMillis().toDateServer()
        ApiInterface.create()
            .fetchSrTodaySummary(
                aemp_id = user.empId,
                aemp_code = user.userName,
                slgp_ids = user.slgpIds.toJson(),
                countryId = user.countryId,
                start_date = date,
                end_date = date,
            )
            .enqueue(object : Callback<SrTodayPerformance> {
                override fun onResponse(
                    call: Call<SrTodayPerformance>,
                    response: Response<SrTodayPerformance>
                ) {
                    // The response can arrive after the fragment is detached, so both callbacks
                    // return before touching binding or resources.
                    if (!isAdded) return
                    // Only a body code of 200 reveals the performance panel. Other codes leave it
                    // as it was.
                    if (response.body()?.code == 200) {
                        binding!!.holderSummaryPerformance.show()
                        setupSummaryUi(response.body()?.todayPerformanceData)
                    }
                }

                override fun onFailure(call: Call<SrTodayPerformance>, t: Throwable) {
                    if (!isAdded) return
                    Utils.log("fetchSpecialBlock" + t.message)
                    binding!!.holderSummaryPerformance.gone()
                }
            })
    }
    /**
     * Fills the summary texts. The amount, LPC and strike rate are rounded to two places, and the
     * closing line is formatted from the uVisit and sVisit counts.
     */
    private fun setupSummaryUi(data: SrTodayPerformance.TodayPerformanceData?) {
        binding!!.apply {
            tvOrderAmount.text = data?.orddOamt?.roundTo(2).toString()
            tvMemoCount.text = data?.totalOrder.toString()
            tvVisitCount.text = data?.uVisit.toString()
            tvSkuCount.text = data?.totalSku.toString()
            tvLpc.text = data?.lpc?.roundTo(2).toString()
            tvStrikeRate.text = data?.strikeRate?.roundTo(2).toString()
            tvSuccessVisit.text = getString(R.string.out_of_visits_were_productive, data?.uVisit.toString(), data?.sVisit.toString())
        }
    }
}
