/*
 * Models the dealer-list response as nested Gson classes: an envelope with success, message and
 * error, a Data block holding the dealers and two integer flags, and one class per dealer. Because
 * every field has a default, a missing key leaves an empty string, 0, false or an empty list.
 */
package com.velsator.tele_delivery.model

import com.google.gson.annotations.SerializedName

data class Dealer(
    @SerializedName("data")
    val `data`: Data = Data(),
    @SerializedName("error")
    val error: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("success")
    val success: Boolean = false
) {
    data class Data(
        @SerializedName("dealerList")
        val dealerList: List<Dealer> = listOf(),
        @SerializedName("show_other")
        val showOther: Int = 0,
        @SerializedName("dealer_required")
        val dealerRequired: Int = 0
    ) {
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
