/*
 * A sales representative's GRV (return) orders with their ordered and delivered amounts, and each
 * order's returned items.
 */
package com.norlavex.spro.report.grvReport.model

import com.google.gson.annotations.SerializedName

data class GrvReportResponseWithDetails(@SerializedName("data") val data: List<Data>) {
    data class Data(
        @SerializedName("order_id") val orderId: String,
        @SerializedName("order_amt") val orderAmt: Double,
        @SerializedName("delivery_amt") val deliveryAmt: Double,
        @SerializedName("return_line") val returnLine: List<ReturnLine> = emptyList()
    )

    data class ReturnLine(
        @SerializedName("amim_code") val itemCode: String,
        @SerializedName("amim_name") val itemName: String,
        @SerializedName("qty") val qty: Int,
        @SerializedName("amount") val amount: Double
    )
}
