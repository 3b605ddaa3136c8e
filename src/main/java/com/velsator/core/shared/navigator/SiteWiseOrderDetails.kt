/*
 * Holds one site's order as parsed by Gson: header values at the top level and per-item entries
 * nested under orderIdLists. Each property reads the JSON key named in its annotation, so a
 * property can be renamed without changing the JSON it maps.
 */
package com.velsator.core.shared.navigator

import com.google.gson.annotations.SerializedName

/**
 * Amounts arrive as Double, while ids, status and order type arrive as Int; ordm_ornm, site_code
 * and site_name also appear on each nested entry.
 */
data class SiteWiseOrderDetails(
    @SerializedName("id")
    val id: Int,

    @SerializedName("orderIdLists")
    val orderIdLists : List<OrderIdLists>,

    @SerializedName("ordm_amt")
    val ordmAmt: Double,

    @SerializedName("ordm_date")
    val ordmDate: String,

    @SerializedName("ordm_ornm")
    val ordmOrnm: String,

    @SerializedName("sales_amt")
    val salesAmt: Double,

    @SerializedName("site_code")
    val siteCode: String,

    @SerializedName("site_name")
    val siteName: String,

    @SerializedName("status_id")
    val statusId: Int,

    @SerializedName("status")
    val status: String,

    @SerializedName("type_order")
    val typeOrder: Int
){
    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson uses,
     * and keys absent from the JSON keep these defaults. orddDfdPercentage is the only var, so it
     * can be reassigned after parsing.
     */
    data class OrderIdLists(
        @SerializedName("line_id")
        val lineId : Int = 0,

        @SerializedName("amim_code")
        val amimCode : String = "",

        @SerializedName("amim_id")
        val amimId : Int = 0,

        @SerializedName("amim_name")
        val amimName : String = "",

        @SerializedName("rate")
        val rate : Double = 0.0,

        @SerializedName("old_rate")
        val oldRate : Double = 0.0,

        @SerializedName("amt")
        val amt : Double = 0.0,

        @SerializedName("ordd_dfdo_perc")
        var orddDfdPercentage : Double = 0.0,

        @SerializedName("ordd_dfdo")
        val orddDfdo : Double = 0.0,

        @SerializedName("ordd_opds")
        val orddOpds : Double = 0.0,

        @SerializedName("ordd_spdo")
        val orddSpdo : Double = 0.0,

        @SerializedName("ordm_ornm")
        val ordmOrnm : String = "",

        @SerializedName("qty")
        val qty : Int = 0,

        @SerializedName("prom_id")
        val promoId : Int = 0,

        @SerializedName("ordd_smpl")
        val isFreeItem : Int = 0,

        @SerializedName("free_item_dis_value_show")
        val discountValueShow : Int = 0,

        @SerializedName("site_code")
        val siteCode : String = "",

        @SerializedName("site_name")
        val siteName : String = "",
    )
}
