/*
 * Models a zone-list response decoded by Gson, which reports its outcome through a boolean success
 * flag rather than a numeric code.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class Zone(
    @SerializedName("data")
    val data: List<Data> = listOf(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * One zone entry; its codes are strings.
     */
    data class Data(
        @SerializedName("epzn_code")
        val epznCode: String = "",
        @SerializedName("epzn_name")
        val epznName: String = ""
    )
}
