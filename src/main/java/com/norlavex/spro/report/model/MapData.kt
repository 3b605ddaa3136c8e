/*
 * A point to show on the map screen: an outlet or a person with their position, contact and,
 * for people, the region, supervisor, last report time and distance moved. type 0 is an outlet
 * (visit counts its visits); other types are people by role, with their user name, code, id and role.
 * The names are the server's keys.
 */
package com.norlavex.spro.report.model

import com.google.gson.annotations.SerializedName

data class MapData(
    @SerializedName("site_id") var siteId: Int = 0,
    @SerializedName("site_name") var siteName: String? = "",
    var mobile: String? = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var status: Int = 0,
    @SerializedName("emp_name") var empName: String? = "",
    @SerializedName("region_name") var regionName: String? = "",
    @SerializedName("sv_name") var svName: String? = "",
    @SerializedName("last_time") var lastTime: String? = "",
    @SerializedName("dist_dif") var distDif: Double = 0.0,
    var type: Int = 0,
    var visit: Int = 0,
    @SerializedName("user_name") var userName: String? = "",
    @SerializedName("emp_code") var empCode: Int = 0,
    @SerializedName("emp_id") var empId: Int = 0,
    @SerializedName("role_id") var roleId: Int = 0
)
