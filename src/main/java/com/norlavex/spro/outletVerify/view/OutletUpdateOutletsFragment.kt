/*
 * Shows the outlets near the user that are not yet verified, so one can be picked and opened for
 * editing. Once the view exists, the view model is asked for the verified outlets. When a
 * non-empty list arrives, role 1 users download outlets for a thana they choose, and other users
 * fetch nearby outlets through the view model. Both paths are held back until the first GPS fix,
 * and both hide outlets whose code matches a verified site code. The fields myLocation, outlets,
 * verifiedOutlets and isApiCalled are shared by these steps, and the search menu filters the
 * current outlets list.
 */
package com.norlavex.spro.outletVerify.view

import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlavex.spro.R
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.extension.gone
import com.norlavex.spro.common.extension.show
import com.norlavex.spro.common.extension.toJson
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.UploadDataWorker
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.DialogDownloadOutletBinding
import com.norlavex.spro.databinding.FragmentOutletUpdateOutletsBinding
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.outletVerify.adapters.UpdateOutletAdapter
import com.norlavex.spro.outletVerify.models.VerifiedOutletResponse
import com.norlavex.spro.outletVerify.viewmodel.OutletUpdateVM
import com.norlavex.spro.outletManagementUAE.Thana
import org.json.JSONObject
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class OutletUpdateOutletsFragment : Fragment() {
    private lateinit var binding: FragmentOutletUpdateOutletsBinding
    private val user: User = User.getInstance()
    /**
     * Set by getRouteId: the user's own route, or else the first route stored for today's weekday.
     */
    private var routeId = 0
    /**
     * Holds the first GPS fix only. Until it is set, loadOutlets shows nothing and
     * fetchRemoteOutlets does nothing.
     */
    private var myLocation: Location? = null
    /**
     * Makes the location observer start loading only once. It is cleared when an outlet is opened,
     * so the next location update reloads the list.
     */
    private var isApiCalled = false

    private val outletUpdateVM: OutletUpdateVM by lazy {
        ViewModelProvider(this)[OutletUpdateVM::class.java]
    }

    /**
     * Outlets already verified. Their siteCode is compared with Outlet.code to hide them from the
     * list.
     */
    private var verifiedOutlets: MutableList<VerifiedOutletResponse.Verified> = mutableListOf()
    private val mAdapter by lazy {
        UpdateOutletAdapter()
    }
    /**
     * Stays null until fetchThanaList succeeds, and showDialog refuses to open until then.
     */
    private var thanaList: List<Thana>? = null
    /**
     * Set by the thana picker and kept between dialogs, so Submit reuses the last choice if
     * nothing new is picked.
     */
    private var thanId: String? = null
    /**
     * Source list for search. For role 1 it is already limited by distance and sorted, but it
     * still includes verified outlets.
     */
    private var outlets = mutableListOf<Outlet>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutletUpdateOutletsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The adapter is attached before the verified-outlet request, because everything else starts
     * when that request's observer fires.
     */
    private fun init() {
        activity?.title = "Outlet Verify"
        setHasOptionsMenu(true)
        binding.btnLoadOutlet.setOnClickListener { showDialog() }
        prepareRv()
        getRouteId()
        outletUpdateVM.getVerifiedOutlets(context)
        verifiedOutletObserver()
    }

    private fun showDialog() {
        // fetchOutlets writes this timestamp after a successful download. The default of 0 lets
        // the first press through.
        val lastDownload = SpManager.getSpLong("last_download", 0L)
        val currentTime = System.currentTimeMillis()
        val differenceInMillis = currentTime - lastDownload
        // Example: a download 12.5 s ago gives timegap 12, and the toast asks the user to wait 8
        // seconds.
        val timegap = TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)
        // Downloads are throttled to one every 20 seconds
        if (timegap < 20) {
            Utils.showToast(context, "Please wait for ${20 - timegap} seconds")
            return
        }
        if (thanaList == null || thanaList?.isEmpty() == true) {
            Utils.showToast(context, "No thana found.")
            return
        }
        val bindingDialog = DialogDownloadOutletBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(requireContext())
        dialog.setContentView(bindingDialog.root)

        bindingDialog.spnThan.root.hint = "Thana"


        // Entries are added in thanaList order, so the clicked position maps straight back to a
        // thana id.
        val list = arrayListOf<String>()
        for (thana in thanaList!!) {
            list.add(thana.toString())
        }


        val thanAdapter = ArrayAdapter(
            requireContext(),
            R.layout.row_spinner, list
        )

        bindingDialog.spnThan.autoComTv.setAdapter(thanAdapter)
        bindingDialog.spnThan.autoComTv.setOnItemClickListener { parent, view, position, id ->
            thanId = thanaList!!.get(position).id
        }
        dialog.show()
        // The dialog always closes. If no thana was ever chosen, nothing is fetched.
        bindingDialog.btnSubmit.setOnClickListener {
            dialog.dismiss()
            Timber.e("thanaId: $thanId")
            val selectedThanId = thanId ?: return@setOnClickListener
            fetchOutlets(selectedThanId)
        }

        bindingDialog.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Posts the employee and country ids and parses the body as a JSON array of Thana, which
     * replaces thanaList. On error it only shows a toast.
     */
    private fun fetchThanaList() {
        if (!user.isConnectedToInternet) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)

        val queue = Volley.newRequestQueue(context)
        val url = "${user.appCountry.appUrl}api/v2/OrderModuleData/SrThanalinklist"

        val onResponse = Response.Listener<String> { response ->
            DialogManager.hideProgressDialog()
            queue.stop()
            val tempData = Gson().fromJson(response, Array<Thana>::class.java)
            thanaList = tempData.toList()
            Timber.e("thanaList: response: ${thanaList!!.toJson()}")
        }

        val onError = Response.ErrorListener { error ->
            DialogManager.hideProgressDialog()
            queue.stop()
            Utils.showToast(context, error.message)
            Timber.e("thanaList: error: ${error.localizedMessage}")
        }

        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url, onResponse, onError
        ) {
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["ApiKey"] = "YOUR_API_KEY"
                return headers
            }

            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                params["emp_id"] = "${user.empId}"
                params["country_id"] = "${user.countryId}"
                Timber.e("thanaList: params: $params")
                return params
            }
        }
        // Each attempt times out after 35 s and is retried once. A backoff multiplier of 1.0 keeps
        // the timeout from growing.
        stringRequest.retryPolicy = DefaultRetryPolicy(35000, 1, 1.0f)
        queue.add(stringRequest)
    }

    /**
     * Posts the employee, role, thana and country ids. The outlets come from the data array inside
     * OutletBank_Table. The download time is saved before parsing, so a body that fails to parse
     * still starts the 20-second wait; the failure is only logged.
     */
    fun fetchOutlets(than_id: String) {
        DialogManager.showProgressDialog(context)
        val queue = Volley.newRequestQueue(context)
        val url = "${user.appCountry.appUrl}api/v2/OrderModuleData/outletsByThana"

        val onResponse = Response.Listener<String> { response ->
            SpManager.saveSPLong("last_download", System.currentTimeMillis())
            queue.stop()
            DialogManager.hideProgressDialog()
            val json = Gson()
            try {
                val dataString = JSONObject(response).getJSONObject("OutletBank_Table")
                    .getJSONArray("data")
                val tmp = json.fromJson(dataString.toString(), Array<Outlet>::class.java)
                val tmpOutlets = tmp.toList()
                Timber.e("Global: tmpOutlets.size: ${tmpOutlets.size}")
                // Outlets are stored as JSON so loadOutlets can rebuild the list without a new
                // download, for example when the first GPS fix arrives.
                SpManager.saveSPString("thana_wise_outlets", tmpOutlets.toJson().toString())
                loadOutlets()
            } catch (e: Exception) {
                Timber.e("catch_error: ${e.localizedMessage}")
            }
        }

        val onError = Response.ErrorListener { error ->
            DialogManager.hideProgressDialog()
            queue.stop()
            Utils.showToast(context, error.message)
        }



        // Request a string response from the provided URL.
        val stringRequest: StringRequest =
            object : StringRequest(
                Method.POST, url, onResponse, onError
            ) {
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["ApiKey"] = "YOUR_API_KEY"
                    return headers
                }

                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()
                    params["emp_id"] = "${user.empId}"
                    params["emp_role_id"] = "${user.roleId}"
                    params["than_id"] = "$than_id"
                    params["country_id"] = "${user.countryId}"
                    return params
                }
            }
        stringRequest.retryPolicy = DefaultRetryPolicy(35000, 1, 1.0f)
        // Add the request to the RequestQueue.
        queue.add(stringRequest)
    }

    /**
     * Reads the stored outlets and measures each one's distance from myLocation. It keeps those
     * within user.distance, where 0 means no limit, and sorts them nearest first. Example: with a
     * limit of 500, outlets at 120 and 800 leave only the 120 one.
     */
    fun loadOutlets() {
        Timber.e("loading: ${user.distance}")

        // Cleared first so that repeated calls do not add duplicates.
        outlets.clear()
        val ls = SpManager.getSpString("thana_wise_outlets")
        var savedList: List<Outlet>? = null
        ls?.let {
            val listType = object : TypeToken<List<Outlet>>() {}.type
            // A null result from Gson becomes an empty list.
            savedList = Gson().fromJson(ls, listType) ?: emptyList()
        }

        Timber.e("savedList: size: ${savedList?.size}")

        // Nothing is shown until both a location and a stored list exist. The first location
        // callback calls this again.
        if (myLocation != null && savedList != null) {
            for (ff in savedList!!) {
                ff.calculateDistance(myLocation!!.latitude, myLocation!!.longitude)
                if (ff.distance <= user.distance || user.distance == 0) {
                    outlets.add(ff)
                }
            }

            outlets.sortBy { it.distance }
            // An outlet stays only if no verified entry shares its code. An empty verified list
            // keeps every outlet.
            val filtered = outlets.filter { ff ->
                verifiedOutlets.all { it.siteCode != ff.code }
            }

            mAdapter.submitItems(filtered.toMutableList())
            mAdapter.notifyDataSetChanged()
            binding.rvOutlets.show()
            binding.tvCount.text = "Total : ${filtered.size}"
        }
    }

    private fun verifiedOutletObserver() {
        outletUpdateVM.verifiedOutlets.observe(viewLifecycleOwner) { data ->
            if (data != null && data.verifiedList.isNotEmpty()) {
                // Stored so the verified-code filter can use it in both loading paths.
                this.verifiedOutlets =
                    data.verifiedList as MutableList<VerifiedOutletResponse.Verified>
                loadOutletsByGPS()
            }
        }
    }

    /**
     * Role 1 gets the thana button and a manual download. Other roles fetch nearby outlets
     * directly, which does nothing until a location exists, so the observer below repeats the
     * call.
     */
    private fun loadOutletsByGPS() {
        if (user.roleId == 1) {
            binding.btnLoadOutlet.show()
            fetchThanaList()
        } else {
            binding.btnLoadOutlet.gone()
            fetchRemoteOutlets()
        }

        GPSTrackingService.start(activity, false)
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) {
            // Only the first fix is kept, so distances stay the same for the list that is on
            // screen.
            if (myLocation == null) {
                myLocation = it
            }
            // Later location updates are ignored until isApiCalled is cleared by opening an
            // outlet.
            if (!isApiCalled) {
                isApiCalled = true
                if (user.roleId == 1) {
                    loadOutlets()
                } else {
                    fetchRemoteOutlets()
                }
            }
        }
    }

    /**
     * Sends the current coordinates to the view model. Each result replaces outlets with the full
     * response, and only the unverified ones go to the adapter.
     */
    private fun fetchRemoteOutlets() {
        outlets.clear()
        myLocation?.let { location ->
            outletUpdateVM.fetchAroundOutlets(
                requireContext(),
                user.countryId,
                location.latitude,
                location.longitude
            )
            outletUpdateVM.outletList.observe(viewLifecycleOwner) {
                // outlets keeps the unfiltered response, which search later uses as its source.
                this.outlets = it.outletBankTable.data.toMutableList()
                outlets.filter { ff ->
                    verifiedOutlets.all { it.siteCode != ff.code }
                }.let { mAdapter.submitItems(it.toMutableList()) }
                binding.rvOutlets.show()
            }
        }
    }

    /**
     * Also stores a fresh OrderDao in the shared UploadDataWorker.orderDao before querying it.
     */
    private fun getRouteId() {
        UploadDataWorker.orderDao = OrderDao(context)
        val todaysDate = Calendar.getInstance().time
        val todaysDay =
            SimpleDateFormat("EEEE", Locale.ENGLISH).format(todaysDate.time) // Saturday
        routeId = user.routeId

        if (routeId == 0 && UploadDataWorker.orderDao.getRoutes(todaysDay).isNotEmpty()) {
            routeId = UploadDataWorker.orderDao.getRoutes(todaysDay)[0].id
        }
    }

    private fun prepareRv() {
        binding.rvOutlets.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOutlets.adapter = mAdapter
        // The chosen outlet is passed as JSON under "data" to the edit screen.
        mAdapter.onItemClickListener = {
            isApiCalled = false
            findNavController().navigate(
                R.id.action_outletUpdatedOutletsFragment_to_updateOutletEditFragment,
                Bundle().apply { putString("data", it.toJson()) })

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView = SearchView(requireContext())

        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchItem.setActionView(searchView);
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                if (!outlets.isNullOrEmpty()) {
                    filterItems(newText)
                }
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

        })
    }

    /**
     * Matches names without regard to case using the default locale, but matches codes
     * case-sensitively. Example: "ab" matches the name "Abc Store" and the code "ab12", but not
     * the code "AB12". The count label follows the filtered size.
     */
    private fun filterItems(searchItem: String) {
        var filteredList = mutableListOf<Outlet>()
        val unverified = outlets.filter { ff ->
            verifiedOutlets.all { it.siteCode != ff.code }
        }.toMutableList()
        if (outlets.size > 0) {
            for (item in unverified) {
                if (item.name.lowercase(Locale.getDefault())
                        .contains(
                            searchItem.lowercase(
                                Locale.getDefault()
                            )
                        ) || item.code.contains(searchItem)
                ) filteredList.add(
                    item
                )
            }
            mAdapter.submitItems(filteredList)
            binding.tvCount.text = "Total: ${filteredList.size}"
        }
        // An empty query resets the adapter to the unverified outlets and their count.
        if (searchItem.isEmpty()) {
            mAdapter.submitItems(unverified)
            binding.tvCount.text = "Total: ${unverified.size}"
        }
    }


}
