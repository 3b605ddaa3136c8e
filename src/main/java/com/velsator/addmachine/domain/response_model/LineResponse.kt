/*
 * Gson model of the line lookup reply: a success flag and message around a data object whose lines
 * list pairs each id with its smln_name.
 */
package com.velsator.addmachine.domain.response_model

import com.google.gson.annotations.SerializedName

data class LineResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: LineData
) {
    data class LineData(@SerializedName("lines") val lines: List<Line>)
    data class Line(
        @SerializedName("id")
        val id: Int,
        @SerializedName("smln_name")
        val name: String
    )
}
