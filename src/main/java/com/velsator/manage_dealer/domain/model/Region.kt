/*
 * The ERP region list: each region has the code that the zone list is asked for by, and a name.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("data")
    val `data`: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("eprg_code")
        val eprgCode: String = "",
        @SerializedName("eprg_name")
        val eprgName: String = ""
    )
}
