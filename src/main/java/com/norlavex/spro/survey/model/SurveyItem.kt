/*
 * The products a market survey can be made for.
 */
package com.norlavex.spro.survey.model

import com.google.gson.annotations.SerializedName

data class SurveyItem(@SerializedName("item_list") val itemList: List<Item>?) {
    data class Item(
        @SerializedName("item_name") val itemName: String,
        @SerializedName("survey_id") val surveyId: Int,
        @SerializedName("class_id") val classId: Int
    )
}
