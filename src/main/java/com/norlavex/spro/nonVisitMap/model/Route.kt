/*
 * One route; the snake_case property name must match the JSON key.
 */
package com.norlavex.spro.nonVisitMap.model

data class Route(
    val overview_polyline: OverviewPolyline
)
