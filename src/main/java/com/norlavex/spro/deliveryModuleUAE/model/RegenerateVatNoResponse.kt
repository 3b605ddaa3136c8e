/*
 * A tax invoice number issued again for an order.
 */
package com.norlavex.spro.deliveryModuleUAE.model

import com.google.gson.annotations.SerializedName

data class RegenerateVatNoResponse(@SerializedName("vat_number") val vatNumber: String)
