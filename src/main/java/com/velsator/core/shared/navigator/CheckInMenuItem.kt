/*
 * Holds one check-in menu entry that Gson maps from JSON keys carrying the cimn prefix.
 */
package com.velsator.core.shared.navigator

import com.google.gson.annotations.SerializedName

/**
 * The mandatory flag is kept as a raw integer, not converted to a Boolean.
 */
data class CheckInMenuItem(
    @SerializedName("cimn_id")
    val id: Int,
    @SerializedName("cimn_name")
    val name: String,
    @SerializedName("cimn_code")
    val code: String,
    @SerializedName("is_mand")
    val isMandatoryInt: Int
)
