/*
 * Gson maps the response's "product_info_data" array into a list of ProductInfoData items. Each
 * item pairs read-only catalog values, bound to their exact JSON keys, with mutable local fields
 * that start at zero or false.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives a no-arg constructor; Gson then leaves missing
 * keys at these defaults, and an absent list stays empty.
 */
data class CounterSaleProduct(
    @SerializedName("product_info_data") val productInfoData: List<ProductInfoData> = emptyList()
) {
    /**
     * The vars can be changed in place after parsing, and data-class equals and hashCode include
     * them, so edits change equality.
     */
    data class ProductInfoData(
            @SerializedName("amim_imgl") val amimImgl: String = "",
            @SerializedName("amim_imic") val amimImic: String = "",
            @SerializedName("Category_Name") val categoryName: String = "",
            @SerializedName("column_id") val columnId: String = "",
            @SerializedName("D_Unit") val dUnit: Int = 0,
            @SerializedName("Grv_Item_Price") val grvItemPrice: Double = 0.0,
            @SerializedName("Grv_Item_Price_List") val grvItemPriceList: Int = 0,
            @SerializedName("Item_Code") val itemCode: String = "",
            @SerializedName("Item_Factor") val itemFactor: Int = 0,
            @SerializedName("Item_Id") val itemId: Int = 0,
            @SerializedName("Item_Name") val itemName: String = "",
            @SerializedName("Item_Price_List") val itemPriceList: Int = 0,
            @SerializedName("Item_Rate") val itemRate: Double = 0.0,
            @SerializedName("R_Unit") val rUnit: Int = 0,
            @SerializedName("Sorting_Index") val sortingIndex: Int = 0,
            @SerializedName("stock") val stock: Int = 0,
            @SerializedName("MRP") val mrp: Double = 0.0,

            // Local fields
            var quantity: Int = 0,
            var ctn: Int = 0,
            var pcs: Int = 0,
            var gross: Double = 0.0,
            var discount: Double = 0.0,
            var isSpApplied: Boolean = false
    )
}
