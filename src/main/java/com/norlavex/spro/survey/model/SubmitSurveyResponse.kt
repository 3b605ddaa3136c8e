/*
 * The reply to a submitted market survey.
 */
package com.norlavex.spro.survey.model

import com.google.gson.annotations.SerializedName

data class SubmitSurveyResponse(
    @SerializedName("success") val success: Int,
    @SerializedName("message") val message: String?
)
