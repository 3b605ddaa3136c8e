/*
 * The sub-types of the work-note types.
 */
package com.norlavex.spro.worknote.model

import com.google.gson.annotations.SerializedName

/**
 * subNotes is nullable, so a reply without the sub_notes key leaves it null and it must be checked
 * before iterating.
 */
data class SubNoteType(@SerializedName("sub_notes") val subNotes: List<SubNote>?) {
    data class SubNote(
        @SerializedName("ntpe_id") val ntpeId: Int,
        @SerializedName("sntp_id") val sntpId: Int,
        @SerializedName("sntp_name") val sntpName: String
    )
}
