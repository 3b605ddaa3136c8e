/*
 * Describes a zone lookup reply: a success flag and a message around a list of zone code and name
 * pairs.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class Zone(
    @SerializedName("data")
    val `data`: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Zone codes are strings, unlike the integer codes in Ward.Data.
     */
    data class Data(
        @SerializedName("epzn_code")
        val epznCode: String = "",
        @SerializedName("epzn_name")
        val epznName: String = ""
    )
}
