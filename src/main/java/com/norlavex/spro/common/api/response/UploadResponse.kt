/*
 * The server's reply to an upload or a save: success is 1 when the record was taken, id is the
 * id it was stored under, and message says what happened.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("success") val success: Int = 0,
    @SerializedName("message") val message: String? = null
)
