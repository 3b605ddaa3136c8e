/*
 * Gson-mapped employee record whose SerializedName annotations bind terse JSON keys to readable
 * properties; id and image match by name.
 */
package com.ralrorex.models

import com.google.gson.annotations.SerializedName

data class Employee(
    val id: Int,
    @SerializedName("aemp_name") val name: String,
    @SerializedName("aemp_usnm") val username: String,
    @SerializedName("aemp_mob1") val mobile: String,
    val image: String,
    @SerializedName("lfcl_id") val statusId: Int,
    @SerializedName("lfcl_name") val status: String
)
