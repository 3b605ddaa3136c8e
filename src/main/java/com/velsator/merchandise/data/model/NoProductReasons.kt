/*
 * Gson maps one reason entry, reading JSON keys mrtp_name and mrtp_code into name and code.
 */
package com.velsator.merchandise.data.model

import com.google.gson.annotations.SerializedName

data class NoProductReasons(
    @SerializedName("id") val id: Int,
    @SerializedName("mrtp_name") val name: String,
    @SerializedName("mrtp_code") val code: String
)
