/*
 * Maps one JSON item entry, keyed item_code, item_id and item_name, to Kotlin properties through
 * Gson.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class RequestItem(
    @SerializedName("item_code")
    val itemCode: String,
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("item_name")
    val itemName: String
)
