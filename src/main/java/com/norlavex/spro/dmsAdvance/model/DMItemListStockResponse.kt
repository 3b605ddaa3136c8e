/*
 * Gson parses a JSON array of item stock rows into this list, and each row also keeps local edit
 * state next to the server values.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

/**
 * Because this subclass fixes the element type, Gson can read that type from the generic
 * superclass without a TypeToken.
 */
class DMItemListStockResponse : ArrayList<DMItemListStockResponse.DMItemListStockResponseItem>(){
    data class DMItemListStockResponseItem(
        @SerializedName("amim_imgl")
        val amimImgl: String? = null,
        @SerializedName("amim_imic")
        val amimImic: String? = null,
        @SerializedName("category_name")
        val categoryName: String? = null,
        @SerializedName("item_code")
        val itemCode: String? = null,
        @SerializedName("item_factor")
        val itemFactor: Int = 0,
        @SerializedName("item_id")
        val itemId: Int? = null,
        @SerializedName("item_name")
        val itemMame: String? = null,
        @SerializedName("item_stock")
        var itemStock: Int = 0,
        var updatedStockQty: Int = 0,
        var isStockUpdated: Boolean = false
    )
}
