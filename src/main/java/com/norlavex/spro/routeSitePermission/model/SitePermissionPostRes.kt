/*
 * The reply to a request (or an approval) to add outlets to a route.
 */
package com.norlavex.spro.routeSitePermission.model

import com.google.gson.annotations.SerializedName

data class SitePermissionPostRes(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?
)
