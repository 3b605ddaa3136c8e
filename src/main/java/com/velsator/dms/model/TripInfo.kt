/*
 * Models a trip lookup reply: an integer success flag, a message, and a data block naming the
 * trip, dealer and vehicle. Defaults fill any missing key.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class TripInfo(
    @SerializedName("data") val `data`: Data = Data(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Int = 0
) {
    /**
     * The JSON keys mix upper and lower case, so each property pins its exact name.
     */
    data class Data(
        @SerializedName("DM_ID") val DMID: String = "",
        @SerializedName("dealer") val dealer: String = "",
        @SerializedName("dm_code") val dmCode: String = "",
        @SerializedName("STATUS") val sTATUS: String = "",
        @SerializedName("TRIP_DATE") val tRIPDATE: String = "",
        @SerializedName("TRIP_NO") val TRIPNO: String = "",
        @SerializedName("trip_id") val tripId: Int = 0,
        @SerializedName("vhcl_code") val vhclCode: String = "",
        @SerializedName("vhcl_name") val vhclName: String = ""
    )
}
