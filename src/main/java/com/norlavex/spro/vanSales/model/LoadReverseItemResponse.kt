/*
 * Describes the items returned for a load reverse, with Gson annotations mapping each JSON
 * object's snake-case or upper-case keys onto Kotlin properties. The outer class is itself the
 * list, so the whole JSON array parses in one step.
 */
package com.norlavex.spro.vanSales.model

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList with a fixed element type lets Gson read that element type from the
 * superclass when it parses a top-level JSON array.
 */
class LoadReverseItemResponse : ArrayList<LoadReverseItemResponse.LoadReverseItemResponseItem>(){
    /**
     * uprc, V_ID and WH_ID are held as strings, so any numeric use needs explicit parsing.
     */
    data class LoadReverseItemResponseItem(
        @SerializedName("amim_code")
        val amimCode: String,
        @SerializedName("amim_id")
        val amimId: Int,
        @SerializedName("amim_name")
        val amimName: String,
        @SerializedName("amim_imgl")
        val amimImgl: String,
        @SerializedName("depo_id")
        val depoId: Int,
        @SerializedName("line_id")
        val lineId: Int,
        @SerializedName("reduce_qty")
        val reduceQty: Int,
        @SerializedName("factor")
        val itemFactor: Int,
        @SerializedName("trip_id")
        val tripId: Int,
        @SerializedName("uprc")
        val uprc: String,
        @SerializedName("V_ID")
        val vID: String,
        @SerializedName("WH_ID")
        val wHID: String
    )
}
