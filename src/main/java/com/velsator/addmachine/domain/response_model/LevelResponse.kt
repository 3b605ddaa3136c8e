/*
 * Gson model of the level lookup reply: a success flag and message around a data object whose
 * levels list pairs each id with its smlv_name.
 */
package com.velsator.addmachine.domain.response_model

import com.google.gson.annotations.SerializedName

data class LevelResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: LevelsData
) {
    data class LevelsData(@SerializedName("levels") val levels: List<Level>)
    data class Level(
        @SerializedName("id")
        val id: Int,
        @SerializedName("smlv_name")
        val name: String
    )
}
