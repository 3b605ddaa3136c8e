/*
 * Models a Gson-parsed survey report reply: an action string plus a list of records, each
 * combining note text, date, token and image fields with a site, geographic coordinates and
 * several id, code and name fields.
 */
package com.norlavex.spro.worknote.model

import com.google.gson.annotations.SerializedName

data class SurveyReportResponse(
    @SerializedName("action")
    val action: String,
    @SerializedName("data")
    val `data`: List<Data>
) {
    /**
     * Gson fills fields reflectively, so a JSON key that is absent or null can still leave a
     * non-null property null at runtime.
     */
    data class Data(
        @SerializedName("aemp_id")
        val aempId: Int,
        @SerializedName("aemp_name")
        val aempName: String,
        @SerializedName("aemp_usnm")
        val aempUsnm: String,
        @SerializedName("amim_id")
        val amimId: Int,
        @SerializedName("geo_addr")
        val geoAddr: String,
        @SerializedName("geo_lat")
        val geoLat: Double,
        @SerializedName("geo_lon")
        val geoLon: Double,
        @SerializedName("nimg_imag")
        val nimgImag: String,
        @SerializedName("note_body")
        val noteBody: String,
        @SerializedName("note_date")
        val noteDate: String,
        @SerializedName("note_tokn")
        val noteTokn: String,
        @SerializedName("site_adrs")
        val siteAdrs: String,
        @SerializedName("site_code")
        val siteCode: String?,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("slgp_ckin")
        val slgpCkin: Int,
        @SerializedName("slgp_code")
        val slgpCode: String,
        @SerializedName("slgp_name")
        val slgpName: String,
        @SerializedName("snmg_note")
        val snmgNote: String
    )
}
