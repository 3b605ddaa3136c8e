/*
 * Holds one slow-moving stock item, and Gson's SerializedName maps snake_case JSON keys onto these
 * properties, such as exp_date onto date.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class SlowMovingStock(
    @SerializedName("item_id") val itemId: Int,
    @SerializedName("item_name") val itemName: String,
    @SerializedName("item_code") val itemCode: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("exp_date") val date: String
)
