/*
 * Holds one route day's shop totals: shops on the route, how many ordered and how many were
 * visited. Gson fills each field from its annotated key.
 */
package com.velsator.welcome_screen.data.models

import com.google.gson.annotations.SerializedName

data class ShopVisitData(

    @SerializedName("route_day")
    val routeDay: String,

    @SerializedName("shop_count")
    val shopCount: Int,

    @SerializedName("ordered_shop")
    val orderedShop: Int,

    @SerializedName("visited_shop")
    val visitedShop: Int

)
