/*
 * Gson reads a JSON reply into an envelope of success flag, message and rows, each pairing a site
 * group with an SR.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep an empty list, an empty message and success
 * false.
 */
data class SiteGroupWiseVisitResponse(
    @SerializedName("data")
    val data: List<Data> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    /**
     * Both status fields default to 1 when their keys are missing, while id defaults to 0.
     */
    data class Data(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("slgp_code")
        val slgpCode: String = "",
        @SerializedName("slgp_name")
        val slgpName: String = "",
        @SerializedName("sr_code")
        val srCode: String = "",
        @SerializedName("sr_name")
        val srName: String = "",
        @SerializedName("sr_mobile")
        val srMobile: String = "",
        @SerializedName("visit_group_status")
        val visitGroupStatus: Int = 1,
        @SerializedName("assaign_group_status")
        val assignGroupStatus: Int = 1
    )
}
