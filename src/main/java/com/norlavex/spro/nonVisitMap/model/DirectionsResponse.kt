/*
 * Parsed directions reply holding a status string and a list of routes.
 */
package com.norlavex.spro.nonVisitMap.model

data class DirectionsResponse(
    val routes: List<Route>,
    val status: String
)
