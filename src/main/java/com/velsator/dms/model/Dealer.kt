/*
 * Models a dealer list response: an envelope of success, message and error text wraps a Data
 * payload holding the dealers and two integer flags, each bound to its JSON key.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class Dealer(
    @SerializedName("data")
    val data: Data = Data(),
    @SerializedName("error")
    val error: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("dealerList")
        val dealerList: List<Dealer> = emptyList(),
        @SerializedName("show_other")
        val showOther: Int = 0,
        @SerializedName("dealer_required")
        val dealerRequired: Int = 0
    ) {
        /**
         * The annotation reads the key delaer_show_name, so only that exact spelling in the JSON
         * fills dealerShowName.
         */
        data class Dealer(
            @SerializedName("delaer_show_name")
            val dealerShowName: String = "",
            @SerializedName("dlrm_code")
            val dlrmCode: String = "",
            @SerializedName("dlrm_id")
            val dlrmId: Int = 0,
            @SerializedName("dlrm_name")
            val dlrmName: String = "",
            @SerializedName("zone_id")
            val zoneId: Int = 0
        )
    }
}
