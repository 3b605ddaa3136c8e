/*
 * Today's sales split into the first and second half of the day, with the route's outlet count.
 */
package com.norlavex.spro.halfDay.model

import com.google.gson.annotations.SerializedName

data class DayData(
    @SerializedName("first_half") val firstHalf: Half,
    @SerializedName("second_half") val secondHalf: Half,
    @SerializedName("rout_outlet") val routOutlet: RoutOutlet
) {
    data class Half(
        @SerializedName("TAMT") val TAMT: Double,
        @SerializedName("VISITEDPRO") val VISITEDPRO: String,
        @SerializedName("VISITEDNON") val VISITEDNON: String
    )

    data class RoutOutlet(@SerializedName("TOutlet") val TOutlet: Int)
}
