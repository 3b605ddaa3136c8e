/*
 * Holds a Gson-parsed reply with request and response times kept as raw strings and a list of
 * sub-note id and name pairs.
 */
package com.norlavex.spro.worknote.model

import com.google.gson.annotations.SerializedName

data class SubNoteTypes(
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("response_time")
    val responseTime: String,
    @SerializedName("sub_notes")
    val subNotes: List<SubNote>
) {
    data class SubNote(
        @SerializedName("sntp_id")
        val sntpId: Int,
        @SerializedName("sntp_name")
        val sntpName: String
    )
}
