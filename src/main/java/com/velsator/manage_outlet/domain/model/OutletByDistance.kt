/*
 * One page of outlets near a position; nextPageUrl is null on the last page.
 */
package com.velsator.manage_outlet.domain.model

import com.google.gson.annotations.SerializedName

data class OutletByDistance(
    @SerializedName("data")
    val outletObj: OutletObj = OutletObj()
) {
    data class OutletObj(
        @SerializedName("data")
        val outlets: List<Outlet> = emptyList(),
        @SerializedName("next_page_url")
        val nextPageUrl: String? = null
    )
}
