/*
 * Gson model of one stock-taking product row; every field has a default for absent JSON keys.
 */
package com.velsator.stock_taking.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only lStockDate is typed nullable. isExpanded, carton and piece have no SerializedName, so Gson
 * matches them by field name. These three, along with itemId and stock, are var so they can be
 * changed after parsing.
 */
data class StockTakingProductsData(

    @SerializedName("item_id")
    var itemId: Int = 0,

    @SerializedName("item_code")
    val itemCode: String = "",

    @SerializedName("item_factor")
    val itemFactor: Int = 0,

    @SerializedName("item_img_url")
    val itemImgUrl: String = "",

    @SerializedName("item_mrp")
    val itemMrp: Double = 0.0,

    @SerializedName("item_name")
    val itemName: String = "",

    @SerializedName("subc_code")
    val subcCode: String = "",

    @SerializedName("subc_id")
    val subcId: Int = 0,

    @SerializedName("subc_name")
    val subcName: String = "",

    @SerializedName("stock")
    var stock: Int = 0,

    @SerializedName("l_stock_date")
    val lStockDate: String? = "",

    var isExpanded: Boolean = false,

    var carton: Int = 0,
    var piece: Int = 0
)
