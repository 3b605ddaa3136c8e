/*
 * Holds a route's overview path as one encoded points string.
 */
package com.norlavex.spro.nonVisitMap.model

data class OverviewPolyline(
    val points: String
)
