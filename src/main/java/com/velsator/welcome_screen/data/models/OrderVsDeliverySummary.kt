/*
 * Response that pairs an order summary with a delivery summary, together with a code, a status, a
 * message and a show_type value.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class OrderVsDeliverySummary(
    val code: Int,
    val status: String,
    @SerializedName("show_type") val showType: Int,
    val message: String,
    @SerializedName("order_summery") val orderSummary: OrderSummary,
    @SerializedName("delivery_summery") val deliverySummary: DeliverySummary
)
