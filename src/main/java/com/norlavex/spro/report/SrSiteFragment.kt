/*
 * Shows the sites (outlets) on one route of one salesman, and lets the user open an outlet's
 * report or remove the outlet from the route. newInstance puts the salesman and route into the
 * arguments, onCreate reads them back, and onCreateView fetches the site list from the server with
 * Volley into siteList. Search and deletion rebuild tempSiteList from siteList and then refresh
 * the adapter. A tap on a row stores the outlet in site1, and site1 is then read by the dialogs,
 * the delete request, and the approval request that may follow it.
 */
package com.norlavex.spro.report

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Route
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.businessObject.SiteList
import com.norlavex.spro.common.api.ApiInterface
import com.norlavex.spro.common.api.response.UploadResponse
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.FragmentSrSiteBinding
import com.norlavex.spro.order.Config
import com.norlavex.spro.outletReport.OutletReportDetailsActivity
import com.velsator.core.model.SalesMan
import com.velsator.core.utils.showCustomDialog
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

class SrSiteFragment : Fragment() {
    private var binding: FragmentSrSiteBinding? = null
    private var orderDao: OrderDao? = null
    var salesMan: SalesMan? = null
    /**
     * Holds every site parsed from the server, unfiltered, and it is the list that deletions
     * remove from.
     */
    var siteList = SiteList()
    /**
     * Holds the sites the list shows: either all of siteList or the result of a search filter.
     */
    var tempSiteList = SiteList()
    var srRouteSiteAdapter: SrSiteAdapter? = null
    var user: User? = null
    var route: Route? = null
    var txtSearch: SearchView? = null
    var db: DBHandler? = null
    /**
     * Holds the outlet tapped last; the details screen, the delete POST parameters and the
     * approval request all read it, so it must be set before outletDialog runs.
     */
    var site1: Site? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The keys "data" and "route" must match the ones newInstance writes; without these
            // arguments salesMan and route stay null and onCreateView fails on its !!
            // dereferences.
            salesMan = SalesMan.fromJson(requireArguments().getString("data"))
            route = requireArguments().getParcelable<Route>("route")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSrSiteBinding.inflate(inflater, container, false)
        val view: View = binding!!.root
        db = DBHandler.open(context)
        orderDao = OrderDao(context)
        user = User.getInstance()
        // The title joins the staff id, route name and day name with dashes, for example
        // "S12-North-Sunday".
        this.requireActivity().setTitle(
            salesMan!!.stuffId + "-" + route!!.routeName + "-" + route!!.dayName
        )

        txtSearch = view.findViewById(R.id.txtSearch)
        val lvSiteList = view.findViewById<ListView>(R.id.lvSiteList)
        // The adapter is built over tempSiteList's array, so filtering and loading change what it
        // shows through tempSiteList.
        srRouteSiteAdapter = SrSiteAdapter(requireContext(), tempSiteList.siteArray)
        lvSiteList.adapter = srRouteSiteAdapter

        // The site download starts as soon as the view is created, and the list stays empty until
        // the response arrives.
        response(user!!.appCountry.appUrl + "api/report/employeeRoutePlanSite")

        //region == Site List Item Click event ==
        lvSiteList.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                site1 = view!!.findViewById<View>(R.id.tvOutletId).tag as Site
                outletDialog()
            }
        //endregion

        //region == Search site ==
        txtSearch!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves the submit action to SearchView; the filtering happens on
                // every text change instead.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query puts back the full list, and any other text shows only the
                // matches from filterSiteByText.
                if (TextUtils.isEmpty(newText))
                    tempSiteList.siteArray = siteList.siteArray
                else
                    tempSiteList.siteArray = siteList.filterSiteByText(newText)
                srRouteSiteAdapter!!.notifyDataSetChanged()
                return true
            }
        })
        //endregion
        return view
    }

    private fun outletDialog() {
        DialogManager.build(context)
            .setTitle("Warning")
            .setContent(getString(R.string.what_do_you_want))
            .setPositiveTitle("Details")
            .setNegativeTitle("Delete")
            .show { which ->
                when (which) {
                    // Choice 1 opens the outlet report, passing the site as a SalesMan in JSON
                    // under "data", with the site id reused as employCode, employId and siteId.
                    1 -> {
                        val sales_man = SalesMan()
                        sales_man.stuffId = site1!!.srId
                        sales_man.employCode = site1!!.siteId
                        sales_man.employId = site1!!.siteId
                        sales_man.name = site1!!.siteName
                        sales_man.siteId = site1!!.siteId
                        sales_man.siteName = site1!!.siteName
                        sales_man.roleName = ""
                        val intent = Intent(context, OutletReportDetailsActivity::class.java)
                        intent.putExtra("data", sales_man.toJson())
                        startActivity(intent)
                    }
                    2 -> {
                        // Choice 2 is refused while offline, and otherwise asks for confirmation
                        // before any network call.
                        if (!user!!.isConnectedToInternet) {
                            Utils.showToast(context, "Please connect to internet first")
                            return@show
                        }
                        showDeleteDialog()
                    }
                }
            }
    }


    private fun showDeleteDialog() {
        DialogManager.build(context)
            .setTitle("Confirmation")
            .setContent("Do you want to delete?")
            .setPositiveTitle("Yes")
            .setNegativeTitle("No")
            .show { which ->
                when (which) {
                    // Only choice 1 ("Yes") sends the delete, and any other choice just closes the
                    // dialog.
                    1 -> deleteFromServer()
                }
            }
    }

    /**
     * Posts the removal of site1 from the route while a progress dialog is shown; the JSON reply
     * decides whether the outlet is removed here or needs approval.
     */
    private fun deleteFromServer() {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        DialogManager.showProgressDialog(context)
        val requestQueue = Volley.newRequestQueue(activity)

        val url: String = user!!.appCountry.appUrl + "api/v2/OrderModuleData/RemoveOutletFromRoute"
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, url,
            { Response: String? ->
                DialogManager.hideProgressDialog()
                requestQueue.stop()

                try {
                    val jsonObject = JSONObject(Response!!)
                    val success = jsonObject.getInt("success")
                    val message = jsonObject.getString("message")
                    // With success 1 the server has removed the outlet, with 2 an approval is
                    // needed first, and with any other value nothing happens here.
                    when (success) {
                        1 -> {
                            // Removal goes in order: the local database row, then siteList, then
                            // the shown list and the total, so all three agree on the new count.
                            orderDao!!.deleteOutlet(site1!!.siteId, route!!.routeId)
                            siteList.remove(site1!!.siteId)
                            tempSiteList.siteArray = siteList.siteArray
                            srRouteSiteAdapter!!.notifyDataSetChanged()
                            binding!!.tvTotal.text = "Total: " + siteList.siteArray.size
                            Utils.showToast(context, message)
                        }
                        2 -> requireContext().showCustomDialog(
                            type = 4,
                            title = getString(R.string.need_approval),
                            message = message,
                            positiveText = getString(R.string.take_permission),
                            negativeText = getString(R.string.cancel),
                            onPositiveClick = {
                                submitDeleteRequest()
                            }
                        )
                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    // A reply that can't be parsed is only logged, and the list stays unchanged.
                    Log.d("Response Data Status:", e.localizedMessage ?: "")
                }
            }, { error: VolleyError ->
                DialogManager.hideProgressDialog()
                requestQueue.stop()
                Log.d("login_error", error.toString())
            }
        ) {
            // Volley calls this when it sends the request, so site1, route and salesMan are read
            // at that moment and not when the request is built.
            override fun getParams(): Map<String, String> {
                //Creating parameters
                val params = HashMap<String, String>()
                //Adding parameters
                params["emp_id"] = "" + salesMan!!.employId
                params["slgp_id"] = "" + user!!.slgpNew
                params["route_id"] = "" + route!!.routeId
                params["country_id"] = "" + salesMan!!.countryId
                params["site_id"] = "" + site1!!.siteId
                //returning parameters
                return params
            }

            override fun getHeaders(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                params["ApiKey"] = "API_KEY_PLACEHOLDER"
                return params
            }
        }
        // The timeout is 35 * 1000 = 35000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            35 * 1000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        //adding the string request to request queue
        requestQueue.add(stringRequest)
    }

    /**
     * Sends the approval request asynchronously and shows the server's message from the response
     * body, or null if there is no body.
     */
    private fun submitDeleteRequest() {
        val apiInterface = ApiInterface.create()
        val call = apiInterface.submitRoutedOutletDeleteRequest(
            user!!.countryId,
            site1!!.siteId,
            user!!.slgpNew,
            user!!.empId,
            route!!.routeId
        )
        call.enqueue(object : Callback<UploadResponse> {
            override fun onResponse(
                call: Call<UploadResponse>,
                response: retrofit2.Response<UploadResponse>
            ) {
                DialogManager.hideProgressDialog()
                Utils.showToast(context, response.body()?.message)
            }

            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                DialogManager.hideProgressDialog()
            }
        })
    }

    /**
     * Fetches the route's sites for salesMan and route, parses them into siteList and updates the
     * total and the list; it returns early with a toast when offline.
     */
    fun response(url: String?) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first")
            return
        }
        val queue = Volley.newRequestQueue(activity)
        val apiInterface = object : StringRequest(Method.POST, url,
            com.android.volley.Response.Listener { Response: String? ->
                DialogManager.hideProgressDialog()
                queue.stop()
                try {
                    val jsonObject = JSONObject(Response!!)
                    // The sites are expected under receive_data.data, and a missing key raises
                    // JSONException, which skips the whole loop.
                    val jsonObj: JSONObject = jsonObject.getJSONObject("receive_data")
                    val jsonArray = jsonObj.getJSONArray("data")
                    val len = jsonArray.length()

                    // Each JSON object becomes one Site added to a fresh siteList, so sites from an
                    // earlier load are not kept.
                    siteList = SiteList()
                    for (i in 0 until len) {
                        val jsonData = jsonArray.getJSONObject(i)

                        val site = Site()
                        site.siteId = Utils.getJsonInt(jsonData, "site_id")
                        site.siteCode = Utils.getJsonString(jsonData, "site_code")
                        site.siteName = Utils.getJsonString(jsonData, "site_name")
                        site.address = Utils.getJsonString(jsonData, "address")
                        site.ownerName = Utils.getJsonString(jsonData, "owner_name")
                        site.mobile2 = Utils.getJsonString(jsonData, "mobile")
                        site.collectionType = Utils.getJsonString(jsonData, "payment")
                        // When countryId is 5 an unverified site shows " Not Verified", and
                        // elsewhere it shows an empty status; a site counts as verified only when
                        // is_verified equals 1.
                        if (salesMan!!.countryId == Config.COUNTRY_RFL) {
                            site.status =
                                if (Utils.getJsonInt(jsonData, "is_verified") == 1) "Verified" else " Not Verified"
                        } else {
                            site.status =
                                if (Utils.getJsonInt(jsonData, "is_verified") == 1) "Verified" else ""
                        }
                        // Any non-zero visited value counts as visited, for example 2 gives true.
                        site.visited = Utils.getJsonInt(jsonData, "visited") != 0

                        siteList.add(site)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Runs after the try block, so the total and the adapter refresh even when parsing
                // failed.
                binding!!.tvTotal.text = "Total: " + siteList.siteArray.size
                tempSiteList.siteArray = siteList.siteArray
                srRouteSiteAdapter!!.notifyDataSetChanged()
            },
            com.android.volley.Response.ErrorListener { error: VolleyError ->
                DialogManager.hideProgressDialog()
                queue.stop()
                // A network or HTTP error hides the progress dialog and shows the Volley error
                // message as a toast.
                Utils.showToast(context, error.message)
            }) {
            override fun getParams(): Map<String, String> {
                //Creating parameters
                val params = HashMap<String, String>()
                //Adding parameters
                params["emp_id"] = "" + salesMan!!.employId
                params["route_id"] = "" + route!!.routeId
                params["country_id"] = "" + salesMan!!.countryId

                //returning parameters
                return params
            }
        }
        queue.add(apiInterface)
    }

    companion object {
        /**
         * Builds the fragment with the salesman stored as JSON and the route as a Parcelable,
         * which are the two arguments onCreate reads.
         */
        fun newInstance(salesMan: SalesMan, route: Route?): SrSiteFragment {
            val fragment = SrSiteFragment()
            val args = Bundle()
            args.putString("data", salesMan.toJson())
            args.putParcelable("route", route)
            fragment.arguments = args
            return fragment
        }
    }
}
