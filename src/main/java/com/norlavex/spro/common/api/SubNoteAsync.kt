/*
 * Replaces the local sub_note_type rows with sub-notes fetched for the current country, and only
 * logs when the reply fails.
 */
package com.norlavex.spro.common.api

import android.util.Log
import com.norlavex.spro.common.api.ApiInterface.Companion.executeSafe
import com.norlavex.spro.common.db.dao.OrderDao

internal suspend fun subNoteAsync(dao: OrderDao) {
    val response = ApiInterface.create().fetchSubNoteData(
        countryId = FetchAllData.countryId, -1
    ).executeSafe()
    if (response.isSuccessful) {
        if (response.body()?.subNotes?.isNotEmpty() == true) {
            // Cleared only after a non-empty list has arrived, so a reply with no sub-notes keeps
            // the old rows.
            dao.clearTable("sub_note_type")
            response.body()?.subNotes?.forEach {
                dao.insertSubNoteType(it)
            }
        } else Log.d("datafetched", "empty")
    } else {
        // Falls back to an empty string when there is no status message.
        Log.d("datafetched", response.message() ?: "")
    }
}
