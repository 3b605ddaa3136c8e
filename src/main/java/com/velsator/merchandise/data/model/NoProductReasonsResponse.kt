/*
 * Wraps the reason entries with a success flag and message; absent JSON keys keep the empty or
 * false defaults.
 */
package com.velsator.merchandise.data.model

import com.google.gson.annotations.SerializedName

data class NoProductReasonsResponse(
    @SerializedName("data") val data: List<NoProductReasons> = emptyList(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
)
