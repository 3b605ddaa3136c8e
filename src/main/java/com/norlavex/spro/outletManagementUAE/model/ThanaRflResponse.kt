/*
 * Holds a JSON array of thana entries, with Gson filling each item from the "Thana_Code" and
 * "Thana_Name" keys.
 */
package com.norlavex.spro.outletManagementUAE.model

import com.google.gson.annotations.SerializedName

class ThanaRflResponse : ArrayList<ThanaRflResponse.ThanaRflResponseItem>(){
    data class ThanaRflResponseItem(
        @SerializedName("Thana_Code")
        val thanaCode: String,
        @SerializedName("Thana_Name")
        val thanaName: String
    )
}
