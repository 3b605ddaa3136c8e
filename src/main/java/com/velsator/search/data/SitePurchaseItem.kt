/*
 * Gson reads a JSON reply into an envelope of success flag, message and rows of order-line fields
 * keyed by short codes.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON leave an empty list, an empty
 * message and success false.
 */
data class SitePurchaseItem(
    @SerializedName("data") val data: List<Data> = emptyList(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {
    /**
     * Numeric fields default to 0 or 0.0 and text fields to empty; ordm_date stays a raw string.
     */
    data class Data(
        @SerializedName("aemp_name") val aempName: String = "",
        @SerializedName("aemp_usnm") val aempUsnm: String = "",
        @SerializedName("amim_code") val amimCode: String = "",
        @SerializedName("amim_name") val amimName: String = "",
        @SerializedName("ordd_duft") val orddDuft: Int = 0,
        @SerializedName("ordd_inty") val orddInty: Int = 0,
        @SerializedName("ordd_oamt") val orddOamt: Double = 0.0,
        @SerializedName("ordd_uprc") val orddUprc: Double = 0.0,
        @SerializedName("ordm_date") val ordmDate: String = "",
        @SerializedName("ordm_ornm") val ordmOrnm: String = ""
    )
}
