/*
 * Offers to register an outlet code that was not found. start saves the context and shows a yes/no
 * dialog. On yes, it checks location services and then posts the code to the server's census
 * import endpoint. A successful reply is saved as a new local outlet. The context lives in one
 * companion field that every step reads, so start must run first, and each new call replaces the
 * saved context.
 */
package com.norlavex.spro.common.utility

import android.content.Context
import android.util.Log
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.orderUAE.model.Outlet
import org.json.JSONObject

class OutletEntryManager {

    companion object {

        private lateinit var context: Context

        fun start(context: Context, code: String) {
            this.context = context
            showOutletDialog(code)
        }

        private fun showOutletDialog(code: String) {
            DialogManager.build(context)
                .setTitle("Information")
                .setContent("This outlet is not exist. Do you want to include?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show { result ->
                    if (result == 1) {
                        // If location is off, only the settings dialog is shown and nothing is
                        // sent; the user has to start again.
                        if (!Utils.isLocationEnabled(context)) {
                            DialogManager.build(context).showSettingsDialog()
                        } else {
                            addOutletToServer(code)
                        }
                    }
                }
        }

        private fun addOutletToServer(outletCode: String) {

            // The connection check comes before the progress dialog, so an offline exit leaves no
            // dialog open.
            if (!Utils.isConnectedToInternet(context)) {
                Utils.showToast(context, "Please connect to internet first")
                return
            }

            DialogManager.showProgressDialog(context)
            // A new Volley queue is created for each upload rather than shared.
            val queue = Volley.newRequestQueue(context)
            // The base URL comes from the current user's country, so the same request can go to
            // different servers.
            val url = User.getInstance().appCountry.appUrl +
                    "api/orderModuleData/censusOutletImport"

            val stringRequest: StringRequest = object : StringRequest(
                Method.POST, url,
                { s ->
                    DialogManager.hideProgressDialog()
                    queue.stop()
                    try {
                        val response = JSONObject(s)

                        val success = Utils.getJsonInt(response, "success")
                        val message = Utils.getJsonString(response, "message")

                        // A missing or non-1 success value just shows the server's message and
                        // saves nothing.
                        if (success != null && success == 1) {
                            val outlet = Outlet()
                            outlet.id = Utils.getJsonInt(response, "Outlet_ID")
                            outlet.code = Utils.getJsonString(response, "Outlet_Code")
                            outlet.name = Utils.getJsonString(response, "Outlet_Name")
                            outlet.outletAddress = Utils.getJsonString(response, "Outlet_Address")
                            outlet.owner = Utils.getJsonString(response, "Owner_Name")
                            outlet.mobile = Utils.getJsonString(response, "Mobile_No")
                            outlet.lat = Utils.getJsonDouble(response, "geo_lat")
                            outlet.lon = Utils.getJsonDouble(response, "geo_lon")
                            // The route is taken from the logged-in user, not from the response.
                            outlet.routeId = User.getInstance().routeId
                            OrderDao(context).insertOutlet(outlet)
                            Utils.showToast(context, message)
                        } else {
                            Utils.showToast(context, message)
                        }
                    } catch (e: Exception) {
                        // JSON parse errors are only logged; the progress dialog is already
                        // hidden.
                        Log.d("Response Data Status:", e.toString())
                    }
                }, { error ->
                    DialogManager.hideProgressDialog()
                    queue.stop()
                    Log.d("login_error", error.toString())
                    Utils.showToast(context, "Outlet could not be registered, please try again")
                }) {
                // Volley sends this map as the form body of the POST; the empty-string prefix
                // turns the numeric user fields into strings.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()

                    params["up_emp_id"] = "" + User.getInstance().empId
                    params["route_id"] = "" + User.getInstance().routeId
                    params["site_code"] = outletCode
                    params["country_id"] = "" + User.getInstance().countryId

                    Log.d("Rs params", params.toString())
                    return params
                }
            }
            // Each try waits up to 35 seconds, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.retryPolicy = DefaultRetryPolicy(
                35 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            queue.add(stringRequest)
        }
    }

}
