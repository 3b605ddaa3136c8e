/*
 * Holds the Gson-mapped response that lists pending add-outlet requests: a success flag, a
 * message, and a data block of route-site entries. Every constructor parameter has a default, so
 * Kotlin emits a no-argument constructor. A response missing a key therefore still yields empty
 * strings, zeros or an empty list.
 */
package com.velsator.route_approval.model

import com.google.gson.annotations.SerializedName

data class AddOutletRequest(
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("route_site_list")
        val routeSiteList: List<RouteSite> = listOf()
    ) {
        /**
         * aempNameExisting is read from the aemp_users key, not an _existing one. routCode is
         * typed Any?, so Gson fills it with whatever JSON value arrives, or leaves it null.
         */
        data class RouteSite(
            @SerializedName("aemp_name")
            val aempName: String = "",
            @SerializedName("aemp_usnm")
            val aempUsnm: String = "",
            @SerializedName("aemp_users")
            val aempNameExisting: String = "",
            @SerializedName("aemp_usnm_existing")
            val aempUsnmExisting: String = "",
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("rout_code")
            val routCode: Any? = null,
            @SerializedName("rout_id")
            val routId: Int = 0,
            @SerializedName("rout_name")
            val routName: String = "",
            @SerializedName("site_code")
            val siteCode: String = "",
            @SerializedName("site_id")
            val siteId: Int = 0,
            @SerializedName("site_name")
            val siteName: String = ""
        )
    }
}
