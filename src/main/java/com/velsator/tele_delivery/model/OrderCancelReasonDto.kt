/*
 * Parses the list of cancellation reasons, each one an id and a name. The reasonId is the value
 * cancelOrder takes, and missing keys fall back to empty or zero.
 */
package com.velsator.tele_delivery.model

import com.google.gson.annotations.SerializedName

data class OrderCancelReasonDto(
    @SerializedName("data")
    val data: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("reason_id")
        val reasonId: Int = 0,
        @SerializedName("reason_name")
        val reasonName: String = ""
    )
}
