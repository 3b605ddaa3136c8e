/*
 * Maps one location reply whose five JSON keys each hold one block: the location itself, then its
 * company, department, section and type data.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class LocationDataResponse(
    @SerializedName("tm_locm")
    val locationData: LocationData,
    @SerializedName("tm_lcmp")
    val companyData: LocationCompData,
    @SerializedName("tm_ldpt")
    val departmentData: LocationDptData,
    @SerializedName("tm_lsct")
    val sectionData: LocationSecData,
    @SerializedName("tm_ltyp")
    val typeData: LocationTypeData
)
