/*
 * Builds the field map for posting a note comment once, at construction, taking ids and country
 * from UploadDataWorker.user and stamping the current time.
 */
package com.norlavex.spro.report

import android.util.Log
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.UploadDataWorker

class NoteCommentMap(noteId: String?, token: String?, comment: String?) : HashMap<String?, String?>() {
    init {
        put("note_id", "" + noteId)
        put("token", "" + token)
        put("comment", "" + comment)
        put("date_time", "" + SSCalendar.getCurrentTimeStamp())
        // !! throws if UploadDataWorker.user is null when the map is created.
        put("emp_id", "" + UploadDataWorker.user!!.empId)
        // The sharer is the same employee as emp_id.
        put("share_by_id", "" + UploadDataWorker.user!!.empId)
        put("country_id", "" + UploadDataWorker.user!!.countryId)
        // The token is left out of the log
        Log.e("up_data", (this - "token").toString())
    }
}
