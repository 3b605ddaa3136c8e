/*
 * Carries three lists from the quest payload. Each list is nullable, so callers must handle a
 * missing key. The targetList key fills achievementInfo.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class QuestResponse(
    @SerializedName("route_last_visit")
    val routeLastVisit: List<RouteLastVisit>?,
    @SerializedName("routData")
    val routeData: List<RouteData>?,
    @SerializedName("targetList")
    val achievementInfo: List<AchievementInfo>?
)
