/*
 * Reply of the survey-list call: the competitor-analysis surveys open to the user.
 */
package com.velsator.competitor_analysis.domin.response_model

import com.google.gson.annotations.SerializedName

data class Surveys(
    @SerializedName("data")
    val data: List<Survey>
) {
    data class Survey(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )
}
