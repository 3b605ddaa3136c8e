/*
 * One page of dealers found by a search text, in the same shape as OutletByDistance.
 */
package com.velsator.manage_dealer.domain.model

import com.google.gson.annotations.SerializedName

data class OutletBySearch(
    @SerializedName("data")
    val outletObj: OutletByDistance.OutletObj = OutletByDistance.OutletObj()
)
