/*
 * Holds one stock item mapped from the JSON names below, and quantity is its only mutable field,
 * so it can be edited after parsing.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class PresentStock(
    @SerializedName("item_id")
    val id: Int,
    @SerializedName("item_name")
    val name: String,
    @SerializedName("item_code")
    val code: String,
    @SerializedName("item_quantity")
    var quantity: String = "",
    @SerializedName("image_url")
    val imageUrl: String = ""
)
