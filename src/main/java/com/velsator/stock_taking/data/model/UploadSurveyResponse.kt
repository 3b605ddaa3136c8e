/*
 * Holds one surveyed item's result for Gson to map to and from JSON, with facing and SKU counts
 * kept as strings.
 */
package com.velsator.stock_taking.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys don't match the names: totalSkuFacing maps to allSkuFacing, while sameCategorySku
 * maps to totalSkuFacing.
 */
data class UploadSurveyResponse (
    var itemId: Int = 0,
    var itemCode: String = "",
    var isPresent: Int = 0,
    var reason: String = "",
    var remark: String = "",
    @SerializedName("allSkuFacing")
    var totalSkuFacing   : String     = "",
    @SerializedName("skuFacing")
    var ownSkuFacing   : String     = "",
    @SerializedName("totalSkuFacing")
    var sameCategorySku : String     = "",
    @SerializedName("totalSku")
    var sameCategoryOtherSku     : String     = "",
    @SerializedName("stockCount")
    var stockCount       : Int        = 0,
    var mrp                : Double     = 0.0,
    var photoPath: ArrayList<String> = ArrayList(),
    var comments: String = "",
)
