/*
 * Reply to an invoice-number regeneration: success 1 with the new VAT invoice number, or the
 * server's message.
 */
package com.norlavex.spro.deliveryModuleUAE.model

import com.google.gson.annotations.SerializedName

data class RegenerateVatNoResponse(
    @SerializedName("vat_number") val vatNumber: String,
    @SerializedName("success") val success: Int = 0,
    @SerializedName("message") val message: String = ""
)
