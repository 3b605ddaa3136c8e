/*
 * Gson model for a vehicle type list: the JSON array maps straight onto this ArrayList, each
 * element carrying id, vtyp_code and vtyp_name.
 */
package com.norlavex.spro.dmsAdvance.model

import com.google.gson.annotations.SerializedName

 class VehicleTypeResponse : ArrayList<VehicleTypeResponse.VehicleTypeResponseItem>(){

    // Define the item data model within the class
    data class VehicleTypeResponseItem(
        @SerializedName("id")
        val id: Int,
        @SerializedName("vtyp_code")
        val vtypCode: String,
        @SerializedName("vtyp_name")
        val vtypName: String
    )
}
