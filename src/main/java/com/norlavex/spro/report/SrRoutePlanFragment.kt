/*
 * Shows one salesman's route plan. onCreate builds a SalesMan, either from the Base64 navigation
 * object or from the "data" JSON argument, and onCreateView needs that salesMan to be set because
 * it reads it for the title, the toolbar and the request parameters. response() then fetches the
 * employee's routes with Volley and refills the shared routeList in place. The adapter was built
 * over routeList.routeArray, so notifyDataSetChanged shows the new rows. Tapping a row replaces
 * the container with a SrSiteFragment for that route.
 */
package com.norlavex.spro.report

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Route
import com.norlavex.spro.businessObject.RouteList
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.VolleyHelper
import com.norlavex.spro.databinding.FragmentSrRoutePlanBinding
import com.velsator.core.model.SalesMan
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.SalesManNavData
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.setBounceClickListener
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.json.JSONException
import org.json.JSONObject

class SrRoutePlanFragment : Fragment() {
    private lateinit var binding: FragmentSrRoutePlanBinding
    var salesMan: SalesMan? = null
    var srRoutePlanAdapter: SrRoutePlanAdapter? = null
    var user: User? = null
    /**
     * The adapter holds this object's routeArray, so the list is cleared and refilled, never
     * reassigned, or the adapter would keep showing a stale array.
     */
    var routeList = RouteList()
    var volleyHelper = VolleyHelper()
    private var requestQueue: RequestQueue? = null

    /**
     * Created lazily because requireContext only works once the fragment is attached; the first
     * use is in response().
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    // The "nav_arg" argument holds URL-safe Base64 encoded JSON of the navigation data
    @OptIn(ExperimentalEncodingApi::class)
    private val navData: NavData<SalesManNavData> by lazy {
        // A missing argument, the "no_data" marker, or any decode or parse exception all give a
        // null navObj, which the rest of the fragment treats as no navigation data.
        val navObj: SalesManNavData? = arguments?.getString("nav_arg")?.let { arg ->
            try {
                if (arg != "no_data") {
                    Gson().fromJson(Base64.UrlSafe.decode(arg).decodeToString(), SalesManNavData::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        // The first field is true only when an object exists and its isFromAppModule is set. The
        // object is kept unless its isDataNull flag is set, so a decoded object with isDataNull
        // true still yields a null obj and onCreate falls back to "data".
        NavData(
            navObj != null && navObj.isFromAppModule,
            if (navObj == null || !navObj.isDataNull) navObj else null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The navigation path copies fields one by one into a fresh SalesMan. The other path
            // parses the JSON that newInstance stored; with no arguments at all, salesMan stays
            // null.
            if (navData.obj.isNotNull()) {
                navData.obj?.let { loge(it, "Attan_nav_data") }
                salesMan = SalesMan()

                navData.obj?.let { obj ->
                    salesMan?.apply {
                        this.employId = obj.employeeId
                        this.employCode = obj.employeeCode
                        this.name = obj.userName
                        this.stuffId = obj.userName
                        this.region = obj.region
                        this.roleId = obj.roleId
                        this.countryId = obj.countryId
                    }
                }
                salesMan?.stuffId?.let { loge(it, "Attan_stuffId") }
            } else {
                salesMan = SalesMan.fromJson(requireArguments().getString("data"))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSrRoutePlanBinding.inflate(inflater, container, false)

        user= User(context)
        requireActivity().setTitle(salesMan!!.stuffId + "- Route")
        srRoutePlanAdapter = SrRoutePlanAdapter(requireContext(), routeList.routeArray)
        binding.lvRoutePlanList.adapter = srRoutePlanAdapter
        binding.lvRoutePlanList.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val txtId: View? = view?.findViewById(R.id.txtId);
                // The Route comes from the tag on the row's txtId view; a row without that view or
                // tag passes a null route on to SrSiteFragment.newInstance.
                val route: Route? = txtId?.tag as Route?
                Log.e("SrSiteFragment", "newInstance: " + Gson().toJson(route) )
                val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                val fragment: SrSiteFragment =  SrSiteFragment.newInstance(salesMan!!, route)
                // Added to the back stack so that back navigation returns to this route list.
                ft.replace(R.id.container, fragment).addToBackStack(null)
                ft.commit()
            }

        // The in-layout toolbar and back button appear only when the fragment was opened with
        // navigation data.
        if (navData.obj.isNotNull()) {
            binding.toolbar.visibility = View.VISIBLE
            binding.userName.text = salesMan!!.stuffId + " - "
            binding.btnBack.setBounceClickListener {
                onBackPressed(it)
            }
        } else {
            binding.toolbar.visibility = View.GONE
        }

        response()
        return binding.root
    }

    override fun onDestroyView() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroyView()
    }

    fun response() {
        progressDialog.show()
        val queue = Volley.newRequestQueue(requireContext())
        requestQueue?.stop()
        requestQueue = queue

        queue.add(volleyHelper.getData(
            user!!.appCountry.getAppUrl() + "api/v1/report/employeeRoutePlan",
            object : HashMap<String?, String?>() {
                init {
                    // String concatenation turns a null field into the text "null" rather than
                    // dropping the parameter.
                    put("emp_id", "" + salesMan!!.employId)
                    put("country_id", "" + salesMan!!.countryId)
                    put("role_id", "" + salesMan!!.roleId)
                }
            },
            { s ->
                Log.e("Supervisor info", s!!)
                progressDialog.cancel()
                try {
                    val o = JSONObject(s)

                    val receiveData = o.getJSONObject("receive_data")
                    val data = receiveData.getJSONArray("data")
                    // Clearing first keeps repeated calls from duplicating routes. If a
                    // JSONException stops the loop partway, the routes parsed before it remain and
                    // are still shown and counted below.
                    routeList.clear()
                    for(i in 0..<data.length()) {
                        val obj = data.getJSONObject(i)

                        val route_local_id = obj.getInt("route_id")
                        val route_name = obj.getString("route_name")
                        val route_code = obj.getString("route_code")
                        val day = obj.getString("day_name")

                        val route = Route()
                        route.routeId = route_local_id
                        route.routeCode = route_code
                        route.routeName = route_name
                        route.dayName = day
                        routeList.add(route)
                    }
                } catch (e: JSONException) {
                    Log.e("Response Data Status:", e.localizedMessage)
                    progressDialog.cancel()
                }

                // These labels run even after a parse failure. An empty list shows tvNoData and
                // hides the count; three routes hide tvNoData and show "Total: 3".
                binding.tvNoData.visibility =
                    if (routeList.routeArray.isEmpty()) View.VISIBLE else View.GONE
                binding.tvCount.visibility =
                    if (routeList.routeArray.isEmpty()) View.GONE else View.VISIBLE
                binding.tvCount.text = "Total: " + routeList.routeArray.size

                srRoutePlanAdapter!!.notifyDataSetChanged()
            })
        { error ->
            Log.e("Response Data Status:", error.toString())
            progressDialog.cancel()
            binding.tvNoData.visibility =
                if (routeList.routeArray.isEmpty()) View.VISIBLE else View.GONE
            binding.tvCount.visibility =
                if (routeList.routeArray.isEmpty()) View.GONE else View.VISIBLE
            binding.tvCount.text = "Total: " + routeList.routeArray.size
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(salesMan: SalesMan): SrRoutePlanFragment {
            val df = SrRoutePlanFragment()
            val args = Bundle()
            // Stored under "data", which onCreate reads when no usable navigation object is
            // present.
            args.putString("data", salesMan.toJson())
            df.arguments = args

            return df
        }
    }
}
