/*
 * Holds one leaderboard entry; every field is nullable with defaults.
 */
package com.norlavex.spro.leaderBoard.model

data class LeaderProfile(
    var staffId: String? = null,
    var position: Int? = 0,
    var name: String? = null,
    var zone: String? = null,
    var image: String? = null,
)
