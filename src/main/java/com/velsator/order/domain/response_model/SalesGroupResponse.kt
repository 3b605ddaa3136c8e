/*
 * Gson model of one sales group entry, mapping slgp_id and slgp_name onto id and name.
 */
package com.velsator.order.domain.response_model

import com.google.gson.annotations.SerializedName

data class SalesGroupResponse(
    @SerializedName("slgp_id")
    val id: Int,
    @SerializedName("slgp_name")
    val name: String,
)
