/*
 * Gives a JSON-mapped list of load requests, each carrying a status, code, date and numeric id.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

class VanTripLoadRequestDetails  : ArrayList<VanTripLoadRequestDetails.VanTripLoadRequestDetailsItem>(){

    /**
     * Only forwards to the list's own size, so callers see the plain element count.
     */
    override val size: Int
        get() = super.size

    data class VanTripLoadRequestDetailsItem(
        @SerializedName("status")
        var status: String,
        @SerializedName("request_code")
        var requestCode: String,
        @SerializedName("request_date")
        var requestDate: String,
        @SerializedName("request_id")
        var requestId: Int
    )
}
