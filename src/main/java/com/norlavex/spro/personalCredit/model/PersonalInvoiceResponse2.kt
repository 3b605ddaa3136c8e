/*
 * The invoices a van seller sold on personal credit and still has to collect.
 */
package com.norlavex.spro.personalCredit.model

import com.google.gson.annotations.SerializedName

data class PersonalInvoiceResponse2(@SerializedName("data") val data: List<Invoice>?) {
    data class Invoice(
        @SerializedName("order_code") val orderCode: String,
        @SerializedName("site_id") val siteId: Int,
        @SerializedName("due_amount") val dueAmount: Double
    )
}
