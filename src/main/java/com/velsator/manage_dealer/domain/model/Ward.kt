/*
 * Models a ward-list response decoded by Gson: a numeric code, a message and a status wrapped
 * around a list of wards.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class Ward(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val data: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = ""
) {
    /**
     * One ward entry, keyed by an integer code.
     */
    data class Data(
        @SerializedName("ward_code")
        val wardCode: Int = 0,
        @SerializedName("ward_name")
        val wardName: String = ""
    )
}
