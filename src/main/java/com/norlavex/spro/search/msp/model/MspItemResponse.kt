/*
 * Describes a JSON reply that Gson fills by matching each key named in @SerializedName to a
 * property: the top level holds an action string and a list of rows, and each row is a flat set of
 * string, integer and double fields.
 */
package com.norlavex.spro.search.msp.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * receiveData is a java.util.ArrayList, so callers can add or remove rows in place after parsing.
 */
data class MspItemResponse(
    @SerializedName("action")
    val action: String,
    @SerializedName("receive_data")
    val receiveData: ArrayList<ReceiveData>
) {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. amount
     * and siteCount stay mutable after parsing, and siteCount has no annotation, so Gson maps it
     * by its own name and it starts at 1.
     */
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
