/*
 * Holds one record that Gson maps from JSON. Each annotated property binds to the snake_case key
 * named in its annotation. The last four properties have no annotation, so they bind under their
 * own property names.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves absent
 * keys at these defaults, such as meetingTime "00:00:00" and an empty meetingPoints list. Only
 * meetingTime and skuImage can be reassigned afterwards.
 */
data class Answer(
    @SerializedName("note_type_id") val noteTypeId: Int = 0,
    @SerializedName("note_type_name") val noteTypeName: String = "",
    @SerializedName("note_topic_id") val questionId: Int = 0,
    @SerializedName("note_topic_name") val questionName: String = "",
    @SerializedName("note_questions_id") val answerId: Int = 0,
    @SerializedName("note_questions_name") val answerName: String = "",
    @SerializedName("meeting_time") var meetingTime: String = "00:00:00",
    @SerializedName("meeting_points") val meetingPoints: MutableList<String> = mutableListOf(),
    @SerializedName("manual_ans") val manualAns: String = "",
    @SerializedName("sku_code") val skuCode: String = "",
    @SerializedName("top_sku") val topItem: Int = 0,
    @SerializedName("sku_amount") val skuAmount: Int = 0,
    @SerializedName("sku_image") var skuImage: String = "",
    @SerializedName("acmp_id") val acmpId: Int = 0,
    @SerializedName("slgp_id") val salesGroupId: Int = 0,
    val isNestedCheckbox: Boolean = false,
    val absolutePath: String = "",
    val imageMandatoy: Boolean = false,
    val qtyMandatoy: Boolean = false
)
