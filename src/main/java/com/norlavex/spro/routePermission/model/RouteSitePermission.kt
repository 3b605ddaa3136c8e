/*
 * A permission to visit a site outside its route, saved on the device until it is uploaded.
 */
package com.norlavex.spro.routePermission.model

data class RouteSitePermission(
    var id: Int = 0,
    var empId: Int = 0,
    var siteId: Int = 0,
    var routeId: Int = 0,
    var date: String = "",
    var sync: Int = 0
)
