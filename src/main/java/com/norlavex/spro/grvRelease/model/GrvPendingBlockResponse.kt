/*
 * Holds a JSON response that Gson reads in one pass: the top level is an array of entries, and
 * each entry carries its header fields plus a nested array of line rows. Every property is bound
 * to its JSON key by SerializedName, so renaming a Kotlin property is safe, but changing a key
 * string breaks the mapping.
 */
package com.norlavex.spro.grvRelease.model

import com.google.gson.annotations.SerializedName

/**
 * Because the superclass has a concrete type argument, Gson can read a top-level JSON array
 * straight into this class by taking the element type from its generic superclass.
 */
class GrvPendingBlockResponse : ArrayList<GrvPendingBlockResponse.GrvPendingBlockResponseItem>(){
    /**
     * One header per rtan_id, with its amount, site, employee and date, and its rows in
     * orderIdLists.
     */
    data class GrvPendingBlockResponseItem(
        @SerializedName("orderIdLists")
        val orderIdLists: List<OrderIdLists>,
        @SerializedName("rtan_amnt")
        val rtanAmnt: Double,
        @SerializedName("rtan_id")
        val rtanId: Int,
        @SerializedName("rtan_rtnm")
        val rtanRtnm: String,
        @SerializedName("site_code")
        val siteCode: String,
        @SerializedName("site_mob1")
        val siteMob1: String,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("aemp_usnm")
        val aempUserName: String,
        @SerializedName("aemp_name")
        val aempName: String,
        @SerializedName("rtan_date")
        val date: String
    ) {
        /**
         * One line row. Its rtan_id and rtan_rtnm keys repeat the parent's keys, which ties the
         * row to its header.
         */
        data class OrderIdLists(
            @SerializedName("AMIM_CODE")
            val aMIMCODE: String,
            @SerializedName("AMIM_ID")
            val aMIMID: Int,
            @SerializedName("DELV_QNTY")
            val dELVQNTY: Int,
            @SerializedName("DISCOUNT")
            val dISCOUNT: Double,
            @SerializedName("EXCS_Percent")
            val eXCSPercent: Double,
            @SerializedName("INV_QNTY")
            val iNVQNTY: Int,
            @SerializedName("Item_Factor")
            val itemFactor: Int,
            @SerializedName("Item_Name")
            val itemName: String,
            @SerializedName("ORDD_QNTY")
            val oRDDQNTY: Int,
            @SerializedName("ordd_oamt")
            val orddOamt: Double,
            @SerializedName("Rate")
            val rate: Double,
            @SerializedName("rtan_id")
            val rtanId: Int,
            @SerializedName("rtan_rtnm")
            val rtanRtnm: String,
            @SerializedName("rtdd_texc")
            val rtddTexc: Double,
            @SerializedName("rtdd_tvat")
            val rtddTvat: Double,
            @SerializedName("VAT_Percent")
            val vATPercent: Double,
            @SerializedName("GB_type")
            val grvType: String = "",
            @SerializedName("order_ref_no")
            val orderRefNo: String = "",
        )
    }
}
