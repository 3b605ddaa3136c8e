/*
 * Models trips returned as a bare JSON array that Gson decodes, with each element becoming one
 * item record.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList with the item type lets Gson fill this class straight from a top-level
 * array.
 */
class OnTransitTripsResponse : ArrayList<OnTransitTripsResponse.OnTransitTripsResponseItem>(){
    /**
     * Annotations bind JSON keys, not property names; for example, md_code fills dmUserName and
     * desig_id fills dmDesignationId, and only trip_id is numeric.
     */
    data class OnTransitTripsResponseItem(
        @SerializedName("DM_ID")
        val dMID: String,
        @SerializedName("dm_name")
        val dmName: String,
        @SerializedName("md_code")
        val dmUserName: String,
        @SerializedName("desig_id")
        val dmDesignationId: String,
        @SerializedName("SALES_TYPE")
        val sALESTYPE: String,
        @SerializedName("STATUS")
        val sTATUS: String,
        @SerializedName("TRIP_DATE")
        val tRIPDATE: String,
        @SerializedName("trip_id")
        val tripId: Int,
        @SerializedName("trip_no")
        val tripNo: String,
        @SerializedName("V_ID")
        val vID: String,
        @SerializedName("vhcl_code")
        val vhclCode: String,
        @SerializedName("vhcl_name")
        val vhclName: String,
        @SerializedName("vhcl_type")
        val vhclType: String
    )
}
