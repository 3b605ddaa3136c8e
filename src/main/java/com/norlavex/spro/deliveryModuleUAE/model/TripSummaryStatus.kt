/*
 * Holds three trip-wide totals for collection, delivery and invoice amounts, which Gson fills from
 * JSON keys that match the property names.
 */
package com.norlavex.spro.deliveryModuleUAE.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TripSummaryStatus(
    @SerializedName("totalCollectionAmount")
    val totalCollectionAmount: Double,
    @SerializedName("totalDeliveryAmount")
    val totalDeliveryAmount: Double,
    @SerializedName("totalInvoiceAmount")
    val totalInvoiceAmount: Double
)
