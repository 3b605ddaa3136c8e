/*
 * Maps a JSON summary response into Kotlin objects through Gson, with a top-level wrapper holding
 * status fields, one administrator record, one order record and two lists of per-note and per-day
 * entries. Each @SerializedName fixes the JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged. Every property is nullable and defaults to null, so a key absent from the
 * payload ends up null.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing or null list stays null rather than empty, so callers must handle null before
 * iterating noteSummery or daysSummery.
 */
data class SummaryDto(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("administrator_summery") val administratorSummery: AdministratorSummery? = null,
    @SerializedName("note_summery") val noteSummery: List<NoteSummery>? = null,
    @SerializedName("order_summery") val orderSummery: OrderSummery? = null,
    @SerializedName("days_summery") val daysSummery: List<DaysSummery>? = null,
) {
    /**
     * Only totalAttnDays and aempId are Int; the other day counts and the average times arrive as
     * strings, so arithmetic on them needs parsing first.
     */
    data class AdministratorSummery(
        @SerializedName("aemp_usnm") val aempUsnm: String? = null,
        @SerializedName("aemp_name") val aempName: String? = null,
        @SerializedName("aemp_id") val aempId: Int? = null,
        @SerializedName("total_attn_days") val totalAttnDays: Int? = null,
        @SerializedName("present_days") val presentDays: String? = null,
        @SerializedName("leave_days") val leaveDays: String? = null,
        @SerializedName("IOM_days") val iOMDays: String? = null,
        @SerializedName("Force_leave_days") val forceLeaveDays: String? = null,
        @SerializedName("AVERAGE_ATT_TIME") val AVERAGE_ATT_TIME: String? = null,
        @SerializedName("AVERAGE_FIRST_ORDER_TIME_or_FIRST_PT") val AVERAGE_FIRST_ORDER_TIME_or_FIRST_PT: String? = null,
        @SerializedName("AVERAGE_LAST_ORDER_TIME") val AVERAGE_LAST_ORDER_TIME: String? = null,
    )

    /**
     * A generic label and value pair, both kept as text whatever the value holds.
     */
    data class NoteSummery(
        @SerializedName("name") val name: String? = null,
        @SerializedName("value") val value: String? = null,
    )

    /**
     * Counts are typed Int, while lineParCall, strikeRate and totalOrderAmount are strings and
     * keep whatever formatting the server sends.
     */
    data class OrderSummery(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("aemp_usnm") val aempUsnm: String? = null,
        @SerializedName("aemp_name") val aempName: String? = null,
        @SerializedName("role_id") val roleId: Int? = null,
        @SerializedName("total_site") val totalSite: Int? = null,
        @SerializedName("total_visit") val totalVisit: Int? = null,
        @SerializedName("orderCount") val orderCount: Int? = null,
        @SerializedName("lineParCall") val lineParCall: String? = null,
        @SerializedName("strikeRate") val strikeRate: String? = null,
        @SerializedName("numberItemLine") val numberItemLine: Int? = null,
        @SerializedName("totalOrderAmount") val totalOrderAmount: String? = null,
    )

    /**
     * One entry per attendance record; dates and times stay raw strings and are not parsed here.
     */
    data class DaysSummery(
        @SerializedName("aemp_name") val aempName: String? = null,
        @SerializedName("aemp_id") val aempId: Int? = null,
        @SerializedName("attn_date") val attnDate: String? = null,
        @SerializedName("attn_time") val attnTime: String? = null,
        @SerializedName("ATT_TIME") val ATT_TIME: String? = null,
        @SerializedName("attr1") val attr1: String? = null,
        @SerializedName("FIRST_ORDER_TIME") val FIRST_ORDER_TIME: String? = null,
        @SerializedName("LAST_ORDER_TIME") val LAST_ORDER_TIME: String? = null,
    )
}
