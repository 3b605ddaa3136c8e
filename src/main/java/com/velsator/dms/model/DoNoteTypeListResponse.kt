/*
 * The delivery-order note type list: a status, a message and the note types, each an id with its name.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class DoNoteTypeListResponse(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: List<DataItem> = emptyList()
) {
    data class DataItem(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = ""
    )
}
