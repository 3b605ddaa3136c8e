/*
 * Models a JSON array of trip items for picking; because the class extends ArrayList with a
 * concrete item type, Gson can read the array straight into it.
 */
package com.norlavex.spro.itemPickerChecker.model

import com.google.gson.annotations.SerializedName

class TripItemForPickerResponse : ArrayList<TripItemForPickerResponse.TripItemForPickerResponseItem>(){
    /**
     * Each element maps snake_case JSON keys onto properties; only selectedQty and isChecked are
     * var, so they can change after parsing, and isChecked carries no key annotation and defaults
     * to false when built from Kotlin.
     */
    data class TripItemForPickerResponseItem(
        @SerializedName("amim_code")
        val amimCode: String,
        @SerializedName("amim_name")
        val amimName: String,
        @SerializedName("amim_imgl")
        val amimImgl: String,
        @SerializedName("dm_code")
        val dmCode: String,
        @SerializedName("dm_name")
        val dmName: String,
        @SerializedName("dpo_code")
        val dpoCode: String,
        @SerializedName("pick_qty")
        val pickQty: Int,
        @SerializedName("selected_qty")
        var selectedQty: Int,
        @SerializedName("item_factor")
        val itemFactor: Int,
        @SerializedName("line_id")
        val lineId: Int,
        @SerializedName("trip_no")
        val tripNo: String,
        @SerializedName("date")
        val date: String,
        var isChecked: Boolean = false
    )
}
