/*
 * Gson model for a district response; JSON key dsct_id maps to districtId, and missing fields fall
 * back to zero, empty string or empty list.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: List<Data> = listOf(),
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: String = ""
) {
    data class Data(
        @SerializedName("district_name") val districtName: String = "",
        @SerializedName("dsct_id") val districtId: Int = 0
    )
}
