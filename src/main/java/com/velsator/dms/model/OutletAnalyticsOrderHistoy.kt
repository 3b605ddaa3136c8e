/*
 * Parsed order-history response: a success flag and message around a list of rows, each mapping
 * snake_case JSON keys to camelCase properties.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

// ===============================
// Outlet Analytics Order History Response DTO
// ===============================
data class OutletAnalyticsOrderHistoy(

    @SerializedName("data")
    val data: List<Data> = emptyList(),

    @SerializedName("message")
    val message: String = "",

    @SerializedName("success")
    val success: Boolean = false

) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
     * and a key absent from a row leaves an empty string, 0 or 0.0. ordm_date stays a raw string
     * with no date parsing.
     */
    data class Data(

        @SerializedName("aemp_name")
        val aempName: String = "",

        @SerializedName("aemp_usnm")
        val aempUsnm: String = "",

        @SerializedName("amim_code")
        val amimCode: String = "",

        @SerializedName("amim_name")
        val amimName: String = "",

        @SerializedName("ordd_duft")
        val orddDuft: Int = 0,

        @SerializedName("ordd_inty")
        val orddInty: Int = 0,

        @SerializedName("ordd_oamt")
        val orddOamt: Double = 0.0,

        @SerializedName("ordd_uprc")
        val orddUprc: Double = 0.0,

        @SerializedName("ordm_date")
        val ordmDate: String = "",

        @SerializedName("ordm_ornm")
        val ordmOrnm: String = ""
    )
}
