/*
 * Gson maps the JSON keys code, message and status to these fields, and any absent key stays null.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

data class CreateDMResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)
