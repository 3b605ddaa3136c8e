/*
 * Gson envelope for the check-in menu call: success flag, message, and nested data holding the
 * menu.
 */
package com.velsator.order.domain.response_model

import com.google.gson.annotations.SerializedName

data class CheckInMenuResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: ResponseData,
)
