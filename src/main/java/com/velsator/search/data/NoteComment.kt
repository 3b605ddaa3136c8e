/*
 * Gson maps a reply whose receive_data holds an untyped action and a list of comment entries with
 * text, date_time string, employee id, name and note id.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

data class NoteComment (
    @SerializedName("receive_data")
    val receiveData: ReceiveData = ReceiveData()
) {
    data class ReceiveData (
        @SerializedName("action")
        val action: Any? = null,

        @SerializedName("data")
        val data: List<Data> = emptyList()
    ) {
        data class Data (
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
