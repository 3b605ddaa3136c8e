/*
 * Wraps a success flag, a message and a ResponseData payload, read from the JSON keys "success",
 * "message" and "data".
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class CustomerDetailsMenuResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: ResponseData
)
