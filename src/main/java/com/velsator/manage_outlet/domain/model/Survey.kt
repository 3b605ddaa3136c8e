/*
 * Models a survey payload as a list of surveys. Each survey holds questions, and each question
 * holds selectable options. Gson maps all of them from snake_case keys.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList lets a top-level JSON array deserialize straight into Survey without a
 * wrapper type.
 */
class Survey : ArrayList<Survey.SurveyQuestionItem>() {
    data class SurveyQuestionItem(
        @SerializedName("questions") val questions: List<Question> = listOf(),
        @SerializedName("survey_id") val surveyId: Int = 0,
        @SerializedName("survey_name") val surveyName: String = "",
        @SerializedName("survey_desc") val surveyDesc: String = "",
    ) {
        /**
         * Only questionText is var, so it can be changed after parsing; the other fields stay as
         * read.
         */
        data class Question(
            @SerializedName("options") val options: List<Option> = listOf(),
            @SerializedName("question_id") val questionId: Int = 0,
            @SerializedName("question_text") var questionText: String = "",
            @SerializedName("question_type") val questionType: String = ""
        ) {
            data class Option(
                @SerializedName("option_id") val optionId: Int = 0,
                @SerializedName("option_text") val optionText: String = "",
                @SerializedName("option_value") val optionValue: String = ""
            )
        }
    }
}
