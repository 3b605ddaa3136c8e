/*
 * The reply to registering a new outlet.
 */
package com.norlavex.spro.rflOTEntry.model

import com.google.gson.annotations.SerializedName

data class OutletEntryResponse(
    @SerializedName("success") val success: Int,
    @SerializedName("message") val message: String?
)
