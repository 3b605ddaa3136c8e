/*
 * Gson model for an asset list response. Each JSON key maps to a property through @SerializedName,
 * and each asset holds an id, a name and a type.
 */
package com.norlavex.spro.outletManagementUAE.model

import com.google.gson.annotations.SerializedName

data class AssetResponse(
    @SerializedName("asset_list") val assetList: List<Asset>,
    @SerializedName("errors") val errors: String,
    @SerializedName("message") val message: String,
    @SerializedName("request_time") val requestTime: String,
    @SerializedName("response_time") val responseTime: String,
    @SerializedName("status") val status: Int,
    @SerializedName("success") val success: Int
) {
    data class Asset(
        @SerializedName("asset_id") val assetId: Int,
        @SerializedName("asset_name") val assetName: String,
        @SerializedName("asset_type") val assetType: String
    )
}
