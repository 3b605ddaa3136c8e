/*
 * Gson-parsed reply of a thana lookup: request and response timing strings, status and success
 * codes, and a list of code-and-name entries.
 */
package com.norlavex.spro.setup.model

import com.google.gson.annotations.SerializedName

data class Thana(
    @SerializedName("request_time") val requestTime: String,
    @SerializedName("response_time") val responseTime: String,
    @SerializedName("status") val status: Int,
    @SerializedName("success") val success: Int,
    @SerializedName("thana_list") val thanaList: List<Thana>
) {
    /**
     * One entry of the list, with a numeric id.
     */
    data class Thana(
        @SerializedName("id") val id: Int,
        @SerializedName("than_code") val thanCode: String,
        @SerializedName("than_name") val thanName: String
    )
}
