/*
 * Bundles the routes and distributions that getRouteData returns together.
 */
package com.velsator.core.shared.navigator

import com.velsator.core.shared.model.Distribution
import com.velsator.core.shared.model.Route

data class RouteData(
    val routes: List<Route>, 
    val distributions: List<Distribution>
)
