/*
 * Holds one SR entry from the manager SR reply. Gson fills each field from the JSON key named in
 * its annotation.
 */
package com.norlavex.spro.orderManagersModule.model

import com.google.gson.annotations.SerializedName

data class SrInfoResponseItem(
    @SerializedName("Sr_Code")
    val srCode: String,
    @SerializedName("Sr_id")
    val srId: Int,
    @SerializedName("Sr_Mobile")
    val srMobile: String,
    @SerializedName("Sr_Name")
    val srName: String,
    @SerializedName("role_id")
    val roleId: Int
)
