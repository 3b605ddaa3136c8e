/*
 * Identifies one challan by its number, with its type and date held as nullable strings.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class OcChalan(
    @SerializedName("CHALLAN_NO") val challanNo: String,
    @SerializedName("CHALLAN_TYPE") val challanType: String? = "",
    @SerializedName("CHALLAN_DATE") val challanDate: String? = ""
)
