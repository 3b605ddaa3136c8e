/*
 * Shows the SRs under a manager and lets the user walk down the hierarchy. On start it posts the
 * logged-in user's employee and role ids to the managers SR endpoint. It parses the JSON array
 * into SrInfoResponseItem objects and hands them to the adapter. Tapping a role 1 entry stores its
 * srId on User, loads its data through FetchAllData, then opens OrderNavActivity. Any other role
 * reloads the list for that entry's id and role.
 */
package com.norlavex.spro.orderManagersModule.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.utility.DialogManager
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.databinding.ActivityManagerOrderSrListBinding
import com.norlavex.spro.order.view.OrderNavActivity
import com.norlavex.spro.orderManagersModule.adapter.SrListOfManagerUnderAdapter
import com.norlavex.spro.orderManagersModule.model.SrInfoResponseItem
import java.util.Arrays

class ManagerOrderSRListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityManagerOrderSrListBinding
    private lateinit var context: Context
    private var items: List<SrInfoResponseItem>? = null
    private lateinit var adapter: SrListOfManagerUnderAdapter
    private var requestQueue: RequestQueue? = null
    /**
     * Built on first access, once the activity exists, because it takes this activity as its
     * argument.
     */
    val user: User by lazy { User(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManagerOrderSrListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        context = applicationContext
        setSupportActionBar(binding.layToolbar.toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "Manager Order"
        // An SR (role 1) opens the order screen; any other role drills down into its own SR list
        adapter = SrListOfManagerUnderAdapter(context) { srInfo ->
           if (srInfo?.roleId == 1) {

               // user.srId is set before the data load starts, so it is already updated when the
               // completion block opens the order screen.
               user.srId = srInfo.srId
               FetchAllData.start(this@ManagerOrderSRListActivity, srInfo.srId) {
                   val intent = Intent(this@ManagerOrderSRListActivity, OrderNavActivity::class.java)
                   intent.putExtra("order_type", 2)
                   startActivity(intent)
               }

            } else {
                // A non-SR entry reruns the same request with its own id and role, replacing the
                // shown list. No earlier level is kept, so Up leaves the screen rather than
                // returning one level.
                getManagerSrList(srInfo!!.srId.toString(), srInfo.roleId.toString())
            }
        }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // The first load uses the logged-in user's employee id as the manager id.
        getManagerSrList(user.empId.toString(),
            user.roleId.toString())
    }

    /////////////////////Call getManagerSrList Api///////////////////////////////////////
    @SuppressLint("SetTextI18n")
    private fun getManagerSrList(srId: String, roleId: String) {
        // Both the success and error listeners hide this, so every finished request clears it.
        DialogManager.showProgressDialog(this)
        val req = requestQueue ?: Volley.newRequestQueue(applicationContext).also { requestQueue = it }
        val url: String =
            user.appCountry.appUrl + "api/v2/ManagersOrderModuleData/GetManagersSR"
        val stringReq: StringRequest =
            object : StringRequest(Method.POST, url, Response.Listener { response ->
                Log.e("MANAGER_SR", response.toString())
                val gson = Gson()

                DialogManager.hideProgressDialog()

                // A reply of exactly an empty array, ignoring case, skips parsing and only shows a
                // toast. The previous list and count stay on screen.
                if (response.equals("[]", true).not()) {
                    items = Arrays.asList<SrInfoResponseItem>(
                        *gson.fromJson(response, Array<SrInfoResponseItem>::class.java)
                    )
                    adapter.items = items
                    // For example, three SRs in the reply show Total Qty:3.
                    binding.tvOutletCount.text = "Total Qty:" + items!!.size
                    binding.tvNoData.visibility = if (items!!.isNotEmpty()) View.GONE else View.VISIBLE
                } else {
                    Utils.showToast(context, "Data Not Showing..")
                }

            }, Response.ErrorListener { error: VolleyError? ->
                DialogManager.hideProgressDialog()
                Utils.showToast(context, "Failed to load data. Please try again.")
            }) {
                // Volley sends these form-encoded in the POST body. srId and roleId are this
                // call's arguments, and country_id comes from User.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["MG_EmpId"] = srId
                    params["country_id"] = "" + user.countryId
                    params["role_id"] = roleId
                    Log.e("MANAGER_SR", "getParams: $params")
                    return params
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()
                    headers["ApiKey"] = "YOUR_API_KEY"
                    return headers
                }
            }
        // Each attempt waits up to 35000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringReq.retryPolicy = DefaultRetryPolicy(
            35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        req.add(stringReq)
    }

    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This is the toolbar Up arrow enabled in init. It closes the whole screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
