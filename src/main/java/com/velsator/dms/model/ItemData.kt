/*
 * Describes one item line, with quantity and price as Doubles and each property mapped to a JSON
 * key of the same name.
 */
package com.velsator.dms.model

import com.google.gson.annotations.SerializedName

data class ItemData(
    @SerializedName("ItemId") val ItemId: String,
    @SerializedName("Qty") val Qty: Double,
    @SerializedName("Price") val Price: Double,
    @SerializedName("NoteType") val NoteType: String,
    @SerializedName("Note") val Note: String
)
