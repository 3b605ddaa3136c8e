/*
 * Builds a POST carrying the fragment's salesman employee id and user country id, read when Volley
 * asks for the form fields at send time.
 */
package com.norlavex.spro.report

import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class EmployeeStringRequest (
    url : String ,
    private val fragment: NoteReportFragment ,
    listener: Response.Listener<String?>? ,
    errorListener: Response.ErrorListener?
) : StringRequest( Request.Method.POST , url , listener , errorListener ) {
    override fun getParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()

        // Both lookups throw if salesman or user is null, and "" + null yields the string "null".
        params["emp_id"] = "" + fragment.salesMan!!.employId
        params["country_id"] = "" + fragment.user!!.countryId
        Log.e( "emp_data", params.toString() )
        return params
    }
}
