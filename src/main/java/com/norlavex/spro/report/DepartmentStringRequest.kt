/*
 * Posts emp_id and country_id taken from the fragment; Volley calls getParams while building the
 * body, so they are read at send time.
 */
package com.norlavex.spro.report

import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class DepartmentStringRequest (
    url : String ,
    private val fragment: NoteReportFragment ,
    listener: Response.Listener<String?>? ,
    errorListener: Response.ErrorListener?
) :
    StringRequest( Request.Method.POST , url , listener , errorListener ) {
    override fun getParams(): MutableMap<String , String> {
        val params: MutableMap<String, String> = HashMap()
        // !! throws when salesman or user is unset; a null id goes out as the text "null".
        params["emp_id"] = "" + fragment.salesMan!!.employId
        params["country_id"] = "" + fragment.user!!.countryId
        Log.e( "emp_data", params.toString() )
        return params
    }
}
