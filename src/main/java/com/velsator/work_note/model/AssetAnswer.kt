/*
 * Holds one answer to an asset question, linking the asset line, asset type and question ids to
 * the chosen options, and is serialized by Gson under snake_case keys.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

/**
 * Only selectedOptions has a default, an empty list, and it maps to the key option_list rather
 * than its own name.
 */
data class AssetAnswer(
    @SerializedName("asset_line_id") val assetLineId: Int,
    @SerializedName("asset_type_id") val assetTypeId: Int,
    @SerializedName("question_id") val questionId: Int,
    @SerializedName("question_name") val questionName: String,
    @SerializedName("option_list") val selectedOptions: List<Option> = listOf(),
    @SerializedName("index") val index: Int,

)
