/*
 * Builds a Volley POST request whose form body carries a thana code and the current user's country
 * id under an ApiKey header; Volley hands the response string to the given listener.
 */
package com.norlavex.spro.outletManagementUAE

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

internal class FetchWardsStringRequest(
    private val thanaCode: String?,
    private val fragment: OutletEntryUaeFragment,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
): StringRequest(Method.POST, url, listener, errorListener)  {
    override fun getParams(): MutableMap<String, String> {
        val params = hashMapOf<String, String>()
        // Volley reads the parameters when it builds the body, so a null thana code or user throws
        // at that point, not at construction.
        params["send_thana_code"] = thanaCode!!
        params["country_id"] = fragment.user.countryId.toString()
        return params
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers = hashMapOf<String, String>()
        headers["ApiKey"] = "YOUR_API_KEY"

        return headers
    }
}
