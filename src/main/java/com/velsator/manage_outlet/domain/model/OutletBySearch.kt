/*
 * One page of outlets found by a search text, in the same shape as OutletByDistance.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class OutletBySearch(
    @SerializedName("data")
    val outletObj: OutletByDistance.OutletObj = OutletByDistance.OutletObj()
)
