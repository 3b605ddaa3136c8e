/*
 * General reply holding a message and an integer success code, both mutable.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class BasicResponse(
    @SerializedName("message")
    var message: String,
    @SerializedName("success")
    var success: Int
)
