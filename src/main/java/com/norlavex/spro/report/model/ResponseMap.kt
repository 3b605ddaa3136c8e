/*
 * The points a map report shows: outlets or people with their positions, as MapData.
 */
package com.norlavex.spro.report.model

import com.google.gson.annotations.SerializedName

data class ResponseMap(@SerializedName("data") val data: List<MapData>?)
