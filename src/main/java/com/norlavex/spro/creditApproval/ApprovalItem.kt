/*
 * One cash-party credit request waiting for approval: the order, its outlet and the amount asked
 * for. CreditDetailsFragment gets it as JSON under "item" and sends id, reqAmount and orderId back
 * with the decision.
 */
package com.norlavex.spro.creditApproval

import com.google.gson.annotations.SerializedName

data class ApprovalItem(
    @SerializedName("cpcr_id") val id: Int,
    @SerializedName("ordm_ornm") val orderId: String,
    @SerializedName("ordm_date") val date: String,
    @SerializedName("site_id") val outletId: Int,
    @SerializedName("site_name") val outletName: String,
    @SerializedName("site_mob") val outletMobile: String,
    @SerializedName("ordm_amnt") val orderAmount: Double,
    @SerializedName("sreq_amnt") val reqAmount: Double
)
