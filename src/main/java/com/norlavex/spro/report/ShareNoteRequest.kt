/*
 * Sends a Volley POST that shares a note, putting the note, department, sales group and employee
 * ids plus the sharing salesman and country, read from the fragment, into form fields when Volley
 * builds the body.
 */
package com.norlavex.spro.report

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

// Share Note Request with custom parameters
class ShareNoteRequest(
    url: String,
    private val noteId: String,
    private val departmentId: Int,
    private val salesGroupId: Int,
    private val empId: Int,
    private val fragment: NoteReportFragment,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Method.POST, url, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getParams(): Map<String, String> {
        val params = HashMap<String, String>()
        // Concatenating with an empty string converts each id to text.
        params["note_id"] = "" + noteId
        params["department_id"] = "" + departmentId
        params["sales_group_id"] = "" + salesGroupId
        params["emp_id"] = "" + empId
        // Both fragment properties must be non-null at send time, or the !! assertions throw a
        // NullPointerException.
        params["share_by_id"] = "" + fragment.salesMan!!.employId
        params["country_id"] = "" + fragment.user!!.countryId

        Log.e("emp_data", params.toString())
        return params
    }
}
