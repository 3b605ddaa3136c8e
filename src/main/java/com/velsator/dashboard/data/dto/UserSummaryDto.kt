/*
 * Describes the JSON body of a user summary response for Gson. An envelope of code, status and
 * message wraps a list of per-user rows, and @SerializedName binds each JSON key to a Kotlin
 * property.
 */
package com.velsator.dashboard.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin emits a no-argument constructor, and
 * a key missing from the JSON leaves its property null.
 */
data class UserSummaryDto(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("users_summery") val usersSummery: List<UsersSummery>? = null
) {
    /**
     * Each element of usersSummery is one user row. Only geoLat and geoLon are var, so code can
     * reassign the coordinates of a row after it is parsed.
     */
    data class UsersSummery(
        @SerializedName("aemp_usnm") val aempUsnm: String? = null,
        @SerializedName("aemp_name") val aempName: String? = null,
        @SerializedName("aemp_id") val aempId: Int? = null,
        @SerializedName("aemp_mobile") val aempMobile: String? = null,
        @SerializedName("aemp_limg") val aempLimg: String? = null,
        @SerializedName("aemp_icmg") val aempIcmg: String? = null,
        @SerializedName("role_id") val roleId: Int? = null,
        @SerializedName("attn_time") val attnTime: String? = null,
        @SerializedName("ordm_time") val ordmTime: String? = null,
        @SerializedName("ordm_amnt") val ordmAmnt: String? = null,
        @SerializedName("total_sr") val totalSr: Int? = null,
        @SerializedName("total_site") val totalSite: Double? = null,
        @SerializedName("productive_visit") val productiveVisit: Double? = null,
        @SerializedName("total_unique_visit") val totalUniqueVisit: Double? = null,
        @SerializedName("geo_lat") var geoLat: Double? = null,
        @SerializedName("geo_lon") var geoLon: Double? = null,
        @SerializedName("nd_count") val ndCount: String? = null,
        @SerializedName("user_type") val userType: String? = null
    )
}
