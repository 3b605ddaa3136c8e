/*
 * Describes the JSON reply listing dealer items, which Gson maps through the SerializedName keys;
 * a numeric code, status text and message wrap the item list.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class DealerItemsResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("item_list") val itemList: List<Item>
) {
    /**
     * Several Kotlin names differ from their wire keys, so only the annotation strings must match
     * the server.
     */
    data class Item(
        @SerializedName("id") val id: Int,
        @SerializedName("category_id") val categoryId: Int,
        @SerializedName("itcg_name") val categoryName: String,
        @SerializedName("itcg_code") val categoryCode: String,
        @SerializedName("amim_code") val amimCode: String,
        @SerializedName("amim_name") val amimName: String,
        @SerializedName("amim_imgl") val amimImgl: String,
        @SerializedName("amim_duft") val itemFactor: Int
    )
}
