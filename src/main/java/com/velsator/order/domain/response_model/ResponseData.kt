/*
 * Nested data object of the check-in menu response, holding the check_in_menu array.
 */
package com.velsator.order.domain.response_model

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("check_in_menu")
    val checkInMenu: List<CheckInMenuItem>,
)
