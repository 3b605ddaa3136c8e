/*
 * Gson maps a JSON reply into these nested types: a wrapper object holding a list of note
 * comments, each with author, timestamp and note.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin supplies a no-argument constructor and Gson keeps these
 * empty values for any field absent from the JSON.
 */
data class NoteCommentDto(
    @SerializedName("receive_data")
    val receiveData: ReceiveData = ReceiveData()
) {
    data class ReceiveData(
        @SerializedName("action")
        val action: Any? = null,
        @SerializedName("data")
        val `data`: List<Data> = listOf()
    ) {
        /**
         * dateTime holds the raw text from the JSON, and nothing here parses it.
         */
        data class Data(
            @SerializedName("comment")
            val comment: String = "",
            @SerializedName("date_time")
            val dateTime: String = "",
            @SerializedName("emp_id")
            val empId: Int = 0,
            @SerializedName("emp_name")
            val empName: String = "",
            @SerializedName("note_id")
            val noteId: Int = 0
        )
    }
}
