/*
 * The reply to registering a new outlet.
 */
package com.norlavex.spro.rflOTEntry.model

import com.google.gson.annotations.SerializedName

data class OutletEntryResponse(
    @SerializedName("success") val success: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("outlet_id") val id: Int = 0,
    @SerializedName("outlet_code") val code: String = ""
)
