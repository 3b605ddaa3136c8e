/*
 * One weekday's route as the SR setup sends it to the server: the day, the route id, whether the
 * route is already assigned, and to which SR.
 */
package com.norlavex.spro.setup.model

data class SelectedRouteInfo(
    val day_name: String,
    val rout_id: Int,
    val assigned_status: Int,
    val assigned_sr_id: Int
)
