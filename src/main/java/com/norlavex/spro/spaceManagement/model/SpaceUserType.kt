/*
 * Holds a JSON response about the user's role and the has_tm and tm_user_type flags; every field
 * is nullable, so a key missing from the JSON reads as null and callers must handle that.
 */
package com.norlavex.spro.spaceManagement.model

import com.google.gson.annotations.SerializedName

data class SpaceUserType(
    @SerializedName("aemp_id")
    val aempId: Int?,
    @SerializedName("has_tm")
    val hasTm: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("request_time")
    val requestTime: String?,
    @SerializedName("response_time")
    val responseTime: String?,
    @SerializedName("role_id")
    val roleId: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("tm_user_type")
    val tmUserType: Boolean?
)
