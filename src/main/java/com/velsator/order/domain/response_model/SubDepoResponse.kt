/*
 * Gson model of one SubDepo entry, mapping depot_id, ou_id and dsp_name onto id, ouId and name.
 */
package com.velsator.order.domain.response_model

import com.google.gson.annotations.SerializedName

data class SubDepoResponse(
    @SerializedName("depot_id")
    val id: Int,
    @SerializedName("ou_id")
    val ouId: Int,
    @SerializedName("dsp_name")
    val name: String,
)
