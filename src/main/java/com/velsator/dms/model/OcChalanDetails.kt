/*
 * Adds to the challan header one item's code, name, rate, quantity and an integer sample quantity.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * Since challanNo has no default, Gson bypasses these defaults, and a missing key arrives as null,
 * which the nullable types allow.
 */
data class OcChalanDetails(
    @SerializedName("CHALLAN_NO") val challanNo: String,
    @SerializedName("CHALLAN_TYPE") val challanType: String? = "",
    @SerializedName("CHALLAN_DATE") val challanDate: String? = "",
    @SerializedName("item_code") val itemCode: String? = "",
    @SerializedName("item_name") val itemName: String? = "",
    @SerializedName("item_rate") val itemRate: Double? = 0.0,
    @SerializedName("item_qty") val itemQty: Double? = 0.0,
    @SerializedName("item_sample_qty") val sampleQty: Int? = 0
)
