/*
 * Gson response model for an asset listing: an envelope with a success flag, message and data
 * block, which holds the assets plus lookup lists of ownership types and asset types. Each asset
 * nests topics and each topic nests its questions, so the tree reads data, then assets, then
 * topics, then questions.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key missing from the JSON can leave a non-null
 * property such as data holding null instead of throwing.
 */
data class AssetResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("data") val data: AssetData
) {
    data class AssetData(
        @SerializedName("assets") val assets: List<Asset>,
        @SerializedName("asset_ownership_types") val assetOwnershipTypes: List<AssetOwnershipType>,
        @SerializedName("asset_types") val assetTypes: List<AssetType>,
        @SerializedName("create_enable") val createEnable: Int,
        @SerializedName("max_create") val maxCreate: Int
    )

    data class AssetOwnershipType(
        @SerializedName("id") val id: Int,
        @SerializedName("asot_name") val asotName: String,
        @SerializedName("asot_code") val asotCode: String
    )

    data class AssetType(
        @SerializedName("id") val id: Int,
        @SerializedName("astm_name") val astmName: String
    )

    /**
     * deleteRequest, deleteEnable and editEnable are plain Ints rather than Booleans, so callers
     * compare them to numbers themselves.
     */
    data class Asset(
        @SerializedName("asset_line_id") val assetLineId: Int,
        @SerializedName("delete_request") val deleteRequest: Int,
        @SerializedName("asset_ownership_id") val assetOwnershipId: Int,
        @SerializedName("asset_ownership_type_name") val assetOwnershipTypeName: String,
        @SerializedName("asset_ownership_type_code") val assetOwnershipTypeCode: String,
        @SerializedName("asset_type_id") val assetTypeId: Int,
        @SerializedName("asset_type_name") val assetTypeName: String,
        @SerializedName("delete_enable") val deleteEnable: Int,
        @SerializedName("edit_enable") val editEnable: Int,
        @SerializedName("topics") val topics: List<Topic>
    )

    /**
     * questionId and questionTitle read the question_title_id and question_title_name keys, not
     * any key named question.
     */
    data class Topic(
        @SerializedName("questions") val questions: List<Question>,
        @SerializedName("question_type_id") val questionTypeId: Int,
        @SerializedName("question_type_name") val questionTypeName: String,
        @SerializedName("question_title_id") val questionId: Int,
        @SerializedName("question_title_name") val questionTitle: String
    )

    data class Question(
        @SerializedName("note_questions_id") val noteQuestionsId: Int,
        @SerializedName("note_questions_name") val noteQuestionsName: String
    )
}
