/*
 * Parsed cancel-reason response: a success flag and message around a list of reasons, each an id
 * with a name.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

// ===============================
// Order Cancel Reason Response DTO
// ===============================
data class OrderCancelReasonDto(

    @SerializedName("data")
    val data: List<Data> = emptyList(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false

) {
    /**
     * Absent keys keep the defaults, 0 or an empty name.
     */
    data class Data(

        @SerializedName("reason_id")
        val reasonId: Int = 0,

        @SerializedName("reason_name")
        val reasonName: String = ""
    )
}
