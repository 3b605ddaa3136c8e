/*
 * Holds a basket list reply as a list of items whose fields Gson fills from the snake_case JSON
 * names. The class itself is an ArrayList, so a top-level JSON array can be read straight into it,
 * and both adapters take its items.
 */
package com.norlavex.spro.verifyTrip.response

import com.google.gson.annotations.SerializedName

/**
 * Each override only forwards to ArrayList, so behaviour matches a plain list.
 */
class LoadBasketListResponse : ArrayList<LoadBasketListResponse.LoadBasketListResponseItem>() {
    override fun contains(element: LoadBasketListResponseItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: LoadBasketListResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LoadBasketListResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LoadBasketListResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): LoadBasketListResponseItem {
        return super.removeAt(index)
    }

    /**
     * Equality and hashCode cover every constructor field, isSelected too, which the adapters'
     * diff callbacks rely on; isSelected has no SerializedName and is flipped in place by the
     * bucket adapter.
     */
    data class LoadBasketListResponseItem(
        @SerializedName("bskt_no")
        val bsktNo: String,
        @SerializedName("bskm_chld")
        val childBsktNo: String,
        @SerializedName("line_id")
        val lineId: Int,
        @SerializedName("chl_line_id")
        val childLineId: Int,
        @SerializedName("site_adrs")
        val siteAdrs: String,
        @SerializedName("site_code")
        val siteCode: String,
        @SerializedName("site_id")
        val siteId: Int,
        @SerializedName("site_mob1")
        val siteMob1: String,
        @SerializedName("site_name")
        val siteName: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("trip_code")
        val tripCode: String,
        @SerializedName("dm_name")
        val dmName: String,
        @SerializedName("dm_code")
        val dmCode: String,
        var isSelected: Boolean = false
    )
}
