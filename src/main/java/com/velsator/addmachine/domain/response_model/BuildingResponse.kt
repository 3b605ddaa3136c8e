/*
 * Gson model of the building lookup reply: a success flag and message around a data object whose
 * buildings list pairs each id with its name.
 */
package com.velsator.addmachine.domain.response_model

import com.google.gson.annotations.SerializedName

data class BuildingResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: BuildingsData
) {
    data class BuildingsData(@SerializedName("buildings") val buildings: List<Building>)
    data class Building(
        @SerializedName("id")
        val id: Int,
        @SerializedName("smbl_name")
        val name: String
    )
}
