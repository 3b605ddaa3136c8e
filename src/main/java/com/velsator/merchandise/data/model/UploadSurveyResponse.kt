package com.velsator.merchandise.data.model

import com.google.gson.annotations.SerializedName

/**
 * Survey upload response for merchandizing module
 */
data class UploadSurveyResponse(
        var itemId: Int = 0,
        var itemCode: String = "",
        var isPresent: Int = 0,
        var reason: String = "",
        var remark: String = "",
        @SerializedName("allSkuFacing")
        var totalSkuFacing: String = "",
        @SerializedName("skuFacing")
        var ownSkuFacing: String = "",
        @SerializedName("totalSkuFacing")
        var sameCategorySku: String = "",
        @SerializedName("totalSku")
        var sameCategoryOtherSku: String = "",
        @SerializedName("stockCount")
        var stockCount: Int = 0,
        var mrp: Double = 0.0,
        var photoPath: ArrayList<String> = ArrayList(),
        var comments: String = ""
)
