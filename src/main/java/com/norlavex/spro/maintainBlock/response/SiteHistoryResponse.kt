/*
 * Models a JSON reply that Gson fills through the @SerializedName keys: one balance object for a
 * site plus a list of its dues-history rows.
 */
package com.norlavex.spro.maintainBlock.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets properties by reflection rather than through this constructor, so a key absent from
 * the reply leaves its non-null property holding null.
 */
data class SiteHistoryResponse(
    @SerializedName("site_balance")
    val siteBalance: SiteBalance,
    @SerializedName("site_dues_history")
    val siteDuesHistory: List<SiteDuesHistory>
) {
    /**
     * Mapped from the single object under site_balance; the fields keep their raw names and the
     * mixed Int and Double types as sent.
     */
    data class SiteBalance(
        @SerializedName("optp_id")
        val optpId: Int,
        @SerializedName("stcm_days")
        val stcmDays: Int,
        @SerializedName("stcm_duea")
        val stcmDuea: Int,
        @SerializedName("stcm_limt")
        val stcmLimt: Int,
        @SerializedName("stcm_odue")
        val stcmOdue: Double,
        @SerializedName("stcm_ordm")
        val stcmOrdm: Double,
        @SerializedName("stcm_tlmt")
        val stcmTlmt: Int,
        @SerializedName("stcm_xday")
        val stcmXday: Int
    )

    /**
     * One element of site_dues_history; key matching is case-sensitive, so the upper-case names
     * and the mixed-case Due must match the JSON exactly, and both dates stay unparsed strings.
     */
    data class SiteDuesHistory(
        @SerializedName("COLLECTION_AMNT")
        val cOLLECTIONAMNT: Double,
        @SerializedName("DELV_AMNT")
        val dELVAMNT: Double,
        @SerializedName("Due")
        val due: Double,
        @SerializedName("ORDM_DATE")
        val oRDMDATE: String,
        @SerializedName("ORDM_DRDT")
        val oRDMDRDT: String,
        @SerializedName("ORDM_ORNM")
        val oRDMORNM: String,
        @SerializedName("SITE_CODE")
        val sITECODE: String,
        @SerializedName("SITE_NAME")
        val siteName: String,
        @SerializedName("SR_CODE")
        val srCode: String,
        @SerializedName("SR_NAME")
        val srName: String
    )
}
