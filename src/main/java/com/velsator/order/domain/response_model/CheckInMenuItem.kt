/*
 * Gson model of one check-in menu entry whose integer is_mand flag is exposed as a Boolean.
 */
package com.velsator.order.domain.response_model

import com.google.gson.annotations.SerializedName

data class CheckInMenuItem(
    @SerializedName("cimn_id")
    val id: Int,
    @SerializedName("cimn_name")
    val name: String,
    @SerializedName("cimn_code")
    val code: String,
    @SerializedName("is_mand")
    val isMandatoryInt: Int,
) {
    /**
     * Only 1 is true; 0 or 2 give false.
     */
    val isMandatory: Boolean get() = isMandatoryInt == 1
}
