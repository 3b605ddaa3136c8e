/*
 * Describes a ward lookup reply that Gson fills from its JSON keys: a code, message and status
 * envelope around a list of wards.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class Ward(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val `data`: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = ""
) {
    /**
     * Pairs an integer ward code with its display name.
     */
    data class Data(
        @SerializedName("ward_code")
        val wardCode: Int = 0,
        @SerializedName("ward_name")
        val wardName: String = ""
    )
}
