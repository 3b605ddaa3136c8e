/*
 * Describes one answer choice read from JSON with Gson.
 */
package com.velsator.work_note.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "is_select" gives an integer flag, and manualAns takes any free-typed answer text.
 */
data class Option(
    @SerializedName("answer_id")
    val answerId: Int,
    @SerializedName("answer_name")
    val answerName: String,
    @SerializedName("is_select")
    val isSelect: Int=0,
    @SerializedName("edit_text_answer")
    val manualAns:String=""
)
