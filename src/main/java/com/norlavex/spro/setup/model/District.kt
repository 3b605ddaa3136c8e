/*
 * The districts a sales representative can be set up in.
 */
package com.norlavex.spro.setup.model

import com.google.gson.annotations.SerializedName

class District : ArrayList<District.DistrictItem>() {
    data class DistrictItem(
        @SerializedName("dsct_code") val districtCode: String,
        @SerializedName("dsct_name") val districtName: String
    )
}
