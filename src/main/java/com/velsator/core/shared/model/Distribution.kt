/*
 * A distributor (dealer) of the user's base, as read from the "distribution_info" list and kept in
 * the local distribution table, whose column names the JSON keys share.
 */
package com.velsator.core.shared.model

import com.google.gson.annotations.SerializedName

data class Distribution(
    @SerializedName("Dealer_ID")
    var dealerId: Int = 0,
    @SerializedName("Dealer_Name")
    var dealerName: String = "",
    @SerializedName("Base_Code")
    var baseCode: Int = 0,
    @SerializedName("Group_ID")
    var groupId: Int = 0,
    @SerializedName("Base_Name")
    var baseName: String = "",
    @SerializedName("Address")
    var address: String = "",
    @SerializedName("Mobile_No")
    var mobile: String = ""
)
