/*
 * Gson model for a reply listing selected assets. Each entry carries only its astm_name, alongside
 * the shared error, message, timing, status and success fields.
 */
package com.norlavex.spro.assetVault.model

import com.google.gson.annotations.SerializedName

data class SelectedAssetListResponse(
    @SerializedName("asset_list")
    val assetList: List<Asset>,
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
    data class Asset(
        @SerializedName("astm_name")
        val astmName: String
    )
}
