/*
 * Gson model for a reply listing available assets, each with id, name and type, plus the shared
 * error, message, timing, status and success fields.
 */
package com.norlavex.spro.assetVault.model

import com.google.gson.annotations.SerializedName

data class AssetListResponse(
    @SerializedName("asset_list")
    val assets: List<Asset>,
    @SerializedName("errors")
    val errors: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("response_time")
    val responseTime: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("success")
    val success: Int
) {
    /**
     * Its fields map to the snake_case keys asset_id, asset_name and asset_type.
     */
    data class Asset(
        @SerializedName("asset_id")
        val assetId: Int,
        @SerializedName("asset_name")
        val assetName: String,
        @SerializedName("asset_type")
        val assetType: String
    )
}
