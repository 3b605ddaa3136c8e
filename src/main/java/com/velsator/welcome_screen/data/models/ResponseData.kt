/*
 * Holds three leaderboard lists of SalesResult, parsed by Gson from the leaders_* keys. Note that
 * leaders_zones fills masterList.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class ResponseData(
    @SerializedName("leaders_group_zones")
    val zoneList: List<SalesResult>,
    @SerializedName("leaders_nation_groups")
    val nationalList: List<SalesResult>,
    @SerializedName("leaders_zones")
    val masterList: List<SalesResult>
)
