/*
 * The sections of a location, each with its id and name.
 */
package com.velsator.addmachine.domain.response_model

import com.google.gson.annotations.SerializedName

data class SectionResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: SectionsData
) {
    data class SectionsData(@SerializedName("sections") val sections: List<Section>)
    data class Section(
        @SerializedName("id")
        val id: Int,
        @SerializedName("smsn_name")
        val name: String
    )
}
