/*
 * The work-note dashboard: how many notes of each kind the user wrote.
 */
package com.norlavex.spro.worknote.model

import com.google.gson.annotations.SerializedName

data class NoteDashResponse(@SerializedName("data") val data: List<Data>) {
    data class Data(
        @SerializedName("note_type") val noteType: String,
        @SerializedName("note_count") val noteCount: Int
    )
}
