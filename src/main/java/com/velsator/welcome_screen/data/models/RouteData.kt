/*
 * Maps one route's id, name and site count from JSON. Every parameter has a default, so Kotlin
 * also generates a no-argument constructor.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class RouteData(
    @SerializedName("rout_id")
    val routId: Int? = 0,
    @SerializedName("route_name")
    val routeName: String? = "",
    @SerializedName("site_count")
    val siteCount: Int? = 0
)
