/*
 * Holds one item's code, id and name, read by Gson from item_code, item_id and item_name.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class SpcmItem(
    @SerializedName("item_code")
    val itemCode: String,
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("item_name")
    val itemName: String
)
