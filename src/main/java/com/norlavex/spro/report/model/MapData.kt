/*
 * A point to show on the map screen: an outlet or a person with their position, contact and,
 * for people, the region, supervisor, last report time and distance moved. type 0 is an outlet
 * (visit counts its visits); other types are people by role, with their user name, code, id and role.
 */
package com.norlavex.spro.report.model

data class MapData(
    var siteId: Int = 0,
    var siteName: String? = "",
    var mobile: String? = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var status: Int = 0,
    var empName: String? = "",
    var regionName: String? = "",
    var svName: String? = "",
    var lastTime: String? = "",
    var distDif: Double = 0.0,
    var type: Int = 0,
    var visit: Int = 0,
    var userName: String? = "",
    var empCode: Int = 0,
    var empId: Int = 0,
    var roleId: Int = 0
)
