/*
 * Pairs an employee id with a route id and the text of that route's last visit date.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class RouteLastVisit(
    @SerializedName("aemp_id")
    val aempId: Int,
    @SerializedName("rout_id")
    val routId: Int? = 0,
    @SerializedName("last_visit_date")
    val lastVisitDate: String? = ""
)
