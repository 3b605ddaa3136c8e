/*
 * Response envelope whose data key holds a list of thana entries, each with an id, code and name.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class Thana(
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
     * JSON keys than_code and than_name fill the fields thanCode and thanName.
     */
    data class Data(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("than_code")
        val thanCode: String = "",
        @SerializedName("than_name")
        val thanName: String = ""
    )
}
