/*
 * The routes of a base, each with whether and to whom it is already assigned.
 */
package com.norlavex.spro.setup.model

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("message") val message: String,
    @SerializedName("route_list") val routeList: List<RouteItem>?
) {
    data class RouteItem(
        @SerializedName("rout_id") val routId: Int = 0,
        @SerializedName("rout_name") val routName: String = "",
        @SerializedName("is_assigned") val isAssigned: Int = 0,
        @SerializedName("assigned_user_id") val assignedUserId: Int = 0,
        @SerializedName("assigned_user_name") val assignedUserName: String = ""
    )
}
