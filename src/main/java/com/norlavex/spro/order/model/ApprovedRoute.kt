/*
 * Gson-mapped approved route; every field has a default, so missing JSON keys leave zero or empty
 * values.
 */
package com.norlavex.spro.order.model

import com.google.gson.annotations.SerializedName

data class ApprovedRoute(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("rout_code") val routCode: String = "",
    @SerializedName("rout_name") val routName: String = "",
    @SerializedName("srrc_date") val srrcDate: String = ""
)
