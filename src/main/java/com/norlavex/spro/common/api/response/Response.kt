/*
 * Status reply with integer success and force_status codes plus a message text.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class Response(
    val success: Int,
    @SerializedName("force_status")
    val forceStatus: Int,
    val message: String
)
