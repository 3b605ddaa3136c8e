/*
 * Reads the check-in menu items from the check_in_menu key.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("check_in_menu")
    val checkInMenu: List<CheckInMenuItem>
)
