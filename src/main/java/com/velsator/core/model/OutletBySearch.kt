/*
 * One page of outlets from the text outlet search, in the same shape as OutletByDistance.
 */
package com.velsator.core.model

import com.google.gson.annotations.SerializedName

data class OutletBySearch(
    @SerializedName("data")
    val outletObj: OutletByDistance.OutletObj = OutletByDistance.OutletObj()
)
