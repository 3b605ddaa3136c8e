/*
 * Gson model for a JSON array of pending trips, where each element maps onto one item whose fields
 * take the JSON keys named in their annotations.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson parse a top-level JSON array straight into this type.
 */
class PendingTripResponse : ArrayList<PendingTripResponse.PendingTripResponseItem>(){
    /**
     * Every field is nullable with a null default, so keys missing from the JSON stay null.
     */
    data class PendingTripResponseItem(
        @SerializedName("DM_ID")
        val dMID: String? = null,
        @SerializedName("dealer")
        val dealer: String? = null,
        @SerializedName("dm_code")
        val dmCode: String? = null,
        @SerializedName("dm_name")
        val dmName: String? = null,
        @SerializedName("vhcl_name")
        val vhclName: String? = null,
        @SerializedName("vhcl_code")
        val vhclCode: String? = null,
        @SerializedName("STATUS")
        val sTATUS: String? = null,
        @SerializedName("TRIP_DATE")
        val tRIPDATE: String? = null,
        @SerializedName("TRIP_NO")
        val tRIPNO: String? = null,
        @SerializedName("trip_id")
        val tripId: Int? = null,
        @SerializedName("trip_type")
        val tripType: String? = null
    )
}
