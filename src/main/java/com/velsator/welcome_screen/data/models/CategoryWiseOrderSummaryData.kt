/*
 * Holds one summary row that Gson maps from snake_case keys, pairing itcg id, name and code and
 * itsg id and name with that row's order value.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class CategoryWiseOrderSummaryData(
    @SerializedName("itcg_id") val itcgId: Int,
    @SerializedName("itcg_name") val itcgName: String,
    @SerializedName("itcg_code") val itcgCode: String,
    @SerializedName("itsg_id") val itsgId: Int,
    @SerializedName("itsg_name") val itsgName: String,
    @SerializedName("order_value") val orderValue: Double
)
