/*
 * Holds one check-in or check-out record, and Gson takes its JSON keys from the SerializedName
 * annotations, while id, sync and note keep their property names.
 */
package com.norlavex.spro.common.utility

import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable and has a default, so an empty record can be created and then filled in
 * step by step.
 */
data class CheckInOut(
    var id: Int = 0,
    var sync: Int = 0,
        @SerializedName("aemp_id" )
        var empId: Int = 0,
        @SerializedName("date")
        var date: String = "",

        @SerializedName("site_id" )
        var site_Id: String = "",
        @SerializedName("slgp_id" )
        var slgp_Id: String = "",

        @SerializedName("geo_lat" )
        var geo_lat: String = "",
        @SerializedName("geo_lon" )
        var geo_lon: String = "",
        @SerializedName("start_time" )
        var startTime: String = "",
        @SerializedName("end_time")
        var endTime: String = "",
        @SerializedName("recording_path")
        var recordingFileName: String = "",
        @SerializedName("type")
        var type: Int = 0,
        var note: String = ""
)
