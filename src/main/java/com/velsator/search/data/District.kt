/*
 * Gson model that pairs a district's code with its name.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("district_code")
    val districtCode: String,
    @SerializedName("district_name")
    val districtName: String
)
