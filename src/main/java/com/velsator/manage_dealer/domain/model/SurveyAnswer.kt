/*
 * Carries one chosen option for one question, serialized under the qstn_id, option_id and
 * response_value keys.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class SurveyAnswer(
    @SerializedName("qstn_id")
    val questionId: Int,
    @SerializedName("option_id")
    val optionId: Int,
    @SerializedName("response_value")
    val responseValue: String
)
