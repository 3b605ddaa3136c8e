/*
 * The work-note dashboard: the notes written on each day of the recent week, and how many notes the
 * user wrote for themselves, assigned to others and was assigned by others.
 */
package com.norlavex.spro.worknote.model

import com.google.gson.annotations.SerializedName

data class NoteDashResponse(@SerializedName("receive_data") val receiveData: ReceiveData) {
    data class ReceiveData(
        @SerializedName("data") val data: List<Data>,
        @SerializedName("dashboard") val dashboard: Dashboard
    )

    data class Data(
        @SerializedName("day_name") val dayName: String,
        @SerializedName("note_count") val noteCount: Int
    )

    data class Dashboard(@SerializedName("note_assigned") val noteAssigned: List<NoteAssigned>)

    data class NoteAssigned(
        @SerializedName("own_task") val ownTask: Int?,
        @SerializedName("assign_to") val assignTo: Int?,
        @SerializedName("assign_from") val assignFrom: Int?
    )
}
