/*
 * Holds a site's order as parsed by Gson, which matches each property to the JSON key in its
 * SerializedName annotation, so changing an annotation string breaks parsing. Per-item lines sit
 * in orderIdLists.
 */
package com.norlavex.spro.orderUAE.model

import com.google.gson.annotations.SerializedName

/**
 * Order header, with totals and status beside its lines; the list key orderIdLists is camel case
 * while the other keys use underscores.
 */
data class SiteWiseOrderDetails(
    @SerializedName("id")
    val id: Int,
    @SerializedName("orderIdLists")
    val orderIdLists: List<OrderIdLists>,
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
) {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson
     * can use, and keys missing from the JSON keep these defaults. orddDfdPercentage is the only
     * var, and reassigning it changes equals and hashCode.
     */
    data class OrderIdLists(
        @SerializedName("line_id")
        val lineId: Int = 0,
        @SerializedName("amim_code")
        val amimCode: String = "",
        @SerializedName("amim_id")
        val amimId: Int = 0,
        @SerializedName("amim_name")
        val amimName: String = "",
        @SerializedName("rate")
        val rate: Double = 0.0,
        @SerializedName("old_rate")
        val oldRate: Double = 0.0,
        @SerializedName("amt")
        val amt: Double = 0.0,
        @SerializedName("ordd_dfdo_perc")
        var orddDfdPercentage: Double = 0.0,
        @SerializedName("ordd_dfdo")
        val orddDfdo: Double = 0.0,
        @SerializedName("ordd_opds")
        val orddOpds: Double = 0.0,
        @SerializedName("ordd_spdo")
        val orddSpdo: Double = 0.0,
        @SerializedName("ordm_ornm")
        val ordmOrnm: String = "",
        @SerializedName("qty")
        val qty: Int = 0,
        @SerializedName("prom_id")
        val promoId: Int = 0,
        @SerializedName("ordd_smpl")
        val isFreeItem: Int = 0,
        @SerializedName("free_item_dis_value_show")
        val discountValueShow: Int = 0,
        @SerializedName("site_code")
        val siteCode: String = "",
        @SerializedName("site_name")
        val siteName: String ="",
    )
}
