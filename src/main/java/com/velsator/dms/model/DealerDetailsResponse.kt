/*
 * Maps a JSON reply with a success flag, a message and one nested Data record holding an
 * identifier, name, code and balance.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class DealerDetailsResponse(
    @SerializedName("data") val data: Data,
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {
    /**
     * Data fields default to zero or empty.
     */
    data class Data(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
        @SerializedName("code") val code: String = "",
        @SerializedName("balance") val balance: Double = 0.0
    )
}
