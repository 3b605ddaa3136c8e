/*
 * Maps a top-level JSON array of vehicles straight into a list, since the class itself extends
 * ArrayList.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

class VehicleListDMSResponse : ArrayList<VehicleListDMSResponse.VehicleListDMSResponseItem>(){
    /**
     * All fields are nullable with null defaults, so absent keys stay null.
     */
    data class VehicleListDMSResponseItem(
        @SerializedName("vhcl_id")
        val vhclId: Int? = null,
        @SerializedName("dpot_id")
        val dpotId: Int? = null,
        @SerializedName("vhcl_code")
        val vhclCode: String? = null,
        @SerializedName("vhcl_name")
        val vhclName: String? = null,
        @SerializedName("vhcl_type")
        val vhclType: String? = null
    )
}
