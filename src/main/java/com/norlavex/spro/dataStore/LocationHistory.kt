/*
 * One GPS fix of the user's track, kept until it is uploaded.
 */
package com.norlavex.spro.dataStore

data class LocationHistory(
    var id: Int = 0,
    var empId: Int = 0,
    var countryId: Int = 0,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var address: String = "",
    var time: String = "",
    var sync: Int = 0
)
