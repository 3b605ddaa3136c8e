/*
 * Describes one asset line read from JSON, carrying before and after image strings plus its list
 * of answers.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

data class AssetLine(
    val beforeImage: String = "",
    val afterImage: String = "",
    @SerializedName("asset_line_id")
    val assetLineId: Int,
    @SerializedName("asset_owner_id")
    val assetOwnerId: Int,
    @SerializedName("asset_type_id")
    val assetTypeId: Int,
    @SerializedName("note_type_id")
    val noteTypeId: Int,
    @SerializedName("note_type_name")
    val noteTypeName: String,
    @SerializedName("asset_answer")
    var assetAnswer: List<AssetAnswer> = ArrayList()
)
