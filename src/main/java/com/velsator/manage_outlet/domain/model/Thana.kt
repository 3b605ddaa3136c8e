/*
 * Response envelope for a list of thana entries; missing keys fall back to defaults, and an absent
 * list becomes empty.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class Thana(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: List<Data> = listOf(),
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: String = ""
) {
    /**
     * One entry, read from the than_code and than_name keys.
     */
    data class Data(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("than_code") val thanCode: String = "",
        @SerializedName("than_name") val thanName: String = ""
    )
}
