/*
 * Models a stock item list for Gson. The response class is itself a list, so a JSON array decodes
 * straight into it. Each element has annotated fields read from the API and unannotated mutable
 * fields that callers can change after parsing.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets a top-level JSON array deserialize directly into this type, one nested
 * item per element.
 */
class DMItemListStockResponse : ArrayList<DMItemListStockResponse.DMItemListStockResponseItem>(){
    /**
     * Fields with no annotation are matched by their Kotlin property name.
     */
    data class DMItemListStockResponseItem(
        // API fields
        @SerializedName("amim_imgl") val amimImgl: String? = null,
        @SerializedName("amim_imic") val amimImic: String? = null,
        @SerializedName("category_name") val categoryName: String? = null,
        @SerializedName("item_code") val itemCode: String? = null,
        @SerializedName("item_factor") val itemFactor: Int = 0,
        @SerializedName("item_id") val itemId: Int? = null,
        @SerializedName("item_name") val itemMame: String? = null,
        @SerializedName("item_stock") var itemStock: Int = 0,
        @SerializedName("item_price") val itemPrice: Double = 0.0,
        @SerializedName("is_low_stock") val isLowStock: Int = 0,

        // Mutable fields without explicit JSON names
        var updatedStockQty: Int = 0,
        var isStockUpdated: Boolean = false,
        var quantity: Int = 0,
        var ctn: Int = 0,
        var pcs: Int = 0,
        var note: String? = null,
        var distributorId: Int = 0,
        var gross: Double = 0.0
    )
}
