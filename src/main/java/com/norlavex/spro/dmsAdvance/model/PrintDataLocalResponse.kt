/*
 * Gson wrapper that holds the order data found under the JSON key "data".
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

data class PrintDataLocalResponse(
    @SerializedName("data")
    val `data`: OrderData
)
