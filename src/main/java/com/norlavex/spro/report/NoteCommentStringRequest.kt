/*
 * Posts a note comment with the same fields as NoteCommentMap, but takes the employee and country
 * from the fragment instead of UploadDataWorker, reading them when Volley builds the body.
 */
package com.norlavex.spro.report

import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.norlavex.spro.common.utility.SSCalendar

class NoteCommentStringRequest (url: String?,
                                private val noteId: String?,
                                private val token: String?,
                                private val comment: String?,
                                private val fragment: NoteReportFragment,
                                listener: Response.Listener<String?>?,
                                errorListener: Response.ErrorListener?)
                                : StringRequest(Request.Method.POST, url, listener, errorListener) {
    /**
     * Runs each time Volley needs the body, so the timestamp reflects that moment, not
     * construction.
     */
    override fun getParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["note_id"] = "" + noteId
        params["token"] = "" + token
        params["comment"] = "" + comment
        params["date_time"] = "" + SSCalendar.getCurrentTimeStamp()
        // !! throws if the fragment has no salesman or user at that point.
        params["emp_id"] = "" + fragment.salesMan!!.employId
        params["share_by_id"] = "" + fragment.salesMan!!.employId
        params["country_id"] = "" + fragment.user!!.countryId
        // The token is left out of the log
        Log.e("emp_data", (params - "token").toString())
        // The returned map still holds the token; only the logged copy drops it.
        return params
    }
}
