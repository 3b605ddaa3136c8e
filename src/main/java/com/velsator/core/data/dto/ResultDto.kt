/*
 * Gson-mapped result of a server call, carrying code, message and status together with site
 * identifiers.
 */
package com.velsator.core.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Each property has a default, so a missing JSON key keeps its default value. Note the key
 * mapping: "id" fills siteId and "lfcl_id" fills lifeCycleId.
 */
data class ResultDto(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("show_type")
    val showType: Int = 1,
    @SerializedName("site_code")
    val siteCode: String = "",
    @SerializedName("id")
    val siteId: Int = 0,
    @SerializedName("lfcl_id")
    val lifeCycleId: Int = 0,
    @SerializedName("site_name")
    val siteName: String = ""
)
