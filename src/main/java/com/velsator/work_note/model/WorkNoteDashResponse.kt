/*
 * The work-note dashboard reply: under receive_data, the dashboard's assignment counts. Only the
 * first noteAssigned entry is shown, as the sent, received and unsolved counts.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class WorkNoteDashResponse(
    @SerializedName("receive_data")
    val receiveData: ReceiveData = ReceiveData()
) {
    data class ReceiveData(
        @SerializedName("dashboard")
        val dashboard: Dashboard = Dashboard()
    )

    data class Dashboard(
        @SerializedName("note_assigned")
        val noteAssigned: List<NoteAssigned> = listOf()
    )

    data class NoteAssigned(
        @SerializedName("own_task")
        val ownTask: Int = 0,
        @SerializedName("assign_from")
        val assignFrom: Int = 0,
        @SerializedName("total_unsolved")
        val totalUnsolved: Int = 0
    )
}
