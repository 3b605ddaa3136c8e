/*
 * Gson maps DistId, DoType and the ItemData list, sent under the key data, to JSON.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class RequestDoData(
    @SerializedName("DistId") val DistId: String,
    @SerializedName("DoType") val DoType: String,
    @SerializedName("data") val data: List<ItemData>
)
