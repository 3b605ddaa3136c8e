package com.norlavex.spro.attendance

/**
 * Model representing an attendance record.
 */
data class AttendanceM(
    var id: Int = 0,
    var employId: Int = 0,
    var type: Int = 0,
    var sync: Int = 0,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var time: String = "",
    var image: String = "",
    var location: String = ""
)
