/*
 * Describes one damaged stock item for Gson, whose SerializedName keys replace the property names
 * in JSON.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

/**
 * Batch, quantity and expiry are mutable strings, so they can be edited after construction.
 */
data class DamageStock(
    @SerializedName("item_id") val id: Int,
    @SerializedName("item_name") val name: String,
    @SerializedName("item_code") val code: String,
    @SerializedName("item_batch") var batch: String = "",
    @SerializedName("item_quantity") var quantity: String = "",
    @SerializedName("exp_date") var expiryDate: String = "",
    @SerializedName("image_url") val imageUrl: String = ""
)
