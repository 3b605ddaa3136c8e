/*
 * Holds the Gson-mapped response that lists pending outlet-delete requests. It has the same
 * envelope as the add-outlet response, but no defaults and only non-null types.
 */
package com.velsator.route_approval.model

import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, Gson bypasses Kotlin's null checks, so a key missing from the
 * JSON leaves its non-null field holding null.
 */
data class DeleteSiteRequestItem(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
) {
    data class Data(
        @SerializedName("route_site_list")
        val routeSiteList: List<RouteSite>
    ) {
        /**
         * Unlike the add-outlet entry, this one carries aemp_id and a String routCode, and has no
         * existing-user fields.
         */
        data class RouteSite(
            @SerializedName("aemp_id")
            val aempId: Int,
            @SerializedName("aemp_name")
            val aempName: String,
            @SerializedName("aemp_usnm")
            val aempUsnm: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("rout_code")
            val routCode: String,
            @SerializedName("rout_id")
            val routId: Int,
            @SerializedName("rout_name")
            val routName: String,
            @SerializedName("site_code")
            val siteCode: String,
            @SerializedName("site_id")
            val siteId: Int,
            @SerializedName("site_name")
            val siteName: String
        )
    }
}
