/*
 * Gson maps an asset-list response onto these classes. Every property has a default, so fields
 * missing from the JSON keep that default rather than null.
 */
package com.velsator.manage_outlet.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class Asset(
    @SerializedName("asset_list")
    val assetList: List<Data> = emptyList(),
    @SerializedName("errors")
    val errors: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("request_time")
    val requestTime: String = "",
    @SerializedName("response_time")
    val responseTime: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("success")
    val success: Int = 0
) {
    /**
     * Parcelize generates the Parcelable code from the constructor properties, so each entry can
     * travel in a Bundle.
     */
    @Parcelize
    data class Data(
        @SerializedName("asset_id")
        val assetId: Int = 0,
        @SerializedName("asset_name")
        val assetName: String = "",
        @SerializedName("asset_type")
        val assetType: String = "",
        @SerializedName("is_selected")
        var isSelected: Boolean = false
    ) : Parcelable
}
