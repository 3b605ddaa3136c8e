/*
 * Gson parses a second summary reply into this class, with the same action and receive_data layout
 * as ManagerSummaryResponse, but each row holds amounts plus order, site and warehouse strings.
 */
package com.norlavex.spro.search.summaryReport.model

import com.google.gson.annotations.SerializedName

data class SrSummaryResponse(
    @SerializedName("action")
    val action: String,
    @SerializedName("receive_data")
    val receiveData: ArrayList<ReceiveData>
) {
    /**
     * This row type is separate from ManagerSummaryResponse.ReceiveData, so WH_ID is read as a
     * String here.
     */
    data class ReceiveData(
        @SerializedName("COLLECTION_AMNT")
        val COLLECTIONAMNT: Double,
        @SerializedName("DELV_AMNT")
        val DELVAMNT: Double,
        @SerializedName("DUE")
        val DUE: Double,
        @SerializedName("INV_AMNT")
        val INVAMNT: Double,
        @SerializedName("ORDM_DRDT")
        val ORDMDRDT: String,
        @SerializedName("ORDM_ORNM")
        val ORDMORNM: String,
        @SerializedName("SITE_CODE")
        val sITECODE: String,
        @SerializedName("WH_ID")
        val WHID: String
    )
}
