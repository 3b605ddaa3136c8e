/*
 * Gson maps one route record from snake_case keys; every parameter has a default, so the class
 * builds with zeros and empty strings.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("aemp_id") val aempId: Int=0,
    @SerializedName("aemp_usnm") val aempUserName: String ="",
    @SerializedName("aemp_name") val aempName: String ="",
    @SerializedName("rout_id") val routId: Int=0,
    @SerializedName("rout_name") val routName: String ="",
    @SerializedName("rpln_day") val rplnDay: String="",
    var isSelected: Boolean = false
)
