/*
 * Gson model of an area-wise sales reply, with a success flag, a message and one Data object
 * holding an area name and six amounts.
 */
package com.velsator.search.data

import com.google.gson.annotations.SerializedName

data class AreaWiseSalesResponse(
    @SerializedName("data") val data: Data = Data(),
    @SerializedName("message") val message: String = "",
    @SerializedName("success") val success: Boolean = false
) {
    /**
     * All parameters have defaults, so Kotlin gives a no-argument constructor and keys absent from
     * the JSON keep 0.0 or an empty name.
     */
    data class Data(
        @SerializedName("area_name") val areaName: String = "",
        @SerializedName("coll_amt") val collAmt: Double = 0.0,
        @SerializedName("delv_amt") val delvAmt: Double = 0.0,
        @SerializedName("due_amt") val dueAmt: Double = 0.0,
        @SerializedName("grv_amt") val grvAmt: Double = 0.0,
        @SerializedName("inv_amt") val invAmt: Double = 0.0,
        @SerializedName("order_amt") val orderAmt: Double = 0.0
    )
}
