/*
 * One page of the user timeline: the events of the day with their outlet, image, message, place
 * and kind, the page count and the day's note count.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

data class TimelineDto(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: Data? = null
) {
    data class Data(
        @SerializedName("last_page") val lastPage: Int? = null,
        @SerializedName("total_note_count") val totalNoteCount: Int? = null,
        @SerializedName("timeline_summery") val timelineSummery: List<TimelineSummery>? = null
    ) {
        data class TimelineSummery(
            @SerializedName("created_at") val createdAt: String? = null,
            @SerializedName("outlet_name") val outletName: String? = null,
            @SerializedName("image") val image: String? = null,
            @SerializedName("msg_detail") val msgDetail: String? = null,
            @SerializedName("location_type") val locationType: String? = null,
            @SerializedName("geo_lat") val geoLat: Double? = null,
            @SerializedName("geo_lon") val geoLon: Double? = null,
            @SerializedName("location") val location: String? = null
        )
    }
}
