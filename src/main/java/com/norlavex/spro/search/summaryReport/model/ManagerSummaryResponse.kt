/*
 * Gson parses a manager summary reply into this class: the action string plus a receive_data
 * array, where each ReceiveData entry carries user identifiers and amount totals as Int and Double
 * fields.
 */
package com.norlavex.spro.search.summaryReport.model

import com.google.gson.annotations.SerializedName

data class ManagerSummaryResponse(
    @SerializedName("action")
    val action: String,
    @SerializedName("receive_data")
    val receiveData: ArrayList<ReceiveData>
) {
    /**
     * Gson matches these SerializedName keys exactly, including their mixed case, so renaming a
     * Kotlin property is harmless, but changing a key string stops that field from being filled.
     */
    data class ReceiveData(
        @SerializedName("aemp_id")
        val aempId: Int,
        @SerializedName("aemp_name")
        val aempName: String,
        @SerializedName("aemp_usnm")
        val aempUsnm: String,
        @SerializedName("COLLECTION_AMNT")
        val COLLECTIONAMNT: Double,
        @SerializedName("DELV_AMNT")
        val DELVAMNT: Double,
        @SerializedName("DUE")
        val DUE: Double,
        @SerializedName("INV_AMNT")
        val INVAMNT: Double,
        @SerializedName("id")
        val id: Int,
        @SerializedName("role_id")
        val roleId: Int,
        @SerializedName("Today")
        val today: Double,
        @SerializedName("Yesterday")
        val yesterday: Double
    )
}
