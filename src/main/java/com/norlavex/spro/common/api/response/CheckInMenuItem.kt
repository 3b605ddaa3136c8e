/*
 * One check-in menu entry, whose mandatory flag arrives as an integer.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class CheckInMenuItem(
    @SerializedName("cimn_id") val id: Int,
    @SerializedName("cimn_name") val name: String,
    @SerializedName("cimn_code") val code: String,
    @SerializedName("is_mand") val isMandatoryInt: Int
) {
    /**
     * Only exactly 1 means mandatory, so 0, 2 or any other value reads as false.
     */
    val isMandatory: Boolean get() = isMandatoryInt == 1
}
