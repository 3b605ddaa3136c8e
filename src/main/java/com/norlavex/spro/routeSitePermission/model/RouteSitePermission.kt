/*
 * An outlet outside today's route that a sales representative asks (or a manager approves) to
 * visit, with the route and the person asking.
 */
package com.norlavex.spro.routeSitePermission.model

import com.google.gson.annotations.SerializedName

data class RouteSitePermission(
    @SerializedName("site_id") val siteId: Int,
    @SerializedName("site_code") val siteCode: String?,
    @SerializedName("site_name") val siteName: String?,
    @SerializedName("rout_id") val routeId: Int,
    @SerializedName("rout_name") val routeName: String?,
    @SerializedName("emp_id") val empId: Int,
    @SerializedName("emp_name") val empName: String?
)
