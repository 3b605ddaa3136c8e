/*
 * Gson maps an outlet summary response onto these classes: a code, status and message envelope
 * wrapping a list of per-employee outlet figures and one journey plan deviation record. Every
 * field is nullable, so a key missing from the JSON leaves its field null, and callers must
 * null-check each value.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

data class OutletSummaryDto(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("outlet_summery") val outletSummery: List<OutletSummery>? = null,
    @SerializedName("journey_plan_deviation") val journeyPlanDeviation: JourneyPlanDeviation? = null
) {
    /**
     * One list entry per employee row. geoLat and geoLon are var, so code can overwrite them after
     * parsing.
     */
    data class OutletSummery(
        @SerializedName("aemp_usnm") val aempUsnm: String? = null,
        @SerializedName("aemp_name") val aempName: String? = null,
        @SerializedName("aemp_id") val aempId: Int? = null,
        @SerializedName("slgp_id") val slgpId: Int? = null,
        @SerializedName("role_id") val roleId: Int? = null,
        @SerializedName("unique_total_visit") val uniqueTotalVisit: Int? = null,
        @SerializedName("unique_total_order_outlet") val uniqueTotalOrderOutlet: Int? = null,
        @SerializedName("no_order_outlet") val noOrderOutlet: Int? = null,
        @SerializedName("not_visited") val notVisited: Int? = null,
        @SerializedName("today_total_site") val todayTotalSite: Int? = null,
        @SerializedName("non_trading") val nonTrading: Int? = null,
        @SerializedName("total_amount") val totalAmount: Double? = null,
        @SerializedName("total_target_amount") val totalTargetAmount: Double? = null,
        @SerializedName("geo_lat") var geoLat: Double? = null,
        @SerializedName("geo_lon") var geoLon: Double? = null,
        @SerializedName("aemp_mobile") val aempMobile: String? = null
    )

    /**
     * Holds the figures as received for one aempId. Nothing here computes deviationPercentage from
     * the two monthly amounts.
     */
    data class JourneyPlanDeviation(
        @SerializedName("aemp_id") val aempId: Int? = null,
        @SerializedName("currnt_month_total_amount") val currntMonthTotalAmount: Double? = null,
        @SerializedName("last_month_total_amount") val lastMonthTotalAmount: Double? = null,
        @SerializedName("deviation_percentage") val deviationPercentage: Double? = null
    )
}
