/*
 * Holds a JSON response that Gson reads into Kotlin objects: a header of code, status and message,
 * followed by a list of outlet records. Each outlet record has a site's ids, name and coordinates,
 * plus an id, name and code for each of four staff roles.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is filled from the JSON key in its SerializedName annotation. Renaming a property
 * does not change the mapping, but editing the annotation string does.
 */
data class OutletByProgram(

    @SerializedName("code")
    val code: Int,

    @SerializedName("status")
    val status: String,

    @SerializedName("message")
    val message: String,

    @SerializedName("outlet_data")
    val outletData: List<Outlet>
) {

    /**
     * One entry of outlet_data. The request, verify, approved and load staff fields repeat the
     * same id, name and code triple for each role.
     */
    data class Outlet(
        @SerializedName("spcm_id")
        val spcmId: Int,

        @SerializedName("site_id")
        val siteId: Int,

        @SerializedName("site_name")
        val siteName: String,

        @SerializedName("site_code")
        val siteCode: String,

        @SerializedName("geo_lat")
        val geoLat: Double,

        @SerializedName("geo_lon")
        val geoLon: Double,

        @SerializedName("request_staff_id")
        val requestStaffId: Int,

        @SerializedName("request_staff_name")
        val requestStaffName: String,

        @SerializedName("request_staff_code")
        val requestStaffCode: String,

        @SerializedName("verify_staff_id")
        val verifyStaffId: Int,

        @SerializedName("verify_staff_name")
        val verifyStaffName: String,

        @SerializedName("verify_staff_code")
        val verifyStaffCode: String,

        @SerializedName("approved_staff_id")
        val approvedStaffId: Int,

        @SerializedName("approved_staff_name")
        val approvedStaffName: String,

        @SerializedName("approved_staff_code")
        val approvedStaffCode: String,

        @SerializedName("load_staff_id")
        val loadStaffId: Int,

        @SerializedName("load_staff_name")
        val loadStaffName: String,

        @SerializedName("load_staff_code")
        val loadStaffCode: String
    )
}
