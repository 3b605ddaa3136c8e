/*
 * Gson-mapped asset record; assetImages is a var so the attachment dialog can swap in its photo
 * list.
 */
package com.norlavex.spro.assetModule.model

import com.google.gson.annotations.SerializedName
import com.velsator.core.utils.Image

data class AssetItem(
    @SerializedName("assetId")
    val assetId: Int,
    @SerializedName("assetImages")
    var assetImages: MutableList<Image>,
    @SerializedName("assetName")
    val assetName: String,
    @SerializedName("isExist")
    val isExist: Int
)
