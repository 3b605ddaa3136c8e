/*
 * The cash-party credits a manager has approved, each with its order, amounts and outlet.
 */
package com.norlavex.spro.creditApproval.model

import com.google.gson.annotations.SerializedName

data class ApprovedCreditRes(@SerializedName("data") val items: List<Item>?) {
    data class Item(
        @SerializedName("ordm_ornm") val ordmOrnm: String,
        @SerializedName("ordm_date") val date: String,
        @SerializedName("site_name") val siteName: String,
        @SerializedName("site_mob") val siteMob: String,
        @SerializedName("ordm_amnt") val ordmAmnt: Double,
        @SerializedName("sreq_amnt") val sreqAmnt: Double,
        @SerializedName("aprv_amt") val aprvAmt: Double,
        @SerializedName("scol_amnt") val scolAmnt: Double
    )
}
