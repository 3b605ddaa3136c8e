/*
 * Holds a site's order as Gson reads it from JSON, where each @SerializedName key maps a JSON
 * field to a property. The outer object carries totals, status and site identity, and the nested
 * list holds one row per item with rates, quantities and discounts.
 */
package com.velsator.core.model

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so all eleven values must be passed when this is built in code.
 */
data class SiteWiseOrderDetails(
    @SerializedName("id") val id: Int,
    @SerializedName("orderIdLists") val orderIdLists: List<OrderIdLists>,
    @SerializedName("ordm_amt") val ordmAmt: Double,
    @SerializedName("ordm_date") val ordmDate: String,
    @SerializedName("ordm_ornm") val ordmOrnm: String,
    @SerializedName("sales_amt") val salesAmt : Double,
    @SerializedName("site_code") val siteCode: String,
    @SerializedName("site_name") val siteName: String,
    @SerializedName("status_id") val statusId: Int,
    @SerializedName("status") val status: String,
    @SerializedName("type_order") val typeOrder : Int
) {

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson
     * can use so that keys missing from a line keep these defaults. orddDfdPercentage is the only
     * var; changing it after parsing also changes this line's equals and hashCode.
     */
    data class OrderIdLists(
        @SerializedName("line_id") val lineId: Int = 0,
        @SerializedName("amim_code") val amimCode: String = "",
        @SerializedName("amim_id") val amimId: Int = 0,
        @SerializedName("amim_name") val amimName: String = "",
        @SerializedName("rate") val rate: Double = 0.0,
        @SerializedName("old_rate") val oldRate: Double = 0.0,
        @SerializedName("amt") val amt: Double = 0.0,
        @SerializedName("ordd_dfdo_perc") var orddDfdPercentage: Double = 0.0,
        @SerializedName("ordd_dfdo") val orddDfdo: Double = 0.0,
        @SerializedName("ordd_opds") val orddOpds: Double = 0.0,
        @SerializedName("ordd_spdo") val orddSpdo: Double = 0.0,
        @SerializedName("ordm_ornm") val ordmOrnm: String = "",
        @SerializedName("qty") val qty: Int = 0,
        @SerializedName("prom_id") val promoId: Int = 0,
        @SerializedName("ordd_smpl") val isFreeItem: Int = 0,
        @SerializedName("free_item_dis_value_show") val discountValueShow: Int = 0,
        @SerializedName("site_code") val siteCode: String = "",
        @SerializedName("site_name") val siteName: String = ""
    )
}
