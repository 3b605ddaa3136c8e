/*
 * One stock row of a dealer visit submission, which Gson writes using the snake_case keys given in
 * the annotations.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class DealerVisitStockSubmitData(
    @SerializedName("item_id") val id: Int,
    @SerializedName("item_name") val name: String,
    @SerializedName("item_code") val code: String,
    @SerializedName("exp_date") val date: String,
    @SerializedName("item_quantity") var quantity: Int? = null,
    @SerializedName("why_slow_moving") val whySlowMoving: String? = null,
    @SerializedName("image_url") val imageUrl: String = ""
)
