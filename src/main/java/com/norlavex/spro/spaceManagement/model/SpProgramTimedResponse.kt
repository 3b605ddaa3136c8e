/*
 * Holds a JSON response with a status, message, request and response times, and a list of
 * programs, each with a date range, a gift amount and two item lists; Gson fills each field from
 * the key named in its @SerializedName.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class SpProgramTimedResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("request_time")
    val requestTime: String,
    @SerializedName("response_time")
    val responseTime: String,
    @SerializedName("sp_program")
    val spProgram: List<SpProgram>,
    @SerializedName("status")
    val status: Int
) {
    /**
     * One program entry; start_date and end_date stay raw strings, so any date comparison must
     * parse them first.
     */
    data class SpProgram(
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("gift_amnt")
        val giftAmnt: Int,
        @SerializedName("gift_item")
        val giftItem: List<GiftItem>,
        @SerializedName("spcm_code")
        val spcmCode: String,
        @SerializedName("spcm_id")
        val spcmId: Int,
        @SerializedName("spcm_item")
        val spcmItem: List<SpcmItem>,
        @SerializedName("spcm_name")
        val spcmName: String,
        @SerializedName("start_date")
        val startDate: String
    ) {
        data class GiftItem(
            @SerializedName("item_code")
            val itemCode: String,
            @SerializedName("item_id")
            val itemId: Int,
            @SerializedName("item_name")
            val itemName: String
        )

        /**
         * Same fields as GiftItem and as the top-level SpcmItem model, but a separate nested type,
         * so one cannot be passed where the other is expected.
         */
        data class SpcmItem(
            @SerializedName("item_code")
            val itemCode: String,
            @SerializedName("item_id")
            val itemId: Int,
            @SerializedName("item_name")
            val itemName: String
        )
    }
}
