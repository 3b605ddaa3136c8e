/*
 * Gson maps the JSON response into an action string and a list of ReceiveData rows, using the
 * snake_case keys bound by @SerializedName.
 */
package com.norlavex.spro.search.nonMsp.model

import com.google.gson.annotations.SerializedName

data class NonMspItemResponse(
    @SerializedName("action")
    val action: String,
    @SerializedName("receive_data")
    val receiveData: ArrayList<ReceiveData>
) {
    data class ReceiveData(
        @SerializedName("amim_code")
        val amimCode: String = "",
        @SerializedName("amim_id")
        val amimId: Int = 0,
        @SerializedName("amim_name")
        val amimName: String = "",
        @SerializedName("amount")
        var amount: Double = 0.0,
        @SerializedName("itsg_code")
        val itsgCode: String = "",
        @SerializedName("itsg_name")
        val itsgName: String = "",
        @SerializedName("ordd_duft")
        val orddDuft: Int = 0,
        @SerializedName("ordd_inty")
        val orddInty: Int = 0,
        @SerializedName("ordd_uprc")
        val orddUprc: Double = 0.0,
        @SerializedName("ordm_date")
        val ordmDate: String = "",
        @SerializedName("ordm_ornm")
        val ordmOrnm: String = "",
        @SerializedName("site_code")
        val siteCode: String = "",
        @SerializedName("site_id")
        val siteId: Int = 0,
        @SerializedName("site_name")
        val siteName: String = "",
        @SerializedName("ctn")
        val ctn: Int = 0,
        @SerializedName("pcs")
        val pcs: Int = 0,
        var siteCount: Int = 1
    )
}
