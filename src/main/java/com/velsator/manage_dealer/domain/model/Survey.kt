/*
 * Holds surveys parsed by Gson, each nesting questions that in turn nest options; all fields
 * default, so absent keys leave zero, empty text or empty lists.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets a top-level JSON array deserialize straight into Survey, one item per
 * survey.
 */
class Survey : ArrayList<Survey.SurveyQuestionItem>() {
    data class SurveyQuestionItem(
        @SerializedName("questions")
        val questions: List<Question> = listOf(),
        @SerializedName("survey_id")
        val surveyId: Int = 0,
        @SerializedName("survey_name")
        val surveyName: String = "",
        @SerializedName("survey_desc")
        val surveyDesc: String = "",
        ) {
        /**
         * questionText is the only var in this tree, so it alone can be changed after parsing;
         * questionType stays raw text.
         */
        data class Question(
            @SerializedName("options")
            val options: List<Option> = listOf(),
            @SerializedName("question_id")
            val questionId: Int = 0,
            @SerializedName("question_text")
            var questionText: String = "",
            @SerializedName("question_type")
            val questionType: String = "",
        ) {
            data class Option(
                @SerializedName("option_id")
                val optionId: Int = 0,
                @SerializedName("option_text")
                val optionText: String = "",
                @SerializedName("option_value")
                val optionValue: String = "",
            )
        }
    }
}
