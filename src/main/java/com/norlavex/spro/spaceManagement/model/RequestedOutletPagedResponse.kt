/*
 * Gson-mapped reply that carries a list of requested outlets along with a message, a status code
 * and request and response timestamps. Gson fills each property from the JSON key named in its
 * annotation. Every property is nullable, so callers must check each value before using it.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class RequestedOutletPagedResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("request_time")
    val requestTime: String?,
    @SerializedName("requested_outlet")
    val requestedOutlet: List<RequestedOutlet?>?,
    @SerializedName("response_time")
    val responseTime: String?,
    @SerializedName("status")
    val status: Int?
) {
    /**
     * One entry in requested_outlet; the list's element type is nullable too, so a JSON null item
     * stays in the list as null. The JSON keys mix camelCase and snake_case, so the annotation
     * must match the server's key exactly, whatever the Kotlin name is.
     */
    data class RequestedOutlet(
        @SerializedName("acceptActv")
        val acceptActv: Int?,
        @SerializedName("cancelActv")
        val cancelActv: Int?,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("lfcl_id")
        val lfclId: Int?,
        @SerializedName("lfcl_name")
        val lfclName: String?,
        @SerializedName("rejectActv")
        val rejectActv: Int?,
        @SerializedName("requested_sr_name")
        val requestedSrName: String?,
        @SerializedName("role_id")
        val roleId: Int?,
        @SerializedName("site_code")
        val siteCode: String?,
        @SerializedName("site_mob1")
        val siteMob1: String?,
        @SerializedName("site_name")
        val siteName: String?,
        @SerializedName("spcm_code")
        val spcmCode: String?,
        @SerializedName("spcm_name")
        val spcmName: String?,
        @SerializedName("verifyActv")
        val verifyActv: Int?
    )
}
