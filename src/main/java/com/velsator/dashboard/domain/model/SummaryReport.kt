/*
 * Models a summary response that Gson fills from the JSON keys named in each SerializedName. It
 * holds user totals plus one row per user.
 */
package com.velsator.dashboard.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only the nested rows are Parcelable, so the report as a whole cannot travel in a Bundle or
 * Intent as a Parcelable.
 */
data class SummaryReport(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("show_type") val showType: Int = 0,
    @SerializedName("status") val status: String = "",
    @SerializedName("total_sr_user") val totalSrUser: Int = 0,
    @SerializedName("total_user") val totalUser: Int = 0,
    @SerializedName("users_summery") val usersSummery: List<UsersSummery> = listOf()
) {
    /**
     * The order amount and the attendance and order times arrive as strings, so any arithmetic or
     * time comparison needs parsing first.
     */
    @Parcelize
    data class UsersSummery(
        @SerializedName("aemp_id") val aempId: Int = 0,
        @SerializedName("aemp_name") val aempName: String = "",
        @SerializedName("aemp_usnm") val aempUsnm: String = "",
        @SerializedName("attn_time") val attnTime: String = "",
        @SerializedName("ordm_amnt") val ordmAmnt: String = "",
        @SerializedName("ordm_time") val ordmTime: String = "",
        @SerializedName("productive_visit") val productiveVisit: Int = 0,
        @SerializedName("total_site") val totalSite: Int = 0,
        @SerializedName("total_unique_visit") val totalUniqueVisit: Int = 0
    ): Parcelable
}
