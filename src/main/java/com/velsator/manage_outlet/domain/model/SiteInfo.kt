/*
 * Gson-mapped response envelope holding one Outlet with code, message and status; every field has
 * a default when its key is missing.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class SiteInfo(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: Outlet = Outlet(),
    @SerializedName("message") val message: String = "",
    @SerializedName("status") val status: String = ""
)
