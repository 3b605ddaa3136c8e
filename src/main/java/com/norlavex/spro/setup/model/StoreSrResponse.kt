/*
 * The reply to saving a sales representative's setup.
 */
package com.norlavex.spro.setup.model

import com.google.gson.annotations.SerializedName

data class StoreSrResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String
)
