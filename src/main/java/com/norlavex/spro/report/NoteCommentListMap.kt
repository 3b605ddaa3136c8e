/*
 * Fills, on construction, the fields for fetching a note's comments: the note id and the country
 * of UploadDataWorker.user.
 */
package com.norlavex.spro.report

import android.util.Log
import com.norlavex.spro.common.utility.UploadDataWorker

class NoteCommentListMap(noteId: String?) : HashMap<String?, String?>() {
    init {
        put("note_id", "" + noteId)
        put("country_id", "" + UploadDataWorker.user!!.countryId)
        Log.e("up_data", this.toString())
    }
}
