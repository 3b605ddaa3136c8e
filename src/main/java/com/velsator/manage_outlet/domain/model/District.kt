/*
 * Gson model for a district list response, with a numeric code and a textual status.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = ""
) {
    data class Data(
        @SerializedName("district_name")
        val districtName: String = "",
        @SerializedName("dsct_id")
        val districtId: Int = 0
    )
}
