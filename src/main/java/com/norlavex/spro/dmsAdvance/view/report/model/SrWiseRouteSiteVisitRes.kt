/*
 * Gson model for a per-route site visit report: the JSON array response is read directly into this
 * list subclass, one Route per element, holding visited, non-visited and total site counts.
 */
package com.norlavex.spro.dmsAdvance.view.report.model

import com.google.gson.annotations.SerializedName

class   SrWiseRouteSiteVisitRes : ArrayList<SrWiseRouteSiteVisitRes.Route>(){
    data class Route(
        @SerializedName("Day")
        val day: String?,
        @SerializedName("non_visited")
        val nonVisited: Int?,
        @SerializedName("rout_id")
        val routId: Int?,
        @SerializedName("route_site")
        val routeSite: Int?,
        @SerializedName("visited_site")
        val visitedSite: Int?
    )
}
