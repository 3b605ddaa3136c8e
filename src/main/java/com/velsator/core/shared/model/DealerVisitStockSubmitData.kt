/*
 * One stock row of a distributor visit as sent to the server, under the keys the work-note
 * submission uses for stock items.
 */
package com.velsator.core.shared.model

import com.google.gson.annotations.SerializedName

data class DealerVisitStockSubmitData(
    @SerializedName("item_id") val itemId: Int,
    @SerializedName("item_name") val itemName: String,
    @SerializedName("item_code") val itemCode: String,
    @SerializedName("exp_date") val expiryDate: String,
    @SerializedName("item_quantity") val quantity: Int? = null,
    @SerializedName("why_slow_moving") val whySlowMoving: String? = null,
    @SerializedName("image_url") val serverImagePath: String? = null
)
