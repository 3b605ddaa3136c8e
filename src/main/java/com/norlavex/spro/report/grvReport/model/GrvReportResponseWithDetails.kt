/*
 * A sales representative's GRV (return) orders with their ordered and delivered amounts.
 */
package com.norlavex.spro.report.grvReport.model

import com.google.gson.annotations.SerializedName

data class GrvReportResponseWithDetails(@SerializedName("data") val data: List<Data>) {
    data class Data(
        @SerializedName("order_id") val orderId: String,
        @SerializedName("order_amt") val orderAmt: Double,
        @SerializedName("delivery_amt") val deliveryAmt: Double
    )
}
