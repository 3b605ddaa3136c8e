/*
 * One survey response: question id, chosen option id and value, with no defaults, so every
 * argument is required.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
    @SerializedName("qstn_id")
    val questionId: Int,

    @SerializedName("option_id")
    val optionId: Int,

    @SerializedName("response_value")
    val responseValue: String
)
