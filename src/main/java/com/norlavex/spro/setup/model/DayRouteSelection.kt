/*
 * The route picked for one weekday on the SR setup form, and whether it is already assigned to
 * another SR (1) or free (0).
 */
package com.norlavex.spro.setup.model

data class DayRouteSelection(
    val dayName: String,
    val route: String,
    val assignedStatus: Int
)
