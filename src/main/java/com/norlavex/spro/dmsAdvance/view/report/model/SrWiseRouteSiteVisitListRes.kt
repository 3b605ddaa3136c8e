/*
 * The outlets of a route that a sales representative visited (or did not visit).
 */
package com.norlavex.spro.dmsAdvance.view.report.model

import com.google.gson.annotations.SerializedName

class SrWiseRouteSiteVisitListRes : ArrayList<SrWiseRouteSiteVisitListRes.Outlet>() {
    data class Outlet(
        @SerializedName("site_name") val siteName: String?,
        @SerializedName("site_adrs") val siteAdrs: String?,
        @SerializedName("site_mob1") val siteMob1: String?,
        @SerializedName("ord_amt") val ordAmt: Double?
    )
}
