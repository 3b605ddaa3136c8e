package com.velsator.core.shared.model

import com.google.gson.annotations.SerializedName

/**
 * Route model
 */
data class Route(
    @SerializedName("Route_ID")
    var id: Int = 0,
    @SerializedName("Group_ID")
    var groupId: Int = 0,
    @SerializedName("Base_Code")
    var baseCode: Int = 0,
    @SerializedName("Route_Name")
    var name: String = "",
    @SerializedName("Base_Name")
    var baseName: String = "",
    @SerializedName("Day")
    var day: String = "",
    @SerializedName("OU_ID")
    var organizationId: Int = 0,

    @SerializedName("is_mirror")
    var isMirror: Int = 0,

    var isApprovedRoute: Int = 0
)
