/*
 * The leader boards: the best managers and the best sales representatives.
 */
package com.norlavex.spro.common.api.response

import com.google.gson.annotations.SerializedName
import com.norlavex.spro.leaderBoard.model.LeaderProfile

data class UserProgressiveData(
    @SerializedName("super_manager") val superManager: List<LeaderProfile>?,
    @SerializedName("super_hero") val superHero: List<LeaderProfile>?
)
